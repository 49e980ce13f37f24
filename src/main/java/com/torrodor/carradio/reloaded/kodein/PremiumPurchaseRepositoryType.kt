package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.repository.PurchaseRepository
import org.kodein.type.TypeReference

/**
 * Same type as the menu and settings references, so same binding.
 */
class PremiumPurchaseRepositoryType : TypeReference<PurchaseRepository?>()
