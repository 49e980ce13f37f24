package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.settings.SettingsViewModelFactory
import org.kodein.type.TypeReference

/**
 * Subclassing exposes the factory type through superType for use as a key.
 */
class SettingsViewModelFactoryType : TypeReference<SettingsViewModelFactory?>()
