/*
 * Shares text from the app in two ways: through ShareSDK's OnekeyShare panel with a title and
 * body, or through Facebook's share dialog as a link to the app's store page with the text as a
 * quote. Both append the share_content_bottom string after the platform line separator.
 */
package sda.chinese.bible.commentary_light_version.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.HashMap;

import sda.chinese.bible.commentary_light_version.R;

public class ShareUtil {
    public static String getShareTitle(Context context) {
        return context.getString(R.string.app_name);
    }

    public static void shareContent(Context context, String title, String content) {
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(title);
        String line = System.getProperty("line.separator");
        oks.setText(content + line + context.getString(R.string.share_content_bottom));

        // Only logs the chosen platform's name; the share parameters go out unchanged.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                String platformName = platform.getName();
                Log.i("platform", platformName);
            }
        });

        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {
            }

            // String.valueOf turns a null message into "null", so the log call still gets a
            // string.
            public void onError(Platform platform, int action, Throwable t) {
                Log.e("sharesdk error", String.valueOf(t.getMessage()));
            }

            public void onCancel(Platform platform, int action) {
            }
        });

        oks.show(context);
    }

    public static void shareFBContent(Activity activity, String content) {
        Uri imageUrl = Uri.parse("https://play.google.com/store/apps/details?id=sda.chinese.bible.commentary");

        String line = System.getProperty("line.separator");
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(imageUrl)
                .setQuote(content + line + activity.getString(R.string.share_content_bottom))
                .build();


        ShareDialog shareDialog = new ShareDialog(activity);
        // When the Facebook dialog cannot show link content, the method returns without sharing or
        // telling the caller.
        if (ShareDialog.canShow(ShareLinkContent.class)) {

            shareDialog.show(shareLinkContent);
        }
    }
}
