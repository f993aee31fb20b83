package com.mellavio.gitarindo.notes

import com.google.gson.annotations.SerializedName

class Song {

    @SerializedName("Name") var name: String? = null
    @SerializedName("Artist") var artist: String? = null
    @SerializedName("Album") var album: String? = null
    @SerializedName("Charter") var charter: String? = null
    @SerializedName("Resolution") var resolution: Int? = null

    /**
     * Both start non-empty objects, so a key missing from the JSON leaves them empty instead of
     * null.
     */
    @SerializedName("SyncTrack") var syncTrack: MutableList<SyncTrack> = ArrayList()
    @SerializedName("Notes") var notes: Notes = Notes()

    @SerializedName("StarCountEasy") var starCountEasy: Int? = 0
    @SerializedName("StarCountMedium") var starCountMedium: Int? = 0
    @SerializedName("StarCountHard") var starCountHard: Int? = 0
    @SerializedName("StarCountExpert") var starCountExpert: Int? = 0

}
