/*
 * Base class for clickable text spans. The link draws without an underline, in the colour passed
 * to the constructor, or in a fixed default colour when no colour or zero is given; subclasses
 * supply `onClick`.
 */
package sda.chinese.bible.commentary_light_version.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract  class BibleClickableSpan extends ClickableSpan {

    private int mColor;
    public BibleClickableSpan(int color) {
        mColor = color;
    }
    public BibleClickableSpan() {}

    @Override
    public void updateDrawState(TextPaint ds) {
        if(mColor ==0)
            ds.setColor(Color.rgb(0, 122, 255));
        else
            ds.setColor(mColor);
        ds.setUnderlineText(false);

    }
}
