/*
 * Thin wrappers over HttpClient.send: get passes true and post passes false, each with the owner,
 * the request and a JSON callback.
 */
package base.http;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;

import base.http.callback.JsonCallback;
import core.net.HttpClient;

public class HttpHelper {

    public static <T> void get(Object owner, BaseReq<T> req, JsonCallback<BaseResp<T>> callback) {
        HttpClient.send(true, owner, req, callback);
    }

    public static <T> void post(Object owner, BaseReq<T> req, JsonCallback<BaseResp<T>> callback) {
        HttpClient.send(false, owner, req, callback);
    }
}
