/*
 * Carries the about section of a Gson-parsed response as nullable strings: a description, link and
 * email fields, background and icon references, and two HTML fields. A key missing from the JSON
 * leaves its field null.
 */
package com.mellavio.gitarindo.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AboutData {

    /**
     * Unlike SongDatum, this id is a String.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("facebook")
    @Expose
    var facebook: String? = null

    @SerializedName("instagram")
    @Expose
    var instagram: String? = null

    @SerializedName("youtube")
    @Expose
    var youtube: String? = null

    @SerializedName("twitter")
    @Expose
    var twitter: String? = null

    @SerializedName("website")
    @Expose
    var website: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("backgroundMain")
    @Expose
    var backgroundMain: String? = null

    @SerializedName("backgroundGame")
    @Expose
    var backgroundGame: String? = null

    @SerializedName("gameIcon")
    @Expose
    var gameIcon: String? = null

    /**
     * The JSON key is snake_case, so the annotation, not the property name, sets the key read by
     * Gson.
     */
    @SerializedName("download_html")
    @Expose
    var downloadHtml: String? = null

    @SerializedName("bantuan_html")
    @Expose
    var bantuanHtml: String? = null

}
