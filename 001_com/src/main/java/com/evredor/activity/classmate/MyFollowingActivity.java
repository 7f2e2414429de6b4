package com.evredor.activity.classmate;

import android.os.Bundle;

import com.evredor.KuyuApplication;
import com.evredor.rongyun.ui.activity.UserFollowsActivity;

/**
 * The people the current user follows: the follow list page opened for the user's own id.
 */
public class MyFollowingActivity extends UserFollowsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("other_user_id", KuyuApplication.getUserId_2());
        super.onCreate(savedInstanceState);
    }
}
