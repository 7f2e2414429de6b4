/*
 * Shows a swipeable set of form pages for one part and keeps the title bar in step with the page
 * on screen. doInit reads the part id, gender, role, status and start position from the intent,
 * then loads the matching EditForm rows for the current user. It builds one fragment per form,
 * with a fragment class that depends on role and status, and then wires the pager. forms and
 * fragmentList share indices, so curIndex picks both the form shown in the title and the fragment
 * that gets keyboard events. Teardown posts a FormUpdateEvent and deletes the editor audio cache
 * folder.
 */
package com.evredor.activity.editor;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.DeveloperChapterListActivity;
import com.evredor.bean.event.FormUpdateEvent;
import com.evredor.fragments.Developer.ApprovedFormFragment;
import com.evredor.fragments.Developer.AuditFormFragment;
import com.evredor.fragments.Developer.CancelFormApprovalFragment;
import com.evredor.fragments.Developer.EditFormFragment;
import com.evredor.fragments.Developer.ModifyFormFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.MediaPlayerHelper;
import com.evredor.utils.keyboard.KeyboardChangeListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditorFormActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fragment kinds returned by getType; the chosen kind sets which page class generateFragment
     * creates for every form.
     */
    public static final int TYPE_APPROVED = 1;
    public static final int TYPE_CANCEL_APPROVAL = 2;
    public static final int TYPE_MODIFY_FORM = 3;
    public static final int TYPE_AUDIT_FORM = 4;
    public static final int TYPE_EDIT_FORM = 5;

    private String partId = "";
    private User user;
    /**
     * role and status come from the intent; status also filters the database query, and together
     * with role it decides the fragment kind.
     */
    private int role = 0;
    private int status = 0;
    /**
     * Page to open first; it is ignored unless it is below the number of fragments.
     */
    private int position;
    private String curEditorGender;
    public static String PAGE_NAME = "";
    /**
     * Title suffixes indexed by form status plus one: -1 maps to editor_fail, 0 to editor_edit, 1
     * to editor_wait and 2 to editor_pass.
     */
    @StringRes
    private static final int[] TITLES = {R.string.editor_fail, R.string.editor_edit,
            R.string.editor_wait, R.string.editor_pass};
    /**
     * Filled once in initFragment and read by the pager adapter; index i holds the page built for
     * forms.get(i).
     */
    private ArrayList<Fragment> fragmentList;

    private TextView tvTitle;
    private ViewPager viewPager;
    private List<EditForm> forms;
    /**
     * Index of the page on screen; updateTitle writes its status to the form at this index.
     */
    private int curIndex;
    /**
     * Passes keyboard show and hide to whichever edit fragment is on screen; created in initView
     * and released in doDestroy.
     */
    private KeyboardChangeListener keyboardListener;

    @ColorInt public static final int GREEN = 0xFF77C067;
    @ColorInt public static final int GRAY = 0xFFCECECE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_edit_form);

        initData();
        // initData calls finish when the user, gender or part id is missing; returning here keeps
        // initFragment from querying with a null user.
        if (isFinishing()) {
            return;
        }
        // Fragments must exist before initView, because the adapter and the start position check
        // both read fragmentList.
        initFragment();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        fragmentList = new ArrayList<>();
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        partId = intent.getStringExtra("partId");
        curEditorGender = intent.getStringExtra("gender");
        role = intent.getIntExtra("role", 0);
        status = intent.getIntExtra("status", 0);
        position = intent.getIntExtra("position", 0);

        // finish only marks the activity to close and does not stop this method's caller, so
        // doInit checks isFinishing afterwards.
        if (user == null || TextUtils.isEmpty(curEditorGender) || TextUtils.isEmpty(partId)) {
            finish();
        }
    }

    /**
     * 初始化顶部title bar
     */
    private void initView() {
        findViewById(R.id.img_back).setOnClickListener(this);
        TextView tvExit = (TextView) findViewById(R.id.tv_right);
        tvExit.setText(R.string.exit_study);
        tvExit.setVisibility(View.VISIBLE);
        tvExit.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        viewPager.setAdapter(adapter);
        // Each page change updates curIndex and the title, and setTitleText also moves the
        // keyboard listener to the new page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curIndex = position;
                setTitleText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        keyboardListener = new KeyboardChangeListener(this);

        // An out-of-range start position leaves the pager on page 0 with no title set until the
        // user swipes.
        if (position < fragmentList.size()) {
            curIndex = position;
            viewPager.setCurrentItem(position);
            setTitleText(position);
        }
    }

    /**
     * 设置标题,并切换键盘监听
     */
    private void setTitleText(int position) {
        // Any failure, such as a null forms list or an index past its end, is printed and skips
        // the rest of the update.
        try {
            EditForm form = forms.get(position);

            String tempCode = form.getCode();
            // Keeps only the trailing digits-dash-digits part of the code, e.g. "abc12-3" becomes
            // "12-3"; a code without that ending stays unchanged.
            String pattern = "^.*?(\\d+-\\d+)$";
            tempCode = tempCode.replaceAll(pattern, "$1");

            StringBuilder codeSb = new StringBuilder();
            int status = form.getStatus();
            // Example: status 1 with code "abc12-3" gives "12-3(", then the editor_wait text, then
            // ")"; a status outside -1..2 shows the bare code.
            if (status >= -1 && status <= 2) {
                codeSb.append(tempCode);
                codeSb.append("(");
                codeSb.append(getString(TITLES[status + 1]));
                codeSb.append(")");
            } else {
                codeSb.append(tempCode);
            }
            tvTitle.setText(codeSb.toString());

            // Only the two editable fragment kinds get keyboard callbacks; on other pages the
            // listener keeps its previous target.
            Fragment fragment = fragmentList.get(position);

            // 将键盘监听交给当前页面的fragment
            if (fragment instanceof EditFormFragment) {
                keyboardListener.setKeyBoardListener(((EditFormFragment)fragment).getKeyBoardListener());
            } else if (fragment instanceof ModifyFormFragment) {
                keyboardListener.setKeyBoardListener(((ModifyFormFragment)fragment).getKeyBoardListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 更新当前form的状态和标题
    public void updateTitle(int status) {
        try {
            EditForm form = forms.get(curIndex);
            form.setStatus(status);

            String tempCode = form.getCode();
            String pattern = "^.*?(\\d+-\\d+)$";
            tempCode = tempCode.replaceAll(pattern, "$1");

            StringBuilder codeSb = new StringBuilder();
            if (status >= -1 && status <= 2) {
                codeSb.append(tempCode);
                codeSb.append("(");
                codeSb.append(getString(TITLES[status + 1]));
                codeSb.append(")");
            } else {
                codeSb.append(tempCode);
            }
            tvTitle.setText(codeSb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化每个form界面
     */
    private void initFragment() {
        // Rows are matched on part, current user, gender (stored in the record column) and the
        // intent's status, so every page starts in the same status.
        forms = (ArrayList<EditForm>) EditForm.find(EditForm.class,
                "partid = ? and userid = ? and record=? and status = ?",
                partId, user.getUserId(), curEditorGender, String.valueOf(status));

        generateFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // CLEAR_TOP with SINGLE_TOP reuses a chapter list already in the task and closes
                // every activity above it, this one included; otherwise a new chapter list starts
                // on top.
                Intent goChapterIntent = new Intent(EditorFormActivity.this, DeveloperChapterListActivity.class);
                goChapterIntent .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(goChapterIntent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // All steps share one try block, so an exception in any step skips the steps after it.
        try {
            // Every teardown posts a FormUpdateEvent, whether or not a page changed anything.
            EventBus.getDefault().post(new FormUpdateEvent());
            EventBus.getDefault().unregister(this);
            keyboardListener.destroy();
            MediaPlayerHelper.stopAndRelease();// 销毁前停止播放
            deleteAudioRecordFile();

            if (CommonUtils.isListValid(forms)) {
                forms.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除录音文件
     */
    private void deleteAudioRecordFile() {
        try {
            // Deletes the editor folder under the app cache directory together with everything
            // inside it.
            File deleteFile = new File(getCacheDir() + "/editor");
            if (deleteFile.exists()) {
                FileUtils.deleteAll(deleteFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void generateFragment() {
        Fragment fragment;
        // getType returns -10 for a status outside -1..2; that value matches no case, which leaves
        // fragmentList and the pager empty.
        int type = getType();
        switch (type) {
            case TYPE_APPROVED://审核通过 查看状态
                // Each form becomes one page whose only argument is its code, under the key
                // "code".
                for (EditForm form : forms) {
                    fragment = new ApprovedFormFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", form.getCode());
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }

                break;
            case TYPE_CANCEL_APPROVAL://删除状态
                for (EditForm form : forms) {
                    fragment = new CancelFormApprovalFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", form.getCode());
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }

                break;
            case TYPE_MODIFY_FORM:// 修改已提交的语音 可更新可查看
                for (EditForm form : forms) {
                    fragment = new ModifyFormFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", form.getCode());
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }

                break;
            case TYPE_AUDIT_FORM:// 审核状态 查看状态
                for (EditForm form : forms) {
                    fragment = new AuditFormFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", form.getCode());
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }

                break;
            case TYPE_EDIT_FORM:// 未提交的可更新可查看
                for (EditForm form : forms) {
                    fragment = new EditFormFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", form.getCode());
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so the tap still reaches
        // its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when focus is not on an EditText or the touch lies outside its bounds in the
     * window. The test is strict: with left 100 and width 200, a touch at x 300 counts as outside.
     */
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // 点击在EditText之外时隐藏键盘
            return !(event.getX() > left && event.getX() < right) || !(event.getY() > top && event.getY() < bottom);
        }
        // 焦点不是EditText时隐藏键盘
        return true;
    }

    /**
     * Maps role and status to a fragment kind. Roles 1 and 2 get TYPE_AUDIT_FORM for status 1 and
     * TYPE_CANCEL_APPROVAL for status 2. Other roles get TYPE_MODIFY_FORM and TYPE_APPROVED
     * instead. Status -1 and 0 map the same way for every role, and any other status returns -10.
     */
    private int getType() {
        int status = this.status;
        int type = -10;
        if (role == 2 || role == 1) {
            switch (status) {
                case -1://审核失败
                    type = TYPE_MODIFY_FORM;
                    break;
                case 0://未完成
                    type = TYPE_EDIT_FORM;
                    break;
                case 1://待审核
                    type = TYPE_AUDIT_FORM;

                    break;
                case 2://完成审核
                    type = TYPE_CANCEL_APPROVAL;
                    break;
            }
        } else {
            switch (status) {
                case -1://审核失败
                    type = TYPE_MODIFY_FORM;
                    break;
                case 0: //编辑
                    type = TYPE_EDIT_FORM;
                    break;
                case 1: //审核中
                    type = TYPE_MODIFY_FORM;
                    break;
                case 2:// 审核成功
                    type = TYPE_APPROVED;
                    break;
            }
        }
        return type;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {

    }
}
