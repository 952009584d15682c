package base.http.callback;

import core.net.callback.ApiCallback;

/**
 * Gets the data of a reply that succeeded, or in onError the message of a refusal or failure.
 */
public abstract class ResultCallback<T> extends ApiCallback<T> {

    public abstract void onError(String msg);

    @Override
    public void onFail(String msg) {
        onError(msg);
    }
}
