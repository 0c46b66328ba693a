/*
 * Shows a list of topics as tappable titles and opens a detail screen for the tapped one. setList
 * swaps in a new backing list and refreshes every row, and getItemCount reports zero until a list
 * is set. Each bound row shows the topic's title for the device's default locale. Its container's
 * click listener packs that same topic into a Bundle under the key "TOPIC" and starts
 * TopicDetailActivity from the context given to the constructor.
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
import sda.chinese.bible.commentary_light_version.activity.TopicDetailActivity;
import sda.chinese.bible.commentary_light_version.entity.Topic;

public class TopicTitleRecyclerAdapter extends RecyclerView.Adapter<TopicTitleRecyclerAdapter.TopicTitleViewHolder> {
    /**
     * Held by reference rather than copied, and stays null until setList is called.
     */
    private List<Topic> topicList;
    private Context mContext;

    public TopicTitleRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<Topic> list) {
        this.topicList = list;
        // Makes the RecyclerView rebind all rows, because any item in the new list may differ from
        // the old one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TopicTitleViewHolder viewHolder, final int position) {
        if (topicList != null) {
            viewHolder.mTcTitleTv.setText(topicList.get(position).getTitle(Locale.getDefault()));
        }

        viewHolder.mContainerVg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, TopicDetailActivity.class);
                Bundle bundle = new Bundle();
                // The cast throws a ClassCastException at click time if Topic does not implement
                // Serializable.
                bundle.putSerializable("TOPIC", (Serializable) topicList.get(position));
                i.putExtras(bundle);
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public TopicTitleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TopicTitleViewHolder(LayoutInflater.
                from(viewGroup.getContext()).inflate(R.layout.view_topic_title_item, null, false));
    }

    @Override
    public int getItemCount() {
        return topicList == null ? 0 : topicList.size();
    }

    public class TopicTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView mTcTitleTv;
        public ViewGroup mContainerVg;

        public TopicTitleViewHolder(View itemView) {
            super(itemView);
            // Looks up the title and container views once per holder, so binding a row does not
            // search the view tree again.
            mTcTitleTv = (TextView) itemView.findViewById(R.id.topic_title_item_tc_tftv);
            mContainerVg = (ViewGroup) itemView.findViewById(R.id.topic_title_container_ll);
        }
    }
}
