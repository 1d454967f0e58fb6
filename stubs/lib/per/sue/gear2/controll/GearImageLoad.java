// Stand-in for per.sue.gear2.controll.GearImageLoad (gear2 library): image loading handed on to Picasso.
package per.sue.gear2.controll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class GearImageLoad {

    private static GearImageLoad singleton;

    private Context context;

    private GearImageLoad(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GearImageLoad getSingleton(Context context) {
        if (singleton == null) {
            singleton = new GearImageLoad(context);
        }
        return singleton;
    }

    public void load(String url, ImageView imageView) {
        RequestCreator creator = request(url, imageView);
        if (creator != null) {
            creator.into(imageView);
        }
    }

    public void loadResize(String url, ImageView imageView, int width, int height) {
        RequestCreator creator = request(url, imageView);
        if (creator != null) {
            creator.resize(width, height).centerCrop().into(imageView);
        }
    }

    /** 空地址只显示空白占位 */
    private RequestCreator request(String url, ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        Drawable blank = new ColorDrawable(Color.TRANSPARENT);
        if (TextUtils.isEmpty(url)) {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageDrawable(blank);
            return null;
        }
        return Picasso.with(context).load(url).placeholder(blank).error(blank);
    }
}
