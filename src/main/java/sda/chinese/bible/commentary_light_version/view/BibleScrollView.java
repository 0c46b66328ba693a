/*
 * ScrollView that takes over a touch stream only for mostly vertical drags, leaving horizontal
 * ones to its children.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class BibleScrollView extends ScrollView {

    private GestureDetector mGestureDetector;

    public BibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new ScrollDetector());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: the gesture detector sees an event only after the ScrollView itself wants
        // to intercept it, and both must agree.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    private class ScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Example: distanceX 10 and distanceY 4 count as horizontal and return false;
            // distanceY 12 would return true.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

}
