package com.torrodor.carradio.reloaded.util.helper

import com.mailjet.client.MailjetRequest
import com.mailjet.client.resource.Emailv31
import org.json.JSONArray
import org.json.JSONObject

/**
 * One plain-text message for Mailjet's Send API v3.1.
 */
fun createMailjetRequest(
    senderEmail: String,
    senderName: String,
    receiverEmail: String,
    receiverName: String,
    subject: String,
    text: String
): MailjetRequest = MailjetRequest(Emailv31.resource)
    .property(
        Emailv31.MESSAGES, JSONArray().put(
            JSONObject()
                .put(Emailv31.Message.FROM, JSONObject().put("Email", senderEmail).put("Name", senderName))
                .put(
                    Emailv31.Message.TO,
                    JSONArray().put(JSONObject().put("Email", receiverEmail).put("Name", receiverName))
                )
                .put(Emailv31.Message.SUBJECT, subject)
                .put(Emailv31.Message.TEXTPART, text)
        )
    )
