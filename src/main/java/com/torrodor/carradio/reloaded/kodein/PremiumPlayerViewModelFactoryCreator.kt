package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.LastFavouritePositionRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.SearchMusicRepository
import com.torrodor.carradio.reloaded.repository.SpeedRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.ui.playback.PremiumPlayerViewModelFactory
import com.torrodor.carradio.reloaded.util.AppRegistry
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

// Builds a PremiumPlayerViewModelFactory from the instances bound in the DI container.
internal object PremiumPlayerViewModelFactoryCreator : (NoArgBindingDI<Any>) -> PremiumPlayerViewModelFactory {
    /**
     * Ten dependencies are resolved one after another, each untagged by its own type token. If any
     * type has no binding, the lookup throws and no factory is built.
     */
    override fun invoke(bindingDI: NoArgBindingDI<Any>): PremiumPlayerViewModelFactory {
        // Seen as DirectDIAware, the binding context gives directDI for synchronous lookups.
        val di: DirectDIAware = bindingDI
        val appRegistryToken = generic<AppRegistry>()
        val appRegistry = di.directDI.Instance(appRegistryToken, null)
        val stationRepositoryToken = generic<StationRepository>()
        val stationRepository = di.directDI.Instance(stationRepositoryToken, null)
        val globalPlaylistRepositoryToken = generic<GlobalPlaylistRepository>()
        val globalPlaylistRepository = di.directDI.Instance(globalPlaylistRepositoryToken, null)
        val favouriteRepositoryToken = generic<FavouriteRepository>()
        val favouriteRepository = di.directDI.Instance(favouriteRepositoryToken, null)
        val lastFavouritePositionRepositoryToken =
            generic<LastFavouritePositionRepository>()
        val lastFavouritePositionRepository = di.directDI.Instance(lastFavouritePositionRepositoryToken, null)
        val searchMusicRepositoryToken = generic<SearchMusicRepository>()
        val searchMusicRepository = di.directDI.Instance(searchMusicRepositoryToken, null)
        val purchaseRepositoryToken = generic<PurchaseRepository>()
        val purchaseRepository = di.directDI.Instance(purchaseRepositoryToken, null)
        val registryRepositoryToken = generic<RegistryRepository>()
        val registryRepository = di.directDI.Instance(registryRepositoryToken, null)
        val countryRepositoryToken = generic<CountryRepository>()
        val countryRepository = di.directDI.Instance(countryRepositoryToken, null)
        // Resolved inline as the final constructor argument rather than kept in a local.
        val speedRepositoryToken = generic<SpeedRepository>()
        // Arguments are positional: AppRegistry first, then the repositories in the order they
        // were resolved above. Every instance is obtained each time this runs, before the
        // constructor is called.
        return PremiumPlayerViewModelFactory(
            appRegistry,
            stationRepository,
            globalPlaylistRepository,
            favouriteRepository,
            lastFavouritePositionRepository,
            searchMusicRepository,
            purchaseRepository,
            registryRepository,
            countryRepository,
            di.directDI.Instance(speedRepositoryToken, null),
        )
    }
}
