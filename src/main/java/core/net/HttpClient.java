package core.net;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;

import core.net.callback.JsonCallback;
import core.net.data.AppPrefs;
import core.net.data.UrlHelper;

/**
 * Sends requests to the chat server: the gateway plus the request's path, with the signed-in
 * user's token, the request's form fields, files or JSON body, tagged with its owner.
 */
public class HttpClient {

    public static <T> void request(Object owner, BaseReq<T> req, JsonCallback<BaseResp<T>> callback) {
        send(false, owner, req, callback);
    }

    public static <T> void send(boolean get, Object owner, BaseReq<T> req, JsonCallback<BaseResp<T>> callback) {
        if (owner != null) {
            req.setTag(owner);
        }
        String url = UrlHelper.resolve(req.getPath());
        h.q.a.k.c.d_2<BaseResp<T>> request = get ? h.q.a.a.b(url) : h.q.a.a.post(url);
        request.u(req.getTag()).headers("token", AppPrefs.getToken()).params(req.getParams()).params(req.getFileParams());
        if (req.getBody() != null) {
            request.upJson(req.getBody());
        }
        callback.setType(req.getResponseType());
        request.e(callback);
    }

    /** Cancels the requests of this owner: their callbacks are not called. */
    public static void cancel(Object tag) {
        h.q.a.a.cancelTag(tag);
    }
}
