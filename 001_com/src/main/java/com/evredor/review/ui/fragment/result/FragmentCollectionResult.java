/*
 * Shows the end screen of a review of collected items. The count passed to newInstance is written
 * into a tip with the number highlighted, the result image plays a scale animation after a short
 * delay, and two buttons either start another round or close the screen. Arguments travel through
 * the fragment Bundle into fields in onCreate, and the view is built from those fields in
 * onCreateView. Each button press sends an action log keyed by course code before handing control
 * to the host RevisionResultActivity.
 */
package com.evredor.review.ui.fragment.result;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.fragments.BaseFragment;
import com.evredor.review.ui.activity.RevisionResultActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;

import java.util.HashMap;

/**
 * 功能：作用 收藏 复习结果
 */
public class FragmentCollectionResult extends BaseFragment implements View.OnClickListener {

    /**
     * Both values are read from the arguments in onCreate; reviewNum stays 0 when the Bundle or
     * its key is absent.
     */
    private String courseCode;
    private int reviewNum;
    private KuyuApplication app;
    private RevisionResultActivity activity;
    private ImageView imgType;
    private TextView tvDesc;
    private TextView tvReview;
    private TextView tvCancel;

    /**
     * Puts the values in the argument Bundle rather than in fields, so they are restored when the
     * system recreates the fragment.
     */
    public static FragmentCollectionResult newInstance(String courseCode, int reviewNum){
        FragmentCollectionResult fragmentErrorResult = new FragmentCollectionResult();

        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        bundle.putInt("reviewNum", reviewNum);
        fragmentErrorResult.setArguments(bundle);

        return fragmentErrorResult;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast means the fragment may only be attached to a RevisionResultActivity; any other
        // host throws ClassCastException here.
        activity = (RevisionResultActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (null != bundle){
            courseCode = bundle.getString("courseCode");
            reviewNum = bundle.getInt("reviewNum", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_result, container, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        tvDesc = view.findViewById(R.id.tv_desc);
        tvReview = view.findViewById(R.id.tv_review);
        tvCancel = view.findViewById(R.id.tv_cancel);
        imgType = view.findViewById(R.id.img_type);

        tvReview.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // The count is inserted into the template and then passed again as the text to highlight,
        // so with reviewNum 5 the last "5" in the formatted tip becomes colored and enlarged.
        tvDesc.setText(getSpannableString(String.format(getString(R.string.review_collection_tip_xx), reviewNum + ""),
                reviewNum + ""));

        // Posting on the image view starts the scale animation 500 ms after the view is built.
        imgType.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtils.startScaleAnim(imgType);
            }
        }, 500);
    }


    /**
     * Returns text with the last occurrence of result colored and sized to 20 dp, or the plain
     * text when result is not found. For example, text "Reviewed 3 words" with result "3" gives
     * start 9 and end 10, so only that digit is styled. The color lookup and dp conversion use the
     * activity, so onAttach must already have run.
     */
    private SpannableStringBuilder getSpannableString(String text, String result){
        SpannableString spannableString = new SpannableString(text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);

        if(!text.contains(result)){
            return spannableStringBuilder;
        }

        int start = text.lastIndexOf(result);
        int end = start + result.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_f8e71c)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(activity,20)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_review:{
                // A tap that ClickCheckUtils reports as within 500 ms of the previous one is
                // ignored, so one press does not log or reload twice.
                if (ClickCheckUtils.isFastClick(500)) return;

                // The log is sent before the activity reloads collection data for another round.
                uploadActionReviewAgain(courseCode);
                activity.getCollectionData();
                break;
            }
            case R.id.tv_cancel:{
                if (ClickCheckUtils.isFastClick(500)) return;

                // Logs the next-time action, then closes the host activity, which ends the result
                // screen.
                uploadActionReviewOver(courseCode);
                activity.finish();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both log helpers send a one-entry map of course_code as JSON with a fixed action tag; they
     * differ only in the tag.
     */
    public void uploadActionReviewAgain(String course_code) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("course_code", course_code);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(hashMap), "REW-DO-AGAIN");
    }

    public void uploadActionReviewOver(String course_code) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("course_code", course_code);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(hashMap), "REW-DO-NEXT-TIME");
    }
}
