/*
 * Wraps one Gson response: status and message, one AboutData, the song list, a sync string and the
 * creator list. Any missing key leaves its field null.
 */
package com.mellavio.gitarindo.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BerandaModel {

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("aboutData")
    @Expose
    var aboutData: AboutData? = null

    /**
     * Null when the key is absent, which differs from an empty list.
     */
    @SerializedName("songData")
    @Expose
    var songData: List<SongDatum>? = null

    @SerializedName("lastSyncSong")
    @Expose
    var lastSyncSong: String? = null

    @SerializedName("creatorData")
    @Expose
    var creatorData: List<CreatorData>? = null

}
