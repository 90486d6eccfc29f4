package com.vcom.common.network.rx;

import io.reactivex.Observable;

public final class ObservableUtils {
    private ObservableUtils() {
    }

    /** An observable that fails at once, sending nothing. */
    public static <T> Observable<T> error(Throwable throwable) {
        return Observable.error(throwable);
    }
}
