/*
 * Hosts a three-tab activity section in which a ViewPager and a tab indicator share one adapter,
 * and the title bar follows the selected tab. The titles array drives both the page count and the
 * tab labels. The first tab shows the activity list with type 0, the second shows the showcase
 * grid and the third shows the user's own entries. switchPage can be called before the views are
 * bound; the request is stored and then applied at the end of onInitialize.
 */
package com.briririx.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.activity.MainActivity;
import com.briririx.ui.base.BriririxFragment;

import per.sue.gear2.widget.nav.GearTabPageIndicator;

/**
 * 描述：活动 fragment
 */
public class ActivityFragment extends BriririxFragment {
    /**
     * Filled in onInitialize; its length of 3 fixes the adapter's page count, and its entries
     * become both the tab labels and the title-bar text.
     */
    private String[] mTitles = new String[3];

    @Bind(R.id.bar_back_view)
    ImageView barBackView;
    @Bind(R.id.bar_title_tv)
    TextView barTitleTv;
    @Bind(R.id.bar_root)
    LinearLayout baseTitleBar;
    @Bind(R.id.activity_pager_sliding_tab)
    GearTabPageIndicator mPagerSlidingTab;
    @Bind(R.id.activity_viewpager)
    ViewPager mViewpager;
    @Bind(R.id.bar_operation_view)
    ImageView mOperationView;

    /**
     * Created in onInitialize and used only from there, so it exists only once the views are
     * bound.
     */
    private ActivityAdapter mAdapter;
    /**
     * A value of -1 means no jump is pending; any value of 0 or more is a page requested while
     * mViewpager was still null.
     */
    private int mJumpIndex = -1;

    public static ActivityFragment getInstance() {
        return new ActivityFragment();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_activity;
    }


    /**
     * Titles must be set before the adapter is attached, because the indicator reads getPageTitle
     * and getCount from it.
     */
    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        mTitles[0] = getString(R.string.activity_nav_label_reward);//悬赏
        mTitles[1] = getString(R.string.activity_nav_label_show);//活动
        mTitles[2] = getString(R.string.activity_nav_label_myjoin);//我的参与

        mAdapter = new ActivityAdapter(getChildFragmentManager());
        mViewpager.setAdapter(mAdapter);
        //indicator
        mPagerSlidingTab.setViewPager(mViewpager);

        initEvents();

        // Page 0 is shown first, so the bar starts with its title; onPageSelected keeps the bar in
        // step after that.
        barTitleTv.setText(mTitles[0]);
        mOperationView.setVisibility(View.GONE);

        // Applies a switch requested before the views existed. For example, switchPage(2) called
        // early stores 2; this call now finds mViewpager set and moves to page 2, and the index is
        // reset so the jump is not repeated.
        if (mJumpIndex >= 0) {
            switchPage(mJumpIndex);
            mJumpIndex = -1;
        }
    }


    private void initEvents() {
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position comes from the pager, which is sized by mTitles.length, so it always
                // indexes within the array.
                barTitleTv.setText(mTitles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The back button leaves this section by switching the host to its page 0. It assumes the
        // host activity is a MainActivity, and any other host would throw ClassCastException.
        barBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).switchPage(0);
            }
        });
    }


    /**
     * Safe to call before or after onInitialize: with no pager yet it only records the index, and
     * otherwise it jumps without animation.
     */
    public void switchPage(int page) {
        if (mViewpager == null) {
            mJumpIndex = page;
        } else {
            mViewpager.setCurrentItem(page, false);
        }
    }

    /**
     * A FragmentStatePagerAdapter creates page fragments on demand and may destroy and recreate
     * them, so getItem must build a new instance on each call.
     */
    class ActivityAdapter extends FragmentStatePagerAdapter {

        public ActivityAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BriririxFragment fragment;
            // getCount returns 3, so the pager only asks for positions 0 to 2; position 0 passes
            // its index as the list type.
            switch (position) {
                case 0:
                    fragment = ActivityListFragment.getInstance(position);
                    break;
                case 1:
                    fragment = ActivityShowFragment.getInstance();
                    break;
                case 2:
                    fragment = ActivityMyJoinFragment.getInstance();
                    break;
                default:
                    fragment = ActivityListFragment.getInstance(position);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }


    }


}
