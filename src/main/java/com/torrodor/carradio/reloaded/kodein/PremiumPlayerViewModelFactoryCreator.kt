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
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Builds a PremiumPlayerViewModelFactory from the instances bound in the DI container.
@Suppress("UNCHECKED_CAST")
internal object PremiumPlayerViewModelFactoryCreator : (NoArgBindingDI<Any>) -> PremiumPlayerViewModelFactory {
    /**
     * Ten dependencies are resolved one after another, each untagged by its own type token. If any
     * type has no binding, the lookup throws and no factory is built.
     */
    override fun invoke(bindingDI: NoArgBindingDI<Any>): PremiumPlayerViewModelFactory {
        // Seen as DirectDIAware, the binding context gives directDI for synchronous lookups.
        val di: DirectDIAware = bindingDI
        // Each token pairs the type read from a Premium type reference with a raw class. The cast
        // is unchecked, so each reference's type argument must match the class beside it.
        val appRegistryToken = GenericJVMTypeTokenDelegate(
            typeToken(PremiumAppRegistryType().superType) as JVMTypeToken<AppRegistry>,
            AppRegistry::class.java
        )
        val appRegistry = di.directDI.Instance(appRegistryToken, null)
        val stationRepositoryToken = GenericJVMTypeTokenDelegate(
            typeToken(PremiumStationRepositoryType().superType) as JVMTypeToken<StationRepository>,
            StationRepository::class.java
        )
        val stationRepository = di.directDI.Instance(stationRepositoryToken, null)
        val globalPlaylistRepositoryToken = GenericJVMTypeTokenDelegate(
            typeToken(PremiumGlobalPlaylistRepositoryType().superType) as JVMTypeToken<GlobalPlaylistRepository>,
            GlobalPlaylistRepository::class.java
        )
        val globalPlaylistRepository = di.directDI.Instance(globalPlaylistRepositoryToken, null)
        val favouriteRepositoryToken = GenericJVMTypeTokenDelegate(
            typeToken(PremiumFavouriteRepositoryType().superType) as JVMTypeToken<FavouriteRepository>,
            FavouriteRepository::class.java
        )
        val favouriteRepository = di.directDI.Instance(favouriteRepositoryToken, null)
        val lastFavouritePositionRepositoryToken =
            GenericJVMTypeTokenDelegate(
                typeToken(PremiumLastFavouritePositionRepositoryType().superType) as JVMTypeToken<LastFavouritePositionRepository>,
                LastFavouritePositionRepository::class.java
            )
        val lastFavouritePositionRepository = di.directDI.Instance(lastFavouritePositionRepositoryToken, null)
        val searchMusicRepositoryToken = GenericJVMTypeTokenDelegate(
            typeToken(PremiumSearchMusicRepositoryType().superType) as JVMTypeToken<SearchMusicRepository>,
            SearchMusicRepository::class.java
        )
        val searchMusicRepository = di.directDI.Instance(searchMusicRepositoryToken, null)
        val purchaseRepositoryToken = GenericJVMTypeTokenDelegate(
            typeToken(PremiumPurchaseRepositoryType().superType) as JVMTypeToken<PurchaseRepository>,
            PurchaseRepository::class.java
        )
        val purchaseRepository = di.directDI.Instance(purchaseRepositoryToken, null)
        val registryRepositoryToken = GenericJVMTypeTokenDelegate(
            typeToken(PremiumRegistryRepositoryType().superType) as JVMTypeToken<RegistryRepository>,
            RegistryRepository::class.java
        )
        val registryRepository = di.directDI.Instance(registryRepositoryToken, null)
        val countryRepositoryToken = GenericJVMTypeTokenDelegate(
            typeToken(PremiumCountryRepositoryType().superType) as JVMTypeToken<CountryRepository>,
            CountryRepository::class.java
        )
        val countryRepository = di.directDI.Instance(countryRepositoryToken, null)
        // Resolved inline as the final constructor argument rather than kept in a local.
        val speedRepositoryToken = GenericJVMTypeTokenDelegate(
            typeToken(PremiumSpeedRepositoryType().superType) as JVMTypeToken<SpeedRepository>,
            SpeedRepository::class.java
        )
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
