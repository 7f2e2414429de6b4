/*
 * Base for fill-in-the-blank forms. Setup follows the same argument-reading sequence as the other
 * form bases, but onCreateView does not call updateView. Checking goes through fillBlankLayout,
 * which a subclass must assign in initView. That layout's result then leads to formRight or
 * formWrong. Each result records the form code, plays a sound and posts a tip after 300 ms. A
 * wrong answer also costs a heart, collects the form and may show a guide.
 */
package com.evredor.course.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.course.ui.view.formType.fillBlank.FillBlankLayout;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.GuideUtils;

public abstract class BaseFillBlankFragment extends BaseFormFragment {
    protected FillBlankLayout fillBlankLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (LearnActivity) context;
        mContext = activity;
        // The delay is 800 ms while a guide page is showing and 600 ms otherwise.
        delayTimeMills = showGuidePage ? 800 : 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // courseType defaults to 0. A missing bundle or "form" entry throws NullPointerException
        // at the dereferences below.
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (Form) bundle.getSerializable("form");
        text = form.getSentence();
        translation = !TextUtils.isEmpty(form.getTranslation())
                ? String.format(getString(R.string.study_system_form_translation), form.getTranslation())
                : "";
        type = form.getFormType();
        defaultCommand = getString(R.string.form_type_tip_fillgap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        checkHeartWhenEnters();
        return view;
    }

    public abstract int getLayout();

    public abstract void initView(View view);

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void check() {
        // Nothing happens while the check button is disabled. A second tap within 500 ms of the
        // last is ignored, so one answer cannot be checked twice.
        if (checkButtonEnabled) {
            if (ClickCheckUtils.isFastClick(500))
                return;
            fillBlankLayout.checkResult();
        }
    }

    @Override
    public void formRight() {
        addCorrectData(form.getFormCode());
        successSound();
        updateProgress();
        // Progress advances only on a right answer here. The tip is posted 300 ms later, so the
        // success sound starts first.
        handler.postDelayed(() -> showCorrectTip(), 300);
    }

    @Override
    public void formWrong() {
        addWrongData(form.getFormCode());
        failedSound();
        // Along with the wrong-list entry, a wrong answer costs a heart and saves the form among
        // the collected wrong forms.
        reduceRedHeart();
        collectionWrongForm(form);
        handler.postDelayed(() -> showWrongTip(), 300);
        GuideUtils.showWrongFormGuide(this);
    }

    @Override
    public void preNextForm() {
        nextForm();
    }

    @Override
    public void onNextClicked() {
        // If the heart tip dialog is showing, advancing stops here and the user stays on this
        // form.
        boolean isShowingHeartTipDialog = checkHeartForTipFragment();
        if (isShowingHeartTipDialog) {
            return;
        }
        preNextForm();
    }
}
