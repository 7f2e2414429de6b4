/*
 * Shows the outcome of a wrong-answer review round and picks one of three layouts from the right,
 * wrong and left-wrong counts passed to newInstance. When wrongNum and leftWrongNum are both 0 the
 * screen celebrates and its main button opens the cleared record. When rightNum is 0 it asks for
 * another try. Otherwise it shows both counts and offers the next wrong items. dealReviewLogic
 * repeats the tests in initView, so the button action matches the layout shown. If any answer was
 * right, the host activity is asked to upload the cleared items when the view is created.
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

import com.evredor.R;
import com.evredor.fragments.BaseFragment;
import com.evredor.review.ui.activity.RevisionResultActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;

/**
 * 功能：提醒复习 复习结果
 */
public class FragmentErrorResult extends BaseFragment implements View.OnClickListener {

    /**
     * The three counts default to 0 when their keys are missing, and they decide both the layout
     * and the button action.
     */
    private String courseCode;
    private int rightNum;
    private int wrongNum;
    private int leftWrongNum;
    private RevisionResultActivity activity;
    private TextView tvType;
    private ImageView imgType;
    private View llAnswerRight;
    private View llAnswerWrong;
    private TextView tvAnswerWrong;
    private TextView tvAnswerRight;
    private TextView tvDesc;
    private TextView tvReview;
    private TextView tvCancel;

    /**
     * Values go into the argument Bundle so they survive fragment recreation.
     */
    public static FragmentErrorResult newInstance(String courseCode, int rightNum, int wrongNum, int leftWrongNum){
        FragmentErrorResult fragmentErrorResult = new FragmentErrorResult();

        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        bundle.putInt("rightNum", rightNum);
        bundle.putInt("wrongNum", wrongNum);
        bundle.putInt("leftWrongNum", leftWrongNum);
        fragmentErrorResult.setArguments(bundle);

        return fragmentErrorResult;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a RevisionResultActivity or this cast throws ClassCastException.
        activity = (RevisionResultActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance or with arguments set.
        courseCode = bundle.getString("courseCode");
        rightNum = bundle.getInt("rightNum", 0);
        wrongNum = bundle.getInt("wrongNum", 0);
        leftWrongNum = bundle.getInt("leftWrongNum", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_result, container, false);

        initView(view);
        // This runs on each view creation, after initView; with rightNum 0 no upload is requested.
        if (rightNum > 0){
            activity.uploadPerishWrongData();
        }

        return view;
    }

    private void initView(View view) {
        tvType = view.findViewById(R.id.tv_type);
        imgType = view.findViewById(R.id.img_type);
        llAnswerRight = view.findViewById(R.id.ll_answer_right);
        llAnswerWrong = view.findViewById(R.id.ll_answer_wrong);
        tvAnswerRight = view.findViewById(R.id.tv_answer_right);
        tvAnswerWrong = view.findViewById(R.id.tv_answer_wrong);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvReview = view.findViewById(R.id.tv_review);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvReview.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


        // The first branch wins even when rightNum is 0. Counts 0, 0, 0 show the celebration
        // layout with the singular right-answer template filled with "0".
        if (wrongNum == 0 && leftWrongNum == 0){
            tvType.setText(getString(R.string.review_wrong_woundful));
            imgType.setImageResource(R.drawable.img_review_great);
            tvDesc.setText(getSpannableString(getString(R.string.perished_all_wrong),
                    getString(R.string.all)));
            llAnswerWrong.setVisibility(View.GONE);
            llAnswerRight.setVisibility(View.VISIBLE);

            // Counts above 1 pick the plural template and 0 or 1 the singular, so 2 uses
            // review_answer_rights_xx and 1 uses review_answer_right_xx.
            String rightResult = rightNum > 1 ?
                    String.format(getString(R.string.review_answer_rights_xx), rightNum + "")
                    : String.format(getString(R.string.review_answer_right_xx), rightNum + "");
            tvAnswerRight.setText(rightResult);

            tvReview.setText(getString(R.string.review_perished_record));
            // Only this layout hides the cancel button; the main button here opens the cleared
            // record.
            tvCancel.setVisibility(View.GONE);
        }else if (rightNum == 0){
            tvType.setText(getString(R.string.review_wrong_add_oil));
            imgType.setImageResource(R.drawable.img_review_normal);

            // This local shadows the field. Because rightNum is 0 in this branch it equals the
            // field, so 0 + 4 gives 4 and the tip highlights "4".
            int wrongNum = rightNum + this.wrongNum;
            String tip = wrongNum > 1 ?
                    String.format(getString(R.string.perish_zero_wrongs_tip_xx), wrongNum + "")
                    : String.format(getString(R.string.perish_zero_wrong_tip_xx), wrongNum + "");
            tvDesc.setText(getSpannableString(tip, wrongNum + ""));
            llAnswerWrong.setVisibility(View.GONE);
            // Neither count row is shown here; the tip alone reports the wrong count.
            llAnswerRight.setVisibility(View.GONE);
            tvReview.setText(getString(R.string.review_error_tr_again));
        }else {
            tvType.setText(getString(R.string.review_wrong_great));
            imgType.setImageResource(R.drawable.img_review_perfect);

            // The tip highlights the right count, so with rightNum 3 the last "3" in the formatted
            // tip is styled.
            String tip = rightNum > 1 ?
                    String.format(getString(R.string.review_wrongs_tip_xx), rightNum + "")
                    : String.format(getString(R.string.review_wrong_tip_xx), rightNum + "");
            tvDesc.setText(getSpannableString(tip, rightNum + ""));

            String rightResult = rightNum > 1 ?
                    String.format(getString(R.string.review_answer_rights_xx), rightNum + "")
                    : String.format(getString(R.string.review_answer_right_xx), rightNum + "");
            tvAnswerRight.setText(rightResult);

            // wrongNum can be 0 here when only leftWrongNum is nonzero, and 0 selects the singular
            // wrong template.
            String wrongResult = wrongNum > 1 ?
                    String.format(getString(R.string.review_answer_wrongs_xx), wrongNum + "")
                    : String.format(getString(R.string.review_answer_wrong_xx), wrongNum + "");
            tvAnswerWrong.setText(wrongResult);
        }

        imgType.postDelayed(() -> AnimUtils.startScaleAnim(imgType), 500);
    }

    /**
     * Styles the last match of result with the color resource at 20 dp, or returns the text
     * unstyled when no match exists.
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
        // The fast-click guard runs before the switch, so one throttle covers both buttons.
        if (ClickCheckUtils.isFastClick(500)) return;
        switch (v.getId()){
            case R.id.tv_review:{

                dealReviewLogic();
                break;
            }
            case R.id.tv_cancel:{

                activity.finish();
                break;
            }
        }
    }

    /**
     * Keeps the same test order as initView: the first branch opens the cleared record, the second
     * reruns the review and the third fetches wrong data for the next round.
     */
    private void dealReviewLogic(){
        if (wrongNum == 0 && leftWrongNum == 0){
            activity.viewPerishedRecord();
        }else if (rightNum == 0){
            activity.reviseAgain();
        }else {
            activity.getWrongData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
