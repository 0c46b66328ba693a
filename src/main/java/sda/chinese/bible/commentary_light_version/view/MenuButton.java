/*
 * A view group that inflates the menu item layout as its child at construction, then lays each
 * child over its full bounds.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import sda.chinese.bible.commentary_light_version.R;

public class MenuButton extends ViewGroup{
	
	private Context mContext;

	public MenuButton(Context context) {
		super(context);
		mContext=context;
		init();
	}
	
	public MenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		init();
	}
	
	public MenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext=context;
		init();
	}
	
	private void init(){
		// Inflating with a null root and then calling addView attaches the layout with default
		// layout params.
		View view=inflate(mContext, R.layout.view_menu_item, null);
		addView(view);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Every child fills this view's own bounds, so children overlap.
		for(int i=0;i<getChildCount();i++){
			View child=getChildAt(i);
			child.layout(0, 0, r - l, b - t);
		}
	}
	
}
