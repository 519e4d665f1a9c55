/*
 * Binds a ParameterItemWrapper's title and value to two text views, reading the value as HTML so
 * markup in it is rendered, and showing the no-information text when the value is null or empty.
 */
package com.ixravia.epalwq.ui.viewholder;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravia.appbase.helper.ResourceHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.wrappers.ParameterItemWrapper;
import com.ixravia.recycler.viewholder.ViewHolderBase;

public class ParameterModelViewHolder extends ViewHolderBase {
    private TextView mTextViewTitle;
    private TextView mTextViewDescription;

    public ParameterModelViewHolder(ViewGroup parent, int resId) {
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
        ParameterItemWrapper wrapper = (ParameterItemWrapper) item;

        mTextViewTitle.setText(wrapper.getTitle());
        // The emptiness check runs before Html.fromHtml, so a null value never reaches the parser.
        mTextViewDescription.setText(!StringHelper.isNullOrEmpty(wrapper.getValue()) ? Html.fromHtml(wrapper.getValue()) : ResourceHelper.getText(this.context, R.string.hint_no_information));
    }
}
