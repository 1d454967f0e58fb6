/*
 * Shows a dialog where the user picks up to three impression labels from paged grids, or types
 * one, then submits them for a target user through UserDetailsPresenter. showDialog builds one
 * GridView per page over the shared mListBean. Each grid click flips the bean's E_States flag and
 * keeps three structures in step: nums for the selection count, the chip row selectLabelData, and
 * the parallel lists mStr and mId. showData and delateData maintain these. The commit joins mId
 * with "|" and sends it with any typed text. The presenter then calls back through onError or
 * LabelDataInfo, and LabelDataInfo closes the dialog. A page listener wraps the pager between its
 * first and last pages.
 */
package com.briririx.ui.dialog;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briririx.ui.R;
import com.briririx.ui.activity.LoginActivity;
import com.briririx.ui.adapter.LabelPageAdapter;
import com.briririx.ui.adapter.LabelViewAdapter;
import com.briririx.ui.bean.LabelBean;
import com.briririx.ui.bean.UserBean;
import com.briririx.ui.preference.Preferences;
import com.briririx.ui.presenter.UserDetailsPresenter;
import com.briririx.ui.utils.ToastUtils;
import com.briririx.ui.view.ViewPagerStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 印象标签dialog
 */

public class ImpressionDialog implements UserDetailsPresenter.LabelData {

    @Bind(R.id.impression_circle_indicator)
    ViewPagerStateView impressionCircleIndicator;
    @Bind(R.id.impression_viewpager)
    ViewPager impressionViewpager;
    @Bind(R.id.impression_layout)
    FrameLayout impressionLayout;
    @Bind(R.id.dialog_edit_label_data)
    EditText dialogEditLabelData;
    @Bind(R.id.select_label_data)
    LinearLayout selectLabelData;
    @Bind(R.id.commit_label)
    TextView commitLabel;
    @Bind(R.id.delete_dialog)
    ImageView deleteDialog;

    Context mContext;
    Dialog mDia;
    View view;
    /**
     * The constructor assigns the caller's list here, so the E_States changes made on clicks are
     * visible through the caller's reference too.
     */
    private ArrayList<LabelBean> mListBean = new ArrayList<>();
    private List<GridView> mLists;
    LabelPageAdapter mAadapter;
    GridView gv;
    /**
     * Holds the clicked grid positions as strings, one per selected label. Its size is what caps
     * the selection at three.
     */
    ArrayList<String> nums = new ArrayList<>();
    /**
     * mStr and mId run parallel to the chip views in selectLabelData. Index k in each refers to
     * the same selected label.
     */
    ArrayList<String> mStr = new ArrayList<>();
    ArrayList<String> mId = new ArrayList<>();
    UserDetailsPresenter presenter;
    String mTargetUserId;
    /**
     * Set false when a drag starts and true once the pager settles. An idle state that arrives
     * while it is still false means the drag ended without moving to another page.
     */
    boolean misScrolled = false;
    private InputMethodManager inputMethodManager;
    SelectedListener listener;

    public interface SelectedListener {

        /**
         * 将选择后数据返回到用户界面显示
         *
         * @param items
         */
        void selectorData(String items, String id);
    }

    //构造参数
    public ImpressionDialog(Context context, ArrayList<LabelBean> list, String targetUserId) {

        this.mContext = context;
        this.mListBean = list;
        // The dialog passes itself as the presenter's LabelData callback, so the results of
        // commitLabel come back to onError and LabelDataInfo below.
        presenter = new UserDetailsPresenter(mContext, this);
        this.mTargetUserId = targetUserId;
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 印象标签选择监听
     */

    public void setListener(SelectedListener listener) {
        this.listener = listener;
    }


    /**
     * 展示印象标签
     */
    public void showDialog() {

        //创建dialog
        mDia = new AlertDialog.Builder(mContext).create();
        //打开dialog
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_impression, null);
        // Views are bound before show() because every listener set up below uses these fields.
        ButterKnife.bind(this, view);
        mDia.show();

        // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which stops the soft keyboard from
        // serving an EditText in custom content. Clearing the flag lets dialogEditLabelData take
        // input.
        mDia.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDia.setContentView(view);
        mDia.setCancelable(true);
        mDia.setCanceledOnTouchOutside(true);

        //根据标签标签赋值
        deleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDia.dismiss();
            }
        });
        mLists = new ArrayList<>();
        // The division uses double so the remainder rounds up. With a page size of 9, ten labels
        // give ceil(10 / 9.0) = 2 pages. An empty list gives 0 pages, so no grids are built and
        // the indicator is never set.
        final int pageCount = (int) Math.ceil(mListBean.size() / (double) LabelViewAdapter.PAGE_SIZE);
        for (int i = 0; i < pageCount; i++) {
            gv = new GridView(mContext);
            /**
             * 设置LabelViewAdapter的i值，设置组件的初始状态值，
             */
            final LabelViewAdapter mAdapter = new LabelViewAdapter(mContext, mListBean, i);
            gv.setAdapter(mAdapter);
            //设置数字指示值
            impressionCircleIndicator.SetViewNum(pageCount, 0);
            gv.setGravity(Gravity.CENTER);
            gv.setClickable(true);
            gv.setFocusable(true);
            gv.setNumColumns(3);
            gv.setVerticalSpacing(10);
            gv.setPadding(20, 0, 20, 10);
            mLists.add(gv);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    String text = dialogEditLabelData.getText().toString();
                    // Grid clicks do nothing while the text box holds typed text, so a typed label
                    // and grid selections are not mixed by clicking.
                    if (text.length() == 0) {

                        LabelBean bean = (LabelBean) adapterView.getItemAtPosition(i);

                        if (nums.size() < 3) {
                            boolean mIsSelector = bean.getE_States();
                            if (!mIsSelector) {
                                //判断组件内的书的点击状态值始终保持为一致
                                bean.setE_States(true);
                                // String.valueOf gives a String, so the later nums.remove call
                                // uses remove(Object) and matches by value rather than treating i
                                // as an index.
                                nums.add(String.valueOf(i));
                                showData(bean.getE_Name(), bean.getID());
                            } else {
                                bean.setE_States(false);
                                nums.remove(String.valueOf(i));
                                //编写删除事件
                                delateData(bean.getE_Name(), bean.getID());
                            }
                            // Redraws only this page's grid so it shows the flipped E_States.
                            mAdapter.notifyDataSetChanged();
                        } else if (nums.size() == 3) {
                            if (bean.getE_States()) {//只取消已选的
                                bean.setE_States(false);
                                nums.remove(String.valueOf(i));
                                //编写删除事件
                                delateData(bean.getE_Name(), bean.getID());
                                mAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showShortMessage("最多只能选择三个印象标签", mContext);
                        }

                    }


                }
            });
        }
        impressionViewpager.setOnPageChangeListener(new MyViewPageListener());
        mAadapter = new LabelPageAdapter(mContext, mLists);
        impressionViewpager.setAdapter(mAadapter);
        //注册软键盘按钮的点击事件
        selectLabelData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the chip row switches to text entry only when no chip has been added. It
                // hides the row, shows the EditText and toggles the soft keyboard.
                View childAt = selectLabelData.getChildAt(0);
                if (childAt == null) {
                    selectLabelData.setVisibility(View.GONE);
                    dialogEditLabelData.setVisibility(View.VISIBLE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        commitLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = dialogEditLabelData.getText().toString();
                String mIds = null;
                // The commit goes ahead if there is at least one selected id or some typed text.
                // Otherwise a prompt is shown.
                if (mId.size() > 0 || text.length() > 0) {
                    for (int i = 0; i < mId.size(); i++) {
                        String str = mId.get(i);
                        // mIds stays null when no ids are selected. For ids "a" and "b" the loop
                        // builds "a|" and then "a|b|", so every id is followed by a separator.
                        mIds = (mIds == null ? "" : mIds) + str + "|";
                    }
                    UserBean userBean = Preferences.getUserBean(mContext);
                    // With no stored user, the login screen opens instead and nothing is
                    // submitted.
                    if (userBean == null) {
                        mContext.startActivity(LoginActivity.startIntent(mContext));
                        return;
                    }
                    presenter.commitLabel(userBean.getId(), mTargetUserId, mIds, text);
                } else {
                    ToastUtils.showShortMessage("请选择或者输入标签", mContext);
                }
            }
        });
    }

    //根据传回标签的内容显示
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showData(String labelData, String Id) {

        // The same params object is handed to the TextView before gravity and margin are set. The
        // later field changes still reach the view because they happen before addView.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mContext);
        textView.setText(labelData);
        textView.setTextSize(14);
        textView.setLeft(10);
        textView.setPadding(10, 10, 10, 10);
        textView.setTextColor(mContext.getResources().getColor(R.color.whites));
        textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_squ_app_red));
        textView.setLayoutParams(layoutParams);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = 10;

        // The new chip is appended at the same index that labelData and Id take in mStr and mId,
        // which keeps the three in step.
        mStr.add(labelData);
        mId.add(Id);
        selectLabelData.addView(textView);
    }

    //删除标签
    public void delateData(String data, String Id) {

        for (int i = 0; i < mStr.size(); i++) {
            String tempStr = mStr.get(i);
            if (tempStr.equals(data)) {
                selectLabelData.removeViewAt(i);
                mStr.remove(i);
                mId.remove(Id);
            }
        }
    }


    @Override
    public void onError(int code, String msg) {
        // Any presenter error is only shown as a toast; the dialog stays open.
        ToastUtils.showError(msg, mContext);
    }

    @Override
    public void onCompleted() {

    }

    /**
     * The presenter calls this after a successful commit. It uses mDia, so showDialog must have
     * run before a commit can reach this point.
     */
    @Override
    public void LabelDataInfo(String data) {
        //更新数据
        ToastUtils.showShortMessage(data, mContext);
        mDia.dismiss();
    }

    private class MyViewPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The indicator follows each page the pager settles on.
            impressionCircleIndicator.setCurState(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            switch (i) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    misScrolled = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    misScrolled = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // This wraps around when the user drags past either end. Take three pages with
                    // the pager on page 2: dragging further left never reaches SETTLING, so the
                    // pager goes idle with misScrolled still false and jumps to page 0. Dragging
                    // right past page 0 jumps to page 2 in the same way. With a single page, count
                    // - 1 is 0, so the first branch applies and the jump to page 0 changes
                    // nothing.
                    if (
                            impressionViewpager.getCurrentItem() == impressionViewpager.getAdapter().getCount() - 1 && !misScrolled) {
                        impressionViewpager.setCurrentItem(0,false);
                        impressionCircleIndicator.setCurState(0);
                    } else if (impressionViewpager.getCurrentItem() == 0 && !misScrolled) {
                        impressionViewpager.setCurrentItem(impressionViewpager.getAdapter().getCount() - 1, false);
                        impressionCircleIndicator.setCurState(impressionViewpager.getAdapter().getCount() - 1);
                    }
                    // Set to true so that any further idle events before the next drag do not wrap
                    // a second time.
                    misScrolled = true;
                    break;
            }
        }
    }
}
