package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.SearchMusicRepository
import org.kodein.type.TypeReference

/**
 * Carries SearchMusicRepository at runtime for the premium creator's untagged lookup.
 */
class PremiumSearchMusicRepositoryType : TypeReference<SearchMusicRepository?>()
