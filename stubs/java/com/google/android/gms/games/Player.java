// Stand-in for Google Play Games Services v2 (com.google.android.gms:play-services-games-v2),
// which is not served here.
// The signed-in player.
package com.google.android.gms.games;

public interface Player {
    String getPlayerId();

    String getDisplayName();

    String getTitle();
}
