/*
 * Kodein creator run by a provider binding. It resolves AppRegistry and StationRepository from the
 * container and passes both to the SearchDialogViewModelFactory constructor. Nothing is kept
 * between calls, so each call repeats the lookups and returns a new factory.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.ui.searchDialog.SearchDialogViewModelFactory
import com.torrodor.carradio.reloaded.util.AppRegistry
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

// Resolves the registry and station repository from the DI container and creates a new SearchDialogViewModelFactory.
internal object SearchDialogViewModelFactoryCreator: (NoArgBindingDI<*>) -> SearchDialogViewModelFactory {

    /**
     * it is the binding's no-argument context, and directDI gives direct, synchronous lookups.
     */
    override operator fun invoke(it: NoArgBindingDI<*>): SearchDialogViewModelFactory {
        // A null tag selects the untagged AppRegistry binding. If no such binding exists, Kodein
        // throws a not-found error and no factory is built.
        val appRegistry: AppRegistry = it.directDI.Instance(generic<AppRegistry>(), null)
        val stationRepository: StationRepository = it.directDI.Instance(generic<StationRepository>(), null)
        // The registry goes first and the repository second.
        return SearchDialogViewModelFactory(appRegistry, stationRepository)
    }
}
