/*
 * Shows a practice report in a bottom-anchored DialogFragment with three tabbed pages: radar
 * chart, explanation and tips. The report travels in the arguments Bundle as a Serializable and is
 * read in onCreate. onCreateView then styles the window, builds the titles and page fragments from
 * the report, and wires up the pager, tabs and a watermark background. The host must be
 * PracticeActivity, because onAttach casts the context to it. updateView pushes a new report into
 * the existing pages without rebuilding them.
 */
package com.evredor.ielts.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogPracticeReportBinding;
import com.evredor.ielts.model.PracticeReportBean;
import com.evredor.ielts.ui.activity.PracticeActivity;
import com.evredor.ielts.ui.fragment.ReportRadarFragment;
import com.evredor.ielts.ui.fragment.ReportScoreFragment;
import com.evredor.ielts.ui.fragment.ReportTipFragment;
import com.evredor.ielts.ui.view.WaterMarkView;

import java.util.ArrayList;
import java.util.List;

public class PracticeReportDialog extends DialogFragment {

    private DialogPracticeReportBinding binding;

    /**
     * Host set in onAttach and used for resources and to construct the watermark view.
     */
    private PracticeActivity activity;

    private PracticeReportBean report;

    /**
     * titles and fragments are parallel lists: the title at index i labels the page at index i,
     * and both are rebuilt by constructData.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static PracticeReportDialog newInstance(PracticeReportBean report) {
        PracticeReportDialog fragment = new PracticeReportDialog();

        // set parameter
        Bundle args = new Bundle();
        // The key must match the one read in initData.
        args.putSerializable("report", report);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not PracticeActivity throws ClassCastException here.
        activity = (PracticeActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // report stays null without arguments, so newInstance is the way to create this
            // dialog, since constructData reads report directly.
            report = (PracticeReportBean) args.getSerializable("report");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPracticeReportBinding.inflate(getLayoutInflater());

        // requestFeature must run before the dialog gets its content, which happens after
        // onCreateView returns, so window setup is done here.
        initWindow();

        // Must precede initView, because the pager adapter reads fragments and titles.
        constructData();

        initView();

        return binding.getRoot();
    }

    private void initWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Removing the decor padding lets the MATCH_PARENT width span the full screen. The
            // transparent background leaves only the layout's own shape visible.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.dialogWindowsAnim);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void constructData() {
        // Clearing both lists keeps exactly three pages if onCreateView runs again, instead of
        // appending duplicates.
        titles.clear();
        titles.add(activity.getResources().getString(R.string.report_title_radar));
        titles.add(activity.getResources().getString(R.string.report_title_explain));
        titles.add(activity.getResources().getString(R.string.report_title_tip));

        fragments.clear();
        fragments.add(ReportRadarFragment.newInstance(report.getIeltsScore()));
        fragments.add(ReportScoreFragment.newInstance(report.getExplain(), report.getBlankMsg()));
        fragments.add(ReportTipFragment.newInstance(report.getTips(), report.getBlankMsg()));
    }

    private void initView() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);

        // The tab strip takes its labels from getPageTitle.
        binding.tabLayout.setViewPager(binding.viewPager);

        User user = KuyuApplication.getUser_2();
        // The watermark lines are the user's id and the ai_generate_tip string; they are drawn as
        // the pager's background.
        List<String> waterMarkTexts = new ArrayList<>();
        waterMarkTexts.add(user.getTalkmateId());
        waterMarkTexts.add(getResources().getString(R.string.ai_generate_tip));
        binding.viewPager.setBackground(
                new WaterMarkView(activity,
                        waterMarkTexts,
                        -30,
                        13)
        );
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instances held in fragments, so updateView can reach the
            // pages that are shown.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {}
    }

    /**
     * Always stores the report. Before onCreateView, fragments is empty, so the loop does nothing
     * and constructData later uses the new report.
     */
    public void updateView(PracticeReportBean report) {
        this.report = report;

        for (Fragment fragment : fragments) {
            // Pages are matched by type, not index, so reordering the list does not affect which
            // data goes where.
            if (fragment instanceof ReportRadarFragment) {
                ((ReportRadarFragment) fragment).updateView(report.getIeltsScore());
            } else if (fragment instanceof ReportScoreFragment) {
                ((ReportScoreFragment) fragment).updateView(report.getExplain(), report.getBlankMsg());
            } else if (fragment instanceof ReportTipFragment) {
                ((ReportTipFragment) fragment).updateView(report.getTips(), report.getBlankMsg());
            }
        }
    }

    public String getQuestionId() {
        if (report != null) {
            return report.getQuestionId();
        }
        // Returns an empty string when no report was supplied.
        return "";
    }
}
