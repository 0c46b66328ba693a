// Stand-in for the Vimeo player view (com.ct7ct7ct7.androidvimeoplayer), which no registry serves:
// a plain view that hands the video to the system as a view of its Vimeo URL. It does no network
// itself.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VimeoPlayerView extends FrameLayout {

    public VimeoPlayerView(Context context) {
        super(context);
    }

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the video with the given Vimeo id.
     */
    public void initialize(int videoId) {
        // The video opens outside this view, unlike the library, which plays it inside.
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/" + videoId)));
    }
}
