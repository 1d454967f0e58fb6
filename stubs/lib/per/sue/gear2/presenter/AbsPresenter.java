// Stand-in for per.sue.gear2.presenter.AbsPresenter (gear2 library, not served by any registry).
package per.sue.gear2.presenter;

/**
 * 所有 presenter 的基类
 */
public abstract class AbsPresenter {

    public AbsPresenter() {
    }
}
