/*
 * Hosts two pages of LiWuFragment in a ViewPager with a tab indicator above it, and hides the
 * shared head bar. Callers build the launch Intent with startIntent. onInitialize reads its three
 * string extras back into fields, and the pager adapter passes those fields and the page position
 * to each fragment it creates.
 */
package com.briririx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.briririx.ui.R;
import com.briririx.ui.base.BriririxActivity;
import com.briririx.ui.fragment.LiWuFragment;

import per.sue.gear2.widget.nav.GearTabTopPageIndicator;

/**
 * 送礼物 界面
 * 包含 一个送礼物界面 和 他的礼物界面
 */
public class SongLiActivity extends BriririxActivity {

	@Bind(R.id.songli_view_pager)
	ViewPager mViewPager;

	private String mEmbID, mType, mOID;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_songli;
	}

	/**
	 * The extra keys TMID, TYPE and OID must match the keys that onInitialize reads.
	 */
	public static Intent startIntent(Context context, String TMID, String TYPE, String OID) {
		Intent intent = new Intent(context, SongLiActivity.class);
		intent.putExtra("TMID", TMID);
		intent.putExtra("TYPE", TYPE);
		intent.putExtra("OID", OID);
		return intent;
	}

	@Override
	public void onInitialize(@Nullable Bundle bundle) {
		getHeadBarView().setVisibility(View.GONE);

		mEmbID = getIntent().getStringExtra("TMID");
		mType = getIntent().getStringExtra("TYPE");
		mOID = getIntent().getStringExtra("OID");

		// The adapter is set before setViewPager, so the indicator gets a pager that already has
		// its two pages.
		mViewPager.setAdapter(new SongLiPagerAdapter(getSupportFragmentManager()));
		songliTabPagerView.setViewPager(mViewPager);

		// 设置选中的背景颜色
		songliTabPagerView.setSelectBackgroundColor(getResources().getColor(R.color.colorPrimary));
		songliTabPagerView.setBorderRadius(-1);

	}

	@Bind(R.id.songli_tab_pager_view)
	GearTabTopPageIndicator songliTabPagerView;

	private class SongLiPagerAdapter extends FragmentStatePagerAdapter {
		private final String[] TITLE_ARR = { "送礼物", "TA 的礼物" };

		public SongLiPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return TITLE_ARR.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Each call builds a fresh fragment, and position 0 or 1 tells it which of the two
			// pages it serves.
			return LiWuFragment.getInstance(mEmbID, mType, mOID, position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLE_ARR[position];
		}
	}
}
