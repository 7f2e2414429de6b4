package com.evredor.activity.mine;

import android.view.Gravity;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;

/**
 * Shown after the identity documents were submitted (or when they are still being checked): tells
 * the user the verification is under review. Tapping the page closes it.
 */
public class IdentityVerificationSubmittedActivity extends BaseActivity {

    @Override
    public void doInit() {
        TextView tvState = new TextView(this);
        tvState.setGravity(Gravity.CENTER);
        tvState.setText(getString(R.string.auditting));
        tvState.setOnClickListener(v -> finish());
        setContentView(tvState);
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
