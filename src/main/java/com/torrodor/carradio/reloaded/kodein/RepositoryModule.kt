/*
 * Registers each repository type with Kodein as a singleton, so all consumers of one DI container
 * share one lazily built object per type. Each instance() call resolves the inferred type of a
 * constructor parameter, so those dependencies must be bound by other modules imported into the
 * same container. Binding order inside this block does not matter, because nothing is built until
 * first retrieval.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.BillingValidationRepository
import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.DataSyncRepository
import com.torrodor.carradio.reloaded.repository.ExtensionRepository
import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import com.torrodor.carradio.reloaded.repository.LastFavouritePositionRepository
import com.torrodor.carradio.reloaded.repository.LastPlayedCountryStationRepository
import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import com.torrodor.carradio.reloaded.repository.RegistryRepository
import com.torrodor.carradio.reloaded.repository.SearchMusicRepository
import com.torrodor.carradio.reloaded.repository.SpeedRepository
import com.torrodor.carradio.reloaded.repository.StationRepository
import com.torrodor.carradio.reloaded.repository.StreamRepository

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

// Here we declare how to create instances of our repositories. 
val repositoryModule = DI.Module("repository") {
    // The singleton block runs only on the first request for this type; if any instance() type has
    // no binding, Kodein throws at that moment rather than at startup.
    bind<CountryRepository>() with singleton {
        CountryRepository(instance(), instance())
    }
    bind<RegistryRepository>() with singleton {
        RegistryRepository(instance(), instance())
    }
    bind<StationRepository>() with singleton {
        StationRepository(instance(), instance(), instance())
    }
    bind<FavouriteRepository>() with singleton {
        FavouriteRepository(instance(), instance())
    }
    bind<StreamRepository>() with singleton {
        StreamRepository(instance(), instance())
    }
    bind<GlobalPlaylistRepository>() with singleton {
        GlobalPlaylistRepository(instance(), instance())
    }
    bind<PurchaseRepository>() with singleton {
        PurchaseRepository(instance())
    }
    bind<LastFavouritePositionRepository>() with singleton {
        LastFavouritePositionRepository(instance())
    }
    bind<LastPlayedCountryStationRepository>() with singleton {
        LastPlayedCountryStationRepository(instance(), instance())
    }
    bind<DataSyncRepository>() with singleton {
        // The five instance() lookups fill the constructor's five parameters by position and
        // inferred type, so changing that constructor means editing this list.
        DataSyncRepository(instance(), instance(), instance(), instance(), instance())
    }
    bind<ExtensionRepository>() with singleton {
        // No dependencies are resolved here, so this binding cannot fail on a missing binding.
        ExtensionRepository()
    }
    bind<SpeedRepository>() with singleton {
        SpeedRepository(instance())
    }
    bind<SearchMusicRepository>() with singleton {
        SearchMusicRepository(instance(), instance(), instance())
    }
    // Binding the same type again in another module, without allowing overrides, makes Kodein
    // reject the container.
    bind<BillingValidationRepository>() with singleton {
        BillingValidationRepository(instance())
    }
}
