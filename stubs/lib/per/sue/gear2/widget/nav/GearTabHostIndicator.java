// Stand-in for per.sue.gear2.widget.nav.GearTabHostIndicator (gear2 library): icon + text tabs without a pager.
package per.sue.gear2.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GearTabHostIndicator extends LinearLayout {

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private OnTabReselectedListener listener;

    public GearTabHostIndicator(Context context) {
        this(context, null);
    }

    public GearTabHostIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabList(ArrayList<TableHostBean> list) {
        removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            TableHostBean bean = list.get(i);
            TextView tab = new TextView(getContext());
            tab.setText(bean.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            // 图标是 selector, 靠 setSelected 切换
            tab.setCompoundDrawablesWithIntrinsicBounds(0, bean.getIconResId(), 0, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabReselected(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        this.listener = listener;
    }

    /** 只标记选中, 不回调 */
    public void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
