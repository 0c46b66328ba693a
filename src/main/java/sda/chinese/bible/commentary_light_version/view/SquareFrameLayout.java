/*
 * Lays out its children in a square: measurement reuses the width spec for both axes, so the
 * height always follows the width.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 保持宽高一致(以宽为准)的布局
 */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //重写onMeasure()
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is dropped, so a width spec of exactly 300px yields a 300px by
        // 300px layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);//为宽高设置一致的值
    }
}
