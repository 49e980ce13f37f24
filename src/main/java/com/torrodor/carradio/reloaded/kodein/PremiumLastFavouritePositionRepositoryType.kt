package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.LastFavouritePositionRepository
import org.kodein.type.TypeReference

/**
 * Carries LastFavouritePositionRepository at runtime for the premium creator's untagged lookup.
 */
class PremiumLastFavouritePositionRepositoryType : TypeReference<LastFavouritePositionRepository?>()
