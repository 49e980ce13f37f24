/*
 * Kodein creator for StationRequestViewModelFactory. It resolves CountryRepository, then
 * ExtensionRepository, from the binding's direct container and passes them positionally to the
 * constructor. The repositories are whatever their own bindings return, but the factory itself is
 * new on each call.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.ExtensionRepository
import com.torrodor.carradio.reloaded.ui.stationrequest.StationRequestViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

// Resolves the repositories from the DI container and creates a new StationRequestViewModelFactory.
internal object StationRequestViewModelFactoryCreator: (NoArgBindingDI<*>) -> StationRequestViewModelFactory {

    override operator fun invoke(it: NoArgBindingDI<*>): StationRequestViewModelFactory {
        // A null tag selects the untagged binding. Kodein throws if that binding is absent.
        val countryRepository: CountryRepository = it.directDI.Instance(generic<CountryRepository>(), null)
        val extensionRepository: ExtensionRepository = it.directDI.Instance(generic<ExtensionRepository>(), null)
        // Country repository first, extension repository second.
        return StationRequestViewModelFactory(countryRepository, extensionRepository)
    }
}
