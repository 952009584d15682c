package core.net.callback;

import com.oblaria.httpclient.model.BaseResp;

import h.q.a.j.d_2;

/**
 * Gets the data of a reply that succeeded, or the message of a refused reply or of a failure.
 */
public abstract class ApiCallback<T> extends JsonCallback<BaseResp<T>> {

    public abstract void onFail(String msg);

    public abstract void onSuccess(T data);

    @Override
    public void b(d_2<BaseResp<T>> response) {
        onFail(response.d().getMessage());
    }

    @Override
    public void c(d_2<BaseResp<T>> response) {
        if (response.a().isSuccess()) {
            onSuccess(response.a().getData());
        } else {
            onFail(response.a().getMessage());
        }
    }
}
