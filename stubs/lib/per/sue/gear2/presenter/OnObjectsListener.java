// Stand-in for per.sue.gear2.presenter.OnObjectsListener (gear2 library).
package per.sue.gear2.presenter;

import java.util.List;

/**
 * 列表请求的回调, 需要哪个就覆写哪个
 */
public abstract class OnObjectsListener<T> {

    public void onSuccess(List<T> result) {
    }

    public void onError(int code, String msg) {
    }

    public void onCompleted() {
    }
}
