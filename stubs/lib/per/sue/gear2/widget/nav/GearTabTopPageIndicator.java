// Stand-in for per.sue.gear2.widget.nav.GearTabTopPageIndicator (gear2 library): tabs with a filled selected tab.
package per.sue.gear2.widget.nav;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class GearTabTopPageIndicator extends GearTabPageIndicator {

    private int selectBackgroundColor = COLOR_SELECTED;
    private int borderRadius = -1;

    public GearTabTopPageIndicator(Context context) {
        this(context, null);
    }

    public GearTabTopPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 选中 tab 的底色 */
    public void setSelectBackgroundColor(int color) {
        selectBackgroundColor = color;
        notifyTabs();
    }

    /** 选中底色的圆角, 小于 0 为直角 */
    public void setBorderRadius(int radius) {
        borderRadius = radius;
        notifyTabs();
    }

    private void notifyTabs() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            markTab(tab, tab.isSelected());
        }
    }

    @Override
    protected void markTab(TextView tab, boolean isSelected) {
        if (isSelected) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selectBackgroundColor);
            bg.setCornerRadius(Math.max(0, borderRadius));
            tab.setBackground(bg);
            tab.setTextColor(Color.WHITE);
        } else {
            tab.setBackground(null);
            tab.setTextColor(COLOR_NORMAL);
        }
    }
}
