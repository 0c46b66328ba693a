/*
 * Adds nothing to ViewPager; its two constructors let it be created in code or inflated from a
 * layout with attributes.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the bookmark and daily scripture screens, which drive it from their tabs and
 * their own touch listener.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
