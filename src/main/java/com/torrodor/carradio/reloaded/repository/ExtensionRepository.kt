/*
 * Sends one Mailjet request with the given key pair through a v3.1 client made for each call.
 * Statuses from 400 up are only logged and exceptions go to recordFirebaseError, so callers get no
 * result either way.
 */
package com.torrodor.carradio.reloaded.repository

import com.mailjet.client.ClientOptions
import com.mailjet.client.MailjetClient
import com.mailjet.client.MailjetRequest
import com.torrodor.carradio.reloaded.util.helper.recordFirebaseError

import timber.log.Timber

class ExtensionRepository {

    //send Email
    fun sendEmail(apiKey: String, secretKey: String, request: MailjetRequest) {
        try {
            // The system property carradio.mailjet.url points the client at another host
            val mailjetUrl = System.getProperty("carradio.mailjet.url", "https://api.mailjet.com")
            val client = MailjetClient(apiKey, secretKey, ClientOptions("v3.1", mailjetUrl))
            val response = client.post(request)
            if (response.status >= 400) {
                Timber.e("response code ${response.status}")
            }
        } catch (e: Exception) { recordFirebaseError(e) }
    }
}
