/*
 * Maps each colour theme to the resource ids its screens use: eight drawables plus the view id of
 * the radio button that selects that theme. The companion turns input back into a constant in two
 * ways, by a checked radio button id or by a stored name. Button lookup scans constants in
 * declaration order and falls back to GREY, so each themeSelectRadioButton must be unique or the
 * earlier constant wins. Name lookup relies on the constant names themselves, so renaming a
 * constant changes which stored names resolve. Adding a theme means supplying all nine ids.
 */
package com.torrodor.carradio.reloaded.model.enums

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.torrodor.carradio.reloaded.R
import java.util.Locale

/**
 * Theme
 *
 * Supported colour themes. Holds the resource ids for the UI Components of the theme.
 */
enum class Theme(
    @DrawableRes val background: Int,
    @IdRes val themeSelectRadioButton: Int,
    @DrawableRes val stationRequestButton: Int,
    @DrawableRes val settingsButton: Int,
    @DrawableRes val countryButton: Int,
    @DrawableRes val premiumButton: Int,
    @DrawableRes val switchThumb: Int,
    @DrawableRes val logoBackground: Int,
    @DrawableRes val radioButton: Int,
) {
    /**
     * Named arguments keep each id tied to its property; a drawable passed to the wrong slot would
     * still compile, since every slot is an Int.
     */
    RED(
        background = R.drawable.background_red,
        themeSelectRadioButton = R.id.redBtn,
        stationRequestButton = R.drawable.ic_gored,
        settingsButton = R.drawable.button_settings_red,
        countryButton = R.drawable.button_countries_red,
        premiumButton = R.drawable.button_premium_red,
        switchThumb = R.drawable.switch_thumb_red,
        logoBackground = R.drawable.station_logo_red,
        radioButton = R.drawable.radio_button_red,
    ),
    BLUE(
        background = R.drawable.background_blue,
        themeSelectRadioButton = R.id.blueBtn,
        stationRequestButton = R.drawable.ic_goblue,
        settingsButton = R.drawable.button_settings_blue,
        countryButton = R.drawable.button_countries_blue,
        premiumButton = R.drawable.button_premium_blue,
        switchThumb = R.drawable.switch_thumb_blue,
        logoBackground = R.drawable.station_logo_blue,
        radioButton = R.drawable.radio_button_blue,
    ),
    /**
     * The station request button here uses the white variant ic_gowhite rather than a grey one,
     * and GREY is also the fallback of getThemeByButtonId.
     */
    GREY(
        background = R.drawable.background_grey,
        themeSelectRadioButton = R.id.greyBtn,
        stationRequestButton = R.drawable.ic_gowhite,
        settingsButton = R.drawable.button_settings_grey,
        countryButton = R.drawable.button_countries_grey,
        premiumButton = R.drawable.button_premium_grey,
        switchThumb = R.drawable.switch_thumb_grey,
        logoBackground = R.drawable.station_logo_grey,
        radioButton = R.drawable.radio_button_grey,
    ),
    MAGENTA(
        background = R.drawable.background_magenta,
        themeSelectRadioButton = R.id.magentaBtn,
        stationRequestButton = R.drawable.ic_gomagenta,
        settingsButton = R.drawable.button_settings_magenta,
        countryButton = R.drawable.button_countries_magenta,
        premiumButton = R.drawable.button_premium_magenta,
        switchThumb = R.drawable.switch_thumb_magenta,
        logoBackground = R.drawable.station_logo_magenta,
        radioButton = R.drawable.radio_button_magenta,
    ),
    ORANGE(
        background = R.drawable.background_orange,
        themeSelectRadioButton = R.id.orangeBtn,
        stationRequestButton = R.drawable.ic_goorange,
        settingsButton = R.drawable.button_settings_orange,
        countryButton = R.drawable.button_countries_orange,
        premiumButton = R.drawable.button_premium_orange,
        switchThumb = R.drawable.switch_thumb_orange,
        logoBackground = R.drawable.station_logo_orange,
        radioButton = R.drawable.radio_button_orange,
    ),
    PINK(
        background = R.drawable.background_pink,
        themeSelectRadioButton = R.id.pinkBtn,
        stationRequestButton = R.drawable.ic_gopink,
        settingsButton = R.drawable.button_settings_pink,
        countryButton = R.drawable.button_countries_pink,
        premiumButton = R.drawable.button_premium_pink,
        switchThumb = R.drawable.switch_thumb_pink,
        logoBackground = R.drawable.station_logo_pink,
        radioButton = R.drawable.radio_button_pink,
    ),
    GREEN(
        background = R.drawable.background_green,
        themeSelectRadioButton = R.id.greenBtn,
        stationRequestButton = R.drawable.ic_gogreen,
        settingsButton = R.drawable.button_settings_green,
        countryButton = R.drawable.button_countries_green,
        premiumButton = R.drawable.button_premium_green,
        switchThumb = R.drawable.switch_thumb_green,
        logoBackground = R.drawable.station_logo_green,
        radioButton = R.drawable.radio_button_green,
    ),
    /**
     * getThemeByName finds this constant only from the spelling TURKIZ, in any letter case.
     */
    TURKIZ(
        background = R.drawable.background_turkiz,
        themeSelectRadioButton = R.id.turkizBtn,
        stationRequestButton = R.drawable.ic_goturkiz,
        settingsButton = R.drawable.button_settings_turkiz,
        countryButton = R.drawable.button_countries_turkiz,
        premiumButton = R.drawable.button_premium_turkiz,
        switchThumb = R.drawable.switch_thumb_turkiz,
        logoBackground = R.drawable.station_logo_turkiz,
        radioButton = R.drawable.radio_button_turkiz,
    ),
    YELLOW(
        background = R.drawable.background_yellow,
        themeSelectRadioButton = R.id.yellowBtn,
        stationRequestButton = R.drawable.ic_goyellow,
        settingsButton = R.drawable.button_settings_yellow,
        countryButton = R.drawable.button_countries_yellow,
        premiumButton = R.drawable.button_premium_yellow,
        switchThumb = R.drawable.switch_thumb_yellow,
        logoBackground = R.drawable.station_logo_yellow,
        radioButton = R.drawable.radio_button_yellow,
    ),
    /**
     * The semicolon after this last constant ends the constant list and is required before the
     * companion object.
     */
    LIME(
        background = R.drawable.background_lime,
        themeSelectRadioButton = R.id.limeBtn,
        stationRequestButton = R.drawable.ic_golime,
        settingsButton = R.drawable.button_settings_lime,
        countryButton = R.drawable.button_countries_lime,
        premiumButton = R.drawable.button_premium_lime,
        switchThumb = R.drawable.switch_thumb_lime,
        logoBackground = R.drawable.station_logo_lime,
        radioButton = R.drawable.radio_button_lime,
    );

    /**
     * Both lookups are reached through the Theme type itself, so no existing constant is needed to
     * call them.
     */
    companion object {
        /**
         * Returns the first constant whose radio button id equals id; an unmatched id, such as -1
         * when no RadioButton in a RadioGroup is checked, yields GREY instead of failing.
         */
        fun getThemeByButtonId(@IdRes id: Int): Theme =
            values().firstOrNull { it.themeSelectRadioButton == id } ?: GREY

        /**
         * Uppercasing with Locale.ENGLISH keeps the result independent of the device locale, so
         * "lime" becomes "LIME" even where a Turkish locale would produce a dotted capital I; a
         * name matching no constant makes valueOf throw IllegalArgumentException.
         */
        fun getThemeByName(name: String): Theme = valueOf(name.uppercase(Locale.ENGLISH))
    }
}
