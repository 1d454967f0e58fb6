// Stand-in for per.sue.gear2.widget.nav.IconPagerAdapter (gear2 library).
package per.sue.gear2.widget.nav;

/**
 * 带图标的 pager adapter, 0 表示无图标
 */
public interface IconPagerAdapter {

    int getIconResId(int index);
}
