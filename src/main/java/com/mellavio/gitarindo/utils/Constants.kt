/*
 * Holds fixed package, folder, preference-field and date-pattern values, plus two API base URLs
 * resolved when the object is first used.
 */
package com.mellavio.gitarindo.utils

object Constants {
    //API FIELDS
    const val API_KEY = "YOUR_API_KEY"
    const val APP_PACKAGENAME = "com.mellavio.gitarindo"

    //FILE FIELDS
    const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH"
    const val FIELD_SETTING_BACKGROUND_MAIN = "backgroundMain"
    const val FIELD_SETTING_BACKGROUND_GAME = "backgroundGame"
    const val FIELD_SETTING_GAME_ICON = "gameIcon"
    const val GBIFOLDER = "GBISongs"

    /**
     * The JVM property gitarindo.apiUrl takes precedence; API_URL adds the slash Retrofit needs,
     * and otherwise both fall back to Base64 text decoded by Config.
     */
    val API_URL = System.getProperty("gitarindo.apiUrl")?.let { "$it/" } ?: Config.mellavioDec("aHR0cHM6Ly9ucmNvbmxpbmUuc2hvcC9nYmkvbmV3Z2JpL2FwaS8=")
    val API_URL2 = System.getProperty("gitarindo.apiUrl") ?: Config.mellavioDec("aHR0cHM6Ly9ucmNvbmxpbmUuc2hvcC9nYmkvbmV3Z2JpL2FwaQ==")
}
