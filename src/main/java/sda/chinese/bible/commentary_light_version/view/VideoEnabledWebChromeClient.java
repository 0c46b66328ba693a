/*
 * Tracks one full-screen video at a time in videoView and videoViewCallback: onShowCustomView sets
 * them and onHideCustomView clears them, and a non-null videoView means full screen is on. The
 * WebView calls these two methods. The host registers its callback with setOnToggledFullscreen,
 * and that call may come before or after construction.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a web video full screen. When the page asks for it, the activity's normal layout is hidden
 * and the video view the WebView hands over is added to the video layout; when the page or the
 * user leaves full screen, that is undone. The callback is told of both changes.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private View activityNonVideoView;
    private ViewGroup activityVideoView;
    private View loadingView;
    private VideoEnabledWebView webView;

    /**
     * Non-null exactly while a video is full screen; both handlers read it to tell which state
     * they are in.
     */
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    /**
     * @param activityNonVideoView the layout hidden while a video is full screen; it holds webView
     * @param activityVideoView    an empty layout filling the screen, shown while a video is full
     *                             screen
     * @param loadingView          shown while a video loads, or null for the WebView's own
     * @param webView              the WebView whose videos this client shows
     */
    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while one video is full screen is refused.
        if (videoView != null) {
            // Telling the WebView that the new view is hidden ends this request at once, so the
            // video already full screen keeps the screen.
            callback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoViewCallback = callback;
        activityNonVideoView.setVisibility(View.INVISIBLE);
        // MATCH_PARENT on both axes makes the video fill the video layout.
        activityVideoView.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Returns early when no video is shown, so videoViewCallback, which would be null here, is
        // never called.
        if (videoView == null) {
            return;
        }
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        activityNonVideoView.setVisibility(View.VISIBLE);
        // The WebView is told last, after the layouts are back, so it can resume inline.
        videoViewCallback.onCustomViewHidden();
        videoView = null;
        videoViewCallback = null;
        // Focus returns to the WebView once the video view that held the screen has been removed.
        webView.requestFocus();
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The WebView shows the returned view while a video loads; a supplied loadingView is made
        // visible first and is reused for every video.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
