/*
 * Adapts RxJava's Observer so subclasses implement only onSuccess and onFailure. Errors pass
 * through RxUtils.toResponseThrowable first.
 */
package com.vcom.common.network.observer;

import com.vcom.common.network.error.ResponseThrowable;
import com.vcom.common.network.rx.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a result to onSuccess and any error, as a ResponseThrowable, to onFailure.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(ResponseThrowable throwable);

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        onFailure(RxUtils.toResponseThrowable(t));
    }

    @Override
    public void onComplete() {
    }
}
