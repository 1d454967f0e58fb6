/*
 * Shows a detail item's images in a snapping carousel and opens a full-screen viewer on tap.
 * onInitialize creates one list that the adapter, the tap handler and load all share. load fills
 * that list from the inherited mData, so it needs onInitialize to have run first.
 */
package cn.briririx.briririx.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import cn.briririx.briririx.R;
import cn.briririx.briririx.activity.ImageViewerActivity;
import cn.briririx.briririx.adapter.update.PictureDetailAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailsPictureFragment extends DetailsBaseFragment {

    @BindView(R.id.discreteScrollView)
    DiscreteScrollView discreteScrollView;

    private PictureDetailAdapter pictureDetailAdapter;
    private List<String> mImages;

    public static DetailsPictureFragment getInstance() {
        return new DetailsPictureFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_details_picture;
    }

    @Override
    public void onInitialize(@Nullable Bundle savedInstanceState) {
        // The adapter and the viewer intent use this same list, so the images added in load are
        // the ones a tap sends to ImageViewerActivity.
        mImages = new ArrayList<>();
        pictureDetailAdapter = new PictureDetailAdapter(mImages);

        discreteScrollView.setAdapter(pictureDetailAdapter);
        discreteScrollView.setOffscreenItems(9);
        // Side items shrink to as little as 80% of full size while the centred item stays full
        // size.
        discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());

        discreteScrollView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the whole list and the tapped index, so the viewer opens on that image.
                getActivity().startActivity(ImageViewerActivity.startIntent(getActivity(), mImages, position, false));
                getActivity().overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });

    }

    @Override
    public void load() {
        super.load();
        //加载图片
        if (mData.getE_Img3() != null) {
            mImages.addAll(Arrays.asList(mData.getE_Img3()));
            pictureDetailAdapter.setNewData(mImages);
        }
    }
}
