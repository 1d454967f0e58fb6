// Stand-in for per.sue.gear2.utils.UnitUtils (gear2 library).
package per.sue.gear2.utils;

import android.content.Context;

public class UnitUtils {

    /** dp 转 px */
    public static int dip2px_new(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
