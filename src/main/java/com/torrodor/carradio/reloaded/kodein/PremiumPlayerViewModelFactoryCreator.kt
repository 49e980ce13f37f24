/*
 * Builds a PremiumPlayerViewModelFactory by resolving ten dependencies from the container,
 * AppRegistry plus nine repositories, one after another through the binding's direct DI. Each is
 * looked up untagged by its generic type and handed to the constructor in a fixed positional
 * order. Kodein invokes this object each time the provider binding is asked for the factory, so
 * all ten lookups repeat on every request.
 */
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
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

// Builds a PremiumPlayerViewModelFactory from the instances bound in the DI container.
internal object PremiumPlayerViewModelFactoryCreator : (NoArgBindingDI<Any>) -> PremiumPlayerViewModelFactory {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): PremiumPlayerViewModelFactory {
        // Any dependency without an untagged binding makes Kodein throw at its lookup, before the
        // factory is built.
        val appRegistry = bindingDI.directDI.Instance(generic<AppRegistry>(), null)
        val stationRepository = bindingDI.directDI.Instance(generic<StationRepository>(), null)
        val globalPlaylistRepository = bindingDI.directDI.Instance(generic<GlobalPlaylistRepository>(), null)
        val favouriteRepository = bindingDI.directDI.Instance(generic<FavouriteRepository>(), null)
        val lastFavouritePositionRepository = bindingDI.directDI.Instance(generic<LastFavouritePositionRepository>(), null)
        val searchMusicRepository = bindingDI.directDI.Instance(generic<SearchMusicRepository>(), null)
        val purchaseRepository = bindingDI.directDI.Instance(generic<PurchaseRepository>(), null)
        val registryRepository = bindingDI.directDI.Instance(generic<RegistryRepository>(), null)
        val countryRepository = bindingDI.directDI.Instance(generic<CountryRepository>(), null)
        // Positional arguments must follow the constructor's parameter order; SpeedRepository,
        // resolved inline, is fetched last, after the nine values above.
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
            bindingDI.directDI.Instance(generic<SpeedRepository>(), null),
        )
    }
}
