/*
 * Adds no behaviour to WebView. The three constructors cover creation in code and inflation from
 * XML, with or without a default style, and VideoEnabledWebChromeClient keeps a reference to it so
 * it can give focus back after full screen.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of VideoActivity. Its videos go full screen through a VideoEnabledWebChromeClient.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
