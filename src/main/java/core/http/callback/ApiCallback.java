package core.http.callback;

import core.net.callback.JsonCallback;

import h.q.a.j.d_2;

/**
 * Gets the parsed reply: onSuccess whatever the server said, onFailure when the request failed,
 * then onFinish.
 */
public abstract class ApiCallback<T> extends JsonCallback<T> {

    public void onFailure(d_2<T> response) {
    }

    public abstract void onSuccess(d_2<T> response);

    public void onFinish() {
    }

    @Override
    public void b(d_2<T> response) {
        onFailure(response);
    }

    @Override
    public void c(d_2<T> response) {
        onSuccess(response);
    }

    @Override
    public void d() {
        onFinish();
    }
}
