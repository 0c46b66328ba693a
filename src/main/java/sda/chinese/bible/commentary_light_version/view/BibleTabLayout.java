/*
 * TabLayout that reports touch start and end to its hosting MenuActivity through
 * setGroupScrollable: it enables it on a press and disables it when the gesture ends or is
 * cancelled. Normal tab handling is then left to TabLayout. The context must be a MenuActivity, or
 * the casts throw ClassCastException.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import sda.chinese.bible.commentary_light_version.activity.MenuActivity;

public class BibleTabLayout extends TabLayout {
    private Context mContext;

    public BibleTabLayout(Context context) {
        this(context, null);
    }

    public BibleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BibleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Log.i("touches in", "" + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((MenuActivity) mContext).setGroupScrollable(true);
        }

        // Checked here and again in onTouchEvent because once this layout handles the gesture
        // itself, later events reach onTouchEvent without passing through onInterceptTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ((MenuActivity) mContext).setGroupScrollable(false);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            ((MenuActivity) mContext).setGroupScrollable(false);
        }
        return super.onTouchEvent(ev);
    }

}
