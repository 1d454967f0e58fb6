// Stand-in for per.sue.gear2.presenter.OnObjectListener (gear2 library).
package per.sue.gear2.presenter;

/**
 * 单个对象请求的回调, 需要哪个就覆写哪个
 */
public abstract class OnObjectListener<T> {

    public void onSuccess(T result) {
    }

    public void onSuccessRequest(int request, T result) {
    }

    public void onError(int code, String msg) {
    }

    public void onCompleted() {
    }
}
