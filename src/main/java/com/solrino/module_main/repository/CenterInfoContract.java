/*
 * Declares three RxJava requests: the column list, the teacher details, and a raw response body
 * left unparsed.
 */
package com.solrino.module_main.repository;

import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface CenterInfoContract {
    Observable<ColumnInfosResult> getColumnInfos();

    Observable<TeacherInfoResult> getTeacherInfo();

    Observable<ResponseBody> getAllInfo();
}
