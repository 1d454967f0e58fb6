/*
 * Groups the View and Presenter pair for activities as nested types; the Presenter is
 * generic-bound to this View, so concrete presenters work only with implementations of it.
 */
package cn.briririx.briririx.contract;

import cn.briririx.briririx.base.BasePresenter;
import cn.briririx.briririx.base.BaseView;
import cn.briririx.briririx.bean.ActivityBean;

import java.util.List;

public class ActivityContract {

    /**
     * 活动View
     */
    public interface View extends BaseView {

        /**
         * Receives the list to display; the shown code puts no null or empty checks on it.
         */
        void showActivitys(List<ActivityBean> Activitys);
    }

    /**
     * 活动Presenter
     */
    public static abstract class Presenter extends BasePresenter<ActivityContract.View> {
        /**
         * Takes no arguments, so each concrete presenter decides where the list comes from.
         */
        public abstract void requestActivitys();
    }
}
