package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.RegistryRepository
import org.kodein.type.TypeReference

/**
 * Same type as the menu and settings references, so same binding.
 */
class PremiumRegistryRepositoryType : TypeReference<RegistryRepository?>()
