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
 * Bottom popup with a grade grid and a term grid (the "team" fields). Confirm copies the chosen
 * term into the chosen grade item.
 */
public class StageSelectNewDialog extends BottomPopupView implements View.OnClickListener {
    TextView titleView;
    ImageView closeView;
    Button confirmButton;

    RecyclerView gradeList;
    StageSelectNewAdapter gradeAdapter;

    RecyclerView teamList;
    StageSelectNewAdapter teamAdapter;


    // 自定义属性
    String title;
    List<StageSwitchItem> grades;
    List<StageSwitchItem> teams;

    OnConfirmListener listener;
    // 默认选中
    int gradeIndex = 1;
    int teamIndex = 1;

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

    public StageSelectNewDialog setTeams(List<StageSwitchItem> teams) {
        this.teams = teams;
        return this;
    }

    public StageSelectNewDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both indices are adapter positions that count title rows. Both default to 1.
     */
    public StageSelectNewDialog setGradeIndex(int gradeIndex) {
        this.gradeIndex = gradeIndex;
        return this;
    }

    public StageSelectNewDialog setTeamIndex(int teamIndex) {
        this.teamIndex = teamIndex;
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
        teamList = findViewById(R.id.rvTeamContent);


        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Tapping a senior-stage grade hides the term grid. Any other grade shows it.
        if (gradeAdapter == null) {
            gradeAdapter = new StageSelectNewAdapter(grades, gradeIndex);
            gradeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            gradeList.setAdapter(gradeAdapter);
            gradeAdapter.setListener(new StageSelectNewAdapter.OnPositionSelectedListener() {
                @Override
                public void onPositionSelected(int position) {
                    if (grades.get(position).isSeniorStage()) {
                        setTeamListVisible(false);
                    } else {
                        setTeamListVisible(true);
                    }
                }
            });
        } else {
            // Swapping data keeps each adapter's existing selection.
            gradeAdapter.replaceData(grades);
        }

        if (teamAdapter == null) {
            teamAdapter = new StageSelectNewAdapter(teams, teamIndex);
            teamList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            teamList.setAdapter(teamAdapter);
        } else {
            teamAdapter.replaceData(teams);
        }

        // Initial visibility comes from the grade at gradeIndex. If grades is null or the index is
        // out of range, the exception is printed and the term grid keeps its layout visibility.
        try {
            if (grades.get(gradeIndex).isSeniorStage()) {
                setTeamListVisible(false);
            } else {
                setTeamListVisible(true);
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
            notifyConfirm();
            s();
        }
    }

    private void notifyConfirm() {
        if (listener != null) {
            // The selected grade item itself is modified and passed on, so the change stays in the
            // grades list. The term is copied even when the term grid is hidden.
            StageSwitchItem grade = gradeAdapter.getItem(gradeAdapter.getSelectedPosition());
            StageSwitchItem terms = teamAdapter.getItem(teamAdapter.getSelectedPosition());
            grade.setTermCode(terms.getTermCode());
            grade.setTermName(terms.getTermName());
            listener.onConfirm(grade);
        }
    }

    /**
     * 高中隐藏 学期选择
     */
    private void setTeamListVisible(boolean visible) {
        // Calls made before b() has found the views do nothing. INVISIBLE keeps the grid's space
        // in the layout, unlike GONE.
        if (teamList != null) {
            if (visible) {
                teamList.setVisibility(View.VISIBLE);
            } else {
                teamList.setVisibility(View.INVISIBLE);
            }
        }
    }


    public interface OnConfirmListener {
        void onConfirm(StageSwitchItem item);
    }
}
