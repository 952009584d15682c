/*
 * Nests a callback type with onSuccess, onError and a no-op default onFinish.
 */
package core.base.mvp;

public class BaseModel {

    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onError(String msg);

        default void onFinish() {
        }
    }
}
