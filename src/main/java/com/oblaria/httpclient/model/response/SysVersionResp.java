package com.oblaria.httpclient.model.response;

/**
 * Whether a newer version of the app is out, and where to get it.
 */
public class SysVersionResp {
    /** 1: a newer version is out. */
    private int updateStatus;
    /** 1 optional, 2 forced, 3 shown only when the checker allows it. */
    private int updateType;
    private String versionName;
    private String updateInfo;
    private String downloadUrl;
    private String manualUrl;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getManualUrl() {
        return manualUrl;
    }
}
