/*
 * Holds score and note-count values, all nullable Ints that start unset.
 */
package com.mellavio.gitarindo.models

class SaveDataModel {

    var id: Int? = null
    var scoreCurrent: Int? = null
    var scoreHigh: Int? = null
    var persentase: Int? = null
    var maxStreak: Int? = null
    var numNotesHit: Int? = null
    var numNotesMiss: Int? = null
    var overStrum: Int? = null

}
