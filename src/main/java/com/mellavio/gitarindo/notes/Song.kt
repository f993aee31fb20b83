package com.mellavio.gitarindo.notes

class Song {

    var Name: String? = null
    var Artist: String? = null
    var Album: String? = null
    var Charter: String? = null
    /**
     * Resolution starts null and must be set before use.
     */
    var Resolution: Int? = null

    var SyncTrack: MutableList<SyncTrack> = ArrayList()
    var Notes: Notes = Notes()

    /**
     * Star counts default to 0 for every difficulty.
     */
    var StarCountEasy: Int? = 0
    var StarCountMedium: Int? = 0
    var StarCountHard: Int? = 0
    var StarCountExpert: Int? = 0

}
