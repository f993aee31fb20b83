/*
 * Wraps an SQLite file that ships in the app's assets. The helper's create and upgrade callbacks
 * only raise flags, and initializeDataBase then copies the asset over the on-disk file. The
 * remaining methods read and write the song, creator, about, sync and saved-score tables through
 * raw SQL, mapping rows onto SongDatum, CreatorData, AboutData or SaveDataModel objects.
 * initializeDataBase has to run first: on a fresh install the file holds none of the tables the
 * other methods query until the copy is done. Each query or write method opens the database and
 * closes it again before returning.
 */
package com.mellavio.gitarindo.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.mellavio.gitarindo.models.AboutData
import com.mellavio.gitarindo.models.CreatorData
import com.mellavio.gitarindo.models.SaveDataModel
import com.mellavio.gitarindo.models.SongDatum
import java.io.FileOutputStream
import java.io.IOException

/**
 * myContext must not be null, because init and copyDataBase dereference it with !!, so a null
 * context throws a NullPointerException at construction.
 */
class DatabaseHelper(var myContext : Context?) : SQLiteOpenHelper(myContext, DB_NAME, null, DB_VERSION) {

    /**
     * Set by onCreate when the file had no schema version yet, and read by initializeDataBase to
     * decide whether to copy the asset.
     */
    private var createDatabase = false
    /**
     * Set by onUpgrade when the stored version is below DB_VERSION. Raising DB_VERSION, for
     * example from 9 to 10, therefore makes the next initializeDataBase replace the file.
     */
    private var upgradeDatabase = false

    init {
        // Replaces the companion's hard-coded default with the path the platform reports, so
        // copyDataBase writes to the same file SQLiteOpenHelper opens. DB_PATH lives in the
        // companion, so each new instance overwrites it for all instances.
        DB_PATH = myContext!!.getDatabasePath(DB_NAME).absolutePath
    }

    fun initializeDataBase() {
        // Opening the database runs onCreate/onUpgrade, which set the flags below
        writableDatabase

        // Create and upgrade take the same action: the whole file is overwritten by the asset. On
        // upgrade, rows written since install, such as saved scores or songs added by
        // saveSongToDb, are replaced by the asset's contents.
        if (createDatabase) {
            try {
                copyDataBase()
            } catch (e: IOException) {
                // The IOException is turned into an Error, which a caller catching only Exception
                // will not catch.
                throw Error("Gagal menyalin database")
            }

        } else if (upgradeDatabase) {
            try {
                copyDataBase()
            } catch (e: IOException) {
                throw Error("Gagal menyalin database")
            }

        }
    }

    @Throws(IOException::class)
    private fun copyDataBase() {
        // The helper's open handle is closed first so the file is not held open while its bytes
        // are replaced.
        close()
        val input = myContext!!.assets.open(DB_NAME)
        // FileOutputStream truncates the existing file, so the copy is a full replacement, not a
        // merge.
        val output = FileOutputStream(DB_PATH)
        FileHelper.copyFile(input, output)
        // Reopens the freshly copied file through the helper and closes it at once. The flags are
        // not cleared, and initializeDataBase does not check them again.
        writableDatabase.close()
    }

    /**
     * No tables are created here, because the schema arrives with the asset that
     * initializeDataBase copies afterwards.
     */
    override fun onCreate(db: SQLiteDatabase) {
        createDatabase = true
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        upgradeDatabase = true
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
    }

    /**
     * Returns every song whose type_song equals typeSong, newest id first. For typeSong 2 and
     * matching ids 3, 5 and 7, the list is 7, 5, 3. No match gives an empty list.
     */
    fun getSongData(typeSong : Int?) : MutableList<SongDatum>{
        val songList =  mutableListOf<SongDatum>()
        val db  = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM song_tb WHERE type_song = $typeSong ORDER BY id DESC", null)
        if (cursor.count >=1){
            if (cursor.moveToFirst()){
                do {
                    val songData = SongDatum()
                    songData.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    songData.band = cursor.getString(cursor.getColumnIndexOrThrow("band"))
                    songData.name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    songData.thumbnail = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail"))
                    songData.background = cursor.getString(cursor.getColumnIndexOrThrow("background"))
                    // Both chart and mp3 pass through Config.mellavioDec three times. Any reader of
                    // these columns needs the same three passes, and the values saved by
                    // saveSongToDb are stored without them.
                    songData.chart = Config.mellavioDec(Config.mellavioDec(Config.mellavioDec(cursor.getString(cursor.getColumnIndexOrThrow("chart")))))
                    songData.mp3  = Config.mellavioDec(Config.mellavioDec(Config.mellavioDec(cursor.getString(cursor.getColumnIndexOrThrow("mp3")))))
                    songData.creatorId  = cursor.getInt(cursor.getColumnIndexOrThrow("creator_id"))
                    songData.startOffset = cursor.getFloat(cursor.getColumnIndexOrThrow("start_offset"))
                    songData.level  = cursor.getString(cursor.getColumnIndexOrThrow("level"))
                    songData.lastUpdate  = cursor.getString(cursor.getColumnIndexOrThrow("last_update"))
                    // Read holds the flag that setRead sets to 1; neither saveSongToDb nor
                    // updateSong writes it.
                    songData.read  = cursor.getInt(cursor.getColumnIndexOrThrow("Read"))
                    songData.typeSong  = cursor.getInt(cursor.getColumnIndexOrThrow("type_song"))
                    songList.add(songData)
                }while (cursor.moveToNext())
            }
        }


        cursor.close()
        // This closes the helper's shared handle, so the next call on this helper opens the file
        // again.
        db.close()
        return songList
    }



    /**
     * Fills one SongDatum from the row with that id. With no match, the object comes back as
     * SongDatum() built it, with none of these fields set. If several rows matched, each pass
     * overwrites the same object and the last row wins.
     */
    fun getSongById(id : Int?) : SongDatum {
        val song =  SongDatum()
        val db  = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM song_tb WHERE id = $id", null)
        if (cursor.count >=1){
            if (cursor.moveToFirst()){
                do {
                    song.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    song.band = cursor.getString(cursor.getColumnIndexOrThrow("band"))
                    song.name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    song.thumbnail = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail"))
                    song.background = cursor.getString(cursor.getColumnIndexOrThrow("background"))
                    song.chart = Config.mellavioDec(Config.mellavioDec(Config.mellavioDec(cursor.getString(cursor.getColumnIndexOrThrow("chart")))))
                    song.mp3  = Config.mellavioDec(Config.mellavioDec(Config.mellavioDec(cursor.getString(cursor.getColumnIndexOrThrow("mp3")))))
                    song.creatorId  = cursor.getInt(cursor.getColumnIndexOrThrow("creator_id"))
                    song.startOffset = cursor.getFloat(cursor.getColumnIndexOrThrow("start_offset"))
                    song.level  = cursor.getString(cursor.getColumnIndexOrThrow("level"))
                    song.lastUpdate  = cursor.getString(cursor.getColumnIndexOrThrow("last_update"))
                    song.read  = cursor.getInt(cursor.getColumnIndexOrThrow("Read"))
                    song.typeSong  = cursor.getInt(cursor.getColumnIndexOrThrow("type_song"))
                }while (cursor.moveToNext())
            }
        }


        cursor.close()
        db.close()
        return song
    }

    /**
     * Returns a list even though LIMIT 1 caps it at one CreatorData. The list is empty when no
     * creator has that id.
     */
    fun getCreator(id : Int) : MutableList<CreatorData>{
        val listCreator =  mutableListOf<CreatorData>()
        val db  = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM creator_tb WHERE id = $id LIMIT 1", null)
        if (cursor.count >=1){
            if (cursor.moveToFirst()){
                do {
                    val creatorData = CreatorData()
                    creatorData.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    creatorData.name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    creatorData.instagram = cursor.getString(cursor.getColumnIndexOrThrow("instagram"))
                    creatorData.deviceId = cursor.getString(cursor.getColumnIndexOrThrow("device_id"))
                    listCreator.add(creatorData)
                }while (cursor.moveToNext())
            }
        }

        cursor.close()
        db.close()
        return listCreator
    }

    /**
     * Reads the single sync row with id 1. It returns "" when that row is missing. The column is
     * spelled "last_sycn" in the schema, and updateLastSync writes that same column.
     */
    val lastSync : String get() {
        var lastSync : String = ""
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM sync_tb WHERE id = 1",null)
        if (cursor.count >= 1) {
            if (cursor.moveToFirst()) {
                do {
                    lastSync = cursor.getString(cursor.getColumnIndexOrThrow("last_sycn"))
                } while (cursor.moveToNext())
            }
        }

        cursor.close()
        db.close()
        return lastSync
    }

    /**
     * Reads the about row with id 1 into one AboutData. When that row is missing, the
     * default-constructed object is returned unchanged. Unlike the other tables, id is read here
     * as text.
     */
    val aboutData : AboutData get() {
        val about = AboutData()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM about_tb WHERE id = 1",null)
        if (cursor.count >= 1) {
            if (cursor.moveToFirst()) {
                do {
                    about.id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                    about.description = cursor.getString(cursor.getColumnIndexOrThrow("description"))
                    about.email = cursor.getString(cursor.getColumnIndexOrThrow("email"))
                    about.facebook = cursor.getString(cursor.getColumnIndexOrThrow("facebook"))
                    about.instagram = cursor.getString(cursor.getColumnIndexOrThrow("instagram"))
                    about.twitter = cursor.getString(cursor.getColumnIndexOrThrow("twitter"))
                    about.website = cursor.getString(cursor.getColumnIndexOrThrow("website"))
                    about.youtube = cursor.getString(cursor.getColumnIndexOrThrow("youtube"))
                    about.bantuanHtml = cursor.getString(cursor.getColumnIndexOrThrow("bantuan_html"))
                    about.downloadHtml = cursor.getString(cursor.getColumnIndexOrThrow("download_html"))
                    about.backgroundGame = cursor.getString(cursor.getColumnIndexOrThrow("backgroundGame"))
                    about.backgroundMain = cursor.getString(cursor.getColumnIndexOrThrow("backgroundMain"))
                    about.gameIcon = cursor.getString(cursor.getColumnIndexOrThrow("gameIcon"))
                } while (cursor.moveToNext())
            }
        }

        cursor.close()
        db.close()
        return about
    }

    /**
     * Returns the saved_scored_tb rows for one song, and model.id receives songId rather than a
     * key of its own. The list is empty when the song has no saved score, and it holds more than
     * one entry only if songId repeats in the table.
     */
    fun getSavedDataSingle(id : Int) : MutableList<SaveDataModel> {
        val scoreModel = mutableListOf<SaveDataModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM saved_scored_tb WHERE songId = $id",null)
        if (cursor.count >= 1) {
            if (cursor.moveToFirst()) {
                do {
                    val model = SaveDataModel()
                    model.id = cursor.getInt(cursor.getColumnIndexOrThrow("songId"))
                    model.scoreCurrent = cursor.getInt(cursor.getColumnIndexOrThrow("ScoreCurrent"))
                    model.scoreHigh = cursor.getInt(cursor.getColumnIndexOrThrow("ScoreHigh"))
                    model.numNotesHit = cursor.getInt(cursor.getColumnIndexOrThrow("NumNotesHit"))
                    model.numNotesMiss = cursor.getInt(cursor.getColumnIndexOrThrow("NumNotesMiss"))
                    model.maxStreak = cursor.getInt(cursor.getColumnIndexOrThrow("MaxStreak"))
                    model.persentase = cursor.getInt(cursor.getColumnIndexOrThrow("Persentase"))
                    model.overStrum = cursor.getInt(cursor.getColumnIndexOrThrow("OverStrum"))
                    scoreModel.add(model)
                } while (cursor.moveToNext())
            }
        }

        cursor.close()
        db.close()
        return scoreModel
    }



    /**
     * Sets the Read flag of the song whose id is songIndex; an id with no row changes nothing.
     */
    fun setRead(songIndex : Int) {
        val db = this.writableDatabase
        db.execSQL("UPDATE song_tb SET Read = 1 WHERE id = $songIndex", arrayOf())
        db.close()
    }


    /**
     * Removes every row of the named table but keeps the table itself. The name is spliced into
     * the statement exactly as given.
     */
    fun deleteAll(table : String) {
        val db = this.writableDatabase
        db.execSQL("delete from $table",arrayOf())
        db.close()
    }


    /**
     * Values bind by position, so the twelve placeholders must stay in the same order as the
     * column list and the array. Read is left out, so a new row gets whatever the schema gives
     * that column.
     */
    fun saveSongToDb(model: SongDatum?) {
        val db = this.writableDatabase
        db.execSQL("INSERT INTO song_tb(id, band, name, thumbnail, background, chart, mp3, "+
                "creator_id,start_offset, level, last_update, type_song) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                arrayOf(model?.id, model?.band,
                        model?.name,  model?.thumbnail,
                        model?.background, model?.chart,
                        model?.mp3, model?.creatorId,
                        model?.startOffset, model?.level,
                        model?.lastUpdate, model?.typeSong))
        db.close()
    }

    /**
     * Thirteen columns bind by position against thirteen array entries. aboutData reads back only
     * the row with id 1, so a row saved under another id is not returned there.
     */
    fun saveAboutToDb(model: AboutData?) {
        val db = this.writableDatabase
        db.execSQL("INSERT INTO about_tb(id, description, email, facebook, instagram, twitter, website, youtube, "+
                "bantuan_html, download_html, backgroundGame, backgroundMain, gameIcon) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                arrayOf(model?.id,  model?.description,
                        model?.email,  model?.facebook,
                        model?.instagram,  model?.twitter,
                        model?.website,  model?.youtube,
                        model?.bantuanHtml,  model?.downloadHtml,
                        model?.backgroundGame,  model?.backgroundMain,
                        model?.gameIcon)
        )
        db.close()
    }

    /**
     * True when song_tb has at least one row with this id; only the row count is used.
     */
    fun checkIdInDb(id :Int) : Boolean{
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM song_tb WHERE id = $id", null)
        val found = cursor.count > 0
        cursor.close()
        db.close()
        return found
    }

    /**
     * True when a saved score exists for the song. When it is false, the update branch of
     * saveCurrentData changes nothing.
     */
    fun checkInScore(id :Int) : Boolean{
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM saved_scored_tb WHERE songId = $id", null)
        val found = cursor.count > 0
        cursor.close()
        db.close()
        return found
    }

    /**
     * Inserts one creator row, binding the four values by position, and getCreator reads it back
     * by id.
     */
    fun saveCreatorToDb(model: CreatorData?) {
        val db = this.writableDatabase
        db.execSQL("INSERT INTO creator_tb(id, name, instagram, device_id) VALUES (?,?,?,?)",
                arrayOf(model?.id, model?.name,
                        model?.instagram, model?.deviceId))
        db.close()
    }

    /**
     * The value is bound as text through toString(), so a null date is stored as the string null
     * rather than SQL NULL, and lastSync then returns "null". Only the existing row with id 1 is
     * changed; if that row is missing, nothing is written.
     */
    fun updateLastSync(date : String?) {
        val db = this.writableDatabase
        db.execSQL("UPDATE sync_tb SET last_sycn = ? WHERE id = 1", arrayOf<Any>(date.toString()))
        db.close()
    }

    /**
     * Only the exact string insert adds a row. Any other stat, for example update or Insert, runs
     * the UPDATE branch.
     */
    fun saveCurrentData(s: SaveDataModel, stat:String) {
        if (stat == "insert"){
            val db = this.writableDatabase
            db.execSQL("INSERT INTO saved_scored_tb " +
                    "(songId, ScoreCurrent, ScoreHigh, NumNotesHit, NumNotesMiss, MaxStreak, Persentase, OverStrum) "+
                    "VALUES(?,?,?,?,?,?,?,?)", arrayOf(s.id, s.scoreCurrent,
                    s.scoreHigh, s.numNotesHit, s.numNotesMiss, s.maxStreak, s.persentase, s.overStrum))
            db.close()
        }else{
            val db = this.writableDatabase
            // Rewrites every score column of the rows whose songId is s.id, including ScoreHigh,
            // so the caller must pass the high score it wants kept. With no matching row, nothing
            // is written.
            db.execSQL("UPDATE saved_scored_tb SET ScoreCurrent = ${s.scoreCurrent},"+
                    " ScoreHigh = ${s.scoreHigh}, NumNotesHit = ${s.numNotesHit}, "+
                    "NumNotesMiss = ${s.numNotesMiss}, MaxStreak = ${s.maxStreak}, "+
                    "Persentase = ${s.persentase}, OverStrum = ${s.overStrum} WHERE songId = ${s.id}", arrayOf())
            db.close()
        }
    }

    /**
     * Rewrites every stored column except id and Read for the row matching s.id, so the Read flag
     * set by setRead survives an update. The eleven placeholders bind in column order.
     */
    fun updateSong(s: SongDatum?) {
        val db = this.writableDatabase
        db.execSQL("UPDATE song_tb SET band = ?, name= ?, thumbnail= ?, background = ?,"+
                        "chart = ?, mp3 = ?, creator_id = ?,start_offset = ?, level = ?, last_update = ?,"+
                        " type_song = ? WHERE id = ${s?.id}", arrayOf(s?.band,
                        s?.name,  s?.thumbnail,
                        s?.background, s?.chart,
                        s?.mp3, s?.creatorId,
                        s?.startOffset, s?.level,
                        s?.lastUpdate, s?.typeSong))
        db.close()
    }

    companion object {
        /**
         * SQLiteOpenHelper compares this value with the file's stored version to choose onCreate,
         * onUpgrade or neither.
         */
        private const val DB_VERSION = 9
        /**
         * Used both as the asset name and as the database file name, so the asset must carry
         * exactly this name.
         */
        private const val DB_NAME = "gbi_data.db"
        private var DB_PATH = "/data/data/com.mellavio.gitarindo/databases/$DB_NAME"
        private const val DB_DIR = "/data/data/com.mellavio.gitarindo/databases/"
        private const val OLD_DB_PATH = "/data/data/com.mellavio.gitarindo/databases/old_$DB_NAME"
    }
}
