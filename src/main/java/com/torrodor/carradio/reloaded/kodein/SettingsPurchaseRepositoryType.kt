package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import org.kodein.type.TypeReference

/**
 * Same type as PremiumPurchaseRepositoryType, so it resolves the same binding.
 */
class SettingsPurchaseRepositoryType : TypeReference<PurchaseRepository?>()
