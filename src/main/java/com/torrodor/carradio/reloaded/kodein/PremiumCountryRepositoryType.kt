package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.CountryRepository
import org.kodein.type.TypeReference

/**
 * Same type as the menu creator's reference, so same binding.
 */
class PremiumCountryRepositoryType : TypeReference<CountryRepository?>()
