/*
 * Lets the user edit an existing course's cover, title, introduction, teacher description, tags
 * and price inside UserCourseEditActivity. onCreateView reads an edit type and a serialized
 * CourseEditBean from the arguments, builds the views, then fills them from the bean and sets up a
 * 16:9 PhotoResizeHelper for the cover. Tag and language pickers are started for result, and their
 * answers come back through onActivityResult into mTagsId and mLanguageCode. The draft and publish
 * buttons run checkInput, which validates the fields and copies them into public fields of the
 * host activity before calling its updateUserCourse with false or true.
 */
package com.evredor.fragments.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.CourseEditBean;
import com.evredor.Rest.Model.Developer.TutorClassBean;
import com.evredor.Rest.Model.group.Tags;
import com.evredor.activity.Developer.UserCourseEditActivity;
import com.evredor.activity.group.SelectCourseTagsActivity;
import com.evredor.activity.group.SelectLanguageActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.PhotoResizeHelper;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.uilalertview.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentDraftCourse2 extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes matched in onActivityResult; every result is also forwarded to the photo
     * helper first, so its own codes must not collide with these.
     */
    private static final int SELECT_LANGUAGES = 3;
    private static final int SELECT_TAGS = 5;
    private static final int TUTOR_CLASS_CODE = 9999;
    private RadioButton coin;
    private RelativeLayout layoutLanguage;
    private RelativeLayout layoutTag;
    private TextView tvTagContent;
    private EditText etClassName;
    private EditText etIntro;
    private EditText etTeacher;
    private TextView tvClassnameLimit;
    private TextView tvIntroLimit;
    private TextView tvTeacherLimit;
    private FrameLayout flAvatarLayout;
    private TextView btnPublish;
    private ImageView imgBack;

    private TextView btnDraft;



    private RadioGroup rgPrice;
    private RadioButton cbFree;
    private RadioButton rmb;
    /**
     * Keeps the RMB option from showing two dialogs per click. A radio button toggles before its
     * click listener runs, so the checked-change listener clears this flag and shows the dialog,
     * and onClick then sees false and skips a second one.
     */
    private boolean isPopDialog = false;

    private String tags;

    private AlertDialog dialog;
    private TextView tvLanguageContent;
    private ImageView back;
    private UserCourseEditActivity mActivity;


    private ImageView imgNew;
    /**
     * checkInput refuses to save until this is true; both updateTextCover overloads set it, and
     * initData calls one with the loaded cover URL.
     */
    private boolean mIsSetCover = false;

    private TextView tvIntroduction;

    private CourseEditBean courseEditBean;//课程编辑初始时传进来的
    private TextView country;
    private TextView title;
    /**
     * The value 2000 switches initView to a single update button; any other value keeps the draft
     * button active.
     */
    private int editType;

    private PhotoResizeHelper resizeHelper;

    private User user;

    private ArrayList<Integer> options1Items = new ArrayList<Integer>();
    private ArrayList<Integer> options1ItemsRMB = new ArrayList<Integer>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        mActivity = (UserCourseEditActivity)getActivity();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_draftcourse2, container, false);

        user = KuyuApplication.getUser_2();

        // Arguments must be read before initView, which uses editType and the bean's money type,
        // and initData must follow initView because it writes into the views it finds.
        Bundle bundle = getArguments();
        // Defaults to 0 when the key is absent, which keeps the draft button.
        editType = bundle.getInt("edit_type", 0);
        courseEditBean = (CourseEditBean) bundle.getSerializable("data");

        initView(view);

        initData();
        return view;
    }

    private List<TutorClassBean> tutorList = new ArrayList<TutorClassBean>();
    private void initData() {

        // Setting these texts fires the watchers added in initView, so each limit hint hides when
        // the loaded text is non-empty.
        etClassName.setText(courseEditBean.getModule_name());
        etIntro.setText(courseEditBean.getDescription());
        etTeacher.setText(courseEditBean.getAuthor_info().getTech_desc());
        tvLanguageContent.setText(courseEditBean.getLang_name());

        StringBuilder stringBuilder = new StringBuilder();
        List<Tags> tagsList = courseEditBean.getTags();
        options1Items.add(50);
        options1Items.add(100);
        options1Items.add(200);
        options1Items.add(300);
        options1Items.add(400);
        options1Items.add(500);
        options1Items.add(600);
        options1Items.add(700);
        options1Items.add(800);
        options1Items.add(900);
        options1Items.add(1000);

        options1ItemsRMB.add(1);
        options1ItemsRMB.add(3);
        options1ItemsRMB.add(6);
        options1ItemsRMB.add(12);
        options1ItemsRMB.add(28);
        options1ItemsRMB.add(45);
        options1ItemsRMB.add(68);
        options1ItemsRMB.add(88);
        options1ItemsRMB.add(108);
        options1ItemsRMB.add(168);
        options1ItemsRMB.add(198);
        options1ItemsRMB.add(328);
        options1ItemsRMB.add(588);
        options1ItemsRMB.add(998);
        options1ItemsRMB.add(1998);
        options1ItemsRMB.add(3298);
        options1ItemsRMB.add(6498);

        // Joins tag names with commas and drops the trailing one, so tags "A" and "B" give "A,B,",
        // which becomes "A,B". The loaded ids also go into mTagsId, so the tag picker preselects
        // them and checkInput sends them if the user never changes tags.
        if (courseEditBean.getTags() != null && courseEditBean.getTags().size() > 0) {
            for (Tags tags : tagsList) {
                stringBuilder.append(tags.getTag_name() + ",");
                mTagsId.add(tags.getTag_id());
            }
            if (stringBuilder.length() > 1) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            tvTagContent.setText(stringBuilder.toString());
        }

        updateTextCover(courseEditBean.getCover());

        // startActivity routes the helper's intents through this fragment, so their results reach
        // onActivityResult, which hands them back to the helper.
        resizeHelper = new PhotoResizeHelper(getContext(), new PhotoResizeHelper.PhotoResizeCallBack() {
            @Override
            public void startActivity(Intent intent, int code) {
                startActivityForResult(intent, code);
            }

            @Override
            public void photoReady(String imgPath) {
                // Only an existing file is shown and passed to the activity as the upload file; an
                // empty path or missing file leaves the current cover untouched.
                if (!TextUtils.isEmpty(imgPath)) {
                    File file = new File(imgPath);
                    if (file.exists()) {
                        updateTextCover(file);

                        mActivity.setUploadFile(file);
                    }
                }
            }
        });
        // Matches the 16:9 cover frame sized in initView.
        resizeHelper.setAspect(16, 9);
    }

    /**
     * 初始化界面
     *
     * @param view
     */
    protected void initView(View view) {
        country = (TextView) view.findViewById(R.id.tv_country);

        back = (ImageView) view.findViewById(R.id.img_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(getResources().getString(R.string.edit_course));

        etClassName = (EditText) view.findViewById(R.id.et_class_name);
        // Each watcher shows its limit hint only while the field is empty. The hint views are
        // looked up after the watchers are added, which works because the watchers only fire on
        // later text changes.
        etClassName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() == 0) {
                    tvClassnameLimit.setVisibility(View.VISIBLE);
                } else {
                    tvClassnameLimit.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvClassnameLimit = (TextView) view.findViewById(R.id.tv_class_name_limit);
        tvClassnameLimit.setText(String.format(getString(R.string.xx_words_limit), "50"));

        etIntro = (EditText) view.findViewById(R.id.et_intro);
        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    tvIntroLimit.setVisibility(View.VISIBLE);
                } else {
                    tvIntroLimit.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etTeacher = (EditText) view.findViewById(R.id.et_teacher);
        etTeacher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() == 0) {
                    tvTeacherLimit.setVisibility(View.VISIBLE);
                } else {
                    tvTeacherLimit.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvIntroLimit = (TextView) view.findViewById(R.id.tv_intro_limit);
        tvIntroLimit.setText(String.format(getString(R.string.xx_words_limit), "200"));
        tvTeacherLimit = (TextView) view.findViewById(R.id.tv_teacher_limit);
        tvTeacherLimit.setText(String.format(getString(R.string.xx_words_limit), "500"));


        flAvatarLayout = (FrameLayout) view.findViewById(R.id.avatar_layout);
        ViewGroup.LayoutParams layoutParams = flAvatarLayout.getLayoutParams();
        // Sizes the cover frame to 16:9 of the screen width; a width of 1080 gives 607.5,
        // truncated to 607.
        layoutParams.height = (int)(9.0f * DensityUtils.getScreenWidth() / 16.0f);
        flAvatarLayout.setLayoutParams(layoutParams);
        flAvatarLayout.setOnClickListener(this);

        imgNew = (ImageView) view.findViewById(R.id.img_new);

        btnDraft = (TextView) view.findViewById(R.id.btn_draft);
        btnPublish = (TextView) view.findViewById(R.id.btn_publish);
        btnPublish.setOnClickListener(this);


        // In this mode the draft button is hidden and gets no click listener, so only publish can
        // save, and it is relabelled and set to half the screen width.
        if (editType == 2000) {
            btnDraft.setVisibility(View.GONE);

            btnPublish.setText(R.string.update_course);

            ViewGroup.LayoutParams layoutParams2 = btnPublish.getLayoutParams();
            layoutParams2.width = DensityUtils.getScreenWidth() / 2;
            btnPublish.setLayoutParams(layoutParams2);
        } else {
            btnDraft.setOnClickListener(this);
        }

        layoutLanguage = (RelativeLayout) view.findViewById(R.id.language_layout);

        // The language row is greyed and its arrow hidden, and no click listener is attached to
        // layoutLanguage here.
        TextView tvLanguage = (TextView) view.findViewById(R.id.tv_language);
        tvLanguage.setTextColor(getResources().getColor(R.color.font_gray));
        View imgLanguageArrow = view.findViewById(R.id.img_language_arrow);
        imgLanguageArrow.setVisibility(View.INVISIBLE);

        tvLanguageContent = (TextView) view.findViewById(R.id.tv_language_content);
        tvLanguageContent.setTextColor(getResources().getColor(R.color.font_gray));

        layoutTag = (RelativeLayout) view.findViewById(R.id.tag_layout);
        layoutTag.setOnClickListener(this);
        tvTagContent = (TextView) view.findViewById(R.id.tv_tag_content);

        rgPrice = (RadioGroup) view.findViewById(R.id.rg_price);
        cbFree = (RadioButton) view.findViewById(R.id.cb_free);
        coin = (RadioButton) view.findViewById(R.id.cb_coin);
        rmb = (RadioButton) view.findViewById(R.id.cb_rmb);
        cbFree.setOnClickListener(this);
        coin.setOnClickListener(this);
        rmb.setOnClickListener(this);
        // Loaded coins with money 0 selects free, and other coin amounts select the coin option
        // with the amount appended. CNY selects RMB. Any other money type leaves no option
        // checked, so checkInput fails until the user picks one.
        if ("coins".equals(courseEditBean.getMoney_type())){//金币
            if (0 == courseEditBean.getMoney()){
                cbFree.setChecked(true);
            }else {
                coin.setChecked(true);
                // checkInput sends this loaded value only while the coin option stays checked.
                price = courseEditBean.getMoney();
                // price is a float, so a loaded amount of 100 is shown as "100.0" after the label.
                coin.setText(String.format(getString(R.string.coins)+price));
            }
        }else if ("CNY".equals(courseEditBean.getMoney_type())){//人民币
            // These setChecked calls run before the checked-change listener is attached, so
            // loading a CNY course does not go through the RMB authentication branch.
            rmb.setChecked(true);
            price = courseEditBean.getMoney();
            rmb.setText(String.format(getString(R.string.RMB) + price + getString(R.string.rmb)));
        }


        rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Changing the option restores the bare labels, dropping any appended amount. For
                // RMB, any non-zero authentication state undoes the selection: unchecking RMB
                // leaves no option checked, so checkInput will report price_mode.
                switch (i) {
                    case R.id.cb_free:
                        coin.setText(getString(R.string.coins));
                        rmb.setText(getString(R.string.RMB));
                        break;
                    case R.id.cb_coin:
                        rmb.setText(getString(R.string.RMB));
                        break;
                    case R.id.cb_rmb:
                        if (user.getAuthenState() == 0) {
                            coin.setText(getString(R.string.coins));
                        } else {
                            isPopDialog = false;
                            rmb.setChecked(false);
                            coin.setText(getString(R.string.coins));
                            popDialog();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows a cancelable notice whose OK button has an empty listener.
     */
    private void popDialog() {
        AlertDialog dialog = new AlertDialog(getContext()).builder();
        dialog.setTitle(getString(R.string.virify_get_cost)).setCancelable(true)
                .setPositiveButton(getString(R.string.OK),
                        getResources().getColor(R.color.textColor_alert_button_others),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                            }
                        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded for every request code before the switch, so photo results are handled even
        // though no case below matches them.
        resizeHelper.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case SELECT_LANGUAGES:
                if (resultCode == Activity.RESULT_OK) {
                    String lanCode = data.getStringExtra("lanCode");
                    String name = data.getStringExtra("name");

                    // mLanguageCode changes only when both extras are non-empty, but the shown
                    // name is replaced whatever it is.
                    if (!TextUtils.isEmpty(lanCode) && !TextUtils.isEmpty(name)) {
                        mLanguageCode = lanCode;
                    }

                    tvLanguageContent.setText(name);
                }
                break;
            case SELECT_TAGS:
            if (resultCode == Activity.RESULT_OK) {
                tags = data.getStringExtra("tags");

                // The tag selection is replaced as a whole; a missing id list leaves mTagsId empty
                // while the label still shows the returned text.
                mTagsId.clear();
                ArrayList<String> tagsId = data.getStringArrayListExtra("tagsId");
                if (tagsId != null) {
                    mTagsId.addAll(tagsId);
                }
                tvTagContent.setText(tags);
            }
            break;
        }
    }


    /**
     * Set only from the language picker's result.
     */
    public String mLanguageCode;
    public ArrayList<String> mTagsId = new ArrayList<String>();



    public void setLanguage() {
        Intent intent = new Intent(getContext(), SelectLanguageActivity.class);
        startActivityForResult(intent, SELECT_LANGUAGES);
    }

    public void setTag() {
        Intent intent = new Intent(getContext(), SelectCourseTagsActivity.class);
        // Sends the current ids so the picker can start from the present selection.
        intent.putStringArrayListExtra("tagsId", mTagsId);
        startActivityForResult(intent, SELECT_TAGS);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_draft:
                if (checkInput()) {
                    // Draft and publish share validation and differ only in the flag passed to the
                    // activity.
                    mActivity.updateUserCourse(false);
                }
                break;
            case R.id.btn_publish:
                if (checkInput()) {
                    mActivity.updateUserCourse(true);
                }
                break;
            case R.id.img_back: {
                // Returns to the activity's first fragment without saving edits.
                mActivity.initFragment(0);
            }
            break;
            case R.id.avatar_layout:
                hideKeyboard();
                resizeHelper.showChoices();
                break;
            case R.id.cb_free:
                hideKeyboard();
                break;
            case R.id.cb_coin:
                hideKeyboard();
                break;
            case R.id.cb_rmb:
                hideKeyboard();

                // Users whose authentication state is 0 may pick RMB freely, so no dialog is
                // needed.
                if (user.getAuthenState() == 0) {
                    return;
                }

                if (isPopDialog) {
                    popDialog();
                }
                // Re-armed after each click so the next refused RMB click shows exactly one
                // dialog.
                isPopDialog = true;
                break;
            case R.id.language_layout:
                setLanguage();
                break;
            case R.id.tag_layout:
                setTag();
                break;
            default:
                break;
        }
    }

    private void hideKeyboard() {
        // Needs a focused view for its window token; any exception from the input manager is
        // ignored.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            try {
                FragmentActivity activity = getActivity();
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Holds the price checkInput last computed, or the loaded amount set in initView.
     */
    private float price = 0; // 默认免费

    /**
     * Checks in order: cover, empty title, empty introduction, empty teacher description,
     * introduction over 200 characters, teacher description over 500, and whether a price option
     * is checked. The first failure shows one alert and returns false without touching the
     * activity; lengths are counted after trimming, so an introduction of 201 non-space characters
     * fails.
     */
    private boolean checkInput() {
        String className = etClassName.getText().toString().trim();
        String introduction = etIntro.getText().toString().trim();
        String teacherDesc = etTeacher.getText().toString().trim();
        String moneyType = "";
        int priceType = rgPrice.getCheckedRadioButtonId();

        if (!mIsSetCover) {
            showCrouton(R.string.upload_course_cover);
            return false;
        }

        if (TextUtils.isEmpty(className)) {
            showCrouton(R.string.title_null_promt);
            return false;
        }

        if (TextUtils.isEmpty(introduction)) {
            showCrouton(R.string.description_null_prompt);
            return false;
        }

        if (TextUtils.isEmpty(teacherDesc)) {
            showCrouton(R.string.teacher_abstract_null_prompt);
            return false;
        }

        if (introduction.length() > 200) {
            showCrouton(R.string.exceed_xx_characters);
            return false;
        }

        if (teacherDesc.length() > 500) {
            showCrouton(R.string.exceed_xx_characters);
            return false;
        }

        if (priceType < 0) {
            showCrouton(R.string.price_mode);
            return false;
        }

        // Free and coins both send "coins". Free sends 0; a paid option keeps the loaded price only
        // when the course was loaded with that money type, as the amount is in that currency.
        if (cbFree.isChecked()) {
            price = 0;
            moneyType = "coins";//设置为金币
        } else if (coin.isChecked()) {
            // A course loaded as CNY with money 68 and switched to coins sends "coins" with 0,
            // while a course loaded as coins 100 and left on coins sends 100.
            price = "coins".equals(courseEditBean.getMoney_type()) ? courseEditBean.getMoney() : 0;
            moneyType = "coins";
        } else if (rmb.isChecked()) {
            price = "CNY".equals(courseEditBean.getMoney_type()) ? courseEditBean.getMoney() : 0;
            moneyType = "CNY";//设置为人民币
        }

        // 设置编辑的内容
        mActivity.mClassName = className;
        mActivity.mDescription = introduction;
        mActivity.price = price;
        mActivity.priceType = moneyType;
        mActivity.mTeacherDesc = teacherDesc;
        // The activity receives this same list object, so a later tag-picker result that clears
        // and refills mTagsId is also seen through the activity's field.
        mActivity.mTagsId = mTagsId;


        return true;
    }

    private void showCrouton(int info) {
        // Cancels any alert still showing so only the latest message appears; nothing is shown
        // once the fragment is detached.
        Crouton.cancelAllCroutons();
        if (getActivity() != null) {
            Crouton.makeText(getActivity(), info, Style.ALERT).show();
        }
    }


    /**
     * 设置课程解封面
     * @param file
     */
    public void updateTextCover(File file) {
        // Used for a picked local file; the String overload shows the loaded cover URL. Both mark
        // the cover as set.
        imgNew.setVisibility(View.VISIBLE);
        ImageLoader.show(mActivity, file, imgNew, false);
        mIsSetCover = true;
    }

    public void updateTextCover(String url) {
        imgNew.setVisibility(View.VISIBLE);
        ImageLoader.show(mActivity, url, imgNew, false);
        mIsSetCover = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
