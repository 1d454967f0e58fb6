/*
 * Loads a user's demand list page by page through the user-details API.
 */
package com.briririx.ui.presenter;

import android.content.Context;

import com.briririx.ui.api.DataApiFactory;
import com.briririx.ui.api.userDetails.IUserDetailsAPI;
import com.briririx.ui.app.Constants;
import com.briririx.ui.bean.DesireBean;

import java.util.ArrayList;

import per.sue.gear2.presenter.ListPresenter;

import rx.Observable;

/**
 * 我的需求
 */

public class DesirePresrnter extends ListPresenter<ArrayList<DesireBean>> {



    private IUserDetailsAPI detailsAPI;
    private String mUserId;

    /**
     * This setter is the only place that creates the query.
     */
    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
        setObservable(getObservable());
    }

    public DesirePresrnter(Context context, ListResultView<ArrayList<DesireBean>> listResultView) {
        // No setObservable call is made here, so no query exists until setmUserId is called.
        super(context, listResultView);

        detailsAPI = DataApiFactory.getInstance().createIUserDetais(context);

    }

    @Override
    public Observable getObservable() {

        // The argument order here is user ID, page number, page size.
        return detailsAPI.queryUserDesire(mUserId, pageNum, Constants.PAGE_SIZE);
    }


}
