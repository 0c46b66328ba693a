/*
 * Plays one video whose address comes in the intent extra "videoPath", choosing the player from
 * the integer extra "videoSource": 0 for the YouTube player view, 1 for the Vimeo player view, 2
 * for a WebView that can switch to full screen. init reads both extras, shows only the chosen
 * view, parses a video id from the path where that player needs one, and starts playback. When the
 * source is missing or has any other value, no case matches and no player is started. The WebView
 * and its chrome client are kept in fields, and only the web case sets the client.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.HashMap;
import java.util.Map;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.view.VideoEnabledWebChromeClient;
import sda.chinese.bible.commentary_light_version.view.VideoEnabledWebView;

/**
 * Extends YouTubeBaseActivity so the YouTubePlayerView in the layout can be initialized from this
 * activity.
 */
public class VideoActivity extends YouTubeBaseActivity {

    private VideoEnabledWebView webview;
    private VideoEnabledWebChromeClient webChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video);
        this.init();
    }

    private void init() {
        // Defaults used when the extras or their keys are missing: an empty path and source -1,
        // which matches no case.
        String tmpStr = "";
        int tmpInt = -1;
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().containsKey("videoPath")) {
                tmpStr = this.getIntent().getExtras().getString("videoPath");
            }

            if (this.getIntent().getExtras().containsKey("videoSource")) {
                tmpInt = this.getIntent().getExtras().getInt("videoSource");
            }
        }


        YouTubePlayerView youtubeview = (YouTubePlayerView) this.findViewById(R.id.video_ypv);
        webview = (VideoEnabledWebView) this.findViewById(R.id.video_wv);
        VimeoPlayerView videoView = (VimeoPlayerView) this.findViewById(R.id.video_vv);

        // This header map is passed only to the WebView's first loadUrl in case 2; the other
        // players do not use it.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Content-Security-Policy", "default-src * gap:; script-src * 'unsafe-inline' 'unsafe-eval'; " +
                "connect-src *; " +
                "img-src * data: blob: android-webview-video-poster:default_video_poster/* 'self' data: " +
                "https://i.vimeocdn.com " +
                "https://secure-b.vimeocdn.com " +
                "https://f.vimeocdn.com " +
                "https://vimeo.com " +
                "https://secure.gravatar.com " +
                "https://i0.wp.com " +
                "https://i1.wp.com " +
                "https://i2.wp.com " +
                "https://player.vimeo.com " +
                "https://*.ci.vimeows.com " +
                "https://f.vimeocdn.com ; " +
                "style-src * 'unsafe-inline';");

        // 0: YouTube, 1: Vimeo, 2: other web video
        switch (tmpInt) {
            case 0:

                youtubeview.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                final String youtubeUrl = tmpStr.split("v=")[1].split("&")[0];

                // Playback starts only in the success callback, because the player object exists
                // only once initialization finishes; on failure a long toast is shown instead.
                youtubeview.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                        youTubePlayer.loadVideo(youtubeUrl);
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                        Toast.makeText(VideoActivity.this, getString(R.string.youtube_init_error_msg), Toast.LENGTH_LONG).show();
                    }
                });


                break;

            case 1:
                youtubeview.setVisibility(View.GONE);
                webview.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.initialize(Integer.parseInt(tmpStr.split("vimeo.com/")[1]));

                break;

            case 2:

                youtubeview.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                // The chrome client gets the normal layout, the full-screen container and a
                // loading view so it can move the playing video between them.
                View nonVideoLayout = findViewById(R.id.nonVideoLayout);
                ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
                View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

                // Overridden with an empty body and no call to super, so progress updates are
                // dropped here.
                webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webview) {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                    }
                };
                webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                    @Override
                    public void toggledFullscreen(boolean fullscreen) {
                        // Hide or show the system bars and keep the screen on while in full screen
                        if (fullscreen) {
                            // Entering full screen sets the fullscreen and keep-screen-on window
                            // flags; the else branch clears both flags whatever they were before.
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();
                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getWindow().setAttributes(attrs);
                            // The low-profile system UI flag needs API 14 or later.
                            if (android.os.Build.VERSION.SDK_INT >= 14) {
                                //noinspection all
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                            }
                        } else {
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getWindow().setAttributes(attrs);
                            if (android.os.Build.VERSION.SDK_INT >= 14) {
                                //noinspection all
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                            }
                        }

                    }
                });
                webview.setWebChromeClient(webChromeClient);
                // Keeps link navigation inside this WebView instead of opening another app.
                webview.setWebViewClient(new InsideWebViewClient());
                // The extra headers are sent with this first request only.
                webview.loadUrl(tmpStr, extraHeaders);

                break;
        }
    }

    /**
     * Returning true after loading the URL itself makes every clicked link open in the same
     * WebView; these later loads are made without the extra headers.
     */
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
