package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.searchDialog.SearchDialogViewModelFactory
import org.kodein.type.TypeReference

/**
 * Subclassing records the type argument so it survives erasure at runtime.
 */
class SearchDialogViewModelFactoryTypeReference : TypeReference<SearchDialogViewModelFactory>() {
}
