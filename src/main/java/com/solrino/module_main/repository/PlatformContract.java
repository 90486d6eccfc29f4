/*
 * Declares one RxJava request that takes no arguments and emits the PlatformEntry.
 */
package com.solrino.module_main.repository;

import com.vcom.lib_base.bean.PlatformEntry;

import io.reactivex.Observable;

public interface PlatformContract {
    Observable<PlatformEntry> getPlatformEntry();
}
