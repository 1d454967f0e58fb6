/*
 * Backs a list of chosen bitmaps for publishing: a null entry draws as the add tile, and every
 * other entry draws as its image with a delete button. Clicks go out through OnClickImageListener,
 * adding with the clicked view and deleting with the row position, and the caller changes its list
 * and refreshes.
 */
package com.briririx.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briririx.ui.R;

import java.util.ArrayList;

/**
 * 发布图片: 已选图片, 最后一个null为"添加"格
 * 持有调用方的列表, 调用方改动后notifyDataSetChanged
 */
public class ImagePublicAdapter extends BaseAdapter {

    public interface OnClickImageListener {
        void onClickAddImage(View v);

        void onClickDeleteImage(View v, int position);
    }

    private Context mContext;
    private ArrayList<Bitmap> mList = new ArrayList<>();
    /**
     * No limit by default; with a limit of 9 and a list of 9 bitmaps plus a trailing null (size
     * 10), getCount returns 9, so the add tile is left out.
     */
    private int mMaxCount = Integer.MAX_VALUE;
    private OnClickImageListener mListener;

    public ImagePublicAdapter(Context context) {
        this.mContext = context;
    }

    public void setImagesMaxCount(int maxCount) {
        this.mMaxCount = maxCount;
    }

    public void setList(ArrayList<Bitmap> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setImageOnClickListener(OnClickImageListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // 选满后不再显示"添加"格
        return Math.min(mList.size(), mMaxCount);
    }

    @Override
    public Bitmap getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Views are recycled, so each branch below sets every listener, description and
            // visibility again.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_public, parent, false);
        }
        ImageView imageIv = (ImageView) convertView.findViewById(R.id.image_public_iv);
        View deleteIv = convertView.findViewById(R.id.image_public_delete_iv);
        Bitmap bitmap = mList.get(position);
        if (bitmap == null) {
            imageIv.setImageResource(R.mipmap.img_add_picture);
            imageIv.setContentDescription("添加图片");
            deleteIv.setVisibility(View.GONE);
            imageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickAddImage(v);
                    }
                }
            });
        } else {
            imageIv.setImageBitmap(bitmap);
            // Clears the description and click listener a recycled add tile may still carry.
            imageIv.setContentDescription(null);
            imageIv.setOnClickListener(null);
            deleteIv.setVisibility(View.VISIBLE);
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is fixed when the view is bound; after a deletion the
                        // caller must notify so rows bind again with new positions.
                        mListener.onClickDeleteImage(v, position);
                    }
                }
            });
        }
        return convertView;
    }
}
