/*
 * Wraps PremiumPlayerViewModelFactoryCreator in a Kodein provider binding for
 * PremiumPlayerViewModelFactory, the same way as the menu binding, so each retrieval builds a new
 * factory.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.playback.PremiumPlayerViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

// Creates the provider binding for PremiumPlayerViewModelFactory.
internal class PremiumPlayerViewModelFactoryBinding internal constructor(private val diBuilder: DI.Builder) : () -> DIBinding<*, *, PremiumPlayerViewModelFactory> {
    /**
     * The builder's context type becomes the binding's context type.
     */
    override fun invoke(): DIBinding<*, *, PremiumPlayerViewModelFactory> =
        Provider(
            diBuilder.contextType,
            generic<PremiumPlayerViewModelFactory>(),
            PremiumPlayerViewModelFactoryCreator
        )
}
