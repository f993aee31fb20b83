package com.mellavio.gitarindo.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's last sync date, in the "yyyy-MM-dd HH" form that Config.serverDate parses.
 */
class LastDateModel {

    @SerializedName("status")
    @Expose
    var status: Int? = null

    /**
     * Null when the answer has no lastSync, so check it before parsing.
     */
    @SerializedName("lastSync")
    @Expose
    var lastSync: String? = null

}
