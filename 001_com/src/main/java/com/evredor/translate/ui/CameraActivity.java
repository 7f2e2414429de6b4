/*
 * Android screen that hosts a camera fragment. doInit inflates the layout and puts the fragment
 * into its content container. Activity results that arrive here are passed on to that same
 * fragment. The static helper starts this screen from another activity.
 */
package com.evredor.translate.ui;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.translate.ui.fragment.Camera2BasicFragment;
import com.evredor.utils.StatusBarUtil;

public class CameraActivity extends BaseActivity {
    private Camera2BasicFragment camera2BasicFragment;

    public static void newInstance(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, CameraActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each time the activity leaves the foreground, the status bar is set to the transparent
        // color with no translucency.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.transparent));
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_camre_layout);
        camera2BasicFragment = Camera2BasicFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, camera2BasicFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against a result that arrives before doInit has created the fragment.
        if (camera2BasicFragment != null) {
            camera2BasicFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }
}
