// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry
// serves: the player a Provider hands over once it is ready.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * Plays the video with the given YouTube id.
     */
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
