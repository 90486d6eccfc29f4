/*
 * Eager singleton holding a Config of constant values: the UI config code, the teacher-app flag
 * and the centre server URL. Every getter returns the same fixed value for the life of the
 * process.
 */
package com.vcom.lib_base.config;

/**
 * The app's build-time settings.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final Config config = new Config();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private final String uiConfigCode = "module_main";
        private final boolean teacherApp = false;
        private final String centerServerUrl = "http://centre-server.example/";

        /** The code the UI config server knows this app by. */
        public String getUIConfigCode() {
            return uiConfigCode;
        }

        public boolean isTeacherApp() {
            return teacherApp;
        }

        public String getCenterServerUrl() {
            return centerServerUrl;
        }
    }
}
