package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.RegistryRepository
import org.kodein.type.TypeReference

/**
 * Same type as PremiumRegistryRepositoryType, so it resolves the same binding.
 */
class SettingsRegistryRepositoryType : TypeReference<RegistryRepository?>()
