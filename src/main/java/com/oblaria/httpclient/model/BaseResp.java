package com.oblaria.httpclient.model;

/**
 * The chat server's reply: whether it succeeded, its message, and its data.
 */
public class BaseResp<T> {
    private boolean ok;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return ok;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
