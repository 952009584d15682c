/*
 * Holds the settings for offering a new version; they are filled through Builder and read through
 * getters. Builder's constructor takes the download URL. Anything not set keeps Java's default:
 * null text, layout id 0, and not forced.
 */
package com.oblaria.appupdate.entity;

/**
 * A new version to offer: where to download it, the dialog's layout, whether it is forced, its
 * title and notes, and the page to get it by hand.
 */
public class AppUpdate {
    private String newVersionUrl;
    private int updateResourceId;
    private boolean forceUpdate;
    private String updateTitle;
    private String updateInfo;
    private String manualUpdateUrl;

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public int getUpdateResourceId() {
        return updateResourceId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getManualUpdateUrl() {
        return manualUpdateUrl;
    }

    public static class Builder {
        /**
         * build returns this same instance every time. Setting more on the builder after build
         * therefore also changes the AppUpdate already returned.
         */
        private final AppUpdate update = new AppUpdate();

        public Builder(String newVersionUrl) {
            update.newVersionUrl = newVersionUrl;
        }

        /**
         * Each setter returns the builder so calls chain, e.g. new
         * Builder(url).forceUpdate(true).build().
         */
        public Builder updateResourceId(int layoutId) {
            update.updateResourceId = layoutId;
            return this;
        }

        public Builder forceUpdate(boolean force) {
            update.forceUpdate = force;
            return this;
        }

        public Builder updateTitle(String title) {
            update.updateTitle = title;
            return this;
        }

        public Builder updateInfo(String info) {
            update.updateInfo = info;
            return this;
        }

        public Builder manualUpdateUrl(String url) {
            update.manualUpdateUrl = url;
            return this;
        }

        public AppUpdate build() {
            return update;
        }
    }
}
