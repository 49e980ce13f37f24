/*
 * Registers the app-wide services with the Kodein container as singletons. Each one is built
 * lazily on its first retrieval and then shared by every caller. Constructor arguments are filled
 * by instance(), which looks them up in the whole container by type, so every required type must
 * be bound there.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.database.AppDatabase
import com.torrodor.carradio.reloaded.exoplayer.StreamSource
import com.torrodor.carradio.reloaded.network.ApiService
import com.torrodor.carradio.reloaded.network.searchmusic.api.AppleMusicApiService
import com.torrodor.carradio.reloaded.network.searchmusic.api.SpotifyApiService
import com.torrodor.carradio.reloaded.network.searchmusic.api.SpotifyAuthApiService
import com.torrodor.carradio.reloaded.service.BillingService
import com.torrodor.carradio.reloaded.util.AppRegistry
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

val commonModule = DI.Module("common") {
    // Created on first retrieval and reused afterwards, so all callers share one ApiService.
    bind<ApiService>() with singleton { ApiService() }

    bind<AppleMusicApiService>() with singleton { AppleMusicApiService() }

    bind<SpotifyApiService>() with singleton { SpotifyApiService() }

    bind<SpotifyAuthApiService>() with singleton { SpotifyAuthApiService() }

    bind<AppDatabase>() with singleton {
        // The argument's type is inferred from AppDatabase's constructor and resolved when the
        // singleton is first built. If no binding exists for it, retrieval fails.
        AppDatabase(
            instance()
        )
    }

    bind<AppRegistry>() with singleton {
        AppRegistry(
            instance()
        )
    }

    // Arguments: AppRegistry, CountryRepository, StationRepository
    bind<StreamSource>() with singleton {
        // Each instance() takes its type from the matching constructor parameter, so the calls
        // need no explicit type arguments.
        StreamSource(
            instance(),
            instance(),
            instance()
        )
    }

    // Arguments: Context, AppRegistry, PurchaseRepository, RegistryRepository,
    // GlobalPlaylistRepository, CountryRepository, BillingValidationRepository
    bind<BillingService>() with singleton {
        // All seven arguments are resolved by type. The AppRegistry passed here is the same
        // singleton that StreamSource receives.
        BillingService(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
}
