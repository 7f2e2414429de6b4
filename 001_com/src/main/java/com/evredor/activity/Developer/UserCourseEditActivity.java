/*
 * Runs a two-step course editor: two fragments shown one at a time, while the activity holds the
 * values they fill (name, description, price, tags, cover image, card changes) and uploads them in
 * one request. doInit reads the course code, edit type and CourseEditBean from the intent, binds
 * the music service and shows step one; cards picked in the card list screen reach the first
 * fragment through onActivityResult with SELECT_CARDS. updateUserCourse turns updateList into
 * JSON, sends every value with the tag ids as repeated parts, and then opens the developer home
 * when publishing or the drafts screen otherwise. Back goes from step two to step one, and on step
 * one asks before leaving if the card list changed.
 */
package com.evredor.activity.Developer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.CardInfo;
import com.evredor.Rest.Model.Card.CardInfoLite;
import com.evredor.Rest.Model.Developer.CourseEditBean;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.fragments.mine.FragmentDraftCourse1;
import com.evredor.fragments.mine.FragmentDraftCourse2;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.LogUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.alertview.OnDismissListener;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class UserCourseEditActivity extends BaseActivity implements View.OnClickListener, OnDismissListener {

    public String mClassName;
    public String mDescription, mTeacherDesc;
    public String priceType;
    public float price;
    public PlayMusicService mService;

    private AlertDialog mExitDialog;
    private TypedFile uploadFile;
    /**
     * Cards with pending changes (new, deleted, retitled or reordered), serialized by list2json
     * for the upload.
     */
    public List<CardInfo> updateList = new ArrayList<>();
    private CircleProgressDialog circleProgressDialog;
    private String tags;
    public ArrayList<String> mTagsId ;
    public String mTag;
    private ServiceConnection mConnection;
    public String mStudentLimit;
    public String mLanguageCode;
    public CourseEditBean courseEditBean;
    public static String COURSE_CODE = "courseCode";
    private String code;

    public static final String EDIT_TYPE = "edit_type";
    public static final int TYPE_PUB = 2000;
    public static final int TYPE_DRAFT = 3000;
    public int editType;
    private User user;
    private FragmentDraftCourse1 fragment1;
    private FragmentDraftCourse2 fragment2;
    /**
     * False until the first showFragment call, so the first step appears without an animation.
     */
    private boolean isAminated = false;
    /**
     * Step on screen, 0 or 1; drives the back button and the animation direction.
     */
    private int currentItem;
    /**
     * Request code used to match the card picker's result in onActivityResult.
     */
    public static final int SELECT_CARDS = 6;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.ac_plan_mode);
        user = KuyuApplication.getUser_2();
        code = getIntent().getStringExtra(COURSE_CODE);
        editType = getIntent().getIntExtra(EDIT_TYPE, 0);
        // The intent must carry a CourseEditBean under "data"; initFragment(0) reads its card list
        // and card count straight away.
        courseEditBean = (CourseEditBean) getIntent().getSerializableExtra("data");
        initPlayerService();
        initView();
        initFragment(0);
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
        // Playback stops whenever the editor leaves the foreground.
        if (PlayMusicService.isPlaying && mService != null) {
            mService.stop();
        }
    }

    /**
     * Each fragment is created once and reused on later switches, so its state survives moving
     * between steps.
     */
    public void initFragment(int i) {
        switch (i) {
            case 0:
                if (fragment1 == null) {
                    fragment1 = FragmentDraftCourse1.newInstance(code, courseEditBean.getCardList(), courseEditBean.getCardCnt());
                }
                showFragment(fragment1);
                currentItem = 0;
                break;
            case 1:
                if (fragment2 == null) {
                    fragment2 = new FragmentDraftCourse2();
                    Bundle bundle = new Bundle();
                    bundle.putString("code", code);
                    bundle.putInt(EDIT_TYPE, editType);
                    bundle.putSerializable("data", courseEditBean);
                    fragment2.setArguments(bundle);
                }
                showFragment(fragment2);
                currentItem = 1;
                // Entering step two stops any card audio started on step one.
                if (PlayMusicService.isPlaying && mService != null) {
                    mService.stop();
                }
                break;
            default:
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
        // Flushes earlier transactions so isAdded below reflects fragments added by previous
        // calls.
        mFragmentManager.executePendingTransactions();
        if (isAminated) {
            // currentItem still holds the step being left. Example: going from step 0 to step 1
            // uses the open animations, going back from 1 uses the close ones.
            if (currentItem == 0) {
                mTransaction.setCustomAnimations(R.anim.default_open_anim_in, R.anim.default_open_anim_exit);
            } else {
                mTransaction.setCustomAnimations(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
            }
        }
        isAminated = true;
        // Both steps are hidden first, then only the target is shown.
        if (fragment1 != null) {
            mTransaction.hide(fragment1);
        }
        if (fragment2 != null) {
            mTransaction.hide(fragment2);
        }
        if (fragment.isAdded()) {
            mTransaction.show(fragment).commit();
        } else {
            // A fragment not yet added is attached to R.id.root with an empty tag.
            mTransaction.add(R.id.root, fragment, "").show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns "" when there are no changes, not an empty JSON array.
     */
    public String list2json() {
        String str = "";
        if (updateList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            List<CardInfoLite> infos = new ArrayList<>();
            for (CardInfo info : updateList) {
                CardInfoLite lite = new CardInfoLite();
                lite.setCard_id(info.getCard_id());
                // is_del and is_new are set to 1 only when true; otherwise they keep
                // CardInfoLite's default.
                if (info.isDelete()) {
                    lite.setIs_del(1);
                }
                if (info.isNew()) {
                    lite.setIs_new(1);
                }
                lite.setTitle(info.getTitle());
                lite.setList_order(info.getOrder());
                infos.add(lite);
            }
            Gson gson = new Gson();
            str = gson.toJson(infos);
        }
        return str;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDismiss(Object o) {
    }

    @Override
    public void onBackPressed() {
        if (currentItem == 1) {
            initFragment(0);
        } else {
            // Leaving step one asks for confirmation only when the first fragment reports a
            // changed card list.
            if (fragment1.checkListChanged()) {
                if (mExitDialog == null) {
                    // The dialog is built once and reused; cancel just closes it and OK closes the
                    // editor.
                    mExitDialog = new AlertDialog(this).builder().setTitle(getString(R.string.tip))
                            .setMsg(getString(R.string.exit_editing_prompt))
                            .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).setCancelable(true);
                }
                mExitDialog.show();
            } else {
                finish();
            }
        }
    }


    public void updateUserCourse(final boolean flag) {
        showCircleProgress();
        // The flag goes to the server as "Y" or "N" and also picks the screen opened after
        // success.
        final String str = flag ? "Y" : "N";
        String cardInfo = list2json();
        LogUtils.b("cardinfo is: " + cardInfo);
        // Read/write timeout is raised to 70 for the upload and set back to 10 in both success and
        // failure.
        RestClient.setReadWriteTimeout(70);
        // An IdentityHashMap compares keys by reference, so each new String gives a separate
        // "tag_ids[]" entry. Example: tags "3" and "7" send two parts, where a HashMap would keep
        // only one. With no tags one empty part is sent.
        Map<String, TypedString> map = new IdentityHashMap<>();
        if (mTagsId != null && mTagsId.size() > 0) {
            for (String tagId : mTagsId) {
                map.put(new String("tag_ids[]"), new TypedString(tagId));
            }
        } else {
            map.put(new String("tag_ids[]"), new TypedString(""));
        }
        RestClient.getApiService().updateUserCourse(user.getDeviceid(), user.getVerify(), user.getUserId(),
                code, mClassName, mDescription, priceType, price, str, map, cardInfo, uploadFile, mTeacherDesc, new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> t, Response response) {
                        LogUtils.i("tag", "success");
                        closeCircleProgress();
                        RestClient.setReadWriteTimeout(10);
                        if (flag) {
                            // CLEAR_TOP with SINGLE_TOP brings an existing home screen to the
                            // front and removes the activities above it.
                            Intent intent = new Intent(mContext, DeveloperHomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(mContext, DraftActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // pageType 1 is passed to the drafts screen after saving as a draft.
                            intent.putExtra("pageType", 1);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        closeCircleProgress();
                        RestClient.setReadWriteTimeout(10);
                        if (flag) {
                            ImageToast.falseToast(getString(R.string.fail_set_up));
                        } else {
                            ImageToast.falseToast(getString(R.string.upload_fail));
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, data carries the picked cards under "infos", as set by the card list
        // screen.
        if (requestCode == SELECT_CARDS && resultCode == RESULT_OK) {
            ArrayList<CardInfo> selectedCard = data.getParcelableArrayListExtra("infos");
            fragment1.setCardInfos(selectedCard);
        }
    }

    private void showCircleProgress(){
        if(circleProgressDialog ==null){
            circleProgressDialog = new CircleProgressDialog(this, getString(R.string.uploading));
        }
        // Not cancelable, so the user cannot dismiss it while the upload runs.
        circleProgressDialog.setCancelable(false);
        circleProgressDialog.show();
    }

    private void closeCircleProgress(){
        if(circleProgressDialog !=null && circleProgressDialog.isShowing()){
            circleProgressDialog.dismiss();
            // Dropped after dismissing, so the next call builds a new dialog.
            circleProgressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Stops playback and unbinds from the service bound in initPlayerService.
        if (PlayMusicService.isPlaying && mService != null) {
            mService.stop();
        }
        unbindService(mConnection);
    }

    private void initPlayerService() {
        Intent intent = new Intent(this, PlayMusicService.class);
        this.startService(intent);

        mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder sevice) {
                // 得到Service里的对象
                PlayMusicService.ServiceBinder binder = (PlayMusicService.ServiceBinder) sevice;
                mService = binder.getService();
            }

            public void onServiceDisconnected(ComponentName className) {

            }
        };
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }


    public void setUploadFile(File cover) {
        // Wraps the cover as an image/jpeg part; it is sent with the next updateUserCourse call.
        uploadFile = new TypedFile("image/jpeg", cover);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initView() {
    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }
}
