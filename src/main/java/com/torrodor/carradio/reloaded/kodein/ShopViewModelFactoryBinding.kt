/*
 * Produces a Kodein provider binding that ties ShopViewModelFactory to ShopViewModelFactoryCreator
 * in the builder's context type.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.shop.ShopViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

// Builds the provider binding for ShopViewModelFactory in the builder's context.
internal class ShopViewModelFactoryBinding(private val builder: DI.Builder) : () -> DIBinding<*, *, ShopViewModelFactory> {

    override operator fun invoke(): DIBinding<*, *, ShopViewModelFactory> {
        // The creator runs on each retrieval, so factories are never shared between lookups.
        return Provider(builder.contextType, generic<ShopViewModelFactory>(), ShopViewModelFactoryCreator)
    }
}
