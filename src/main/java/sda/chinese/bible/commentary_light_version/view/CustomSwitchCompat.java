/*
 * A switch that swaps its track image between on and off to match its checked state, and forwards
 * each change to one listener along with a key and an int value. Every constructor runs init,
 * which registers the switch as its own checked-change listener and sets the thumb and the
 * starting track. Until setOnSwitchCheckedChangeListener attaches a listener, changes only restyle
 * the track.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import sda.chinese.bible.commentary_light_version.R;

public class CustomSwitchCompat extends SwitchCompat implements
		CompoundButton.OnCheckedChangeListener {

	private int valueInt;
	private String keyString;
	private OnSwitchCheckedChangeListener mOnSwitchCheckedChangeListener;

	public CustomSwitchCompat(Context context) {
		super(context);
		init();
	}

	

	public CustomSwitchCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}


	public CustomSwitchCompat(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Registering itself means any outside call to setOnCheckedChangeListener would replace
		// this one, which would stop both the track updates and the forwarding.
		setOnCheckedChangeListener(this);
		setThumbDrawable(getResources().getDrawable(
				R.drawable.switch_toggle_thumb));
		if (isChecked()) {
			setTrackDrawable(getResources().getDrawable(
					R.drawable.switch_toggle_on));
		} else {
			setTrackDrawable(getResources().getDrawable(
					R.drawable.switch_toggle_off));
		}
	}
	
	/**
	 * setChecked fires onCheckedChanged when the state actually changes, so the listener hears
	 * about it too. The track is set here as well for the case where the switch was already on.
	 */
	public void switchOn () {
		this.setChecked(true);
		setTrackDrawable(getResources().getDrawable(
				R.drawable.switch_toggle_on));
	}
	
	public void switchOff () {
		this.setChecked(false);
		setTrackDrawable(getResources().getDrawable(
				R.drawable.switch_toggle_off));
	}

	/**
	 * The listener is told first, and the track image is updated after it returns.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (this.mOnSwitchCheckedChangeListener != null)
			this.mOnSwitchCheckedChangeListener.onCheckedChanged(isChecked,
					keyString, valueInt);
		if (isChecked) {
			setTrackDrawable(getResources().getDrawable(
					R.drawable.switch_toggle_on));
		} else {
			setTrackDrawable(getResources().getDrawable(
					R.drawable.switch_toggle_off));
		}

	}

	/**
	 * The key and value are stored and passed back unchanged with every change, so one listener
	 * can tell many switches apart.
	 */
	public void setOnSwitchCheckedChangeListener(
			OnSwitchCheckedChangeListener onSwitchCheckedChangeListener,
			String key, int value,CustomSwitchCompat[] mIo_setting_SwitchArray) {
		this.mOnSwitchCheckedChangeListener = onSwitchCheckedChangeListener;
		this.keyString = key;
		this.valueInt = value;
	}

	public interface OnSwitchCheckedChangeListener {
		public void onCheckedChanged(boolean isChecked, String key, int value);
	}

}
