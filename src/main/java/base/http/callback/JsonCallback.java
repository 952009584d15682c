package base.http.callback;

import net.model.HttpResponse;

import h.q.a.j.d_2;

/**
 * Gets the parsed reply: onSuccess whatever the server said, onError when the request failed,
 * then onFinish.
 */
public abstract class JsonCallback<T> extends core.net.callback.JsonCallback<T> {

    public void onError(HttpResponse<T> response) {
    }

    public abstract void onSuccess(HttpResponse<T> response);

    public void onFinish() {
    }

    @Override
    public void b(d_2<T> response) {
        onError(new HttpResponse<>(response));
    }

    @Override
    public void c(d_2<T> response) {
        onSuccess(new HttpResponse<>(response));
    }

    @Override
    public void d() {
        onFinish();
    }
}
