package com.solrino.module_main;

import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * The application under Robolectric. ARouter finds routes by scanning dex files, which a JVM has
 * none of, so its route cache is filled before it starts, and its static state from an earlier test
 * is dropped so that it works with this test's application.
 */
public class TestApp extends MainApplication {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.";

    @Override
    public void onCreate() {
        try {
            Set<String> names = new HashSet<>();
            for (String f : new File("target/classes/" + ROUTES.replace('.', '/')).list()) {
                if (f.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$.*\\.class")) {
                    names.add(ROUTES + f.substring(0, f.length() - 6));
                }
            }
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
            for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field f = c.getDeclaredField("hasInit");
                f.setAccessible(true);
                f.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("cannot prepare ARouter", e);
        }
        super.onCreate();
    }
}
