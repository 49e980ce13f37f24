package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.util.AppRegistry
import org.kodein.type.TypeReference

/**
 * Same type as PremiumAppRegistryType, so it resolves the same binding.
 */
class SettingsAppRegistryType : TypeReference<AppRegistry?>()
