package com.solrino.module_main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Waits for work done off the main thread (stub server answers), running the main looper and
 * moving its clock on as real time passes.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!step(done)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
        }
    }

    /** Runs the main looper for about ms milliseconds. */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step(() -> false);
        }
    }

    private static boolean step(BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        if (done.getAsBoolean()) {
            return true;
        }
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return false;
    }
}
