/*
 * Opened through newInstance, which carries the page title in the "title" extra; doInit reads that
 * same key back, shows a fixed thank-you text, and closes the page on a tap anywhere on it.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.FeedbackSuccessBinding;

/**
 * Shown after feedback was sent: thanks the user; the page's title is the feedback page's title.
 */
public class FeedbackSuccessActivity extends BaseActivity {

    public static void newInstance(Context context, String title) {
        Intent intent = new Intent(context, FeedbackSuccessActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        FeedbackSuccessBinding binding = FeedbackSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra("title"));
        binding.tvNodata.setText(getString(R.string.thanks_for_feedback));
        binding.getRoot().setOnClickListener(v -> finish());
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
