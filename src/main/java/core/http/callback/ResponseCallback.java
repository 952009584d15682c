package core.http.callback;

import com.oblaria.httpclient.model.BaseResp;

import h.q.a.j.d_2;

public interface ResponseCallback<T> {
    void onSuccess(d_2<BaseResp<T>> response);

    /** A failed request (d() holds why) or a reply the server refused (a() holds its message). */
    void onFailure(d_2<BaseResp<T>> response);
}
