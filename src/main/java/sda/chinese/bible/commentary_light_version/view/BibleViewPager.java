/*
 * Gates both touch paths with one flag, mPagingEnabled, which is read on every event, so
 * setPagingEnabled applies from the next touch.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off. While paging is off, pages change only through
 * setCurrentItem (the tabs), and touches go to the page's own views.
 */
public class BibleViewPager extends ViewPager {
    private boolean mPagingEnabled = true;

    public BibleViewPager(Context context) {
        super(context);
    }

    public BibleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, super is never called, so the pager neither tracks nor takes the
        // gesture and the child views receive it.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false tells the parent that this pager did not handle the touch.
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
