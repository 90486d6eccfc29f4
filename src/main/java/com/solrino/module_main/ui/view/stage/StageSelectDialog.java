/*
 * Bottom popup that shows a stage list in a StageSelectAdapter grid and hands the chosen item to a
 * listener on confirm. The fluent setters store the title, stages, listener and starting index,
 * and b() reads them, so they must be called before it runs. The close icon and the confirm button
 * both end in s(); confirm first reports the adapter's selected item.
 */
package com.solrino.module_main.ui.view.stage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.solrino.module_main.R;
import com.solrino.module_main.bean.StageSwitchItem;

import java.util.List;

public class StageSelectDialog extends BottomPopupView implements View.OnClickListener {
    TextView titleView;
    ImageView closeView;
    Button confirmButton;

    RecyclerView contentView;
    StageSelectAdapter adapter;

    // 自定义属性
    String title;
    List<StageSwitchItem> stages;
    OnStageSelectedListener listener;
    // 默认选中项
    int selectedIndex = 1;

    public StageSelectDialog(Context context) {
        super(context);
    }

    public StageSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public StageSelectDialog setStages(List<StageSwitchItem> stages) {
        this.stages = stages;
        return this;
    }

    public StageSelectDialog setListener(OnStageSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public StageSelectDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.main_stage_select_dialog;
    }

    @Override
    protected void b() {
        super.b();
        titleView = findViewById(R.id.tvTitle);
        closeView = findViewById(R.id.ivClose);
        closeView.setOnClickListener(this);
        confirmButton = findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);
        contentView = findViewById(R.id.rvContent);


        // A null or empty title keeps the text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // The first run builds the adapter with the stored starting index; later runs keep the
        // adapter and its current selection and only swap in the stage list.
        if (adapter == null) {
            adapter = new StageSelectAdapter(stages, selectedIndex);
            // The GridLayoutManager is set before the adapter because StageSelectAdapter casts it
            // in onAttachedToRecyclerView and sets its span count to 4 there.
            contentView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            contentView.setAdapter(adapter);
        } else {
            adapter.replaceData(stages);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            s();
        } else if (v == confirmButton) {
            // The listener is told of the choice before s() is called.
            notifyConfirm();
            s();
        }
    }

    private void notifyConfirm() {
        if (listener != null) {
            // Passes the item at the adapter's selected position, which is still the starting
            // index if the user tapped nothing; with no listener, confirm only runs s().
            listener.onSelect(adapter.getItem(adapter.getSelectedPosition()));
        }
    }

    public interface OnStageSelectedListener {
        void onSelect(StageSwitchItem selected);
    }
}
