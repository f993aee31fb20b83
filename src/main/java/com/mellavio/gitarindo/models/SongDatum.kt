/*
 * Describes one song entry parsed by Gson from snake_case keys into nullable fields, so absent
 * keys stay null.
 */
package com.mellavio.gitarindo.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SongDatum {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("creator_id")
    @Expose
    var creatorId: Int? = null

    @SerializedName("type_song")
    @Expose
    var typeSong: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("band")
    @Expose
    var band: String? = null

    @SerializedName("level")
    @Expose
    var level: String? = null

    @SerializedName("background")
    @Expose
    var background: String? = null

    /**
     * A Float, unlike the other numeric fields, so fractional offsets survive parsing.
     */
    @SerializedName("start_offset")
    @Expose
    var startOffset: Float? = null

    @SerializedName("chart")
    @Expose
    var chart: String? = null

    @SerializedName("mp3")
    @Expose
    var mp3: String? = null

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String? = null

    @SerializedName("last_update")
    @Expose
    var lastUpdate: String? = null

    var read:Int? = 0

}
