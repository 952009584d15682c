/*
 * Update failures, each with a message to show; the one case means the download address is empty.
 */
package com.oblaria.appupdate.entity;

public enum UpdateError {
    NULL_DOWNLOAD_URL("下载地址为空");

    private final String message;

    UpdateError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
