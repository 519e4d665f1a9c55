/*
 * Shows one report parameter as a card with a title, an info icon and a nested two-column grid of
 * result, parametric and expression values. bindViewHolder copies the wrapper's model, description
 * and code into fields, rebuilds the grid with a fresh adapter, fills it, and then styles the
 * title. The info icon's listener reads those fields to open an info dialog through
 * NavigationHelper, so it shows data from the item bound last.
 */
package com.ixravia.epalwq.ui.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.appbase.helper.NavigationHelperBase;
import com.ixravia.appbase.helper.ResourceHelper;
import com.ixravia.appbase.helper.StringHelper;
import com.ixravia.epalwq.R;
import com.ixravia.epalwq.adapter.ParametersAdapter;
import com.ixravia.epalwq.api.model.ReportParametresModel;
import com.ixravia.epalwq.helper.NavigationHelper;
import com.ixravia.epalwq.wrappers.ParameterItemWrapper;
import com.ixravia.epalwq.wrappers.ParameterWrapper;
import com.ixravia.recycler.viewholder.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;

public class ParameterCardModelViewHolder extends ViewHolderBase {
    private TextView mTextViewTitle;
    private ImageView mImageViewInfo;
    private RecyclerView mRecyclerView;
    private String zmcCode;
    private String reportDescription;

    private ReportParametresModel reportDataItem;

    private ParametersAdapter mAdapter;

    private NavigationHelper navigationHelper = NavigationHelper.getInstance();

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The holder's context is cast to AppCompatActivity, so the list must sit in one or
            // this click throws ClassCastException.
            navigationHelper.navigateToInfoDialogFragment((AppCompatActivity) context, NavigationHelperBase.NavigationMode.Dialog,zmcCode, reportDescription,reportDataItem.getParametre());
        }
    };

    public ParameterCardModelViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        context = parent.getContext();
    }

    @Override
    public void findViews() {
        mImageViewInfo = itemView.findViewById(R.id.report_info);
        mTextViewTitle = itemView.findViewById(R.id.report_title);
        mRecyclerView = itemView.findViewById(R.id.recyclerViewCard);
    }

    @Override
    public void bindViewHolder(Object item) {
        ParameterWrapper wrapper = (ParameterWrapper) item;
        reportDataItem = wrapper.getReportParametresModel();
        reportDescription = wrapper.getReportDescription();
        zmcCode = wrapper.getZmcCode();

        // setUpRecyclerView must run first: it creates mAdapter, which setupData fills, and on the
        // first bind mAdapter is still null.
        setUpRecyclerView();
        setupData();

        mTextViewTitle.setText(reportDataItem.getParametre());
        // The null check comes first because getItalic is unboxed for the comparison with 1 and a
        // null would throw; any value other than 1 resets to NORMAL so a bold italic style from an
        // earlier bind is not kept.
        if(reportDataItem.getItalic() != null
                && reportDataItem.getItalic() == 1) {
            mTextViewTitle.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            mTextViewTitle.setTypeface(null, Typeface.NORMAL);
        }

        mImageViewInfo.setOnClickListener(listener);
    }

    private void setUpRecyclerView() {
        // A new layout manager and adapter are made on every bind, starting from an empty list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new ParametersAdapter();
        mAdapter.updateDataSet(new ArrayList<>());

        mRecyclerView.setAdapter(mAdapter);
    }

    private void setupData() {
        List<Object> objects = new ArrayList<>();

        // Each value falls back to the no-information text when null or empty, so all three cells
        // appear; with two columns, result and parametric share the first row and expression sits
        // alone on the second.
        ParameterItemWrapper resultItem =  new ParameterItemWrapper(context.getString(R.string.hint_result),!StringHelper.isNullOrEmpty(reportDataItem.getResult()) ? reportDataItem.getResult() : ResourceHelper.getText(this.context, R.string.hint_no_information));
        ParameterItemWrapper parametricItem =  new ParameterItemWrapper(context.getString(R.string.hint_parametric),!StringHelper.isNullOrEmpty(reportDataItem.getParametric()) ? reportDataItem.getParametric() : ResourceHelper.getText(this.context, R.string.hint_no_information));
        ParameterItemWrapper expressionItem =  new ParameterItemWrapper(context.getString(R.string.hint_expression),!StringHelper.isNullOrEmpty(reportDataItem.getExpression()) ? reportDataItem.getExpression() : ResourceHelper.getText(this.context, R.string.hint_no_information));

        objects.add(resultItem);
        objects.add(parametricItem);
        objects.add(expressionItem);

        mAdapter.updateDataSet(objects);
        mAdapter.notifyDataSetChanged();
    }

}
