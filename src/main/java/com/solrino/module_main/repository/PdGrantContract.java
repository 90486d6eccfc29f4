/*
 * Declares one RxJava request that takes no arguments and emits a PdGrantResult.
 */
package com.solrino.module_main.repository;

import com.solrino.module_main.bean.PdGrantResult;

import io.reactivex.Observable;

public interface PdGrantContract {
    Observable<PdGrantResult> getPdGrant();
}
