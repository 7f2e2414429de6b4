/*
 * Hosts two course tabs, official courses and theme courses, in a pager inside a StudyActivity,
 * plus a sign-in calendar button with a red dot. onAttach copies the registration flag and course
 * code from the activity. onCreateView loads the current user, then builds the pager; the tab
 * headers switch between its pages while setHeadState recolours them. The user must be loaded
 * before initView because the dot's state is fetched with the user's credentials as the view is
 * built. The official tab's fragment also supplies the course code for the calendar and is
 * refreshed when this fragment is hidden.
 */
package com.evredor.fragments.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.SignCanlendarActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.signin.SignState;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.NoScrollViewPager;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CourseTableFragment extends BaseFragment implements View.OnClickListener{

    private NoScrollViewPager viewPager;
    private TextView tvOfficial,tvTheme;
    private RelativeLayout rlCanlendar;
    private ImageView imgCanlendar,imgDot;
    private OfficialCourseFragment officialFragment;
    private ThemeCourseListFragment themeFragment;
    /**
     * Accent colour for the two tab headers; setHeadState swaps it between text and background.
     */
    private int  color = 0xFF4B4253;
    private boolean isReg = false;
    private StudyActivity activity;
    private  String regCourseCode;
    private User user;

    public static CourseTableFragment newInstance(){
        CourseTableFragment fragment = new CourseTableFragment ();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a StudyActivity, or the cast throws. isReg decides how the theme list
        // fragment is created.
        activity = (StudyActivity)context;
        isReg = activity.isReg();
        regCourseCode = activity.getCourseCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_table,container,false);
        initData();
        initView(view);
        return view;
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        tvOfficial = view.findViewById(R.id.tv_official);
        rlCanlendar = view.findViewById(R.id.rl_canlendar);
        rlCanlendar.setOnClickListener(this);
        imgCanlendar = view.findViewById(R.id.img_sign_canlendar);
        imgDot = view.findViewById(R.id.img_red_dot);
        tvTheme = view.findViewById(R.id.tv_theme);
        viewPager = view.findViewById(R.id.view_pager);
        tvOfficial.setOnClickListener(this);
        tvTheme.setOnClickListener(this);
        officialFragment = OfficialCourseFragment.newInstance();
        // The child fragments are created once per view and handed out by position. When pages are
        // restored, the fields are pointed at the instances the adapter actually shows.
        themeFragment = ThemeCourseListFragment.getInstance(isReg);
        viewPager.setAdapter(new FragmentPagerAdapter (getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the official tab and every other position is the theme tab;
                // getCount limits the pager to 2.
                return position == 0 ? officialFragment : themeFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    officialFragment = (OfficialCourseFragment) fragment;
                } else {
                    themeFragment = (ThemeCourseListFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The pager starts on the official tab, so the headers are set to match with isRightHand
        // false.
        viewPager.setCurrentItem(0);
        setHeadState(false);
        getRedDotState();
    }

    private void getRedDotState(){
        // The call is asynchronous and its callback updates imgDot, so it must run after initView
        // has found that view.
        RestClient.getApiService().getSignState(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<SignState>() {
            @Override
            public void success(SignState signState, Response response) {
                if ( signState != null && signState.getState() != null){
                    SignState.StateBean stateBean =  signState.getState();
                    // A has_signed value of 0 shows the dot and any other value hides it. A null
                    // response or null state leaves the dot as it is.
                    if ( stateBean.getHas_signed() == 0 ) {
                        imgDot.setVisibility(View.VISIBLE);
                    } else {
                        imgDot.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the dot keeps its current visibility and the error is only logged.
                error.printStackTrace();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When this fragment is hidden, the official tab is asked to refresh its level; nothing
        // happens when it is shown again.
        if( hidden){
            if(officialFragment != null)
            officialFragment.updatelevel();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_official:
                // Tapping the tab already shown does nothing, so the header colours are not
                // reapplied.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                    setHeadState(false);
                }
                break;
            case R.id.rl_canlendar:
                // Opening the calendar clears the dot locally without asking the server again.
                if (imgDot.getVisibility() == View.VISIBLE) {
                    imgDot.setVisibility(View.GONE);
                }
                // The launch is skipped when ClickCheckUtils.isFastClick(500) reports a fast
                // click, but the dot above is cleared either way.
                if (!ClickCheckUtils.isFastClick(500)) {
                    Intent intent = new Intent(getContext(), SignCanlendarActivity.class);
                    // The calendar gets the course code from the official tab's fragment,
                    // whichever tab is showing.
                    intent.putExtra("courseCode", officialFragment.getCourseCode());
                    startActivity(intent);
                }
                break;
            case R.id.tv_theme:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                    setHeadState(true);
                }
                break;
        }
    }

    /**
     * isRightHand true means the theme tab is selected. The selected header gets a cleared
     * background filter and accent-coloured text, while the other gets its background tinted with
     * the accent through SRC_IN and white text.
     */
    private void setHeadState(boolean isRightHand){
        if(isRightHand){
            tvTheme.getBackground().setColorFilter(null);
            tvTheme.setTextColor(color);

            tvOfficial.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            tvOfficial.setTextColor(0xFFFFFFFF);
        }else{
            tvOfficial.getBackground().setColorFilter(null);
            tvOfficial.setTextColor(color);

            tvTheme.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            tvTheme.setTextColor(0xFFFFFFFF);

        }
    }

}
