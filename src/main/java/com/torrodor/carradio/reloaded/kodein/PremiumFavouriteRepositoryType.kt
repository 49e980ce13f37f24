package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.FavouriteRepository
import org.kodein.type.TypeReference

/**
 * Carries FavouriteRepository at runtime for the premium creator's untagged lookup.
 */
class PremiumFavouriteRepositoryType : TypeReference<FavouriteRepository?>()
