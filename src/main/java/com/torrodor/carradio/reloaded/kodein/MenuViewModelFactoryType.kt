package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.menu.MenuViewModelFactory
import org.kodein.type.TypeReference

/**
 * Subclassing keeps the type argument readable at runtime through superType.
 */
class MenuViewModelFactoryType : TypeReference<MenuViewModelFactory?>()
