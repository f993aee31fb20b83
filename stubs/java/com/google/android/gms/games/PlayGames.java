// Stand-in for Google Play Games Services v2 (com.google.android.gms:play-services-games-v2),
// which is not served here.
// Signed out unless a test's own call (signInForTest) signs a player in. Signed in, the current
// player's stored leaderboard score (setLeaderboardScoreForTest, absent by default) is loaded and
// a higher submitted score becomes the stored one, as the leaderboard keeps a player's best.
// Signed out, the player, score and leaderboard intent Tasks fail. Every score submitScore gets
// is recorded (getSubmittedScoresForTest). The leaderboard intent has action
// VIEW_LEADERBOARD_ACTION and the leaderboard id in extra "leaderboardId".
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class PlayGames {
    public static final String VIEW_LEADERBOARD_ACTION =
            "com.google.android.gms.games.VIEW_LEADERBOARD";

    private static String playerId;
    private static String displayName;
    private static Long leaderboardScore;
    private static final List<Long> submittedScores = new ArrayList<>();

    private PlayGames() {
    }

    /** Test hook: signs this player in. */
    public static synchronized void signInForTest(String playerId, String displayName) {
        PlayGames.playerId = playerId;
        PlayGames.displayName = displayName;
    }

    /** Test hook: back to the start: signed out, no stored score, nothing submitted. */
    public static synchronized void signOutForTest() {
        playerId = null;
        displayName = null;
        leaderboardScore = null;
        submittedScores.clear();
    }

    /** Test hook: the current player's stored leaderboard score. */
    public static synchronized void setLeaderboardScoreForTest(long rawScore) {
        leaderboardScore = rawScore;
    }

    /** Test hook: every score submitScore got, oldest first. */
    public static synchronized List<Long> getSubmittedScoresForTest() {
        return new ArrayList<>(submittedScores);
    }

    private static synchronized boolean isSignedIn() {
        return playerId != null;
    }

    private static Exception signInRequired() {
        return new IllegalStateException("Play Games: sign-in required");
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient() {
            @Override
            public Task<AuthenticationResult> isAuthenticated() {
                return Tasks.forResult(new AuthenticationResult(isSignedIn()));
            }

            @Override
            public Task<AuthenticationResult> signIn() {
                // Shows no sign-in flow and signs no one in, unlike the real signIn.
                return Tasks.forResult(new AuthenticationResult(isSignedIn()));
            }
        };
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return () -> {
            synchronized (PlayGames.class) {
                if (playerId == null) {
                    return Tasks.forException(signInRequired());
                }
                String id = playerId;
                String name = displayName;
                return Tasks.<Player>forResult(new Player() {
                    @Override
                    public String getPlayerId() {
                        return id;
                    }

                    @Override
                    public String getDisplayName() {
                        return name;
                    }

                    @Override
                    public String getTitle() {
                        return "";
                    }
                });
            }
        };
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return new LeaderboardsClient() {
            @Override
            public Task<Intent> getLeaderboardIntent(String leaderboardId) {
                if (!isSignedIn()) {
                    return Tasks.forException(signInRequired());
                }
                Intent intent = new Intent(VIEW_LEADERBOARD_ACTION);
                intent.putExtra("leaderboardId", leaderboardId);
                return Tasks.forResult(intent);
            }

            @Override
            public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(
                    String leaderboardId, int span, int leaderboardCollection) {
                synchronized (PlayGames.class) {
                    if (playerId == null) {
                        return Tasks.forException(signInRequired());
                    }
                    // One stored score serves every leaderboard id, span and collection; the real
                    // client keeps one per leaderboard.
                    Long stored = leaderboardScore;
                    LeaderboardScore score = stored == null ? null : () -> stored;
                    return Tasks.forResult(new AnnotatedData<>(score));
                }
            }

            @Override
            public void submitScore(String leaderboardId, long score) {
                synchronized (PlayGames.class) {
                    submittedScores.add(score);
                    // A higher score always wins here; a real leaderboard set to smaller-is-better
                    // keeps the lowest.
                    if (playerId != null
                            && (leaderboardScore == null || score > leaderboardScore)) {
                        leaderboardScore = score;
                    }
                }
            }
        };
    }
}
