/*
 * Hosts a MyFeedsFragment for the current user id in a FrameLayout built in code.
 */
package com.evredor.activity.feed;

import android.widget.FrameLayout;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.fragments.feed.MyFeedsFragment;

/**
 * The current user's own feeds, shown by {@link MyFeedsFragment}.
 */
public class MyFeedsActivity extends BaseActivity {

    @Override
    public void doInit() {
        FrameLayout container = new FrameLayout(this);
        // The id lets the transaction below find the container. replace swaps out any fragment
        // already there, so doInit does not stack copies.
        container.setId(R.id.container);
        setContentView(container);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, MyFeedsFragment.newInstance(KuyuApplication.getUserId_2()))
                .commit();
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
