/*
 * Shows and edits the general settings tab. onViewCreated starts tracking ownership of the
 * products this tab can need, wires each control's click to a preference write, and then
 * subscribes to the stored preferences so the controls mirror them. Clicks never set a control's
 * checked state directly: a write reaches the view model, and the matching show callback redraws
 * the control from the stored value. Free choices go straight to upsertPreference and paid ones go
 * through upsertIfOwned, while the stored theme also recolours every control on the page.
 */
package com.torrodor.carradio.reloaded.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBaseBinding
import com.torrodor.carradio.reloaded.model.enums.Theme
import com.torrodor.carradio.reloaded.util.Constants
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate

/**
 * The general settings tab: theme, clock, logos, wheel buttons, arrows, station removal, station
 * and music search, and the station request.
 */
class SettingsBaseFragment : SettingsPage() {

    private lateinit var binding: FragmentSettingsBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_base, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Ownership has to be observed before any click can reach upsertIfOwned, because a
            // product whose LiveData has not yet delivered a value counts as not owned.
            observeOwnership(hasSubscription, hasPremium, hasColorPack1, hasColorPack2, hasArrowButtonPremium)
        }
        setupBindings()
        subscribeToObservers()
    }

    /**
     * Maps a theme to the product that unlocks it, and null means the theme is free, as
     * DEFAULT_THEME is, since it is in none of the three lists. For example, RED is in
     * COLOR_PACK_1, so storing it needs hasColorPack1 or the monthly subscription.
     */
    private fun themeProduct(theme: Theme): LiveData<Boolean>? = when (theme) {
        in Constants.AppTheme.PREMIUM_COLORS -> viewModel.hasPremium
        in Constants.AppTheme.COLOR_PACK_1 -> viewModel.hasColorPack1
        in Constants.AppTheme.COLOR_PACK_2 -> viewModel.hasColorPack2
        else -> null
    }

    private fun setupBindings() = with(binding) {
        // Every child of the theme group gets the same listener, and the clicked view's id picks
        // the theme, so each child's id must be one that Theme.getThemeByButtonId knows.
        for (index in 0 until themeBtnGroup.childCount) {
            themeBtnGroup.getChildAt(index).setOnClickListener { button ->
                val theme = Theme.getThemeByButtonId(button.id)
                val product = themeProduct(theme)
                if (product == null) viewModel.upsertPreference("selected_skin", theme.name)
                else upsertIfOwned("selected_skin", theme.name, product)
            }
        }
        // Clock, logos and music search are free, so they are stored without an ownership check.
        clockToggle.setOnClickListener { viewModel.upsertPreference("show_clock", clockToggle.value()) }
        logoToggle.setOnClickListener { viewModel.upsertPreference("show_logos", logoToggle.value()) }
        musicSearchToggle.setOnClickListener { viewModel.upsertPreference("show_music_search", musicSearchToggle.value()) }
        // Removing stations and the station search need premium_pack or the monthly subscription.
        removeStationToggle.setOnClickListener {
            upsertIfOwned("switch_remove_station", removeStationToggle.value(), viewModel.hasPremium)
        }
        searchToggle.setOnClickListener { upsertIfOwned("show_search", searchToggle.value(), viewModel.hasPremium) }
        // The MHz wheel function and the left arrows are free, while favourites and the other two
        // arrow layouts are paid.
        wheelMhzBtn.setOnClickListener { viewModel.upsertPreference("wheel_button_function", "mhz") }
        wheelFavouritesBtn.setOnClickListener {
            upsertIfOwned("wheel_button_function", "favourites", viewModel.hasPremium)
        }
        leftArrowBtn.setOnClickListener { viewModel.upsertPreference("selected_arrow_group", "left_arrow") }
        bothSideArrowBtn.setOnClickListener {
            upsertIfOwned("selected_arrow_group", "both_side_arrow", viewModel.hasArrowButtonPremium)
        }
        rightArrowBtn.setOnClickListener {
            upsertIfOwned("selected_arrow_group", "right_arrow", viewModel.hasArrowButtonPremium)
        }
        stationRequestBtn.setOnClickListener {
            safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToStationRequestFragment())
        }
    }

    /**
     * Each stored value is shown now and on every change. Switches count only "1" as on, and an
     * unknown or missing radio value falls back to the first, free option.
     */
    private fun subscribeToObservers() = with(viewModel) {
        show(selectedSkin) { showTheme(it) }
        show(clockVisibility) { binding.clockToggle.isChecked = it == "1" }
        show(logoVisibility) { binding.logoToggle.isChecked = it == "1" }
        show(showMusicSearch) { binding.musicSearchToggle.isChecked = it == "1" }
        show(switchRemoveStation) { binding.removeStationToggle.isChecked = it == "1" }
        show(showSearch) { binding.searchToggle.isChecked = it == "1" }
        show(wheelFunction) {
            binding.wheelBtnGroup.check(if (it == "favourites") R.id.wheelFavouritesBtn else R.id.wheelMhzBtn)
        }
        show(selectedArrowGroup) {
            binding.arrowBtnGroup.check(
                when (it) {
                    "both_side_arrow" -> R.id.bothSideArrowBtn
                    "right_arrow" -> R.id.rightArrowBtn
                    else -> R.id.leftArrowBtn
                }
            )
        }
    }

    // The stored theme's radio button is checked, and the page's controls take its drawables
    private fun showTheme(themeName: String) = with(binding) {
        val theme = Theme.getThemeByName(themeName)
        themeBtnGroup.check(theme.themeSelectRadioButton)
        listOf(themeBtnGroup, wheelBtnGroup, arrowBtnGroup).forEach { group ->
            for (index in 0 until group.childCount) {
                (group.getChildAt(index) as? RadioButton)?.setButtonDrawable(theme.radioButton)
            }
        }
        listOf(clockToggle, logoToggle, musicSearchToggle, removeStationToggle, searchToggle).forEach {
            it.setThumbResource(theme.switchThumb)
            // a new thumb shows checked or not only once it takes the switch's state
            it.refreshDrawableState()
        }
        stationRequestBtn.setImageResource(theme.stationRequestButton)
    }
}
