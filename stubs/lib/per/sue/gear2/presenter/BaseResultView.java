// Stand-in for per.sue.gear2.presenter.BaseResultView (gear2 library).
package per.sue.gear2.presenter;

/**
 * 单次请求的结果视图
 */
public interface BaseResultView<T> {

    void onSuccess(T result);
}
