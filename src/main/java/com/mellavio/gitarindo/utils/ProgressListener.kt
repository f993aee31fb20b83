package com.mellavio.gitarindo.utils

/**
 * Told how many bytes of a file have been sent so far.
 */
interface ProgressListener {
    /**
     * num is a running total, not the size of the latest chunk.
     */
    fun transferred(num: Long)
}
