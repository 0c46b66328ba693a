/*
 * Lists dictionary entries by their localized word, their English word and their word_py field.
 * Tapping an entry opens DictionaryDetailActivity with that entry passed as a serializable extra.
 * setList replaces the list reference, appendList adds to it in place, and both refresh every row.
 */
package sda.chinese.bible.commentary_light_version.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import sda.chinese.bible.commentary_light_version.R;
import sda.chinese.bible.commentary_light_version.activity.DictionaryDetailActivity;
import sda.chinese.bible.commentary_light_version.entity.Dictionary;

public class DictionaryTitleRecyclerAdapter extends RecyclerView.Adapter<DictionaryTitleRecyclerAdapter.DictionaryTitleViewHolder> {

    private Context mContext;
    private List<Dictionary> dictionaryList;

    public DictionaryTitleRecyclerAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Stores the caller's list itself, so appendList later adds into that same list.
     */
    public void setList(List<Dictionary> subscribeTopics) {
        dictionaryList = subscribeTopics;
        notifyDataSetChanged();
    }
    
    /**
     * Call setList first: this adds into the list setList stored, which is null until then.
     */
    public void appendList(List<Dictionary> list) {
        dictionaryList.addAll(list);
        notifyDataSetChanged();
	}

    @Override
    public void onBindViewHolder(DictionaryTitleViewHolder holder, final int position) {
        if (dictionaryList != null) {
            // The word is shown in the device's default locale.
            holder.mTcTitleTv.setText(dictionaryList.get(position).getWord(Locale.getDefault()));
            holder.mEnTitleTv.setText(dictionaryList.get(position).getWord_en());
            holder.mPyTitleTv.setText(dictionaryList.get(position).getWord_py());
        }
        // The click reads the entry at the bound position when tapped, so it gets whatever the
        // list holds at that index at that moment.
        holder.mContainerVg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the dictionary detail page.
                Intent intent = new Intent(mContext, DictionaryDetailActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires the entry to be Serializable; otherwise the tap throws a
                // ClassCastException.
                bundle.putSerializable("Dictionary", (Serializable) dictionaryList.get(position));
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public DictionaryTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	 // Inflated without a parent, so the root layout params from the item layout are not
    	 // applied.
    	 View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dictionary_title_item, null, false);
         return new DictionaryTitleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setList.
        return dictionaryList == null ? 0 : dictionaryList.size();
    }

    public class DictionaryTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView mTcTitleTv;
        public TextView mEnTitleTv;
        public TextView mPyTitleTv;
        public ViewGroup mContainerVg;

        public DictionaryTitleViewHolder(View itemView) {
            super(itemView);

            mTcTitleTv = (TextView) itemView.findViewById(R.id.topic_title_item_tc_tftv);
            mEnTitleTv = (TextView) itemView.findViewById(R.id.topic_title_item_en_tftv);
            mPyTitleTv = (TextView) itemView.findViewById(R.id.topic_title_item_py_tftv);

            mContainerVg = (ViewGroup) itemView.findViewById(R.id.topic_title_container_ll);
        }
    }

}
