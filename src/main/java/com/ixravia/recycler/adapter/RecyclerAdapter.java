package com.ixravia.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.recycler.viewholder.ItemTypeCheck;
import com.ixravia.recycler.viewholder.ViewHolderBase;
import com.ixravia.recycler.viewholder.ViewHolderFactory;

import java.util.List;

/**
 * Adapter whose view types come from an ItemTypeCheck and whose holders come from a
 * ViewHolderFactory. Callers notify the changes themselves after updateDataSet.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<ViewHolderBase> {
    private List<?> items;
    private ViewHolderFactory viewHolderFactory;
    private ItemTypeCheck itemTypeCheck;

    public RecyclerAdapter() {
        super();
    }

    public void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    public void setItemTypeCheck(ItemTypeCheck itemTypeCheck) {
        this.itemTypeCheck = itemTypeCheck;
    }

    /**
     * Replaces the data set with the given list (kept as is, not copied).
     */
    public void updateDataSet(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypeCheck.getType(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewHolderFactory.getViewHolderBuilder(viewType).buildViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
        holder.bindViewHolder(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
