/*
 * Lists Scripture entries in a vertical RecyclerView. Each row has a banner image and a panel that
 * expands to show the verse text, its number, a share button and a go-to button. mPosition marks
 * one chosen row: it is scrolled to by setPosition when the view exists and again in
 * onViewCreated, and its panel expands when bound. Share opens a bottom dialog offering two share
 * routes. Go-to resets some menu preferences and opens BookActivity at that verse.
 */
package sda.chinese.bible.commentary_light_version.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BaseActivity;
import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.entity.Scripture;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.util.BibleAnimation;
import sda.chinese.bible.commentary_light_version.util.BibleImageFile;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.util.ShareUtil;
import sda.chinese.bible.commentary_light_version.view.BibleDialog;
import sda.chinese.bible.commentary_light_version.view.TypeFaceTextView;

public class BibleScriptureFragment extends Fragment {

    private RecyclerView scriptureRV;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Row to scroll to and to expand on bind; defaults to 0, so the first row opens expanded.
     */
    private int mPosition;
    private List<Scripture> mScriptureList;

    /**
     * Before onCreateView the layout manager is null, so the value is only stored and
     * onViewCreated applies it.
     */
    public void setPosition(int position) {
        mPosition = position;
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(position);
        }
    }

    /**
     * Does not notify the adapter, so it must be set before rows are bound or shown by a later
     * refresh.
     */
    public void setScriptureList(List<Scripture> scriptureList) {
        mScriptureList = scriptureList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bible_sub_category, container, false);
        scriptureRV = view.findViewById(R.id.bible_category_new_testament);

        ScriptureRecyclerAdapter mScriptureRecyclerAdapter = new ScriptureRecyclerAdapter();
        linearLayoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        scriptureRV.setLayoutManager(linearLayoutManager);
        scriptureRV.setAdapter(mScriptureRecyclerAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(mPosition);
        }
    }

    private class ScriptureRecyclerAdapter extends RecyclerView.Adapter<ScriptureRecyclerAdapter.ScriptureViewHolder> {
        @Override
        public ScriptureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_scripturelist, parent, false);
            return new ScriptureViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ScriptureViewHolder holder, final int position) {
            // Collapsed first because holders are recycled and may still be expanded from an
            // earlier row.
            holder.mScriptureChildLl.setVisibility(View.GONE);

            holder.mScriptureBannerPrv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.mScriptureChildLl.getVisibility() == View.VISIBLE) {
                        BibleAnimation.collapse(holder.mScriptureChildLl, -1L);
                    } else {
                        BibleAnimation.expand(holder.mScriptureChildLl, -1L);
                    }

                }
            });



            if (mPosition == position) {
                BibleAnimation.expand(holder.mScriptureChildLl, -1L);
            }
            // Banner fitted to the window width.
            BibleImageFile.loadBitmapW(getContext(), mScriptureList.get(position).getBg_url(), holder.mBannerIv, Converter.WindowWidth(getActivity()));
            RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) holder.mScriptureBannerLl.getLayoutParams();
            // Banners alternate sides: row 0 aligns to the start, row 1 to the end, and so on. The
            // opposite rule is removed first so a recycled holder never keeps both. -1 is
            // RelativeLayout.TRUE.
            if (position % 2 == 0) {
                bannerParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                bannerParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
            } else {
                bannerParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                bannerParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
            }
            holder.mScriptureChildContentTFTV.setText(mScriptureList.get(position).getShareContent(Locale.getDefault()));
            // Numbers are 1-based: position 0 shows "1".
            holder.mChildNumTFTV.setText((position + 1) + "");
            // A new dialog is built on every bind, 95% of the window width and pinned to the
            // bottom. Example: a width of 1080 gives 1026.
            final BibleDialog dialog = new BibleDialog(getActivity(), R.style.BibleDialogTheme);
            Window window = dialog.getWindow();
            double width = Converter.WindowWidth(getActivity());
            window.setLayout((int) (width * 0.95), getActivity().getWindow().getAttributes().height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setContentView(R.layout.view_share_select_dialog);

            holder.mShareFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read at click time from the position captured when the row was
                    // bound.
                    final String text = mScriptureList.get(position).getShareContent(Locale.getDefault());
                    // Listeners are set again on every share tap, replacing the previous ones on
                    // the same dialog.
                    dialog.findViewById(R.id.share_select_fb).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareUtil.shareFBContent(getActivity(), text);
                            dialog.dismiss();
                            ((BaseActivity) getActivity()).hideDecorView();
                        }
                    });
                    dialog.findViewById(R.id.share_select_other).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareUtil.shareContent(getActivity(), ShareUtil.getShareTitle(getActivity()), text);
                            dialog.dismiss();
                            ((BaseActivity) getActivity()).hideDecorView();
                        }
                    });
                    dialog.show(); }
            });

            holder.mGotoFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preferences are changed only while the fragment is attached; the Intent
                    // below is started either way.
                    if (getActivity() != null) {
                        BibleSharedPreferences preferences = new BibleSharedPreferences(getActivity());
                        preferences.setPreferenceIntValue("com.bible.android.storage.MENU_REMARK_KEY", 110);
                        preferences.deletePreference("com.bible.android.storage.MENU_DICTIONARY_KEY");
                        preferences.deletePreference("com.bible.android.storage.MENU_DOT_KEY");
                        preferences.deletePreference("com.bible.android.storage.MENU_RELEVANCE_KEY");
                        preferences.deletePreference("com.bible.android.storage.MENU_TRANSLATE_KEY");
                    }
                    // BookActivity gets the verse id and the menu title string as the place it was
                    // opened from.
                    int verseId = mScriptureList.get(position).getVerseId();
                    Intent in = new Intent(getContext(), BookActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("bible_verse_position", verseId);
                    b.putString("bible_book_from", getString(R.string.menu_item_sentence_title));
                    in.putExtras(b);
                    startActivity(in);
                }
            });
        }

        @Override
        public int getItemCount() {
            // No list set yet gives zero rows.
            return mScriptureList == null ? 0 : mScriptureList.size();
        }

        class ScriptureViewHolder extends RecyclerView.ViewHolder {
            ViewGroup mScriptureBannerPrv;
            ViewGroup mScriptureBannerLl;
            ViewGroup mScriptureChildLl;
            ImageView mBannerIv;
            ViewGroup mGotoFl;
            ViewGroup mShareFl;
            TypeFaceTextView mScriptureContentTFTV;
            TypeFaceTextView mNumTFTV;
            TypeFaceTextView mScriptureChildContentTFTV;
            TypeFaceTextView mChildNumTFTV;

            public ScriptureViewHolder(View itemView) {
                super(itemView);
                mScriptureBannerPrv = itemView.findViewById(R.id.bible_scripture_banner_prl);
                mScriptureBannerLl = itemView.findViewById(R.id.bible_scripture_banner_ll);
                mScriptureChildLl = itemView.findViewById(R.id.bible_scripture_child_ll);
                mBannerIv = itemView.findViewById(R.id.bible_scripture_banner_iv);
                mGotoFl = itemView.findViewById(R.id.bible_scripture_child_goto_fl);
                mShareFl = itemView.findViewById(R.id.bible_scripture_child_share_fl);
                mScriptureContentTFTV = itemView.findViewById(R.id.bible_scripture_tftv);
                mNumTFTV = itemView.findViewById(R.id.bible_num_tftv);
                mScriptureChildContentTFTV = itemView.findViewById(R.id.bible_scripture_child_content_tftv);
                mChildNumTFTV = itemView.findViewById(R.id.bible_scripture_child_num_tftv);
            }
        }

    }
}
