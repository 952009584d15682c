package core.common.mvp;

public interface Model {

    /** The result of a model's call: onSuccess or onFail, and for some calls onComplete after. */
    class Callback<T> {
        public void onFail(String msg) {
        }

        public void onSuccess(T data) {
        }

        public void onComplete() {
        }
    }
}
