/*
 * A word-matching question page that shows no tip screen between questions. onAttach takes the
 * host activity, onCreate reads the arguments Bundle, and onCreateView wires a MatchWordLayout
 * that has this fragment as its controller. formRight records the answer as correct, updates
 * progress and moves to the next form after 300 ms. formWrong records it as wrong, takes away a
 * heart, and after 300 ms moves on only if the heart check does not ask for a restore. Delayed
 * work runs on the shared handler, which doDestroy clears.
 */
package com.evredor.course.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.ui.view.formType.matchWord.MatchWordLayout;

/**
 * 快速配对
 */

public class MatchWordFragment extends BaseFormFragment {

    private MatchWordLayout matchWordLayout;

    public static MatchWordFragment newInstance(int courseType, String courseCode, Form form) {
        MatchWordFragment fragment = new MatchWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a LearnActivity, so this fragment
        // only works inside that activity.
        activity = (LearnActivity) context;
        mContext = activity;
        // 是否显示题型对话框
        isShowTipForm = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (Form) bundle.getSerializable("form");
        // This dereferences the form straight away, so the arguments must include a non-null
        // "form".
        type = form.getFormType();
        defaultCommand = getString(R.string.match_opposite_word);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_word, container, false);
        initView(view);
        // The heart check runs after the views are wired, each time the view is created.
        checkHeartWhenEnters();
        return view;
    }

    public void initView(View view) {
        // init controls
        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());
        matchWordLayout = view.findViewById(R.id.matchWordLayout);
        matchWordLayout.setData(courseCode, form);
        matchWordLayout.setController(this);
    }

    @Override
    public void doDestroy() {
        // Clearing every pending callback drops the delayed preNextForm or processRedHeart posts,
        // so they cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void formRight() {
        addCorrectData(form.getFormCode());
        // 更新进度条
        updateProgress();
        handler.postDelayed(()-> preNextForm(), 300);
    }

    @Override
    public void formWrong() {
        addWrongData(form.getFormCode());
        // 扣除红心
        reduceRedHeart();
        handler.postDelayed(()-> processRedHeart(), 300);
    }

    @Override
    public void addCorrectData(String formUid) {
        // The activity receives 1 for a correct answer and 0 for a wrong one, keyed by the form
        // code.
        activity.addCheckableForm(formUid, 1);
        judgeCorrectness(true);
    }

    @Override
    public void addWrongData(String formUid) {
        activity.addCheckableForm(formUid, 0);
        judgeCorrectness(false);
    }

    private void processRedHeart() {
        // True means the hearts need restoring; in that case the fragment does not advance itself.
        boolean needRestore = checkHeartForNoTipFragment();
        if (!needRestore) {
            preNextForm();
        }
    }

    @Override
    public void preNextForm() {
        nextForm();
    }
}
