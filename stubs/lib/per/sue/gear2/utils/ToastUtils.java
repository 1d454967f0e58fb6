// Stand-in for per.sue.gear2.utils.ToastUtils (gear2 library).
package per.sue.gear2.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortMessage(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
