/*
 * Maps a nullable Registry to a LiveData holding its preferenceValue, for use as the switchMap
 * step for the selected skin.
 */
package com.torrodor.carradio.reloaded.ui.countryselection

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodor.carradio.reloaded.model.preferences.Registry
import com.torrodor.carradio.reloaded.util.Constants

class SelectedSkinSwitchMap : Function<Registry?, LiveData<String>> {
    override fun apply(input: Registry?): LiveData<String> {
        return if (input != null) {
            MutableLiveData(input.preferenceValue)
        } else {
            // A null input falls back to the name of Constants.AppTheme.DEFAULT_THEME, so
            // observers always receive a skin name.
            MutableLiveData(Constants.AppTheme.DEFAULT_THEME.name)
        }
    }
}
