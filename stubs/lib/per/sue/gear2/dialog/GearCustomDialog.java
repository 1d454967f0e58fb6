// Stand-in for per.sue.gear2.dialog.GearCustomDialog (gear2 library): a plain dialog, optionally a bottom panel.
package per.sue.gear2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class GearCustomDialog extends Dialog {

    public GearCustomDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private View contentView;
        private boolean bottomUp;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /** 从底部弹出, 占满宽度 */
        public Builder setBottomUp(boolean bottomUp) {
            this.bottomUp = bottomUp;
            return this;
        }

        public Dialog create() {
            GearCustomDialog dialog = new GearCustomDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (bottomUp && window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
