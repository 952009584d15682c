/*
 * A model's result callback: onSuccess or onError, then an optional onComplete.
 */
package base.mvp.model;

public class BaseModel {

    public interface Callback<T> {
        void onSuccess(T data);

        void onError(String msg);

        default void onComplete() {
        }
    }
}
