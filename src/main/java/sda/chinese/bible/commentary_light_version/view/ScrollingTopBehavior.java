/*
 * A CoordinatorLayout behavior that makes the view it is attached to depend on any AppBarLayout
 * sibling, so the coordinator calls onDependentViewChanged whenever that bar changes. Its Context
 * and AttributeSet constructor lets layout XML name it.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingTopBehavior extends CoordinatorLayout.Behavior<View> {
    public ScrollingTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only AppBarLayout siblings count as dependencies.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
        }
        return true;
    }
}
