/*
 * Shows one dictionary entry passed in the intent extras under the key "Dictionary", with a header
 * whose icon toggles a bookmark in the internal database. initModel uses the entry's id to build
 * the bookmark header and to record the word's date through updateDictionaryWordDate. It then
 * fetches the full entry with getDictionaryById and fills each labelled row. The definition is
 * rendered as HTML only when the stored download flag is set and a network connection is active;
 * otherwise a placeholder string from resources fills that row.
 */
package sda.chinese.bible.commentary_light_version.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.entity.Dictionary;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.provider.InternalDatabase;

public class DictionaryDetailActivity extends MenuActivity {

  /**
   * Opened in initModel before appendHeader, whose click listener writes bookmarks through it.
   */
  private InternalDatabase mInternalDatabase;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addMainContent(R.layout.activity_sda_definition_detail);
    hideMenuMoreButton();
    setMenuButtonIcon(R.drawable.btn_meun);
    initModel();
  }

  /**
   * Inflates the header, sets its icons from hasBookmark, and hands it to appendMoreViewGroup.
   */
  private void appendHeader(final int id) {
    final View view = LayoutInflater.from(this).
        inflate(R.layout.view_dictionary_more, null, false);

    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The visible icon holds the current state: the plain icon means not bookmarked, so a
        // click adds the bookmark and swaps icons, and otherwise it removes the bookmark and swaps
        // back. The clicked view is the header itself, so the lookups search inside it.
        if (view.findViewById(R.id.dictionary_header_bookmark_iv).getVisibility() == View.VISIBLE) {
          mInternalDatabase.mDictionaryCP.addBookmark(id);
          view.findViewById(R.id.dictionary_header_bookmark_on_iv).setVisibility(View.VISIBLE);
          view.findViewById(R.id.dictionary_header_bookmark_iv).setVisibility(View.GONE);
        } else {
          mInternalDatabase.mDictionaryCP.delBookmark(id);
          view.findViewById(R.id.dictionary_header_bookmark_on_iv).setVisibility(View.GONE);
          view.findViewById(R.id.dictionary_header_bookmark_iv).setVisibility(View.VISIBLE);
        }
      }
    });

    // Only the bookmarked case changes icons here; otherwise the layout's own visibility stands.
    if (mInternalDatabase.mDictionaryCP.hasBookmark(id)) {
      view.findViewById(R.id.dictionary_header_bookmark_on_iv).setVisibility(View.VISIBLE);
      view.findViewById(R.id.dictionary_header_bookmark_iv).setVisibility(View.GONE);
    }

    appendMoreViewGroup(view);
  }

  private void initModel() {
    mInternalDatabase = new InternalDatabase(this).open();
    // Without extras nothing is loaded and no row is filled.
    if (getIntent().getExtras() != null) {
      final Dictionary dictionary = (Dictionary) getIntent().getExtras().getSerializable("Dictionary");
      appendHeader(dictionary.getId());
      mInternalDatabase.mDictionaryCP.updateDictionaryWordDate(dictionary.getId());
      // The rows are filled from what getDictionaryById returns for the passed entry, not from the
      // extra itself.
      initView(mInternalDatabase.mDictionaryCP.getDictionaryById(dictionary));
    }
  }

  private void initView(final Dictionary dictionary) {
    ((TextView) findViewById(R.id.view_topic_detail_big_title_tftv)).setText(dictionary.getName());
    findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_desc_iv).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });
    ((TextView) findViewById(R.id.view_topic_detail_ch).findViewById(R.id.view_topic_detail_item_desc_tftv)).setText(dictionary.getWord(Locale.getDefault()));
    ((TextView) findViewById(R.id.view_topic_detail_pinyin).findViewById(R.id.view_topic_detail_item_desc_tftv)).setText(dictionary.getWord_py());
    ((TextView) findViewById(R.id.view_topic_detail_en).findViewById(R.id.view_topic_detail_item_desc_tftv)).setText(dictionary.getWord_en());
    ((TextView) findViewById(R.id.view_topic_detail_yin_meaning).findViewById(R.id.view_topic_detail_item_desc_tftv)).setText(dictionary.getPronunication());

    ((TextView) findViewById(R.id.view_topic_detail_meaning).findViewById(R.id.view_topic_detail_item_desc_tftv)).setText(dictionary.getMeaning());


    // All three must hold: the flag is present, the flag is true, and a network is connected.
    if ( new BibleSharedPreferences(this).containPreference("com.bible.android.storage.KEY__DICTIONARY_DOWNLOAD") &&  new BibleSharedPreferences(this).getPreferenceBooleanValue("com.bible.android.storage.KEY__DICTIONARY_DOWNLOAD") && isNetworkAvailable()) {
      ((TextView) findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_desc_tftv)).setText(Html.fromHtml(dictionary.getDefinition()));
    } else {
      ((TextView) findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_desc_tftv)).setText(getResources().getString(R.string.sda_dic_detail_download));
    }

    ((TextView) findViewById(R.id.view_topic_detail_ch).findViewById(R.id.view_topic_detail_item_title_tftv)).setText(R.string.sda_dic_detail_item_ch);
    ((TextView) findViewById(R.id.view_topic_detail_pinyin).findViewById(R.id.view_topic_detail_item_title_tftv)).setText(R.string.sda_dic_detail_item_py);
    ((TextView) findViewById(R.id.view_topic_detail_en).findViewById(R.id.view_topic_detail_item_title_tftv)).setText(R.string.sda_dic_detail_item_en);
    ((TextView) findViewById(R.id.view_topic_detail_yin_meaning).findViewById(R.id.view_topic_detail_item_title_tftv)).setText(R.string.sda_dic_detail_item_ori);
    ((TextView) findViewById(R.id.view_topic_detail_meaning).findViewById(R.id.view_topic_detail_item_title_tftv)).setText(R.string.sda_dic_detail_item_meaning);
    ((TextView) findViewById(R.id.view_topic_detail_desc).findViewById(R.id.view_topic_detail_item_title_tftv)).setText(R.string.sda_dic_detail_item_def);
  }

  /**
   * True only when an active network exists and reports itself connected; no active network gives
   * false.
   */
  private boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      // After the superclass handler runs, the menu bar button navigates back.
      case R.id.menu_bar_button:
        onBackPressed();
        break;
    }
  }
}
