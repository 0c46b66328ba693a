/*
 * Backs an expandable list whose groups form one flat index space: dictionary entries come first,
 * then chain references, and each group has exactly one child. A group position below the
 * dictionary count selects a dictionary entry; any higher position is offset by that count into
 * the chain reference list. Group rows show a title and an expand arrow. A dictionary child shows
 * its HTML definition with a share dialog; a chain reference child shows the verse text with
 * buttons that open it in BookActivity or hand it to the bookmark listener. Every view is inflated
 * anew and convertView is ignored.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.BaseActivity;
import sda.chinese.bible.commentary_light_version.activity.BookActivity;
import sda.chinese.bible.commentary_light_version.entity.verses.CustomChainReference;
import sda.chinese.bible.commentary_light_version.entity.verses.Dictionary;
import sda.chinese.bible.commentary_light_version.util.Converter;
import sda.chinese.bible.commentary_light_version.util.ShareUtil;

public class BibleVerseExpandibleListAdapter extends BaseExpandableListAdapter {

    private Activity mContext;
    /**
     * Neither list is null after construction, because both constructors substitute empty lists
     * for missing ones.
     */
    List<Dictionary> parentDictionaryList;
    List<CustomChainReference> parentChainReferenceList;
    /**
     * Only the four-argument constructor sets this callback.
     */
    private OnChainReferenceBookmarkListener mOnChainReferenceBookmarkListener;

    public BibleVerseExpandibleListAdapter(Activity context,
                                     List<Dictionary> parentDictionaryList,
                                     List<CustomChainReference> parentChainReferenceList,
                                     OnChainReferenceBookmarkListener onChainReferenceBookmarkListener) {
        // Delegates so that mContext is set; the empty lists it creates are then replaced by any
        // non-null lists supplied.
        this(context);
        mOnChainReferenceBookmarkListener = onChainReferenceBookmarkListener;

        if (parentDictionaryList != null) {
            this.parentDictionaryList = parentDictionaryList;
        } else {
            this.parentDictionaryList = new ArrayList<>();
        }

        if (parentChainReferenceList != null) {
            this.parentChainReferenceList = parentChainReferenceList;
        } else {
            this.parentChainReferenceList = new ArrayList<>();
        }
    }

    public BibleVerseExpandibleListAdapter(Activity context) {
        mContext = context;
        parentDictionaryList = new ArrayList<>();
        parentChainReferenceList = new ArrayList<>();
    }

    /**
     * With 3 dictionary entries, positions 0 to 2 return true and position 3 onward refers to
     * chain references.
     */
    public boolean isInDictinaryList(int groupPosition){
        return groupPosition < parentDictionaryList.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final View view;
        final TypeFaceTextView groupTFTV;
        ImageView navigationIV;
        int positionToParent;
        if (groupPosition < parentDictionaryList.size()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_verse_dialog_parent, parent, false);
            Dictionary dictionary = parentDictionaryList.get(groupPosition);
            // The zero text view is shown only on the first dictionary group, so it appears once,
            // above that section.
            if (groupPosition == 0) {
                view.findViewById(R.id.bible_verse_dialog_parent_zero_tftv).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.bible_verse_dialog_parent_zero_tftv).setVisibility(View.GONE);
            }

            // On the last dictionary group, the zero view shows only while collapsed; when
            // expanded, getChildView shows the same id in the child, so it always ends up below
            // the section's last row.
            if (groupPosition == parentDictionaryList.size() - 1) {
                if (isExpanded) {
                    view.findViewById(R.id.bible_verse_dialog_parent_zero_view).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.bible_verse_dialog_parent_zero_view).setVisibility(View.VISIBLE);
                }
            } else {
                view.findViewById(R.id.bible_verse_dialog_parent_zero_view).setVisibility(View.GONE);
            }

            groupTFTV = view.findViewById(R.id.bible_verse_dialog_parent_name_tftv);
            // The title is the locale's words followed by the origin.
            groupTFTV.setText(dictionary.getWords(Locale.getDefault()) + " " + dictionary.getOrigin());
            navigationIV = view.findViewById(R.id.bible_verse_dialog_parent_navigation_iv);
            // The arrow must be set on every call because each view is newly inflated with the
            // default image.
            if(isExpanded){
                navigationIV.setBackgroundResource(R.drawable.ic_expand_less_gray_24dp);
            }else{
                navigationIV.setBackgroundResource(R.drawable.ic_expand_more_gray_24dp);
            }

        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_verse_dialog_chain_parent, parent, false);
            // Converts the flat position to a chain list index; with 3 dictionary entries, group 5
            // maps to chain index 2.
            positionToParent = groupPosition - parentDictionaryList.size();
            CustomChainReference chainReference = parentChainReferenceList.get(positionToParent);
            // Position equal to the dictionary count is the first chain group, the only one that
            // shows the zero text view.
            if (groupPosition == parentDictionaryList.size()) {
                view.findViewById(R.id.bible_verse_dialog_parent_zero_tftv).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.bible_verse_dialog_parent_zero_tftv).setVisibility(View.GONE);
            }

            navigationIV = view.findViewById(R.id.bible_verse_dialog_parent_navigation_iv);
            if(isExpanded){
                navigationIV.setBackgroundResource(R.drawable.ic_expand_less_gray_24dp);
            }else{
                navigationIV.setBackgroundResource(R.drawable.ic_expand_more_gray_24dp);
            }
            groupTFTV = view.findViewById(R.id.bible_verse_dialog_parent_name_tftv);
            TypeFaceTextView numberTFTV = view.findViewById(R.id.bible_verse_dialog_parent_chain_num_tftv);
            // With no target verse, the title and number keep their layout defaults.
            if (chainReference.getToVerse() != null) {
                // Chapter numbers are shown one-based by adding 1, so chapter_num 2 and verse_num
                // 5 display as "3:5" after the short book name.
                groupTFTV.setText(chainReference.getBookShortName() + " " + (1 + chainReference.getToVerse().getChapter_num()) + ":" + chainReference.getToVerse().getVerse_num());
                numberTFTV.setText("" + chainReference.getSequenceNum());
                // INVISIBLE rather than GONE keeps the number's space, so titles stay aligned
                // whether or not the sequence number shows.
                if (chainReference.getIsFirst()) {
                    numberTFTV.setVisibility(View.VISIBLE);
                } else {
                    numberTFTV.setVisibility(View.INVISIBLE);
                }
            }
        }

        return view;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupPosition < parentDictionaryList.size()) {
            // Both entity types must implement Serializable or these casts throw
            // ClassCastException.
            return (Serializable) parentDictionaryList.get(groupPosition);
        } else{
            return (Serializable) parentChainReferenceList.get(groupPosition - parentDictionaryList.size());
        }
    }

    @Override
    public int getGroupCount() {
        // Group count is the sum of both sections, matching the offset used in every lookup.
        return parentDictionaryList.size() + parentChainReferenceList.size();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions; hasStableIds reports false accordingly.
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.view_verse_dialog_child, parent, false);
        int position = groupPosition;
        if (groupPosition < parentDictionaryList.size()) {
            final Dictionary dictionary = parentDictionaryList.get(groupPosition);
            // Dictionary children drop the container padding.
            view.findViewById(R.id.bible_ncb_container).setPadding(0,0,0,0);
            final TypeFaceTextView childContentTFTV = view.findViewById(R.id.bible_verse_dialog_child_name_tftv);
            String definition = dictionary.getDefinition(Locale.getDefault());
            // Definitions are HTML and are rendered through Html.fromHtml.
            childContentTFTV.setText(Html.fromHtml(definition));

            if(childContentTFTV.getText() != null){
                View shareIV = view.findViewById(R.id.bible_verse_dialog_child_share_iv);
                // A share dialog is built for each bound dictionary child, sized to 95% of the
                // window width (1080 px gives 1026) and anchored at the bottom.
                final BibleDialog shareSelectDialog = new BibleDialog(mContext, R.style.BibleDialogTheme);
                Window dialogWindow = shareSelectDialog.getWindow();
                dialogWindow.setLayout((int)(Converter.WindowWidth(mContext) * 0.95), mContext.getWindow().getAttributes().height);
                dialogWindow.setGravity(Gravity.BOTTOM);
                shareSelectDialog.setContentView(R.layout.view_share_select_dialog);

                shareIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared text is built at click time as the words, the origin, a
                        // colon, a line separator, then the displayed definition.
                        final String shareChildContent = parentDictionaryList.get(groupPosition).getWords(Locale.getDefault())  + " " + parentDictionaryList.get(groupPosition).getOrigin() + ": " + System.getProperty("line.separator") + childContentTFTV.getText().toString();
                        // Both button listeners are reassigned on each click so they capture the
                        // current shareChildContent.
                        shareSelectDialog.findViewById(R.id.share_select_fb).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtil.shareFBContent(mContext, shareChildContent);
                                // Dismissing is followed by hideDecorView, which requires the
                                // hosting Activity to be a BaseActivity for the cast to succeed.
                                shareSelectDialog.dismiss();
                                ((BaseActivity)mContext).hideDecorView();
                            }
                        });

                        shareSelectDialog.findViewById(R.id.share_select_other).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtil.shareContent(mContext, ShareUtil.getShareTitle(mContext), shareChildContent);
                                shareSelectDialog.dismiss();
                                ((BaseActivity)mContext).hideDecorView();
                            }
                        });

                        shareSelectDialog.show();
                    }
                });
            }

            // Pairs with getGroupView hiding the zero view on the expanded last dictionary group.
            if (groupPosition == parentDictionaryList.size() - 1) {
                view.findViewById(R.id.bible_verse_dialog_parent_zero_view).setVisibility(View.VISIBLE);
            }
        } else{
            // Offsets to a chain list index, as in getGroupView.
            position -= parentDictionaryList.size();

            // Chain children hide sharing and show the cr_ll container holding their buttons.
            view.findViewById(R.id.bible_verse_dialog_child_share_iv).setVisibility(View.GONE);
            view.findViewById(R.id.bible_verse_dialog_child_cr_ll).setVisibility(View.VISIBLE);
            TypeFaceTextView tv = view.findViewById(R.id.bible_verse_dialog_child_name_tftv);
            // Final copy so the click listeners can capture the index.
            final int chainPosition = position;
            // With no target verse, the text, download icon and buttons keep their layout defaults
            // and get no click handlers.
            if(parentChainReferenceList.get(position).getToVerse() != null) {
                tv.setText(parentChainReferenceList.get(position).getToVerse().getContent(Locale.getDefault()));
                view.findViewById(R.id.bible_verse_dialog_child_download_iv).setVisibility(View.GONE);
                view.findViewById(R.id.bible_verse_dialog_child_goto_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BookActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("bible_book_id", parentChainReferenceList.get(chainPosition).getBookId());
                        Log.i("chapter_id", "" + (1 + parentChainReferenceList.get(chainPosition).getToVerse().getChapter_num()));
                        // The chapter is passed one-based, the same plus-one used for the group
                        // title; the verse number is passed unchanged.
                        bundle.putInt("bible_chapter_position", 1 + parentChainReferenceList.get(chainPosition).getToVerse().getChapter_num());
                        bundle.putInt("bible_verse_position", parentChainReferenceList.get(chainPosition).getToVerse().getVerse_num());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });

                view.findViewById(R.id.bible_verse_dialog_child_bookmark_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("bookmark", "" + parentChainReferenceList.get(chainPosition).getBookId());
                        // Only the ids are forwarded; the listener's implementer does the
                        // bookmarking.
                        mOnChainReferenceBookmarkListener.onBookmark(parentChainReferenceList.get(chainPosition).getToVerse().getId(), parentChainReferenceList.get(chainPosition).getBookId());
                    }
                });
            }
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child.
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the same object as its group, looked up with the same offset rule.
        if (groupPosition < parentDictionaryList.size()) {
            return (Serializable)parentDictionaryList.get(groupPosition);
        } else{
            return (Serializable) parentChainReferenceList.get(groupPosition - parentDictionaryList.size());
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 here, since each group has one child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; interaction goes through their buttons.
        return false;
    }

    /**
     * Implemented by the host and passed to the four-argument constructor.
     */
    public interface OnChainReferenceBookmarkListener {
        void onBookmark(int toVerseId, int toBookId);
    }
}
