/*
 * Shows a two-tab screen with a recommended page and a following list, and sends the user to login
 * when the second tab is selected while no user is stored. onInitialize sets the pager's adapter
 * on the child fragment manager, then attaches and styles the tab indicator. Last, it adds a
 * page-change listener that checks Preferences each time page 1 is selected.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.activity.LoginActivity;
import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.Preferences;

import per.sue.gear2.widget.nav.GearTabTopPageIndicator;

public class NavRedManFragment extends BriririxFragment {

    @Bind(R.id.redman_tab_pager_view)
    GearTabTopPageIndicator redmanTabPagerView;
    @Bind(R.id.redman_view_pager)
    ViewPager redmanViewPager;


    public static NavRedManFragment getInstance() {
        return new NavRedManFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_redman;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // Because the adapter uses the child fragment manager, both page fragments belong to this
        // fragment, not to the activity.
        redmanViewPager.setAdapter(new RedPagerAdapter(getChildFragmentManager()));
        redmanTabPagerView.setViewPager(redmanViewPager);
        redmanTabPagerView.setSelectBackgroundColor(getResources().getColor(R.color.colorPrimary));
        redmanTabPagerView.setBorderRadius(-1);
        redmanViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The "following" tab requires a logged-in user
                if (position == 1) {
                    // The check runs on every selection of page 1, not just the first. Each return
                    // to that tab while Preferences holds no user opens login again, and the pager
                    // itself stays on page 1.
                    UserBean userBean = Preferences.getUserBean(getContext());
                    if (userBean == null) {
                        // Login is started from the hosting activity. Nothing here waits for a
                        // result or reloads the following page once login returns.
                        getActivity().startActivity(LoginActivity.startIntent(getContext()));
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    public class RedPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The two entries give two pages; index 1 is the tab that the listener above guards.
         */
        private final String[] TITLE_ARR = new String[]{"推荐 Explore", "关注 Following"};

        public RedPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLE_ARR.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE_ARR[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the recommended page. Any other position, which here can only be 1,
            // gets the ConcersListFragment built from getContext() and 0.
            return position == 0 ? RecommendRedManFragment.getInstance() : ConcersListFragment
                    .getInstance(getContext(), 0);
        }
    }
}
