/*
 * Shows the course-creation fragment full screen in a container built in code, with no layout
 * file.
 */
package com.evredor.activity.Developer;

import android.widget.FrameLayout;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.fragments.Developer.CreateThemeFragment;

/**
 * Developer page hosting {@link CreateThemeFragment}, where a user starts creating a course.
 */
public class DeveloperActivity extends BaseActivity {

    @Override
    public void doInit() {
        FrameLayout container = new FrameLayout(this);
        // The container must carry R.id.container before the transaction, because replace finds
        // its target view by that id.
        container.setId(R.id.container);
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new CreateThemeFragment()).commit();
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
