/*
 * Hosts two fragments in one container: the qualification page (position 0,
 * FragmentIdentificationExist) and the apply page (position 1, ApplyIdentificationFragment). It
 * switches between them by hiding one and showing the other rather than replacing. Each fragment
 * is created lazily and added only once. currentItem records which page is shown and drives the
 * title, the back icon, the switch animation and whether back closes the activity. The
 * isFormDialect and course_code extras are read in doInit before initview, because the apply
 * fragment's arguments are built from them.
 */
package com.evredor.activity.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.fragments.mine.FragmentIdentificationExist;
import com.evredor.utils.CollectKeyDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class IdentityQualificationActivity extends BaseActivity implements
        View.OnClickListener {
    private TextView tvTitle;
    private ImageView imgBack;
    /**
     * 0 for the qualification page, 1 for the apply page; only showFragment changes it.
     */
    private int currentItem = 0;
    private BaseFragment fragment;
    private ApplyIdentificationFragment fragment2;
    private FragmentManager fragmentManager;
    private FragmentTransaction mTransaction;
    private boolean isFormDialect = false;
    private String courseCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_identity_qualification);
        if (null != getIntent()) {
            isFormDialect = getIntent().getBooleanExtra("isFormDialect", false);
            courseCode = getIntent().getStringExtra("course_code");
        }
        initview();
    }


    private void initview() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        showFragment(0);
    }

    /**
     * The animation depends on the old currentItem, so it is chosen before the switch updates it.
     * Going 0 to 1 pops the apply page in, 1 to 0 hides it, and the first call from initview (0 to
     * 0) has none. Any position other than 0 or 1 commits an empty transaction and keeps
     * currentItem.
     */
    public void showFragment(int position) {
        mTransaction = fragmentManager.beginTransaction();
        if (currentItem == 0 && position == 1) {
            mTransaction.setCustomAnimations(R.anim.popup_show, R.anim.activity_fade_out);
        } else if (currentItem == 1 && position == 0) {
            mTransaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.popup_hide);
        }
        switch (position) {
            case 0:
                if (fragment == null) {
                    fragment = FragmentIdentificationExist.newInstance();
                }
                if (fragment2 != null) {
                    mTransaction.hide(fragment2);
                }
                // Adds the fragment only the first time, so switching back to it just shows the
                // existing instance.
                if (!fragment.isAdded() && !fragment.isVisible()) {
                    mTransaction.add(R.id.fl_content_frame, fragment, "f1");
                }
                mTransaction.show(fragment);
                tvTitle.setText(getString(R.string.qualification));
                currentItem = 0;
                imgBack.setImageResource(R.drawable.back);
                break;
            case 1:
                if (fragment2 == null) {
                    // Arguments are set only when the fragment is first built, so later calls
                    // reuse the extras read in doInit.
                    fragment2 = new ApplyIdentificationFragment();
                    Bundle bd = new Bundle();
                    bd.putBoolean("isFormDialect", isFormDialect);
                    bd.putString("course_code", courseCode);
                    fragment2.setArguments(bd);
                }
                if (fragment != null) {
                    mTransaction.hide(fragment);
                }
                if (!fragment2.isAdded() && !fragment2.isVisible()) {
                    mTransaction.add(R.id.fl_content_frame, fragment2, "f2");
                }
                mTransaction.show(fragment2);
                tvTitle.setText(getString(R.string.apply_qualification));
                currentItem = 1;
                imgBack.setImageResource(R.drawable.close_black);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, though such a change is then not kept in that saved state.
        mTransaction.commitAllowingStateLoss();
        // setSlidable gets true only while the qualification page is shown.
        setSlidable(currentItem == 0);
    }

    /**
     * Back from the apply page returns to the qualification page instead of leaving; from the
     * qualification page it finishes the activity. The back icon is routed here too.
     */
    public void onBackPressed() {
        if (currentItem == 1) {
            showFragment(0);
        } else {
            finish();
        }
    }

    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.img_back) {
            onBackPressed();
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(stringObjectHashMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {
    }
}
