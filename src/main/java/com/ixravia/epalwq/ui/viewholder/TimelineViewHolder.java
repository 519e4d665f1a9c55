/*
 * Holds the views of one timeline row and makes the whole row a toggle: each click expands or
 * collapses the description and turns the arrow by another 180 degrees, so it alternates between
 * two directions.
 */
package com.ixravia.epalwq.ui.viewholder;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.ixravia.epalwq.R;

public class TimelineViewHolder extends RecyclerView.ViewHolder{

    public TextView mTextViewStep;
    public ExpandableTextView mTextViewDescription;
    private ImageView mImageViewArrow;
    public TimelineView mTimelineView;

    public TimelineViewHolder(View itemView, int viewType) {
        super(itemView);

        mImageViewArrow = itemView.findViewById(R.id.icon_arrow);
        mTextViewStep = itemView.findViewById(R.id.text_timeline_step);
        mTextViewDescription = itemView.findViewById(R.id.text_timeline_description);
        mTimelineView = itemView.findViewById(R.id.time_marker);
        // The overshoot interpolator drives the description's expand and collapse animation.
        mTextViewDescription.setInterpolator(new OvershootInterpolator());

        // viewType is passed to the marker so it sets up its line for that kind of row.
        mTimelineView.initLine(viewType);

        // listener is a field initialiser, which runs before this constructor body, so it is
        // already set here.
        itemView.setOnClickListener(listener);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mTextViewDescription.toggle();
            mImageViewArrow.setRotation(mImageViewArrow.getRotation() + 180);
        }
    };
}
