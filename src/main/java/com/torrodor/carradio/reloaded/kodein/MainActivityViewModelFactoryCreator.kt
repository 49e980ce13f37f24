package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.ui.MainActivityViewModelFactory
import com.torrodor.carradio.reloaded.util.AppRegistry
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

// Resolves the registry and repositories from the DI container and creates a new MainActivityViewModelFactory.
internal object MainActivityViewModelFactoryCreator: (NoArgBindingDI<*>) -> MainActivityViewModelFactory {

    /**
     * Four lookups per retrieval, in the order of the constructor's parameters. A missing binding
     * throws before the factory is built.
     */
    override operator fun invoke(it: NoArgBindingDI<*>): MainActivityViewModelFactory {
        val appRegistry: AppRegistry = it.directDI.Instance(generic<AppRegistry>(), null)
        val countryRepository: CountryRepository = it.directDI.Instance(generic<CountryRepository>(), null)
        val dataSyncRepository: DataSyncRepository = it.directDI.Instance(generic<DataSyncRepository>(), null)
        val registryRepository: RegistryRepository = it.directDI.Instance(generic<RegistryRepository>(), null)
        // Arguments are positional. The declared types of the four values make the compiler
        // reject a reordering.
        return MainActivityViewModelFactory(appRegistry, countryRepository, dataSyncRepository, registryRepository)
    }
}
