/*
 * A read-only holder for the update check reply: it has only getters, so its values come from
 * parsing alone.
 */
package com.obdazo.data.remote.main;

/**
 * Reply of the update check, parsed with Gson: ret "200" carries the newest version in appVersion.
 */
public class CheckUpdate {

    private String ret;
    /**
     * Gson leaves it null when the reply has no appVersion object.
     */
    private AppVersionBean appVersion;

    public String getRet() {
        return ret;
    }

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public static class AppVersionBean {

        private String verName;
        /**
         * An integer version code, kept apart from the display name in verName.
         */
        private int verCode;
        private String verUrl;
        private String verDesc;

        public String getVerName() {
            return verName;
        }

        public int getVerCode() {
            return verCode;
        }

        public String getVerUrl() {
            return verUrl;
        }

        public String getVerDesc() {
            return verDesc;
        }
    }
}
