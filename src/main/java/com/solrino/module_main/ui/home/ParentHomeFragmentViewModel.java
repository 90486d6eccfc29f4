/*
 * Builds the parent home's grade and term lists and keeps the current selection in LiveData.
 * loadStages fetches the stages, caching them or falling back to the cache on failure; toItems
 * flattens them and showStages splits them into the two lists. showStages then picks a selection
 * from the locally saved stage, else the server's stored choice, else the first entries. select
 * and saveStageSelection both end in updateStage, which refreshes the senior flag and, only on a
 * term change, termItem. findGradeIndex and findTermIndex map the selection back to list
 * positions.
 */
package com.solrino.module_main.ui.home;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.solrino.module_main.bean.CacheStageInfoBean;
import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;
import com.solrino.module_main.repository.StageRepository;
import com.solrino.module_main.repository.StageRepositoryImpl;
import com.vcom.common.network.error.ResponseThrowable;
import com.vcom.common.network.observer.BaseObserver;
import com.vcom.common.network.rx.RxUtils;
import com.vcom.lib_base.bean.BaseUserResponse;
import com.vcom.lib_base.service.manager.PageRouter;
import com.vcom.lib_log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent home: the stage (grade and term) lists and the selected stage. The lists
 * are a title row followed by the grades (level 0) or the terms (level 1).
 */
public class ParentHomeFragmentViewModel extends HomeBaseViewModel {
    private static final String PORTAL_URL = "example-area://portal_url/ub_mobile_ui/";

    /**
     * Used for the stage list cache, the saved selection and the server calls alike.
     */
    private final StageRepository repository = StageRepositoryImpl.getInstance();
    private final MutableLiveData<Drawable> stageMark = new MutableLiveData<>();
    private final MutableLiveData<Boolean> seniorStageFlag = new MutableLiveData<>(false);
    private final MutableLiveData<StageSwitchItem> gradeItem = new MutableLiveData<>();
    private final MutableLiveData<StageSwitchItem> termItem = new MutableLiveData<>();
    private final MutableLiveData<List<StageSwitchItem>> stageList = new MutableLiveData<>();
    private final MutableLiveData<List<StageSwitchItem>> termList = new MutableLiveData<>();
    /** The term of the page shown; the selected item is changed in place by the stage dialog. */
    private String termCode;

    public ParentHomeFragmentViewModel() {
        // The load starts in the constructor, so lists and selection arrive asynchronously after
        // creation.
        loadStages();
    }

    /** The drop-down mark of the stage text; none for a senior stage. */
    public MutableLiveData<Drawable> getStageMark() {
        return stageMark;
    }

    public MutableLiveData<Boolean> getSeniorStageFlag() {
        return seniorStageFlag;
    }

    /** The selected grade, carrying the selected term. */
    public MutableLiveData<StageSwitchItem> getGradeItem() {
        return gradeItem;
    }

    /** Changes only when the selected term does. */
    public MutableLiveData<StageSwitchItem> getTermItem() {
        return termItem;
    }

    public MutableLiveData<List<StageSwitchItem>> getStageList() {
        return stageList;
    }

    public MutableLiveData<List<StageSwitchItem>> getTermList() {
        return termList;
    }

    /** The user's details changed: their stages may have too. */
    public void refreshUserState() {
        loadStages();
    }

    public void openPortal() {
        PageRouter.getInstance().openAreaUrl(PORTAL_URL);
    }

    /** The selected grade's position in the grade list, 1 (the first grade) when not found. */
    public int findGradeIndex() {
        return find(stageList.getValue(), true);
    }

    /** The selected term's position in the term list, 1 (the first term) when not found. */
    public int findTermIndex() {
        return find(termList.getValue(), false);
    }

    private int find(List<StageSwitchItem> list, boolean grade) {
        StageSwitchItem selected = gradeItem.getValue();
        // Matches by code, then indexOf finds the list's own item. pick falls back to the first
        // real entry, so grades [title, g1, g2] give 2 for code g2 and 1 for code gx. For terms,
        // the code comes from the grade item, which carries the selected term.
        StageSwitchItem found = list == null || selected == null ? null
                : pick(list, grade ? selected.getGradeCode() : selected.getTermCode(), grade);
        // found is null only when the list or selection is missing or the list has no entries of
        // item type 2.
        return found == null ? 1 : list.indexOf(found);
    }

    /** Keeps the confirmed stage locally and on the server. */
    public void saveStageSelection(StageSwitchItem item) {
        // Saved locally first; the post below only logs its outcome.
        repository.saveSelectedStage(item);
        repository.postStageChoice(item)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BaseUserResponse<String>>() {
                    @Override
                    public void onSuccess(BaseUserResponse<String> data) {
                        LogUtils.info("stage choice posted");
                    }

                    @Override
                    public void onFailure(ResponseThrowable throwable) {
                        LogUtils.error("stage choice: " + throwable.getLocalMessage());
                    }
                });
        // The screen updates at once, without waiting for the server; gradeItem itself is not set
        // here.
        updateStage(item);
    }

    /**
     * Loads the lists from the server and caches them; without the server the cached lists are
     * shown. The selection is the saved one, else the server's, else the first grade and term.
     */
    private void loadStages() {
        repository.getStageList()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BaseUserResponse<List<StageInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseUserResponse<List<StageInfoBean>> data) {
                        List<StageSwitchItem> all = toItems(data.getData());
                        // The fresh list replaces the cache before being shown, so a later failed
                        // load shows this one.
                        repository.saveAllStages(all);
                        showStages(all);
                    }

                    @Override
                    public void onFailure(ResponseThrowable throwable) {
                        LogUtils.error("stage list: " + throwable.getLocalMessage());
                        // If the cached value is null, showStages returns without changing
                        // anything.
                        showStages(repository.getAllStages());
                    }
                });
    }

    /**
     * Produces one flat list: a grade title row, one type 2 row per grade of every stage, then a
     * term title row and the terms. E.g. stage A with grades g1, g2 and terms t1, t2, and stage B
     * with grade g3 and terms t2, t3, give [title, g1, g2, g3, title, t1, t2 from A, t3].
     */
    private static List<StageSwitchItem> toItems(List<StageInfoBean> stages) {
        List<StageSwitchItem> all = new ArrayList<>();
        List<String> termCodes = new ArrayList<>();
        all.add(new StageSwitchItem(1, 0, new StageInfoBean()));
        for (StageInfoBean stage : stages) {
            for (StageInfoBean.Item grade : stage.getGrades()) {
                StageSwitchItem item = new StageSwitchItem(2, 0, stage);
                item.setGradeCode(grade.getCode());
                item.setGradeName(grade.getName());
                all.add(item);
            }
        }
        all.add(new StageSwitchItem(1, 1, new StageInfoBean()));
        for (StageInfoBean stage : stages) {
            for (StageInfoBean.Item term : stage.getTerms() == null ? new ArrayList<StageInfoBean.Item>() : stage.getTerms()) {
                // termCodes remembers codes already added, so a term shared by several stages
                // appears once, tied to the first stage that lists it.
                if (!termCodes.contains(term.getCode())) {
                    termCodes.add(term.getCode());
                    StageSwitchItem item = new StageSwitchItem(2, 1, stage);
                    item.setTermCode(term.getCode());
                    item.setTermName(term.getName());
                    all.add(item);
                }
            }
        }
        return all;
    }

    private void showStages(List<StageSwitchItem> all) {
        if (all == null) {
            return;
        }
        List<StageSwitchItem> grades = new ArrayList<>();
        List<StageSwitchItem> terms = new ArrayList<>();
        // Title rows carry a level too, so a list built by toItems starts with its title at
        // position 0, which is why find falls back to 1.
        for (StageSwitchItem item : all) {
            (item.getLevelType() == 0 ? grades : terms).add(item);
        }
        stageList.setValue(grades);
        termList.setValue(terms);
        // A locally saved selection wins, and the server's choice is not asked for.
        StageSwitchItem saved = repository.getSelectedStage();
        if (saved != null) {
            select(saved);
            return;
        }
        repository.getStageChoice()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BaseUserResponse<CacheStageInfoBean>>() {
                    @Override
                    public void onSuccess(BaseUserResponse<CacheStageInfoBean> data) {
                        select(fromChoice(data.getData()));
                    }

                    @Override
                    public void onFailure(ResponseThrowable throwable) {
                        // On failure, the first grade and term are chosen.
                        select(fromChoice(null));
                    }
                });
    }

    /** The grade of the choice with its term; the first ones for what the choice lacks. */
    private StageSwitchItem fromChoice(CacheStageInfoBean choice) {
        StageSwitchItem grade = pick(stageList.getValue(), choice == null ? null : choice.getGradeCode(), true);
        StageSwitchItem term = pick(termList.getValue(), choice == null ? null : choice.getTermCode(), false);
        if (grade != null && term != null) {
            // Writes the term into the grade entry that lives in stageList, so that list item
            // itself now carries this term.
            grade.setTermCode(term.getTermCode());
            grade.setTermName(term.getTermName());
        }
        // Null only when the grade list has no entries of item type 2; select then ignores it.
        return grade;
    }

    /**
     * Returns the first type 2 entry whose grade or term code equals code (TextUtils.equals, so
     * two nulls match), else the first type 2 entry, else null; title rows are never returned.
     */
    private static StageSwitchItem pick(List<StageSwitchItem> list, String code, boolean grade) {
        StageSwitchItem first = null;
        for (StageSwitchItem item : list) {
            if (item.getItemType() == 2) {
                if (TextUtils.equals(grade ? item.getGradeCode() : item.getTermCode(), code)) {
                    return item;
                }
                first = first == null ? item : first;
            }
        }
        return first;
    }

    private void select(StageSwitchItem item) {
        if (item != null) {
            // Set on every selection, even when the term is unchanged.
            gradeItem.setValue(item);
            updateStage(item);
        }
    }

    private void updateStage(StageSwitchItem item) {
        seniorStageFlag.setValue(item.isSeniorStage());
        // termItem fires only on the first selection or when the term code differs from the one
        // last shown. E.g. switching from grade g1 to g2 while both carry term t1 leaves termItem
        // alone.
        if (termItem.getValue() == null || !TextUtils.equals(termCode, item.getTermCode())) {
            termCode = item.getTermCode();
            termItem.setValue(item);
        }
    }
}
