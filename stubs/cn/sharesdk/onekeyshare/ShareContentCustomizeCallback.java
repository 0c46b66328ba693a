// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: lets the caller adjust the share
// for the chosen target before it is sent.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
