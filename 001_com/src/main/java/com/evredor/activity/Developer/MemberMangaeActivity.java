/*
 * Builds a two-tab pager in code: the first tab holds applicants waiting for approval, the second
 * the admitted members, and each fragment gets its own list from the intent. The course code goes
 * into a static field, so the fragments read it through getCourseCode instead of receiving it.
 */
package com.evredor.activity.Developer;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.CourseEditMember;
import com.evredor.fragments.Developer.AuditingMemberFragment;
import com.evredor.fragments.Developer.RegularMemberFragment;

import java.util.ArrayList;

/**
 * Members of a dialect course ("course_code"): the applications still to be approved
 * ("verify_list") and the members already admitted ("member_list"), one tab each.
 */
public class MemberMangaeActivity extends BaseActivity {

    /**
     * Static, so it outlives the activity and holds whatever the most recent doInit set; it is
     * null before any doInit has run.
     */
    private static String courseCode;

    /** The course whose members are shown; the member lists reload it after a change. */
    public static String getCourseCode() {
        return courseCode;
    }

    @Override
    public void doInit() {
        courseCode = getIntent().getStringExtra("course_code");
        // A missing list arrives as null and is replaced by an empty one below, so each tab still
        // opens.
        ArrayList<CourseEditMember> verifyList = getIntent().getParcelableArrayListExtra("verify_list");
        ArrayList<CourseEditMember> memberList = getIntent().getParcelableArrayListExtra("member_list");
        // Array order sets tab order and must match the titles array: index 0 is the auditing tab,
        // index 1 the passed tab.
        Fragment[] fragments = {
                AuditingMemberFragment.newInstance(verifyList != null ? verifyList : new ArrayList<>()),
                RegularMemberFragment.newInstance(memberList != null ? memberList : new ArrayList<>())};
        String[] titles = {getString(R.string.auditting), getString(R.string.the_audit_has_been_passed)};

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(this);
        ViewPager viewPager = new ViewPager(this);
        // FragmentPagerAdapter needs the pager to have a view id, which it uses to tag its
        // fragments, so the id is set before the adapter.
        viewPager.setId(R.id.viewpager);
        root.addView(tabLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height 0 with weight 1 lets the pager fill the space left under the tabs.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the prebuilt instances; the adapter asks for them only when the
                // fragment manager holds no fragment for that position yet.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager makes one tab per page from getPageTitle, so it must run after the
        // adapter is set.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
