// Stand-in for per.sue.gear2.adapter.ImageSimpleAdapter (gear2 library): banner urls as ImageViews for ViewFlowFixViewPager.
package per.sue.gear2.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import per.sue.gear2.controll.GearImageLoad;

public class ImageSimpleAdapter extends PagerAdapter {

    public interface OnAdapterItemClickLiener {
        void OnImageViewClick(int position, String url);
    }

    private Context context;
    private List<String> list = new ArrayList<>();
    private int defultImageResId;
    private boolean isLoob;
    private OnAdapterItemClickLiener liener;

    public ImageSimpleAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<String> list) {
        this.list = list == null ? new ArrayList<String>() : list;
        notifyDataSetChanged();
    }

    public void setDefultImageResId(int resId) {
        this.defultImageResId = resId;
    }

    /** 无限轮播: 数量放大, 下标取余 */
    public void setIsLoob(boolean isLoob) {
        this.isLoob = isLoob;
        notifyDataSetChanged();
    }

    public void setOnAdapterItemClickLiener(OnAdapterItemClickLiener liener) {
        this.liener = liener;
    }

    @Override
    public int getCount() {
        return isLoob && !list.isEmpty() ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int index = position % list.size();
        final String url = list.get(index);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (defultImageResId != 0) {
            imageView.setBackgroundResource(defultImageResId);
        }
        GearImageLoad.getSingleton(context).load(url, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liener != null) {
                    liener.OnImageViewClick(index, url);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
