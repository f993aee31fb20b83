/*
 * One chart note, read from capitalized JSON keys; only time and string index start null.
 */
package com.mellavio.gitarindo.notes

import com.google.gson.annotations.SerializedName

class Note {

    @SerializedName("Time") var time: Int? = null
    @SerializedName("StringIndex") var stringIndex: Int? = null
    /**
     * An explicit JSON null still overrides these defaults.
     */
    @SerializedName("Length") var length: Int? = 0
    @SerializedName("Star") var isStar: Boolean? = false
    @SerializedName("StarIndex") var starIndex: Int? = 0
}
