package com.evredor.component.multiStatus;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;

import java.util.ArrayList;

/**
 * Switches between content and status views (empty, loading, error, no network). Each status view
 * is inflated on its first show, added at index 0, kept for reuse, and has its id recorded in
 * mOtherIds. Showing content hides those ids and makes every other child visible.
 */
public class MultipleStatusContainer extends RelativeLayout
{
    /**
     * Content View status
     */
    public static final int STATUS_CONTENT = 0x00;
    /**
     * Loading View status
     */
    public static final int STATUS_LOADING = 0x01;
    /**
     * Empty View status
     */
    public static final int STATUS_EMPTY = 0x02;
    /**
     * Error View status
     */
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;
    /**
     * Default layout params
     */
    public static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);

    /**
     * With no content layout attribute, showContent only toggles the children declared in XML.
     */
    public static final int NULL_RESOURCE_ID = -1;
    protected int mEmptyViewResId;
    protected int mErrorViewResId;
    protected int mLoadingViewResId;
    protected int mContentViewResId;
    /**
     * No network view id
     */
    protected int mNoNetworkViewResId;
    /**
     * Current view status
     */
    protected int mViewStatus = -1;
    /**
     * Content view for user defined layout
     */
    protected View mContentView;
    /**
     * Empty view for user defined layout
     */
    protected View mEmptyView;
    /**
     * Error view for user defined layout
     */
    protected View mErrorView;
    /**
     * Loading view for user defined layout
     */
    protected View mLoadingView;
    /**
     * No network view for user defined layout
     */
    protected View mNoNetworkView;
    protected LayoutInflater mInflater;
    protected View.OnClickListener mOnRetryClickListener;
    protected OnViewStatusChangeListener mViewStatusListener;
    protected ArrayList<Integer> mOtherIds = new ArrayList<>();
    protected View.OnClickListener backClickListener;
    protected String title;
    protected int titleMarginTop;

    public MultipleStatusContainer(Context context)
    {
        this(context, null);
    }

    public MultipleStatusContainer(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MultipleStatusContainer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusContainer, defStyle, 0);
        // Styleable indices read here: 0 content, 1 empty, 2 error, 3 loading, 5 no network.
        mEmptyViewResId = ta.getResourceId(1,
                R.layout.layout_common_multiple_status_empty);
        mErrorViewResId = ta.getResourceId(2,
                R.layout.layout_common_multiple_status_error);
        mLoadingViewResId = ta.getResourceId(3,
                R.layout.layout_common_multiple_status_loading);
        mNoNetworkViewResId = ta.getResourceId(5,
                R.layout.layout_common_multiple_status_network);
        mContentViewResId = ta.getResourceId(0,
                NULL_RESOURCE_ID);
        ta.recycle();
        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // At this point mOtherIds is empty, so every XML child becomes visible.
        showContent();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Only the status views are removed. The content view stays attached. Their ids and all
        // listeners are dropped.
        clear(mEmptyView, mLoadingView, mErrorView, mNoNetworkView);
        mEmptyView = mLoadingView = mErrorView = mNoNetworkView = null;
        if (!mOtherIds.isEmpty()) mOtherIds.clear();
        if (mOnRetryClickListener != null) mOnRetryClickListener = null;
        if (mViewStatusListener != null) mViewStatusListener = null;
        if (backClickListener != null) backClickListener = null;
    }

    /**
     * Get view current status
     *
     * @return current view status
     */
    public int getViewStatus()
    {
        return mViewStatus;
    }

    /**
     * Retry button click listener for the empty, error and no network views
     *
     * @param listener click listener
     */
    public void setOnRetryClickListener(OnClickListener listener)
    {
        mOnRetryClickListener = listener;
    }

    public void setBackClickListener(View.OnClickListener l){
        backClickListener = l;
    }

    /**
     * Show Empty view
     */
    public void showEmpty()
    {
        showEmpty(mEmptyViewResId, DEFAULT_LAYOUT_PARAMS);
    }

    /**
     * Show Empty view
     *
     * @param resId an xml that user defined
     */
    protected void showEmpty(int resId, ViewGroup.LayoutParams params)
    {
        // An existing empty view is reused, so resId matters only on the first call.
        View empty = mEmptyView;
        if (empty == null)
        {
            empty = inflateView(resId);
        }
        showEmpty(empty, params);
    }

    /**
     * Show Empty view
     *
     * @param view   an view that user defined
     * @param params layout params for view
     */
    protected void showEmpty(View view, ViewGroup.LayoutParams params)
    {
        checkNull(view, "Empty view is null.");
        checkNull(params, "Layout params is null.");
        // The status changes, and the listener is notified, before the view is added or shown.
        changeViewStatus(STATUS_EMPTY);
        // Fonts and the retry listener are applied only on the first show. A retry listener set
        // after that never reaches this view's button.
        if (mEmptyView == null)
        {
            mEmptyView = view;
            TextView tvTitle = (TextView) mEmptyView.findViewById(R.id.tvTitle);
            if (tvTitle != null) tvTitle.setTypeface(KuyuApplication.boldTypeface);
            TextView tvContent = (TextView) mEmptyView.findViewById(R.id.tvContent);
            if (tvContent != null) tvContent.setTypeface(KuyuApplication.normalTypeface);
            TextView retryView = (TextView) mEmptyView.findViewById(R.id.empty_retry_view);
            if (mOnRetryClickListener != null && retryView != null)
            {
                retryView.setTypeface(KuyuApplication.boldTypeface);
                retryView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                retryView.setOnClickListener(mOnRetryClickListener);
            }
            // Visibility is switched by id, so each status layout's root needs an id distinct from
            // the content children. Views sharing an id are shown together.
            mOtherIds.add(mEmptyView.getId());
            addView(mEmptyView, 0, params);
        }
        showViewById(mEmptyView.getId());
    }

    /**
     * Show error view
     */
    public void showError()
    {
        showError(mErrorViewResId, DEFAULT_LAYOUT_PARAMS);
    }

    /**
     * Show error view
     *
     * @param resId an xml that user defined
     */
    protected void showError(int resId, ViewGroup.LayoutParams params)
    {
        View error = mErrorView;
        if (error == null)
        {
            error = inflateView(resId);
        }
        showError(error, params);
    }

    /**
     * Show error view
     *
     * @param view   an view that user defined
     * @param params layout params for view
     */
    protected void showError(View view, ViewGroup.LayoutParams params)
    {
        checkNull(view, "Error view is null.");
        checkNull(params, "Layout params is null.");
        changeViewStatus(STATUS_ERROR);
        if (mErrorView == null)
        {
            mErrorView = view;
            TextView tvTitle = (TextView) mErrorView.findViewById(R.id.tvTitle);
            if (tvTitle != null) tvTitle.setTypeface(KuyuApplication.boldTypeface);
            TextView tvContent = (TextView) mErrorView.findViewById(R.id.tvContent);
            if (tvContent != null) tvContent.setTypeface(KuyuApplication.normalTypeface);
            TextView retryView = (TextView) mErrorView.findViewById(R.id.error_retry_view);
            if (mOnRetryClickListener != null && retryView != null)
            {
                retryView.setTypeface(KuyuApplication.boldTypeface);
                retryView.setOnClickListener(mOnRetryClickListener);
            }
            mOtherIds.add(mErrorView.getId());
            addView(mErrorView, 0, params);
        }
        showViewById(mErrorView.getId());
    }

    /**
     * Show loading view
     */
    public void showLoading()
    {
        showLoading(mLoadingViewResId, DEFAULT_LAYOUT_PARAMS);
    }

    /**
     * Show loading view
     *
     * @param resId an xml that user defined
     */
    protected void showLoading(int resId, ViewGroup.LayoutParams params)
    {
        View loading = mLoadingView;
        if (loading == null)
        {
            loading = inflateView(resId);
        }
        showLoading(loading, params);
    }

    /**
     * Show loading view
     *
     * @param view   an view that user defined
     * @param params layout params for view
     */
    protected void showLoading(View view, ViewGroup.LayoutParams params)
    {
        checkNull(view, "Loading view is null.");
        checkNull(params, "Layout params is null.");
        changeViewStatus(STATUS_LOADING);
        if (mLoadingView == null)
        {
            mLoadingView = view;
            mOtherIds.add(mLoadingView.getId());
            addView(mLoadingView, 0, params);
        }
        showViewById(mLoadingView.getId());
    }

    /**
     * Show no network view
     */
    public void showNoNetwork()
    {
        showNoNetwork(mNoNetworkViewResId, DEFAULT_LAYOUT_PARAMS);
    }

    /**
     * Show no network view
     *
     * @param resId an xml that user defined
     */
    protected void showNoNetwork(int resId, ViewGroup.LayoutParams params)
    {
        View noNetwork = mNoNetworkView;
        if (noNetwork == null)
        {
            noNetwork = inflateView(resId);
        }
        showNoNetwork(noNetwork, params);
    }

    /**
     * Show no network view
     *
     * @param view   an view that user defined
     * @param params layout params for view
     */
    protected void showNoNetwork(View view, ViewGroup.LayoutParams params)
    {
        checkNull(view, "No network view is null.");
        checkNull(params, "Layout params is null.");
        changeViewStatus(STATUS_NO_NETWORK);
        if (mNoNetworkView == null)
        {
            mNoNetworkView = view;
            TextView tvTitle = (TextView) mNoNetworkView.findViewById(R.id.tvTitle);
            if (tvTitle != null) tvTitle.setTypeface(KuyuApplication.boldTypeface);
            TextView tvContent = (TextView) mNoNetworkView.findViewById(R.id.tvContent);
            if (tvContent != null) tvContent.setTypeface(KuyuApplication.normalTypeface);
            TextView retryView = (TextView) mNoNetworkView.findViewById(R.id.no_network_retry_view);
            if (mOnRetryClickListener != null && retryView != null)
            {
                retryView.setTypeface(KuyuApplication.boldTypeface);
                retryView.setOnClickListener(mOnRetryClickListener);
            }

            mOtherIds.add(mNoNetworkView.getId());
            addView(mNoNetworkView, 0, params);
        }
        showViewById(mNoNetworkView.getId());
    }

    /**
     * Show user defined content view
     */
    public final void showContent()
    {
        changeViewStatus(STATUS_CONTENT);
        // The content layout is inflated once, and only when a resource was given.
        if (mContentView == null && mContentViewResId != NULL_RESOURCE_ID)
        {
            mContentView = mInflater.inflate(mContentViewResId, null);
            addView(mContentView, 0, DEFAULT_LAYOUT_PARAMS);
        }
        showContentView();
    }

    /**
     * Show content view
     *
     * @param view   an view created by user
     * @param params layout params for view
     */
    protected void showContent(View view, ViewGroup.LayoutParams params)
    {
        checkNull(view, "Content view is null.");
        checkNull(params, "Layout params is null.");
        changeViewStatus(STATUS_CONTENT);
        // Replaces any previous content view. The new one is shown by its id, so XML children with
        // other ids become GONE.
        clear(mContentView);
        mContentView = view;
        addView(mContentView, 0, params);
        showViewById(mContentView.getId());
    }

    /**
     * Inflate view through layout id
     *
     * @param resId layout resource id
     * @return child view
     */
    protected View inflateView(int resId)
    {
        // With no parent, the root's layout attributes are not applied. The params passed to
        // addView are used instead.
        return mInflater.inflate(resId, null);
    }

    /**
     * Show view by id, set others GONE
     *
     * @param id specified view id
     */
    protected void showViewById(int id)
    {
        int count = getChildCount();
        int viewId;
        for (int index = 0; index < count; index++)
        {
            View view = getChildAt(index);
            viewId = view.getId();
            // GONE rather than INVISIBLE, so hidden children take no layout space.
            view.setVisibility((viewId == id) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Show content children and set the status views GONE
     */
    protected void showContentView()
    {
        int count = getChildCount();
        for (int index = 0; index < count; index++)
        {
            View view = getChildAt(index);
            view.setVisibility(mOtherIds.contains(view.getId()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Check value is null
     *
     * @param object    desc object
     * @param exception message show when error
     */
    protected void checkNull(Object object, String exception)
    {
        if (object == null)
        {
            throw new NullPointerException(exception);
        }
    }

    /**
     * Remove view from parent when replace with other view
     *
     * @param views specified view list
     */
    protected void clear(View... views)
    {
        // A null array is possible only when a caller passes one explicitly.
        if (views == null) return;
        try {
            for (View view : views) {
                if (view != null)
                    removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set view status change listener
     *
     * @param listener status change listener
     */
    public void setOnViewStatusChangeListener(OnViewStatusChangeListener listener)
    {
        mViewStatusListener = listener;
    }

    /**
     * Change view status
     *
     * @param status view status
     */
    protected void changeViewStatus(int status)
    {
        // Repeating the current status sends no notification.
        if (mViewStatus == status)
        {
            return;
        }
        if (mViewStatusListener != null)
        {
            // The listener runs before mViewStatus is updated, so getViewStatus inside onChange
            // still returns the old status.
            mViewStatusListener.onChange(mViewStatus, status);
        }
        mViewStatus = status;
    }

    /**
     * Callback for view status changes
     */
    public interface OnViewStatusChangeListener
    {
        void onChange(int oldViewStatus, int newViewStatus);
    }
}
