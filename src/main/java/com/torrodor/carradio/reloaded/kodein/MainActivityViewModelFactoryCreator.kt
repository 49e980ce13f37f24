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
        val ins0: AppRegistry = it.directDI.Instance(generic<AppRegistry>(), null)
        val ins1: CountryRepository = it.directDI.Instance(generic<CountryRepository>(), null)
        val ins2: DataSyncRepository = it.directDI.Instance(generic<DataSyncRepository>(), null)
        val ins3: RegistryRepository = it.directDI.Instance(generic<RegistryRepository>(), null)
        // Arguments are positional. The declared types of ins0 to ins3 make the compiler reject a
        // reordering.
        return MainActivityViewModelFactory(ins0,ins1,ins2,ins3)
    }
}
