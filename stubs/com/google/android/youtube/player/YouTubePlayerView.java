// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry
// serves: a plain view whose player hands the video to the system as a view of its YouTube URL.
// It does no network itself.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports success on a later main-thread turn, as the real initialization is asynchronous.
     * The key is not checked.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                // Failure is never reported and wasRestored is always false, and the player opens
                // the video in another app rather than inside this view.
                listener.onInitializationSuccess(YouTubePlayerView.this, new YouTubePlayer() {
                    @Override
                    public void loadVideo(String videoId) {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
                    }
                }, false);
            }
        });
    }
}
