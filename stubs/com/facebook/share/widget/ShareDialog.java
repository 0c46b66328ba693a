// Stand-in for the Facebook SDK (com.facebook:facebook-share), which no registry serves: the share
// dialog. With no sign-in or network here, it hands the quote and link to Android's own share sheet
// (an ACTION_SEND chooser).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    private final Activity mActivity;

    public ShareDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * Link content is the only kind this stand-in shares.
     */
    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content.getQuote() + System.getProperty("line.separator") + content.getContentUrl());
        mActivity.startActivity(Intent.createChooser(intent, null));
    }
}
