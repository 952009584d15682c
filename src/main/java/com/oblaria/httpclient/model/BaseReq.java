package com.oblaria.httpclient.model;

import java.io.File;
import java.lang.reflect.Type;

import core.net.HttpClient;
import core.net.callback.ApiCallback;

/**
 * A request to the chat server: its path under the gateway, its form fields, files or JSON body,
 * and the type its reply parses to (BaseResp of T). Subclasses override what they send.
 */
public abstract class BaseReq<T> {
    private Object tag;

    public Type getRespType() {
        return null;
    }

    public Type getResponseType() {
        return getRespType();
    }

    public String getPath() {
        return null;
    }

    /** The form fields every request starts from; subclasses add theirs. */
    public TmdMap<String, String> getParams() {
        return TmdMap.create();
    }

    /** Files to upload, as a multipart request. */
    public TmdMap<String, File> getFileParams() {
        return TmdMap.create();
    }

    /** A JSON body to send instead of form fields, or null. */
    public String getBody() {
        return null;
    }

    public Object getTag() {
        return tag;
    }

    /** Tags the request, so that HttpClient.cancel(tag) can cancel it. */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setOwner(Object owner) {
        setTag(owner);
    }

    /** Sends the request; the callback gets the reply's data, or the failure's message. */
    public void execute(ApiCallback<T> callback) {
        HttpClient.request(tag, this, callback);
    }
}
