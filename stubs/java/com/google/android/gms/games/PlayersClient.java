// Stand-in for Google Play Games Services v2 (com.google.android.gms:play-services-games-v2),
// which is not served here.
// Gives the signed-in player; the Task fails when no player is signed in.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public interface PlayersClient {
    Task<Player> getCurrentPlayer();
}
