/*
 * Four note lists that start empty; without annotations, Gson matches the lowercase keys.
 */
package com.mellavio.gitarindo.notes

class Notes {

    var easy: MutableList<Note> = ArrayList()
    var medium: MutableList<Note> = ArrayList()
    var hard: MutableList<Note> = ArrayList()
    var expert: MutableList<Note> = ArrayList()
}
