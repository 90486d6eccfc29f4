package com.solrino.module_main.bean;

import com.vcom.lib_widget.recyclerview.entity.MultiItemEntity;

/**
 * A row of the stage pickers: a title (item type 1) or a grade or term (item type 2). The level
 * type tells grades (0) from terms (1). The selected grade carries the chosen term.
 */
public class StageSwitchItem implements MultiItemEntity {
    private int itemType;
    private int levelType;
    private String stageCode;
    private String stageName;
    private boolean seniorStage;
    private String gradeCode;
    private String gradeName;
    private String termCode;
    private String termName;

    public StageSwitchItem(int itemType, int levelType, StageInfoBean stage) {
        this.itemType = itemType;
        this.levelType = levelType;
        this.stageCode = stage.getStudyStageCode();
        this.stageName = stage.getStudyStageName();
        this.seniorStage = stage.isSeniorStage();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLevelType() {
        return levelType;
    }

    public String getStageCode() {
        return stageCode;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isSeniorStage() {
        return seniorStage;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getTermCode() {
        return termCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    /**
     * The stage text: the grade, and the term unless the stage is a senior one.
     */
    public String getDisplayString() {
        if (seniorStage || termName == null) {
            return gradeName;
        }
        return gradeName + " " + termName;
    }
}
