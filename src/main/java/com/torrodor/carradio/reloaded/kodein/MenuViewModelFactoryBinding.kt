/*
 * Wraps MenuViewModelFactoryCreator in a Kodein provider binding, so each retrieval of
 * MenuViewModelFactory runs the creator again.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.menu.MenuViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

// Creates the provider binding for MenuViewModelFactory.
internal class MenuViewModelFactoryBinding internal constructor(private val diBuilder: DI.Builder) : () -> DIBinding<*, *, MenuViewModelFactory> {
    /**
     * The builder's context type becomes the binding's context, and the creator object serves as
     * the no-argument construction function.
     */
    override fun invoke(): DIBinding<*, *, MenuViewModelFactory> =
        Provider(
            diBuilder.contextType,
            generic<MenuViewModelFactory>(),
            MenuViewModelFactoryCreator
        )
}
