/*
 * Holds settings as Int flags, two URL strings and a float volume.
 */
package com.mellavio.gitarindo.models

class SettingModel {

    var isBackgroundOnOff:Int = 0
    var isVibration:Int = 0
    var isAnimasiOnOff:Int = 0
    var userGuitarUrl = ""
    var userBackgroundUrl = ""
    var gameVolumeMiss = 0f

}
