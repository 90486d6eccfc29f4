/*
 * Keeps one LiveData-based channel per key in a static map, created on first request and never
 * removed. Each Channel counts its setValue calls. observe wraps every observer so it forwards
 * only values set after subscribing, which drops the replay of the current value that LiveData
 * would otherwise deliver.
 */
package com.vcom.lib_base.bus;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event channels, by key or by event class. An observer sees only the events posted after
 * it subscribed, while its owner is at least started.
 */
public final class LiveBus {
    private static final Map<String, Channel<?>> CHANNELS = new HashMap<>();

    private LiveBus() {
    }

    /**
     * synchronized, so two threads asking for a new key get the same channel. The type argument is
     * not checked against a channel already stored under that key.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Channel<T> get(String key, Class<T> type) {
        Channel<?> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Channel<T>();
            CHANNELS.put(key, channel);
        }
        return (Channel<T>) channel;
    }

    public static <T> Channel<T> get(Class<T> type) {
        return get(type.getName(), type);
    }

    public static class Channel<T> extends MutableLiveData<T> {
        private int version;

        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                // postValue later calls the overridden setValue on the main thread, so version
                // still increases. Posts made close together may coalesce to the last value.
                postValue(value);
            }
        }

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Example: if version is 3 at subscription, the replayed value fails 3 > 3 and is
            // dropped; the next setValue makes 4, which passes.
            final int since = version;
            super.observe(owner, value -> {
                if (version > since) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
