/*
 * Shows a dialog for picking which Bible text versions to display, and saves each choice to shared
 * preferences as soon as a row is tapped. The constructor sets the layout and then builds one or
 * two lists. The first list holds the Chinese versions: the simplified set if it contains the
 * current default key, otherwise the traditional set. In dual mode the English versions get a
 * second list; in single mode they are appended to the first. Each row's picked icon is recomputed
 * from preferences on every bind, and the confirm button only notifies the caller and closes.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.storage.BibleSharedPreferences;
import sda.chinese.bible.commentary_light_version.storage.Constant;
import sda.chinese.bible.commentary_light_version.storage.pojo.BibleVersion;

public class BibleVersionDialog extends BibleDialog {

    /**
     * dualFlag chooses between one combined list and two separate lists. If onClickUIInterface is
     * null, the confirm button does nothing.
     */
    public BibleVersionDialog(Activity mContext, boolean dualFlag, final OnClickUIInterface onClickUIInterface) {
        super(mContext);
        setContentView(R.layout.dialog_version);
        // setContentView must run first, because initView looks up the layout's views by id.
        initView(onClickUIInterface,dualFlag);
    }

    private void initView(final OnClickUIInterface onClickUIInterface,boolean dualFlag) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.dialog_version_single_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Priority 0 marks the primary list, whose taps may write the main locale key. Priority 1
        // rows only write the second locale key.
        VersionRecyclerAdapter versionRecyclerAdapter = new VersionRecyclerAdapter(0,dualFlag);
        List<BibleVersion> bibleVersions = new ArrayList<>();
        // Simplified Chinese versions if the default version is one of them, otherwise traditional ones
        boolean flag = false;
        // Looks for the current default key in the simplified Chinese set. If the key is listed
        // there, the simplified set is shown; if not, the traditional set is used instead.
        for (BibleVersion localeInfo : Constant.BIBLE_CONTENT_VERSION_CN) {
            if (localeInfo.getKey().equals(Constant.BIBLE_CONTENT_VERSION_DEFAULT))
                flag = true;
        }
        if (flag)
            bibleVersions.addAll(Constant.BIBLE_CONTENT_VERSION_CN);
        else
            bibleVersions.addAll(Constant.BIBLE_CONTENT_VERSION_TC);

        // In dual mode both headers appear and the English versions get their own adapter with
        // priority 1. In single mode they are appended to the Chinese list, so one list holds
        // both.
        if (dualFlag == true) {
            findViewById(R.id.dialog_version_single_header_tftv).setVisibility(View.VISIBLE);
            findViewById(R.id.dialog_version_second_header_tftv).setVisibility(View.VISIBLE);
            RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.dialog_version_second_rv);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            VersionRecyclerAdapter versionRecyclerAdapter2 = new VersionRecyclerAdapter(1,dualFlag);
            List<BibleVersion> bibleVersions2 = new ArrayList<>();
            bibleVersions2.addAll(Constant.BIBLE_CONTENT_VERSION_EN);
            versionRecyclerAdapter2.setList(bibleVersions2);
            recyclerView2.setAdapter(versionRecyclerAdapter2);
            recyclerView2.setLayoutManager(layoutManager2);
        } else {
            bibleVersions.addAll(Constant.BIBLE_CONTENT_VERSION_EN);
        }

        versionRecyclerAdapter.setList(bibleVersions);
        recyclerView.setAdapter(versionRecyclerAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // Row taps have already saved the choices to preferences. This button only fires the
        // callback and dismisses, and only when a callback was supplied.
        findViewById(R.id.dialog_version_confirm_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickUIInterface != null) {
                    onClickUIInterface.onCompleted();
                    dismiss();
                }
            }
        });
    }

    /**
     * Binds version rows and draws a picked icon next to the versions stored in preferences. A tap
     * writes the new choice and then rebinds every row, so the icons follow the saved state.
     */
    public class VersionRecyclerAdapter extends RecyclerView.Adapter<VersionRecyclerAdapter.VersionViewHolder> {

        /**
         * Starts empty, so getItemCount returns 0 before setList. setList replaces it with the
         * caller's list itself, not a copy.
         */
        private List<BibleVersion> mLocaleString = new ArrayList<>();
        /**
         * 0 for the primary list, 1 for the English-only second list in dual mode.
         */
        private int mPrior;
        /**
         * True when the dialog shows two lists; it switches which preference keys decide the
         * picked mark.
         */
        private boolean mFlag;

        public VersionRecyclerAdapter(int x, boolean dualFlag) {
            mPrior = x;
            mFlag = dualFlag;
        }

        public void setList(List<BibleVersion> localeInfos) {
            mLocaleString = localeInfos;
            notifyDataSetChanged();
        }

        @Override
        public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VersionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_version_item, null, false));
        }

        @Override
        public void onBindViewHolder(final VersionViewHolder holder, final int position) {
            if (mLocaleString == null || mLocaleString.isEmpty()) {
                return;
            }

            // Every bind resets the icon to unpicked first, because a recycled holder may still
            // show the previous row's picked image.
            holder.mIconView.setBackground(holder.mIconView.getResources().getDrawable(R.drawable.unpick));
            holder.mTextView.setText(mLocaleString.get(position).getValue());

            // In single mode the BIBLE_LOCALE_EN flag decides which key marks a row. When the flag
            // is set, the stored second locale is used (default "en_nasb"); otherwise the main
            // locale is used.
            boolean isEn = new BibleSharedPreferences(holder.mViewGroup.getContext()).getPreferenceBooleanValue("com.bible.android.storage.BIBLE_LOCALE_EN", false);
            if (isEn) {
                if (mLocaleString.get(position).getKey().equals(new BibleSharedPreferences(holder.mIconView.getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_SECOND_LOCALE", "en_nasb")) && !mFlag) {
                    holder.mIconView.setBackground(holder.mIconView.getResources().getDrawable(R.drawable.picked));
                    holder.mIconView.setTag("PICKED");
                }
            } else {
                if (mLocaleString.get(position).getKey().equals(new BibleSharedPreferences(holder.mIconView.getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT)) && !mFlag) {
                    holder.mIconView.setBackground(holder.mIconView.getResources().getDrawable(R.drawable.picked));
                    holder.mIconView.setTag("PICKED");
                }
            }
            // In dual mode a row is marked if its key matches either the main or the second
            // locale, ignoring the English flag.
            if ((mLocaleString.get(position).getKey().equals(new BibleSharedPreferences(holder.mIconView.getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT)) || mLocaleString.get(position).getKey().equals(new BibleSharedPreferences(holder.mIconView.getContext()).getPreferenceStringValue("com.bible.android.storage.BIBLE_SECOND_LOCALE", "en_nasb"))) && mFlag) {
                holder.mIconView.setBackground(holder.mIconView.getResources().getDrawable(R.drawable.picked));
                holder.mIconView.setTag("PICKED");
            }

            holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the holder's tag. The icon image itself is redrawn from preferences
                    // when notifyDataSetChanged below rebinds the rows.
                    if (holder.mIconView.getTag() != null && holder.mIconView.getTag().equals("PICKED"))
                        holder.mIconView.setTag(null);
                    else
                        holder.mIconView.setTag("PICKED");

                    // In the primary list, membership of the tapped key in the English set decides
                    // which preferences get written.
                    if (mPrior == 0) {

                        boolean flag = false;
                        for (BibleVersion localeInfo : Constant.BIBLE_CONTENT_VERSION_EN) {
                            if (localeInfo.getKey().equals(mLocaleString.get(position).getKey()))
                                flag = true;
                        }
                        // An English pick in the primary list does three things. It writes the
                        // current static default back as the main locale, stores the key as the
                        // second locale and sets the English flag. The single-mode bind branch
                        // then marks this row.
                        if (flag) {
                            new BibleSharedPreferences(v.getContext()).setPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", Constant.BIBLE_CONTENT_VERSION_DEFAULT);
                            new BibleSharedPreferences(v.getContext()).setPreferenceStringValue("com.bible.android.storage.BIBLE_SECOND_LOCALE", mLocaleString.get(position).getKey());
                            new BibleSharedPreferences(v.getContext()).setPreferenceBooleanValue("com.bible.android.storage.BIBLE_LOCALE_EN", true);
                        } else {
                            // A Chinese pick also overwrites the shared static default, which the
                            // next dialog uses to choose between the simplified and traditional
                            // sets. It also clears the English flag.
                            Constant.BIBLE_CONTENT_VERSION_DEFAULT = mLocaleString.get(position).getKey();
                            new BibleSharedPreferences(v.getContext()).setPreferenceStringValue("com.bible.android.storage.BIBLE_LOCALE", mLocaleString.get(position).getKey());
                            new BibleSharedPreferences(v.getContext()).setPreferenceBooleanValue("com.bible.android.storage.BIBLE_LOCALE_EN", false);
                        }
                    } else {
                        // Rows in the second list store only the second locale and clear the
                        // English flag.
                        new BibleSharedPreferences(v.getContext()).setPreferenceStringValue("com.bible.android.storage.BIBLE_SECOND_LOCALE", mLocaleString.get(position).getKey());
                        new BibleSharedPreferences(v.getContext()).setPreferenceBooleanValue("com.bible.android.storage.BIBLE_LOCALE_EN", false);
                    }
                    // Rebinding every row moves the picked icons to the newly saved choice.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mLocaleString.size();
        }

        /**
         * Caches a row's icon, its label and the clickable container, each looked up once per
         * inflated view.
         */
        public class VersionViewHolder extends RecyclerView.ViewHolder {

            public ImageView mIconView;
            public TextView mTextView;
            public ViewGroup mViewGroup;

            public VersionViewHolder(View itemView) {
                super(itemView);
                mIconView = (ImageView) itemView.findViewById(R.id.version_item_iv);
                mTextView = (TextView) itemView.findViewById(R.id.version_item_tftv);
                mViewGroup = (ViewGroup) itemView.findViewById(R.id.version_item_ll);
            }

        }
    }

    /**
     * Called when the confirm button is pressed, just before the dialog is dismissed.
     */
    public interface OnClickUIInterface {
        void onCompleted();
    }

}
