/*
 * Maps a nullable Registry to a LiveData holding its preferenceValue, for use as a switchMap step.
 */
package com.torrodor.carradio.reloaded.ui.countryselection

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodor.carradio.reloaded.model.preferences.Registry

class ClockVisibilitySwitchMap : Function<Registry?, LiveData<String>> {
    override fun apply(input: Registry?): LiveData<String> {
        return if (input != null) {
            MutableLiveData(input.preferenceValue)
        } else {
            // A null input yields a LiveData already holding "1", so observers still receive a
            // value.
            MutableLiveData("1")
        }
    }
}
