package com.mellavio.gitarindo.notes

/**
 * Time and StringIndex start null; Length, Star and StarIndex start at 0 or false.
 */
class Note {

    var Time: Int? = null
    var StringIndex: Int? = null
    var Length: Int? = 0
    var Star: Boolean? = false
    var StarIndex: Int? = 0
}
