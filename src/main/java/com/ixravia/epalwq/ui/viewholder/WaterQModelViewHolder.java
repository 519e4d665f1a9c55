/*
 * Binds a WaterQItemWrapper's title and description to two text views; unlike
 * ParameterModelViewHolder, the description is set as plain text and not parsed as HTML.
 */
package com.ixravia.epalwq.ui.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravia.appbase.helper.ResourceHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.wrappers.WaterQItemWrapper;
import com.ixravia.recycler.viewholder.ViewHolderBase;

public class WaterQModelViewHolder extends ViewHolderBase {
    private TextView mTextViewTitle;
    private TextView mTextViewDescription;

    public WaterQModelViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        context = parent.getContext();
    }

    @Override
    public void findViews() {
        mTextViewTitle = itemView.findViewById(R.id.text_view_waterq_title);
        mTextViewDescription = itemView.findViewById(R.id.text_view_waterq_description);
    }

    @Override
    public void bindViewHolder(final Object item) {
        WaterQItemWrapper wrapper = (WaterQItemWrapper) item;

        mTextViewTitle.setText(wrapper.getTitle());
        // A null or empty description is replaced by the no-information text so the field is never
        // left blank.
        mTextViewDescription.setText(!StringHelper.isNullOrEmpty(wrapper.getDescription()) ? wrapper.getDescription() : ResourceHelper.getText(this.context, R.string.hint_no_information));
    }

}
