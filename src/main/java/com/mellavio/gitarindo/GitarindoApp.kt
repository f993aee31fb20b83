package com.mellavio.gitarindo

import android.app.Application
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.mellavio.gitarindo.activity.IntroActivity
import com.mellavio.gitarindo.errorhandler.DefaultErrorActivity

/**
 * Installs the crash handler at start, so an uncaught exception opens DefaultErrorActivity, whose
 * restart goes back to the intro.
 */
class GitarindoApp : Application() {

    /**
     * Runs before any activity is created, so a crash in the very first screen already reaches the
     * installed handler.
     */
    override fun onCreate() {
        super.onCreate()
        CustomActivityOnCrash.install(this)
        CustomActivityOnCrash.setErrorActivityClass(DefaultErrorActivity::class.java)
        CustomActivityOnCrash.setRestartActivityClass(IntroActivity::class.java)
    }
}
