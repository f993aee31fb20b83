/*
 * Static helpers that another activity calls with itself as the argument to open the song list or
 * result screen, vibrate the device, or write a log line. Each navigation helper starts the target
 * activity and then finishes the caller. goToResult turns eight numeric strings into int extras
 * before starting the result screen. The activity itself adds nothing to onCreate.
 */
package com.mellavio.gitarindo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.mellavio.gitarindo.activity.MainActivity;
import com.mellavio.gitarindo.activity.ResultActivity;

public class UnityHandlerActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void goToSongList(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the caller right after starting the new screen takes it off the back stack, so
        // Back does not return to it.
        activity.finish();
    }

    public static void goToResult(Activity activity, String songIndex, String scoreCurrent, String scoreHigh,
                                  String NumNotesHit, String NumNotesMiss, String maxStreak,
                                  String persentase, String overStrum, String gbiChartOrEdit, String folder) {
        Intent intent = new Intent(activity, ResultActivity.class);
        // Integer.parseInt throws NumberFormatException on null, empty or non-integer text such as
        // "12.5", and the result screen is then never started; "85" becomes 85.
        intent.putExtra("songIndex", Integer.parseInt(songIndex));
        intent.putExtra("scoreCurrent", Integer.parseInt(scoreCurrent));
        intent.putExtra("scoreHigh", Integer.parseInt(scoreHigh));
        intent.putExtra("NumNotesHit", Integer.parseInt(NumNotesHit));
        intent.putExtra("NumNotesMiss", Integer.parseInt(NumNotesMiss));
        intent.putExtra("maxStreak", Integer.parseInt(maxStreak));
        intent.putExtra("persentase", Integer.parseInt(persentase));
        intent.putExtra("overStrum", Integer.parseInt(overStrum));
        // These last two values go through as strings without parsing.
        intent.putExtra("gbiChartOrEdit", gbiChartOrEdit);
        intent.putExtra("folder", folder);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Works the same as goToSongList: it opens MainActivity and finishes the caller.
     */
    public static void goToResultJson(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void VibateMe(Activity activity) {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 50 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // createOneShot exists only from API 26, which is why the version check is needed;
            // DEFAULT_AMPLITUDE leaves the strength to the device.
            v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(50);
        }


    }

    public static void AndroidLog(Activity activity, String Msg) {
        // Logs at error level under the tag AndroidLog.
        Log.e("AndroidLog", Msg);
    }

}
