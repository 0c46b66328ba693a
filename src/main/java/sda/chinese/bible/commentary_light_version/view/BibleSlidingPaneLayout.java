/*
 * Gates SlidingPaneLayout's drag handling with three flags that the hosting screens set. Both
 * touch overrides ask canDragPane, which is evaluated again on every event, so a flag change takes
 * effect from the next touch.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The drawer of MenuActivity: the menu pane beside the screen's content. A drag slides the pane
 * only while the content allows it; an open pane can always be dragged or tapped closed, and
 * openPane and closePane always work.
 */
public class BibleSlidingPaneLayout extends SlidingPaneLayout {
    private boolean mIsContentVerticallyScrolled = false;
    private boolean mIsGroupHorizontalScrolled = false;
    private boolean mIsTabLayout = false;

    public BibleSlidingPaneLayout(Context context) {
        super(context);
    }

    public BibleSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BibleSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * true when the content scrolls only vertically, so a sideways drag on it may slide the pane.
     */
    public void setIsContentVerticallyScrolled(boolean isScrolled) {
        mIsContentVerticallyScrolled = isScrolled;
    }

    /**
     * true while a sideways scrolling group of the content (tabs, the chapter picker) is touched;
     * its drags then stay with it.
     */
    public void setIsGroupHorizontalScrolled(boolean isScrolled) {
        mIsGroupHorizontalScrolled = isScrolled;
    }

    /**
     * true when the content pages sideways under tabs; its drags then stay with it.
     */
    public void setIsTabLayout(boolean isTabLayout) {
        mIsTabLayout = isTabLayout;
    }

    /**
     * An open pane is always draggable; a closed one is draggable only when the content scrolls
     * vertically and nothing sideways claims the drag. For example, vertical=true, group=false and
     * tab=false allow the drag, while tab=true blocks it until openPane opens the pane.
     */
    private boolean canDragPane() {
        return isOpen() || (mIsContentVerticallyScrolled && !mIsGroupHorizontalScrolled && !mIsTabLayout);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super sees every event, so the drag helper keeps track of the gesture even while the
        // content keeps it.
        boolean intercept = super.onInterceptTouchEvent(ev);
        // When the pane may not move, returning false leaves the whole gesture with the child
        // views, even if super would have taken it.
        return intercept && canDragPane();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false consumes nothing, so a touch that reaches here while dragging is blocked
        // neither moves nor closes the pane.
        if (!canDragPane()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
