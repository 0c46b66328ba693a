// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a share target. The one target
// of this stand-in is Android's own share sheet.
package cn.sharesdk.framework;

public class Platform {

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * The values handed to one target. Android's share sheet takes them from OnekeyShare itself.
     */
    public static class ShareParams {
    }
}
