/*
 * Produces a Kodein provider binding that connects StationRequestViewModelFactory to
 * StationRequestViewModelFactoryCreator under the builder's current context type.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.stationrequest.StationRequestViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

// Builds the provider binding for StationRequestViewModelFactory in the builder's context.
internal class StationRequestViewModelFactoryBinding(private val builder: DI.Builder) : () -> DIBinding<*, *, StationRequestViewModelFactory> {

    override operator fun invoke(): DIBinding<*, *, StationRequestViewModelFactory> {
        // Because this is a provider and not a singleton, each retrieval runs the creator again
        // and returns a new factory.
        return Provider(builder.contextType, generic<StationRequestViewModelFactory>(), StationRequestViewModelFactoryCreator)
    }
}
