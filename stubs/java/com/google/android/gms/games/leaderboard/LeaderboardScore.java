// Stand-in for Google Play Games Services v2 (com.google.android.gms:play-services-games-v2),
// which is not served here.
// One player's entry on a leaderboard.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
    long getRawScore();
}
