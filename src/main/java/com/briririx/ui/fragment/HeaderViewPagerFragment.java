package com.briririx.ui.fragment;

import com.briririx.ui.base.BriririxFragment;
import com.briririx.ui.view.HeaderScrollHelper;

/**
 * CN:
 * 对于ViewPager中的Fragment,必须继承HeaderViewPagerFragment
 * EN:
 * For fragments in the ViewPager must extends HeaderViewPagerFragment
 */

public abstract class HeaderViewPagerFragment extends BriririxFragment implements HeaderScrollHelper.ScrollableContainer {
}
