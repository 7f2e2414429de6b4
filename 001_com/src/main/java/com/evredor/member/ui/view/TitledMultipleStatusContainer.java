/*
 * A MultipleStatusContainer whose empty, error, loading and no-network pages each carry a title
 * bar pushed below the status bar. The constructor reads layout ids and the title from the
 * MultipleStatusContainer styleable and falls back to common default layouts. Each show method
 * sets up its page only on its first call: it sets fonts, connects the retry and back listeners,
 * sets the title, records the id in mOtherIds and adds the view as the first child. Later calls
 * reuse the stored view and only switch which child is visible. Listeners and the title must
 * therefore be set before a page is first shown.
 */
package com.evredor.member.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.utils.DensityUtils;

public class TitledMultipleStatusContainer extends MultipleStatusContainer {

    public TitledMultipleStatusContainer(Context context) {
        this(context, null);
    }

    public TitledMultipleStatusContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitledMultipleStatusContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by index into the styleable array: 0 content, 1 empty, 2 error, 3
        // loading, 4 title and 5 no-network.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusContainer, defStyleAttr, 0);
        mEmptyViewResId = typedArray.getResourceId(1, R.layout.layout_common_multiple_status_empty);
        mErrorViewResId = typedArray.getResourceId(2, R.layout.layout_common_multiple_status_error);
        mLoadingViewResId = typedArray.getResourceId(3, R.layout.layout_common_multiple_status_loading);
        mNoNetworkViewResId = typedArray.getResourceId(5, R.layout.layout_common_multiple_status_network);
        // -1 means no content layout was given in XML.
        mContentViewResId = typedArray.getResourceId(0, -1);
        title = typedArray.getString(4);
        // A TypedArray must be recycled once its values are read.
        typedArray.recycle();

        // The status bar height, used as the top margin of each state page's title_layout.
        titleMarginTop = DensityUtils.getStatusHeight(getContext());

        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void showEmpty(View emptyView, ViewGroup.LayoutParams params) {
        // The status codes passed to changeViewStatus in this class are 1 loading, 2 empty, 3
        // error and 4 no network.
        checkNull(emptyView, "Empty view is null.");
        checkNull(params, "Layout params is null.");
        changeViewStatus(2);
        // Only the first view passed in is kept and set up; later calls ignore their emptyView
        // argument and show the stored one.
        if (mEmptyView == null) {
            mEmptyView = emptyView;
            // The page layout must contain a title_layout whose layout params are
            // MarginLayoutParams, otherwise this line throws.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mEmptyView.findViewById(R.id.title_layout).getLayoutParams();
            layoutParams.setMargins(0, titleMarginTop, 0, 0);

            TextView mTvTitle = (TextView) mEmptyView.findViewById(R.id.tvTitle);
            if (mTvTitle != null) {
                mTvTitle.setTypeface(KuyuApplication.boldTypeface);
            }
            TextView mTvContent = (TextView) mEmptyView.findViewById(R.id.tvContent);
            if (mTvContent != null) {
                mTvContent.setTypeface(KuyuApplication.normalTypeface);
            }
            TextView mRetryView = (TextView) mEmptyView.findViewById(R.id.empty_retry_view);
            // The retry listener is attached only if one was already set at this first setup; a
            // listener set later never reaches this page.
            if (mOnRetryClickListener != null && mRetryView != null) {
                mRetryView.setTypeface(KuyuApplication.boldTypeface);
                mRetryView.setOnClickListener(mOnRetryClickListener);
            }
            View backView = mEmptyView.findViewById(R.id.back_view);
            if (backView != null && backClickListener != null) {
                backView.setOnClickListener(backClickListener);
            }
            TextView titleView = (TextView) mEmptyView.findViewById(R.id.title_view);
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            // Recording the id in mOtherIds and inserting the view at index 0 makes it the first
            // child, before any existing children.
            mOtherIds.add(mEmptyView.getId());
            addView(mEmptyView, 0, params);
        }
        // Runs on every call, so a page that was set up earlier is shown again without being
        // rebuilt.
        showViewById(mEmptyView.getId());
    }

    @Override
    protected void showError(View errorView, ViewGroup.LayoutParams params) {
        checkNull(errorView, "Error view is null.");
        checkNull(params, "Layout params is null.");
        changeViewStatus(3);
        // Same one-time setup as the empty page, except that the retry button here is
        // error_retry_view.
        if (mErrorView == null) {
            mErrorView = errorView;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mErrorView.findViewById(R.id.title_layout).getLayoutParams();
            layoutParams.setMargins(0, titleMarginTop, 0, 0);

            TextView mTvTitle = (TextView) mErrorView.findViewById(R.id.tvTitle);
            if (mTvTitle != null) {
                mTvTitle.setTypeface(KuyuApplication.boldTypeface);
            }
            TextView mTvContent = (TextView) mErrorView.findViewById(R.id.tvContent);
            if (mTvContent != null) {
                mTvContent.setTypeface(KuyuApplication.normalTypeface);
            }

            TextView mRetryView = (TextView) mErrorView.findViewById(R.id.error_retry_view);
            if (mOnRetryClickListener != null && mRetryView != null) {
                mRetryView.setTypeface(KuyuApplication.boldTypeface);
                mRetryView.setOnClickListener(mOnRetryClickListener);
            }
            View backView = mErrorView.findViewById(R.id.back_view);
            if (backView != null && backClickListener != null) {
                backView.setOnClickListener(backClickListener);
            }
            TextView titleView = (TextView) mErrorView.findViewById(R.id.title_view);
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            mOtherIds.add(mErrorView.getId());
            addView(mErrorView, 0, params);
        }
        showViewById(mErrorView.getId());
    }

    @Override
    protected void showLoading(View loadingView, ViewGroup.LayoutParams params) {
        checkNull(loadingView, "Loading view is null.");
        checkNull(params, "Layout params is null.");
        changeViewStatus(1);
        // The loading page gets only the title margin, back listener and title; it has no retry
        // button and no font setup.
        if (mLoadingView == null) {
            mLoadingView = loadingView;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mLoadingView.findViewById(R.id.title_layout).getLayoutParams();
            layoutParams.setMargins(0, titleMarginTop, 0, 0);

            View backView = mLoadingView.findViewById(R.id.back_view);
            if (backView != null && backClickListener != null) {
                backView.setOnClickListener(backClickListener);
            }
            TextView titleView = (TextView) mLoadingView.findViewById(R.id.title_view);
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            mOtherIds.add(mLoadingView.getId());
            addView(mLoadingView, 0, params);
        }
        showViewById(mLoadingView.getId());
    }

    @Override
    protected void showNoNetwork(View showNoNetworkView, ViewGroup.LayoutParams params) {
        checkNull(showNoNetworkView, "No network view is null.");
        checkNull(params, "Layout params is null.");
        changeViewStatus(4);
        // Same one-time setup as the error page, using no_network_retry_view for retry.
        if (mNoNetworkView == null) {
            mNoNetworkView = showNoNetworkView;

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mNoNetworkView.findViewById(R.id.title_layout).getLayoutParams();
            layoutParams.setMargins(0, titleMarginTop, 0, 0);

            TextView mTvTitle = (TextView) mNoNetworkView.findViewById(R.id.tvTitle);
            if (mTvTitle != null) {
                mTvTitle.setTypeface(KuyuApplication.boldTypeface);
            }
            TextView mTvContent = (TextView) mNoNetworkView.findViewById(R.id.tvContent);
            if (mTvContent != null) {
                mTvContent.setTypeface(KuyuApplication.normalTypeface);
            }
            TextView mRetryView = (TextView) mNoNetworkView.findViewById(R.id.no_network_retry_view);
            if (mOnRetryClickListener != null && mRetryView != null) {
                mRetryView.setTypeface(KuyuApplication.boldTypeface);
                mRetryView.setOnClickListener(mOnRetryClickListener);
            }
            View backView = mNoNetworkView.findViewById(R.id.back_view);
            if (backView != null && backClickListener != null) {
                backView.setOnClickListener(backClickListener);
            }
            TextView titleView = (TextView) mNoNetworkView.findViewById(R.id.title_view);
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            mOtherIds.add(mNoNetworkView.getId());
            addView(mNoNetworkView, 0, params);
        }
        showViewById(mNoNetworkView.getId());
    }
}
