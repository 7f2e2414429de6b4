/*
 * Queries the EditSlide rows for the "partId" extra and the current user id, then shows them in a
 * ViewPager built in code. Each page is a PreviewSlideFragment that receives the slide's code
 * under "slidecode".
 */
package com.evredor.activity.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.editor.EditSlide;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.fragments.Developer.PreviewSlideFragment;

import java.util.List;

/**
 * Preview of an edited course part ("partId"): one page per slide of the part, each listing the
 * slide's edited forms with their recordings.
 */
public class PreViewEditedCourseActivity extends BaseActivity {

    @Override
    public void doInit() {
        String partId = getIntent().getStringExtra("partId");
        // The query runs on the calling thread during doInit. If no rows match, the pager simply
        // has no pages.
        List<EditSlide> slides = EditSlide.find(EditSlide.class, "partid = ? and userid = ?", partId,
                KuyuApplication.getUserId_2());
        ViewPager viewPager = new ViewPager(this);
        // The pager needs an id because the adapter adds each page's fragment into the container
        // with that id.
        viewPager.setId(R.id.viewpager);
        setContentView(viewPager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each call builds a new fragment. The state adapter drops pages that are far away
                // and calls getItem again when they come back.
                Bundle args = new Bundle();
                args.putString("slidecode", slides.get(position).getSlidecode());
                PreviewSlideFragment fragment = new PreviewSlideFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
