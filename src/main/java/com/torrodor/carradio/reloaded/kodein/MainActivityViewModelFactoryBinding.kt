/*
 * Produces a Kodein provider binding. invoke pairs the builder's context type and the
 * MainActivityViewModelFactory type token with MainActivityViewModelFactoryCreator, so the
 * container runs that creator on every retrieval.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.MainActivityViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

// Builds the provider binding for MainActivityViewModelFactory in the builder's context.
internal class MainActivityViewModelFactoryBinding(private val builder: DI.Builder) : () -> DIBinding<*, *, MainActivityViewModelFactory> {

    /**
     * Each call returns a new Provider object and reads builder.contextType at that moment.
     */
    override operator fun invoke(): DIBinding<*, *, MainActivityViewModelFactory> {
        // A provider binding does not cache, so two retrievals give two distinct factory
        // instances.
        return Provider(builder.contextType, generic<MainActivityViewModelFactory>(), MainActivityViewModelFactoryCreator)
    }
}
