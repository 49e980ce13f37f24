package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.GlobalPlaylistRepository
import org.kodein.type.TypeReference

/**
 * Carries GlobalPlaylistRepository at runtime for the premium creator's untagged lookup.
 */
class PremiumGlobalPlaylistRepositoryType : TypeReference<GlobalPlaylistRepository?>()
