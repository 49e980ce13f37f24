/*
 * Base of the settings tabs: it gives each tab the shared view model, remembers which products are
 * owned and how to redraw each stored setting, and gates paid choices. A tab calls
 * observeOwnership and show from onViewCreated. upsertIfOwned then reads the owned map, and on
 * refusal it replays every show callback so that the control the user just flipped returns to the
 * stored value before the premium dialog opens.
 */
package com.torrodor.carradio.reloaded.ui.settings

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * A tab of the settings screen. The tabs share the activity's SettingsViewModel with the settings
 * screen; a choice that needs a product the user does not own opens the premium dialog instead.
 */
abstract class SettingsPage : Fragment(), DIAware {

    private val parentDI: DI by closestDI()
    override val di: DI by DI.lazy(allowSilentOverride = false) {
        extend(parentDI, copy = Copy.NonCached)
    }
    private val viewModelFactory: SettingsViewModelFactory by instance()

    /**
     * Scoped to the activity, so all tabs and the settings screen share one instance. It is
     * created on first use, which must come after the fragment is attached.
     */
    val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SettingsViewModel::class.java)
    }

    /**
     * Last known ownership per product, and a product absent from the map counts as not owned.
     */
    private val owned = mutableMapOf<LiveData<Boolean>, Boolean>()
    /**
     * Replay callbacks per stored setting, where calling show again for the same LiveData replaces
     * its entry and a replay skips a null current value.
     */
    private val shown = mutableMapOf<LiveData<*>, () -> Unit>()

    // A switch stores its setting as "1" or "0"
    fun SwitchCompat.value() = if (isChecked) "1" else "0"

    // Shows the stored setting on the page now, on each change, and again when the premium dialog opens
    fun <T> show(stored: LiveData<T>, onValue: (T) -> Unit) {
        stored.observe(viewLifecycleOwner) { onValue(it) }
        shown[stored] = { stored.value?.let(onValue) }
    }

    // Keeps the ownership of the given products known while the page's view lives
    fun observeOwnership(vararg products: LiveData<Boolean>) = products.forEach { product ->
        product.observe(viewLifecycleOwner) { owned[product] = it == true }
    }

    /**
     * Stores the setting when one of the products (or, unless it is left out, the monthly
     * subscription) is owned, and otherwise shows the stored settings again and opens the premium
     * dialog.
     */
    fun upsertIfOwned(prefKey: String, prefValue: String, vararg products: LiveData<Boolean>, bySubscription: Boolean = true) {
        val covering = if (bySubscription) products.toList() + viewModel.hasSubscription else products.toList()
        if (covering.any { owned[it] == true }) {
            viewModel.upsertPreference(prefKey, prefValue)
        } else {
            shown.values.forEach { it() }
            safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToCarRadioDialogFragment())
        }
    }
}
