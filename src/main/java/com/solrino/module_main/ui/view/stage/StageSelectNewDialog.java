/*
 * Two-grid popup in which grades and terms each get their own StageSelectNewAdapter with separate
 * starting indexes. The setters must run before b(), which reads the title, both lists and both
 * indexes when it builds the views. The term grid is hidden whenever the chosen grade reports a
 * senior stage, both on first show and on each grade tap. Close runs s(), while confirm runs
 * notifyConfirm and then s().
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

/**
 * Bottom popup with a grade grid and a term grid. Confirm copies the chosen term into the chosen
 * grade item.
 */
public class StageSelectNewDialog extends BottomPopupView implements View.OnClickListener {
    TextView titleView;
    ImageView closeView;
    Button confirmButton;

    RecyclerView gradeList;
    StageSelectNewAdapter gradeAdapter;

    RecyclerView termList;
    StageSelectNewAdapter termAdapter;


    // 自定义属性
    String title;
    List<StageSwitchItem> grades;
    List<StageSwitchItem> terms;

    OnConfirmListener listener;
    // 默认选中
    int gradeIndex = 1;
    /**
     * Both starting indexes default to 1 and reach the adapters only when b() first creates them.
     */
    int termIndex = 1;

    public StageSelectNewDialog(Context context) {
        super(context);
    }

    public StageSelectNewDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public StageSelectNewDialog setGrades(List<StageSwitchItem> grades) {
        this.grades = grades;
        return this;
    }

    public StageSelectNewDialog setTerms(List<StageSwitchItem> terms) {
        this.terms = terms;
        return this;
    }

    public StageSelectNewDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public StageSelectNewDialog setGradeIndex(int gradeIndex) {
        this.gradeIndex = gradeIndex;
        return this;
    }

    public StageSelectNewDialog setTermIndex(int termIndex) {
        this.termIndex = termIndex;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.main_stage_team_select_dialog;
    }

    @Override
    protected void b() {
        super.b();
        titleView = findViewById(R.id.tvTitle);
        closeView = findViewById(R.id.ivClose);
        closeView.setOnClickListener(this);
        confirmButton = findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);
        gradeList = findViewById(R.id.rvGradeContent);
        termList = findViewById(R.id.rvTeamContent);


        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (gradeAdapter == null) {
            gradeAdapter = new StageSelectNewAdapter(grades, gradeIndex);
            gradeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            gradeList.setAdapter(gradeAdapter);
            // The tapped position indexes the grades field directly, so this assumes the adapter
            // shows that list in the same order.
            gradeAdapter.setListener(new StageSelectNewAdapter.OnPositionSelectedListener() {
                @Override
                public void onPositionSelected(int position) {
                    // A senior-stage grade hides the term grid; any other grade shows it again.
                    if (grades.get(position).isSeniorStage()) {
                        setTermListVisible(false);
                    } else {
                        setTermListVisible(true);
                    }
                }
            });
        } else {
            gradeAdapter.replaceData(grades);
        }

        if (termAdapter == null) {
            // The term adapter gets no listener; its selection is read only on confirm.
            termAdapter = new StageSelectNewAdapter(terms, termIndex);
            termList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            termList.setAdapter(termAdapter);
        } else {
            termAdapter.replaceData(terms);
        }

        // Sets the starting visibility from the starting grade; a null list or out-of-range index
        // is caught and only printed, leaving the grid's visibility as it was.
        try {
            if (grades.get(gradeIndex).isSeniorStage()) {
                setTermListVisible(false);
            } else {
                setTermListVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            s();
        } else if (v == confirmButton) {
            // The listener runs first, then s().
            notifyConfirm();
            s();
        }
    }

    private void notifyConfirm() {
        if (listener != null) {
            // The term is read even when the term grid is hidden, so a senior-stage grade still
            // receives whatever term is selected there.
            StageSwitchItem grade = gradeAdapter.getItem(gradeAdapter.getSelectedPosition());
            StageSwitchItem term = termAdapter.getItem(termAdapter.getSelectedPosition());
            // The grade item itself is changed before being passed on: it gets the code and name
            // of the term at termAdapter's selected position, e.g. the starting term index if no
            // term was tapped.
            grade.setTermCode(term.getTermCode());
            grade.setTermName(term.getTermName());
            listener.onConfirm(grade);
        }
    }

    /**
     * 高中隐藏 学期选择
     */
    private void setTermListVisible(boolean visible) {
        // termList is null until b() has found it, so calls made before that do nothing.
        if (termList != null) {
            if (visible) {
                termList.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the grid but keeps its space in the layout, so the popup's
                // height does not change when grades switch.
                termList.setVisibility(View.INVISIBLE);
            }
        }
    }


    public interface OnConfirmListener {
        void onConfirm(StageSwitchItem item);
    }
}
