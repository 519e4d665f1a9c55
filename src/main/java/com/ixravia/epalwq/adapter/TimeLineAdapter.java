/*
 * Binds a list of TimelineModel entries into timeline rows. Each row is inflated from
 * item_timeline and given a view type that the timeline library computes from its position in the
 * list. It is then filled with the model's title and content.
 */
package com.ixravia.epalwq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.api.model.TimelineModel;
import com.ixravia.epalwq.ui.viewholder.TimelineViewHolder;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimelineViewHolder> {

    private List<TimelineModel> mFeedList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public TimeLineAdapter(List<TimelineModel> feedList) {
        // The list is kept by reference, not copied, so changes to it show up once the adapter is
        // notified.
        mFeedList = feedList;
    }

    @Override
    public int getItemViewType(int position) {
        // The result varies with position and total count and is passed into TimelineViewHolder in
        // onCreateViewHolder.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.item_timeline, parent, false);
        return new TimelineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {

        TimelineModel timelineModel = mFeedList.get(position);

        holder.mTextViewStep.setText(timelineModel.getTitle());
        holder.mTextViewDescription.setText(timelineModel.getContent());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return (mFeedList != null ? mFeedList.size() : 0);
    }
}
