/*
 * Declares one RxJava request that takes no arguments and emits a CheckPasswordResult.
 */
package com.solrino.module_main.repository;

import com.solrino.module_main.bean.CheckPasswordResult;

import io.reactivex.Observable;

public interface PasswordContract {
    Observable<CheckPasswordResult> checkPassword();
}
