// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the one-key share panel. This
// stand-in hands the title and text to Android's own share sheet (an ACTION_SEND chooser).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    /** The action number reported to the listener for a share. */
    private static final int ACTION_SHARE = 9;

    private String mTitle;
    private String mText;
    private ShareContentCustomizeCallback mCustomizeCallback;
    private PlatformActionListener mCallback;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCustomizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    /**
     * Opens the share sheet. The listener hears onComplete once the share is handed over, as the
     * share sheet does not report what the user picked.
     */
    public void show(Context context) {
        Platform platform = new Platform("SystemShare");
        if (mCustomizeCallback != null) {
            // The customize callback gets a new, empty ShareParams that is then dropped, so
            // nothing it changes reaches the share sheet, unlike ShareSDK, where its edits apply
            // to the share.
            mCustomizeCallback.onShare(platform, new Platform.ShareParams());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        intent.putExtra(Intent.EXTRA_TEXT, mText);
        context.startActivity(Intent.createChooser(intent, mTitle));
        if (mCallback != null) {
            mCallback.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
