// Stand-in for the Facebook SDK (com.facebook:facebook-share), which no registry serves: a link to
// share, with a quote.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Keeps only the link and quote, unlike the SDK class, which extends ShareContent with more
 * fields.
 */
public class ShareLinkContent {

    private final Uri mContentUrl;
    private final String mQuote;

    private ShareLinkContent(Builder builder) {
        mContentUrl = builder.mContentUrl;
        mQuote = builder.mQuote;
    }

    public Uri getContentUrl() {
        return mContentUrl;
    }

    public String getQuote() {
        return mQuote;
    }

    public static class Builder {
        private Uri mContentUrl;
        private String mQuote;

        public Builder setContentUrl(Uri contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            mQuote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
