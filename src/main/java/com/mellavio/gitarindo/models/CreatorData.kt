package com.mellavio.gitarindo.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for a song creator; the fields match the creator_tb columns.
 */
class CreatorData {

    /**
     * Each field stays null when the JSON lacks its key.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("instagram")
    @Expose
    var instagram: String? = null

    @SerializedName("device_id")
    @Expose
    var deviceId: String? = null

}
