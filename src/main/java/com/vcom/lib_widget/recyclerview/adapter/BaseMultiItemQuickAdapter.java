/*
 * Multi-layout adapter: each row's view type is its item's getItemType, and the layout comes from
 * the type-to-layout table that addItemType fills.
 */
package com.vcom.lib_widget.recyclerview.adapter;

import android.util.SparseIntArray;

import com.vcom.lib_widget.recyclerview.BaseViewHolder;
import com.vcom.lib_widget.recyclerview.entity.MultiItemEntity;

import java.util.List;

/**
 * An adapter whose rows pick their layout by the item's type, as registered with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type that was never registered gives 0, so every type present in the data must be
        // registered with addItemType before rows are created.
        return layouts.get(viewType);
    }
}
