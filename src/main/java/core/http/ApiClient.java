/*
 * Forwards every request to HttpClient.request, which posts it; send and sendMail do the same
 * thing, and sendWithoutOwner passes a null owner, so HttpClient keeps whatever tag the request
 * already carries.
 */
package core.http;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;

import core.http.callback.ApiCallback;
import core.net.HttpClient;

public class ApiClient {

    public static <T> void send(Object owner, BaseReq<T> req, ApiCallback<BaseResp<T>> callback) {
        HttpClient.request(owner, req, callback);
    }

    public static <T> void sendMail(Object owner, BaseReq<T> req, ApiCallback<BaseResp<T>> callback) {
        HttpClient.request(owner, req, callback);
    }

    /** Sends under the owner the request was tagged with. */
    public static <T> void sendWithoutOwner(BaseReq<T> req, ApiCallback<BaseResp<T>> callback) {
        HttpClient.request(null, req, callback);
    }
}
