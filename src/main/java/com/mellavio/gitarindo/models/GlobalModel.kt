package com.mellavio.gitarindo.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Plain server answer; for an upload, message holds the stored file name.
 */
class GlobalModel {

    /**
     * Stays null when the answer carries no status, so check it before unboxing.
     */
    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

}
