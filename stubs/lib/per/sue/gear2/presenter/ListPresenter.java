// Stand-in for per.sue.gear2.presenter.ListPresenter (gear2 library): paging list presenter.
package per.sue.gear2.presenter;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 分页列表: refresh 取第一页, loadMore 取下一页.
 * 页码在 getObservable() 里拼进请求, 所以每次请求都重新取 observable.
 * 数据层的 observable 已在主线程回调, 这里只订阅.
 */
public abstract class ListPresenter<T> extends AbsPresenter {

    public interface ListResultView<T> {

        void onSuccessRefresh(T result);

        void onSuccessLoadModre(T result);

        void showLoading();

        void onLoadFailed();

        void onError(int code, String msg);

        void onCompleted();
    }

    /** 与 base.Constants.ERROR_CODE 相同 */
    private static final int ERROR_CODE = 0;

    protected int pageNum = 1;

    private ListResultView<T> view;
    private Observable observable;
    private Subscription subscription;

    public ListPresenter(Context context, ListResultView<T> view) {
        this.view = view;
    }

    public abstract Observable getObservable();

    public void setObservable(Observable observable) {
        this.observable = observable;
    }

    public void refresh() {
        query(1, false, false);
    }

    public void refreshWithLoading() {
        view.showLoading();
        query(1, false, true);
    }

    public void loadMore() {
        query(pageNum + 1, true, false);
    }

    public void cancelRequest() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @SuppressWarnings("unchecked")
    private void query(final int page, final boolean more, final boolean withLoading) {
        cancelRequest();
        final int lastPage = pageNum;
        pageNum = page;
        setObservable(getObservable());
        if (observable == null) {
            pageNum = lastPage;
            return;
        }
        subscription = observable.subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
                view.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                pageNum = lastPage;
                view.onError(ERROR_CODE, e.getMessage());
                if (withLoading) {
                    view.onLoadFailed();
                }
            }

            @Override
            public void onNext(T result) {
                if (more) {
                    view.onSuccessLoadModre(result);
                } else {
                    view.onSuccessRefresh(result);
                }
            }
        });
    }
}
