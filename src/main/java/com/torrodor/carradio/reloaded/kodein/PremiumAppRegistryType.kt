package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.util.AppRegistry
import org.kodein.type.TypeReference

/**
 * Carries the AppRegistry type at runtime for the premium creator's lookup.
 */
class PremiumAppRegistryType : TypeReference<AppRegistry?>()
