package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.playback.PremiumPlayerViewModelFactory
import org.kodein.type.TypeReference

/**
 * Subclassing exposes the factory type through superType; used as the binding key.
 */
class PremiumPlayerViewModelFactoryType : TypeReference<PremiumPlayerViewModelFactory?>()
