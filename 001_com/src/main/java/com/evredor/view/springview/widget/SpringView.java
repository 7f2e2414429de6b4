package com.evredor.view.springview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evredor.view.springview.container.DefaultHeader;

/**
 * Pull-down refresh container: pulling its content down at the top starts a refresh and tells the
 * listener; onFinishFreshAndLoad ends it.
 */
public class SpringView extends SwipeRefreshLayout {

    /** How the header moves: FOLLOW moves with the content. */
    public enum Type {
        OVERLAP, FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private Type type = Type.OVERLAP;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setHeader(DefaultHeader header) {
        // The colour goes to the SwipeRefreshLayout spinner.
        setColorSchemeColors(header.getColor());
    }

    public void setListener(final OnFreshListener listener) {
        // The bound method reference throws NullPointerException at once if listener is null. A
        // pull-to-refresh calls listener.onRefresh.
        setOnRefreshListener(listener::onRefresh);
    }

    public void onFinishFreshAndLoad() {
        // Stops the spinner. Until this is called, it keeps spinning after a refresh.
        setRefreshing(false);
    }
}
