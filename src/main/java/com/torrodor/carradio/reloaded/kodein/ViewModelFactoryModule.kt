package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.searchDialog.SearchDialogViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

val viewModelFactoryModule = DI.Module("viewModelFactoryModule") {
    // provider builds a new factory on every request rather than sharing one.
    bind { provider { SearchDialogViewModelFactory(instance()) } }
}
