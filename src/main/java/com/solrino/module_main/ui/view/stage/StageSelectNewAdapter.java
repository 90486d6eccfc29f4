/*
 * Grid adapter that the new stage dialog uses twice, once for grades and once for terms, with the
 * same title and option layouts as StageSelectAdapter. Each item's levelType picks the text. A
 * value of 0 gives grade text and a grade heading, and any other value gives term text and a term
 * heading. One selected position is kept and shown through the option view's selected state. A tap
 * changes it, redraws the list, then reports the position to an optional listener, which the
 * dialog uses to show or hide the term grid.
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

public class StageSelectNewAdapter extends BaseMultiItemQuickAdapter<StageSwitchItem, BaseViewHolder> {

    // 选中的项目 position
    private int selectedPosition = 1;
    /**
     * Optional; while null, taps only change the selection.
     */
    private OnPositionSelectedListener listener;

    // 类型 1: 标题, 2: 选项
    public StageSelectNewAdapter(List data) {
        super(data);
        addItemType(1, R.layout.main_item_grid_title);
        // Same layouts and type codes as StageSelectAdapter, matched by convert and the span
        // lookup.
        addItemType(2, R.layout.main_item_grid_list_grade);
    }

    /**
     * @param selectedPosition 默认选中的position
     */
    public StageSelectNewAdapter(List<StageSwitchItem> data, int selectedPosition) {
        super(data);
        addItemType(1, R.layout.main_item_grid_title);
        addItemType(2, R.layout.main_item_grid_list_grade);
        // Stored as given, without the option-type check that selectPosition applies.
        this.selectedPosition = selectedPosition;
    }

    public void setListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StageSwitchItem item = getItem(position);
        if (item.getItemType() == 2) {
            // Only the option's name view gets a click listener; title rows get none.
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
                    // The redraw is requested and selectedPosition updated before the listener
                    // runs, so getSelectedPosition already returns the tapped position inside the
                    // callback.
                    StageSelectNewAdapter.this.notifyDataSetChanged();

                    if (listener != null) {
                        // position is the one captured when this row was last bound, which each
                        // notifyDataSetChanged refreshes.
                        listener.onPositionSelected(position);
                    }
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StageSwitchItem item) {
        final int itemViewType = helper.getItemViewType();
        if (itemViewType == 1) {
            // The heading comes from levelType, not from the item's own fields: levelType 0 gives
            // the grade heading, any other value the term heading.
            if (item.getLevelType() == 0) {
                helper.setText(R.id.tvTitle, "年级");
            } else {
                helper.setText(R.id.tvTitle, "学期");
            }
        } else if (itemViewType == 2) {
            // e.g. an option with levelType 1 shows its term name even if it also carries a grade
            // name.
            if (item.getLevelType() == 0) {
                helper.setText(R.id.tvName, item.getGradeName());
            } else {
                helper.setText(R.id.tvName, item.getTermName());
            }
        }
    }

    /**
     * @param pos 对外实现的api，设置选中的项目
     * */
    public void selectPosition(int pos) {
        // Only options can be selected, and the listener is not called from here, only from taps.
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
        // Requires a GridLayoutManager on the RecyclerView before this adapter is attached.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanCount(4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take all 4 spans and options one each, so options wrap four to a row
                // under their heading.
                return mData.get(position).getItemType() == 1 ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }
}
