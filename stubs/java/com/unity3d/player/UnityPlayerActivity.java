// Stand-in for the Unity game's host activity (com.unity3d.player.UnityPlayerActivity from the
// exported Unity library), which is not served here. It runs no game: it keeps the extras it was
// started with (getIntent) and shows a plain TextView saying the game is running with the "Mode"
// extra.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows text; Unity's activity runs the game.
        TextView textView = new TextView(this);
        Bundle extras = getIntent().getExtras();
        textView.setText("Game running, Mode: " + (extras == null ? null : extras.get("Mode")));
        setContentView(textView);
    }
}
