/*
 * Transformers and one conversion for network observables. schedulersTransformer moves the work to
 * io and delivery to main. exceptionTransformer and toResponseThrowable turn any failure into a
 * ResponseThrowable carrying a user-facing message.
 */
package com.vcom.common.network.rx;

import com.vcom.common.network.error.ResponseThrowable;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;

public final class RxUtils {
    private RxUtils() {
    }

    /** Runs the call on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Turns any error into a ResponseThrowable. */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable t) -> Observable.error(toResponseThrowable(t)));
    }

    public static ResponseThrowable toResponseThrowable(Throwable t) {
        // An existing ResponseThrowable passes through unchanged, so converting twice
        // (transformer, then BaseObserver) does not wrap it again.
        if (t instanceof ResponseThrowable) {
            return (ResponseThrowable) t;
        }
        // An HTTP error response gets a message that includes its status code, for example 404.
        if (t instanceof HttpException) {
            return new ResponseThrowable(t, "服务器错误(" + ((HttpException) t).code() + ")");
        }
        if (t instanceof IOException) {
            return new ResponseThrowable(t, "网络连接失败");
        }
        // Any other throwable falls back to a fixed generic message.
        return new ResponseThrowable(t, "未知错误");
    }
}
