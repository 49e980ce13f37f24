package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.SpeedRepository
import org.kodein.type.TypeReference

/**
 * Carries SpeedRepository at runtime; only the premium creator resolves it.
 */
class PremiumSpeedRepositoryType : TypeReference<SpeedRepository?>()
