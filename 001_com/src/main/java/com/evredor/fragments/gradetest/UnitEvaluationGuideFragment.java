/*
 * Shows the entry screen of a unit level test, with an avatar, a tips line with one highlighted
 * range, a start button and a history-result button. getInstance stores the isRevaluate flag in
 * the arguments, and onCreate reads it back before onCreateView builds the views. The flag decides
 * whether the history button is made visible. The start and history taps are passed to
 * UnitEvaluationActivity, each guarded by ClickCheckUtils.isFastClick(500).
 */
package com.evredor.fragments.gradetest;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.course.UnitEvaluationActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

/**
 * Description: 单元水平测试引导页
 */
public class UnitEvaluationGuideFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Host activity, cast in onAttach and used for the avatar URL and for the start and history
     * actions.
     */
    private UnitEvaluationActivity activity;
    private ImageView imgBack;   //返回按钮
    private TextView tvStart;    //开始测试
    private TextView tvHistoryResult;    //查看历史测试结果
    private ImageView imgAvatar;   //头像
    private TextView tvTips;    //提示
    private boolean isRevaluate;  //是否重测水平

    /**
     * Create through this factory so the arguments bundle exists when onCreate reads "isRevaluate"
     * from it.
     */
    public static UnitEvaluationGuideFragment getInstance(boolean isRevaluate) {
        UnitEvaluationGuideFragment fragment = new UnitEvaluationGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRevaluate", isRevaluate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a UnitEvaluationActivity, otherwise the cast fails.
        activity = (UnitEvaluationActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must use the same key that getInstance stores.
        isRevaluate = getArguments().getBoolean("isRevaluate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit_evaluation_guide, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        imgBack = (ImageView) view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvStart = (TextView) view.findViewById(R.id.tv_start);
        tvStart.setOnClickListener(this);
        tvHistoryResult = (TextView) view.findViewById(R.id.tv_history_result);
        tvHistoryResult.setOnClickListener(this);
        imgAvatar = (ImageView) view.findViewById(R.id.img_avatar);
        // Loads the host's avatar URL into imgAvatar, passing default_avatar for both drawable
        // arguments.
        ImageLoader.show(activity, activity.getImageUrl(), R.drawable.default_avatar, R.drawable.default_avatar,
                imgAvatar, false);
        tvTips = (TextView) view.findViewById(R.id.tv_evaluation_tips);
        // The history button is only made visible in re-evaluation mode; otherwise it keeps the
        // visibility set in the layout.
        if (isRevaluate) {
            tvHistoryResult.setVisibility(View.VISIBLE);
        }
        getTextSpan();
    }

    private void getTextSpan() {
        // This literal is searched for inside evaluation_tips, so that text must contain "5-10"
        // for the spans below to have a valid range.
        String days = String.valueOf("5-10");
        String total = getString(R.string.evaluation_tips);
        SpannableString totalSpan = new SpannableString(total);
        // With no match indexOf gives -1, and setSpan would then get a range outside the text.
        int index = total.indexOf(days);
        // Both spans cover the same range, index up to index plus 4 (the length of "5-10"), giving
        // it a colour and a size of 20 dp converted to pixels.
        totalSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#f6a623")), index, index + days.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalSpan.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getContext(), 20)), index, index + days.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE keeps the spans attached to the text set on tvTips.
        tvTips.setText(totalSpan, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_start:
                // Calls prepareDownloadRes only when isFastClick(500) returns false, so a repeat
                // tap within that window does not start it again.
                if (!ClickCheckUtils.isFastClick(500)) {
                    activity.prepareDownloadRes();
                }
                break;
            case R.id.tv_history_result:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // Uses the same 500 ms check before opening the history result.
                    activity.viewHistoryResult();
                }
                break;
        }
    }
}
