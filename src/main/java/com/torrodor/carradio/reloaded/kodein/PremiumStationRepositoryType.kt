package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.StationRepository
import org.kodein.type.TypeReference

/**
 * Carries the StationRepository type at runtime for the premium creator's lookup.
 */
class PremiumStationRepositoryType : TypeReference<StationRepository?>()
