/*
 * Holds one tempo entry: tick, value and assigned time, all nullable.
 */
package com.mellavio.gitarindo.notes

class BPM {

    var tick: Float? = null
    var value: Float? = null
    var assignTime: Float? = null
}
