/*
 * Exposes the country names for the station request screen and sends a station request as an email
 * through the extension repository. Both run on the IO dispatcher. The request runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. A failure while sending is
 * passed to recordFirebaseError and never reaches the caller.
 */
package com.torrodor.carradio.reloaded.ui.stationrequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.torrodor.carradio.reloaded.repository.CountryRepository
import com.torrodor.carradio.reloaded.repository.ExtensionRepository
import com.torrodor.carradio.reloaded.util.helper.createMailjetRequest
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StationRequestViewModel(
    private val extensionRepository: ExtensionRepository, private val countryRepository: CountryRepository
) : ViewModel() {

    /**
     * The block starts when the LiveData gains an active observer and emits the repository's list
     * once.
     */
    var countryNameList: LiveData<List<String>> = liveData(Dispatchers.IO) {
        emit(countryRepository.listCountryNames())
    }

    fun requestStation(
        apiKey: String,
        secretKey: String,
        subject: String,
        station: String,
        country: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing is returned, and any exception from building or sending the mail is caught
            // below, so the caller cannot tell success from failure.
            try {
                val message =
                    "Hello, I would be glad if you added the radio station '$station' from '$country'. " +
                            "Thanks in advance!"

                val mailObject = createMailjetRequest(
                    "support@mailhost.example",
                    "Car Radio - for Android Stereo Head Units App",
                    "request@mailhost.example",
                    "Sam",
                    subject,
                    message
                )
                extensionRepository.sendEmail(apiKey, secretKey, mailObject)
            } catch (ex: Exception) {
                recordFirebaseError(ex)
            }
        }
    }
}
