/*
 * Builds the settings screen: it counts the downloadable Bible books and magazines in the internal
 * database, then wires a set of clickable rows and two switches. The night-mode and update-notify
 * switches each write a boolean preference and swap their track drawable on every change. The
 * update row shows a badge driven by the download count. initModel must run before init, because
 * init reads both the count and the preference store that initModel sets up. Row clicks open
 * PersonalizeActivity with a page code, open UpdateActivity, or open a mail composer.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;
import sda.chinese.bible.commentary_light_version.util.LocaleHelper;
import sda.chinese.bible.commentary_light_version.view.CustomSwitchCompat;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

public class SettingActivity extends MenuActivity implements View.OnClickListener, CustomSwitchCompat.OnSwitchCheckedChangeListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setMenuFragmentState(108);
		addMainContent(R.layout.activity_setting);

		// set option menu and head bar
		initOptionMenu(new boolean[]{false, true, false, false, false, false, false, false, false,  false});
		isOnlySearchShow(true);

		LocaleHelper.getLanguage(this);
		setMenuButtonIcon(R.drawable.btn_meun);
		setMenuTitle(getString(R.string.setting_page_title));

		// The loading view wraps initModel, which opens the database and runs the count queries
		// synchronously on this thread before the layout is wired.
		showLoadingView();
		initModel();
		hideLoadingView();
	}

	/**
	 * Sum of downloadable books and magazines, assigned only in initModel. It sets the badge text
	 * and decides whether the badge may show, so the badge reflects the count at creation time.
	 */
	private int mCount;

	private void initModel() {
		InternalDatabase lInternalDatabase = new InternalDatabase(this).open();
		// Adds the two downloadable counts; for example, 4 books and 7 magazines give 11.
		mCount = lInternalDatabase.mBibleBookCP.getAllDownloadableBookCount() + lInternalDatabase.mMagazineCP.getAllDownloadableMagazinesCount();
		// Must be assigned before init, because the switch listeners and the restore logic there
		// all read it.
		mBibleSharedPreferences = new BibleSharedPreferences(this);
		init();
	}

	private void init() {
		findViewById(R.id.setting_language_fl).setOnClickListener(this);
		findViewById(R.id.setting_font_fl).setOnClickListener(this);
		findViewById(R.id.setting_update_fl).setOnClickListener(this);
		findViewById(R.id.setting_usage_fl).setOnClickListener(this);
		findViewById(R.id.setting_server_fl).setOnClickListener(this);
		findViewById(R.id.setting_terms_and_conditions_fl).setOnClickListener(this);
		findMainViewById(R.id.setting_feedback_fl).setOnClickListener(this);
		((TypeFaceTextView)findViewById(R.id.setting_version_tftv)).setText("1.0.11");

		final SwitchCompat modeCSC = (SwitchCompat) findViewById(R.id.setting_switch_mode_csc);
		modeCSC.setThumbDrawable(getResources().getDrawable(R.drawable.switch_toggle_thumb));
		// Listeners are attached before the saved state is restored below. Restoring a checked
		// state therefore fires this listener, which rewrites the same value and sets the track
		// again.
		modeCSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {

				if(!isOpen) {
					mBibleSharedPreferences.setPreferenceBooleanValue("com.bible.android.storage.NIGHT_MODE", false);
					modeCSC.setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_off));
				}
				else {
					mBibleSharedPreferences.setPreferenceBooleanValue("com.bible.android.storage.NIGHT_MODE", true);
					modeCSC.setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_on));
				}
			}
		});

		final SwitchCompat notifyCSC = (SwitchCompat) findViewById(R.id.setting_switch_item_csc);
		notifyCSC.setThumbDrawable(getResources().getDrawable(R.drawable.switch_toggle_thumb));
		((TypeFaceTextView)findViewById(R.id.setting_update_fl).findViewById(R.id.menu_item_alert)).setText((mCount > 9 ? "9+" : (mCount + ""))); // notify a badge
		notifyCSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {

				// Turning notifications off always hides the badge. Turning them on shows it only
				// when mCount is above zero, so with nothing to download the badge stays hidden.
				if(!isOpen) {
					mBibleSharedPreferences.setPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY", false);
					notifyCSC.setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_off));

					((TypeFaceTextView)findViewById(R.id.setting_update_fl).findViewById(R.id.menu_item_alert)).setVisibility(View.GONE);
				}
				else {
					mBibleSharedPreferences.setPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY", true);
					notifyCSC.setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_on));

					if(mCount > 0) ((TypeFaceTextView)findViewById(R.id.setting_update_fl).findViewById(R.id.menu_item_alert)).setVisibility(View.VISIBLE);
				}
			}
		});

		// Night mode counts as on only when the key exists and holds true; an absent key leaves
		// the switch off.
		if(mBibleSharedPreferences.containPreference("com.bible.android.storage.NIGHT_MODE") && mBibleSharedPreferences.getPreferenceBooleanValue("com.bible.android.storage.NIGHT_MODE")) {
			modeCSC.setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_on));
			modeCSC.setChecked(true);
		}
		else {
			modeCSC.setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_off));
			modeCSC.setChecked(false);
		}

		// The notify switch and badge show as on only when the stored flag is true and something
		// is downloadable. With a count of 0 the switch shows off, and the stored flag stays
		// unchanged, because unchecking an already unchecked switch fires no listener.
		if(mBibleSharedPreferences.getPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY") && mCount > 0) {
			((TypeFaceTextView)findViewById(R.id.setting_update_fl).findViewById(R.id.menu_item_alert)).setVisibility(View.VISIBLE);
			notifyCSC.setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_on));
			notifyCSC.setChecked(true);
		}
		else {
			((TypeFaceTextView)findViewById(R.id.setting_update_fl).findViewById(R.id.menu_item_alert)).setVisibility(View.GONE);
			notifyCSC.setTrackDrawable(getResources().getDrawable(R.drawable.switch_toggle_off));
			notifyCSC.setChecked(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Shared by both switch listeners and by onCheckedChanged; it is set in initModel.
	 */
	private BibleSharedPreferences mBibleSharedPreferences;

	/**
	 * Callback from CustomSwitchCompat that stores the inverse of whether count is positive: a
	 * count of 2 stores false for update-notify, and a count of 0 stores true.
	 */
	@Override
	public void onCheckedChanged(boolean b, String version, int count) {

		if(count > 0) mBibleSharedPreferences.setPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY", false);
		else mBibleSharedPreferences.setPreferenceBooleanValue("com.bible.android.storage.UPDATE_NOTIFY", true);
	}

	@Override
	public void onClick(View v) {

		// The parent handles its own views first; the switch below adds this screen's rows and
		// toggles the side menu for the menu bar button.
		super.onClick(v);

		// One Bundle is shared by all the cases, and only the PersonalizeActivity cases fill it.
		// Each puts a distinct code under SETTING_PERSONALIZE: 1080 for language, 1081 for font,
		// 1082 for usage, 1083 for server, and 1084 for terms and conditions.
		Bundle lBundle = new Bundle();

		switch(v.getId()) {
		case R.id.menu_bar_button:

			triggerOnOffMenu();
			break;

		case R.id.setting_language_fl:

			lBundle.putInt("SETTING_PERSONALIZE", 1080);

			Intent lLanguageIntent = new Intent(this, PersonalizeActivity.class);
			lLanguageIntent.putExtras(lBundle);
			startActivity(lLanguageIntent);

			break;

		case R.id.setting_font_fl:

			lBundle.putInt("SETTING_PERSONALIZE", 1081);

			Intent lFontIntent = new Intent(this, PersonalizeActivity.class);
			lFontIntent.putExtras(lBundle);
			startActivity(lFontIntent);

			break;

		case R.id.setting_update_fl:

			startActivity(new Intent(this, UpdateActivity.class));
			break;

		case R.id.setting_usage_fl:

			lBundle.putInt("SETTING_PERSONALIZE", 1082);

			Intent lUsageIntent = new Intent(this, PersonalizeActivity.class);
			lUsageIntent.putExtras(lBundle);
			startActivity(lUsageIntent);

			break;

		case R.id.setting_server_fl:

			lBundle.putInt("SETTING_PERSONALIZE", 1083);

			Intent lServerIntent = new Intent(this, PersonalizeActivity.class);
			lServerIntent.putExtras(lBundle);
			startActivity(lServerIntent);

			break;

		case R.id.setting_terms_and_conditions_fl:

			lBundle.putInt("SETTING_PERSONALIZE", 1084);

			Intent lTermsAndConditionsIntent = new Intent(this, PersonalizeActivity.class);
			lTermsAndConditionsIntent.putExtras(lBundle);
			startActivity(lTermsAndConditionsIntent);

			break;

		case R.id.setting_feedback_fl:

			// Feedback goes to whichever app handles a SENDTO intent, addressed through the mailto
			// URI set as its data.
			Intent lFeedbackIntent = new Intent(Intent.ACTION_SENDTO);
			lFeedbackIntent.setType("text/html");
			lFeedbackIntent.setData(Uri.parse("mailto:support@mail.example"));
			startActivity(lFeedbackIntent);

			break;

		default:
			break;
		}
	}
}
