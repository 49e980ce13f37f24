/*
 * Supplies the app's data-access objects through Kodein dependency injection. Each of the nine
 * bindings looks up AppDatabase in the container and returns the matching DAO from it, so another
 * module in the same container must bind AppDatabase. As singletons, each DAO is created on first
 * retrieval and reused after that.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.database.AppDatabase
import com.torrodor.carradio.reloaded.database.dao.CountryDao
import com.torrodor.carradio.reloaded.database.dao.FavouriteDao
import com.torrodor.carradio.reloaded.database.dao.GlobalPlaylistEntityDao
import com.torrodor.carradio.reloaded.database.dao.LastFavouritePositionDao
import com.torrodor.carradio.reloaded.database.dao.LastPlayedCountryStationDao
import com.torrodor.carradio.reloaded.database.dao.PurchaseDao
import com.torrodor.carradio.reloaded.database.dao.RegistryDao
import com.torrodor.carradio.reloaded.database.dao.StationDao
import com.torrodor.carradio.reloaded.database.dao.StreamDao
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Kodein rejects importing a module with the name "dao" twice into one container.
 */
val daoModule = DI.Module("dao") {
    bind<CountryDao> {
        singleton {
            // The database is looked up inside the singleton block, so it is resolved on the first
            // request for this DAO rather than when the module is declared.
            val db: AppDatabase = instance()
            db.countryDao()
        }
    }
    bind<StationDao> {
        singleton {
            val db: AppDatabase = instance()
            db.stationDao()
        }
    }
    bind<RegistryDao> {
        singleton {
            val db: AppDatabase = instance()
            db.registryDao()
        }
    }
    bind<FavouriteDao> {
        singleton {
            val db: AppDatabase = instance()
            db.favouriteDao()
        }
    }
    bind<StreamDao> {
        singleton {
            val db: AppDatabase = instance()
            db.streamDao()
        }
    }
    bind<GlobalPlaylistEntityDao> {
        singleton {
            val db: AppDatabase = instance()
            db.globalPlaylistEntityDao()
        }
    }
    bind<PurchaseDao> {
        singleton {
            val db: AppDatabase = instance()
            db.purchaseDao()
        }
    }
    bind<LastFavouritePositionDao> {
        singleton {
            val db: AppDatabase = instance()
            db.lastFavouritePositionDao()
        }
    }
    bind<LastPlayedCountryStationDao> {
        singleton {
            val db: AppDatabase = instance()
            db.lastPlayedCountryStationDao()
        }
    }
}
