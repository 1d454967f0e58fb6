package com.briririx.ui.view.pullableview;

/**
 * PullToRefreshLayout 的内容 view: 告知是否在顶部 / 底部
 */
public interface Pullable {

    /**
     * 在顶部, 可以下拉刷新
     */
    boolean canPullDown();

    /**
     * 在底部, 可以上拉加载
     */
    boolean canPullUp();
}
