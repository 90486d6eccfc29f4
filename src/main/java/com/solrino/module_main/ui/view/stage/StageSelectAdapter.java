/*
 * Grid adapter for a stage picker with two row types: type 1 rows are titles that span a full row,
 * and type 2 rows are selectable grade options laid out four to a row. One selected position is
 * kept for the whole list and shown through the option view's selected state. A tap or
 * selectPosition changes it and redraws the list, and getSelectedPosition exposes it to the dialog
 * that reads the choice.
 */
package com.solrino.module_main.ui.view.stage;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_main.R;
import com.solrino.module_main.bean.StageSwitchItem;
import com.vcom.lib_widget.recyclerview.BaseViewHolder;
import com.vcom.lib_widget.recyclerview.adapter.BaseMultiItemQuickAdapter;

import java.util.List;

public class StageSelectAdapter extends BaseMultiItemQuickAdapter<StageSwitchItem, BaseViewHolder> {

    // 选中的项目 position
    private int selectedPosition = 1;

    // 类型 1: 标题, 2: 年级项
    public StageSelectAdapter(List data) {
        super(data);
        // The type codes registered here are the same 1 and 2 that convert and the span lookup
        // switch on.
        addItemType(1, R.layout.main_item_grid_title);
        addItemType(2, R.layout.main_item_grid_list_grade);
    }

    /**
     * @param selectedPosition 默认选中的position
     */
    public StageSelectAdapter(List<StageSwitchItem> data, int selectedPosition) {
        super(data);
        addItemType(1, R.layout.main_item_grid_title);
        addItemType(2, R.layout.main_item_grid_list_grade);
        // Stored as given, without the option-type check that selectPosition applies.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base class binds the row first; selection state and the click listener are then
        // added for options only.
        super.onBindViewHolder(holder, position);
        StageSwitchItem item = getItem(position);
        if (item.getItemType() == 2) {
            // position is captured by the click listener below; notifyDataSetChanged rebinds every
            // row, so each listener gets the current position again after any change.
            View tvName = holder.getView(R.id.tvName);
            // 选项处理选择状态
            if (position == selectedPosition) {
                tvName.setSelected(true);
            } else {
                tvName.setSelected(false);
            }
            // 设置选择监听
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 通用选择实现
                    selectedPosition = position;
                    // Redrawing every row clears the previously selected option as well as marking
                    // the new one.
                    StageSelectAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StageSwitchItem item) {
        final int itemViewType = helper.getItemViewType();
        if (itemViewType == 1) {
            // Title rows show the stage name; option rows, below, show the grade name.
            helper.setText(R.id.tvTitle, item.getStageName());
        } else if (itemViewType == 2) {
            helper.setText(R.id.tvName, item.getGradeName());
        }
    }

    /**
     * @param pos 对外实现的api，设置选中的项目
     * */
    public void selectPosition(int pos) {
        // Title rows are ignored, so the selection can only move to an option; e.g.
        // selectPosition(0) on a list that starts with a title leaves it unchanged.
        if (getItem(pos).getItemType() == 2) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }
    }

    /**
     * @return 返回选中项目的 position
     * */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * recyclerView 与 adapter 绑定时，设置 spanCount 和 spanSizeLookup
     *
     * @param recyclerView recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView must already have a GridLayoutManager when this adapter is attached,
        // because of this cast.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanCount(4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 4 spans, a title fills the row and each option takes one cell: a title
                // followed by 6 grades lays out as the title, then 4 grades, then 2.
                return mData.get(position).getItemType() == 1 ? layoutManager.getSpanCount() : 1;
            }
        });
    }
}
