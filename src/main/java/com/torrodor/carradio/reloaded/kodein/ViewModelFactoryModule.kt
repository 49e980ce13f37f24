/*
 * Registers view model factories in a Kodein DI module named viewModelFactoryModule. The
 * HomeViewModelFactory and CountrySelectionViewModelFactory bindings use provider scope, so each
 * retrieval builds a new factory and resolves its repositories and AppRegistry from the container
 * at that moment. The remaining factories are bound through separate binding classes that each
 * receive the module builder. The container that imports this module must also bind every type
 * requested through instance(), or resolution fails when the factory is requested rather than when
 * the module is built.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.LastPlayedCountryStationRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.ui.countryselection.CountrySelectionViewModelFactory
import com.torrodor.carradio.reloaded.ui.home.HomeViewModelFactory
import com.torrodor.carradio.reloaded.util.AppRegistry
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

val viewModelFactoryModule = DI.Module("viewModelFactoryModule") {
    // The bound type is inferred from the provider's result, and this here is the provider's
    // binding context, handed to the creator so it can reach the container.
    bind { provider { SearchDialogViewModelFactoryCreator(this) } }
    bind(createBinding = MainActivityViewModelFactoryBinding(this))
    bind(createBinding = MenuViewModelFactoryBinding(this))
    bind(createBinding = PremiumPlayerViewModelFactoryBinding(this))
    bind(createBinding = SettingsViewModelFactoryBinding(this))
    bind(createBinding = ShopViewModelFactoryBinding(this))
    bind(createBinding = StationRequestViewModelFactoryBinding(this))
    // Arguments are passed by position, so their order must match the HomeViewModelFactory
    // constructor; eight dependencies are resolved on each retrieval.
    bind<HomeViewModelFactory> {
        provider {
            HomeViewModelFactory(
                instance<AppRegistry>(),
                instance<CountryRepository>(),
                instance<PurchaseRepository>(),
                instance<RegistryRepository>(),
                instance<FavouriteRepository>(),
                instance<DataSyncRepository>(),
                instance<GlobalPlaylistRepository>(),
                instance<LastPlayedCountryStationRepository>()
            )
        }
    }
    bind<CountrySelectionViewModelFactory> {
        provider {
            CountrySelectionViewModelFactory(
                instance<RegistryRepository>(),
                instance<AppRegistry>(),
                instance<CountryRepository>(),
                instance<StationRepository>()
            )
        }
    }
}
