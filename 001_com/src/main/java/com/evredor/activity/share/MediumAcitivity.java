/*
 * Passes sharing through: it reads the share source from its launching intent and at once starts
 * SelectShareOneActivity with that value, then closes itself when a new intent reaches it. The
 * resume and pause hooks report session time to the analytics agent.
 */
package com.evredor.activity.share;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.evredor.R;
import com.umeng.analytics.MobclickAgent;

public class MediumAcitivity extends AppCompatActivity {

    private int sharePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medium);
        getIntentData();

        Intent skipIntent = new Intent(this, SelectShareOneActivity.class);
        skipIntent.putExtra("sharePage", sharePage);
        startActivity(skipIntent);
    }

    //分享来源
    private void getIntentData() {
        Intent intent = getIntent();
        // The value is -1 when the launcher sent no sharePage extra, and it is forwarded
        // unchanged.
        sharePage = intent.getIntExtra("sharePage", -1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
