/*
 * Opens the first track of a music search response, from Apple Music or from Spotify, with an
 * ACTION_VIEW intent on its web link, so whichever installed app handles that link can play it.
 * Both methods build the intent the same way and share no state.
 */
package com.torrodor.carradio.reloaded.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.network.searchmusic.model.AppleMusicData
import com.torrodor.carradio.reloaded.network.searchmusic.model.SpotifyData

object SearchMusicUtil {



    /**
     * Any failure, such as empty or null results or no app able to open the link,
     * is caught and shows the "no info" toast.
     */
    fun setAppleMusic(response: AppleMusicData, context: Context) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(
                Uri.parse(response.results!![0].trackViewUrl),
                "audio/*"
            )
            intent.data =
                Uri.parse(response.results!![0].trackViewUrl)
            context.startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                context,
                context.getString(R.string.no_info_about_the_music),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun setSpotifyMusic(responseSpotify :SpotifyData, context: Context){
        // An empty item list, or no app able to open the link, throws; the catch logs it and shows
        // the "no info" toast.
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(
                Uri.parse(responseSpotify.tracks.items[0].externalUrls.spotify),
                "audio/*"
            )
            intent.data =
                Uri.parse(responseSpotify.tracks.items[0].externalUrls.spotify)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                context,
                context.getString(R.string.no_info_about_the_music),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
