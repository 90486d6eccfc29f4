package com.vcom.lib_base.service.config;

import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.config.AppConfig;
import com.vcom.lib_base.util.UserUtils;
import com.vcom.lib_base.utils.SpUtils;

/**
 * The server-driven UI config, one per role: 0 the teacher app, 1 a parent, 2 anyone else.
 */
public final class UiConfigManager {
    private static final UiConfigManager INSTANCE = new UiConfigManager();
    private static final String CONFIG_KEY = "sp_ui_config_";

    public static UiConfigManager getInstance() {
        return INSTANCE;
    }

    /** Saves a role's config; with notify, posts it on "lb_key_ui_config_hdxx_change". */
    public void saveConfig(int role, String json, boolean notify) {
        SpUtils.putString(CONFIG_KEY + role, json);
        if (notify) {
            LiveBus.get("lb_key_ui_config_hdxx_change", String.class).post(json);
        }
    }

    /** The saved config of the signed-in user's role, or "". */
    public String getConfig() {
        int role = AppConfig.getInstance().getConfig().isTeacherApp() ? 0 : UserUtils.isParent() ? 1 : 2;
        return SpUtils.getString(CONFIG_KEY + role, "");
    }

    public void saveCache(String key, String value) {
        SpUtils.putString(key, value);
    }
}
