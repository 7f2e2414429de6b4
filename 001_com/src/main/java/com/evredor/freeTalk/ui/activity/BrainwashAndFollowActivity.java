/*
 * Shows a list of practice sentences fetched for a scene and role, lets the user select a row,
 * play its audio, and record their own reading by holding the voice button. doInit runs initView,
 * which reads the extras and builds the adapter, and then getIntentData, which fills the list. A
 * recording passes through sendAction, getToken, uploadSound (on a background executor),
 * transVoiceContent and sendCustomMessage, which scores the recognised text against the selected
 * row and writes the score back into it. inputEnable turns the voice button off when this chain
 * starts and back on at each end of it.
 */
package com.evredor.freeTalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.databinding.ActivityBrainwashAndFollowBinding;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.model.AIChatRequestBody;
import com.evredor.freeTalk.model.BrainwashAndFollowBean;
import com.evredor.freeTalk.ui.adapter.BrainwashAndFollowAdapter;
import com.evredor.freeTalk.ui.widget.BrainwashAndFollowPlayView;
import com.evredor.freeTalk.ui.widget.voiceview.VoiceViewCallback;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Acts as its own click listener, as the voice view's callback for finished recordings, and as the
 * permission listener that requests microphone and storage access.
 */
public class BrainwashAndFollowActivity extends FeedPubBaseActivity implements View.OnClickListener, VoiceViewCallback, PermissionListener {
    private ActivityBrainwashAndFollowBinding binding;
    private BrainwashAndFollowAdapter adapter;
    /**
     * Start as empty strings but are overwritten in initView by the intent extras, which are null
     * if the caller did not supply them.
     */
    private String roleId = "",sceneId = "";
    /**
     * Taken from the application at startup and fetched again in uploadSound; its language code
     * and ids are used by every request here.
     */
    private User user;

    /**
     * The extra keys must match the ones read in initView, or both ids arrive as null.
     */
    public static void start(Activity activity,String sceneId,String roleId) {
        Intent intent = new Intent(activity, BrainwashAndFollowActivity.class);
        intent.putExtra("sceneId", sceneId);
        intent.putExtra("roleId", roleId);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityBrainwashAndFollowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        user = KuyuApplication.getUser_2();
        // initView has to run first, because it reads the ids used by the request and creates the
        // adapter that the success callback fills.
        initView();
        getIntentData();
    }

    private void getIntentData() {
        showProgressDialog();
        // The list is keyed by the user's last language code, the role, the scene and the user id.
        ApiManager.getBrainwashAndFollowList(user.getLastLanCode(),roleId,sceneId,user.getUserId(),new HttpCallback<BrainwashAndFollowBean>() {
            @Override
            public void onSuccess(BrainwashAndFollowBean brainwashAndFollowBean) {
                closeProgressDialog();
                // A null response only closes the dialog, leaving the list blank without the empty
                // view.
                if (brainwashAndFollowBean != null) {
                    List<AIChatBean> list = brainwashAndFollowBean.getData();
                    if (CommonUtils.isListValid(list)) {
                        adapter.setList(list);
                        // The voice view opens on the first sentence and its translation until
                        // another row is tapped.
                        binding.voicearcview.setContent(list.get(0).getContent(),list.get(0).getTranslated());
                    }else {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                // Skips the toast when the activity is already closing.
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initView() {
        // The translucent status bar set in setStatusBar lets content draw under it, so the root
        // is padded down by the status bar height.
        int statusX = DensityUtils.getStatusHeight(this);
        binding.llRoot.setPadding(0,statusX,0,0);
        roleId = getIntent().getStringExtra("roleId");
        sceneId = getIntent().getStringExtra("sceneId");
        binding.setOnClick(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvTitle.setText(R.string.brainwash_and_follow);
        adapter = new BrainwashAndFollowAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manager);
        binding.rvList.setAdapter(adapter);
        // Child clicks only fire for ids registered here; tapping a row's content area plays that
        // row's audio in its own player view.
        adapter.addChildClickViewIds(R.id.ll_content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AIChatBean model = BrainwashAndFollowActivity.this.adapter.getData().get(position);
                if (view.getId() == R.id.ll_content) {
                    // getViewByPosition looks up the player inside the row currently bound at this
                    // position.
                    BrainwashAndFollowPlayView playView = (BrainwashAndFollowPlayView) BrainwashAndFollowActivity.this.adapter.getViewByPosition(position,R.id.playerView);
                    playView.play(model.getVoiceUrl());
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a row makes it the target for scoring and shows its text in the voice
                // view; notifyDataSetChanged rebinds every row so each reflects the new selection.
                AIChatBean model = BrainwashAndFollowActivity.this.adapter.getData().get(position);
                binding.voicearcview.setContent(model.getContent(),model.getTranslated());
                BrainwashAndFollowActivity.this.adapter.setSelect(position);
                BrainwashAndFollowActivity.this.adapter.notifyDataSetChanged();
            }
        });
        binding.voicearcview.setViewCallback(this);
        binding.setOnClick(this);
        binding.flInputVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain click only reveals the voice view; recording itself is driven by the
                // touch listener below.
                if (binding.voicearcview.getVisibility() == View.GONE) {
                    binding.voicearcview.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returning true consumes every event, so the view's own click handling does not run and
        // presses are handled here instead.
        binding.flInputVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press checks the row limit and permissions, and may open the voice
                        // view and pass it this down event.
                        checkRecordPermission(motionEvent);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves are forwarded only once the voice view is visible, that is, after
                        // a down event opened it.
                        if (binding.voicearcview.getVisibility() == View.VISIBLE) {
                            binding.voicearcview.responseTouchEvent(motionEvent);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Releasing or cancelling is forwarded the same way; the voice view then
                        // reports a finished recording through sendAction or cancelAction.
                        if (binding.voicearcview.getVisibility() == View.VISIBLE) {
                            binding.voicearcview.responseTouchEvent(motionEvent);
                        }
                        break;

                }
                return true;

            }
        });
    }

    private void checkRecordPermission(MotionEvent motionEvent) {
        // With 30 or more sentences in the list, recording is refused with a tip and the voice
        // view is not opened.
        if (adapter.getData().size() >= 30){
            CustomToast.showNewBlackToast(getString(R.string.brainwash_and_follow_tips_2));
            return;
        }
        // When permissions are missing they are requested and the press is not forwarded, so the
        // user has to press again after granting.
        if (PermissionManager.hasBasicPermissions(mContext)) {
            if (binding.voicearcview.getVisibility() == View.GONE) {
                binding.voicearcview.setVisibility(View.VISIBLE);
                binding.voicearcview.responseTouchEvent(motionEvent);
            }
        } else {
            // Asks for microphone and storage together under one request code.
            requestPermission();
        }
    }

    @Override
    public void requestPermission() {
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE,
                PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to the analytics agent after the base class handles it.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        // The back image is the only view this listener acts on.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    private void showEmpty() {
        // Used when the fetched list is empty or invalid.
        adapter.setEmptyView(R.layout.layout_common_multiple_status_empty);
    }

    @Override
    public void sendAction(String path, long duration) {
        // After a 100 ms delay the button is disabled and the voice view hidden before the upload
        // starts, so no second recording can begin while this one is processed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEnable(false);
                binding.voicearcview.setVisibility(View.GONE);
                getToken(path, duration);
            }
        }, 100L);
    }

    /**
     * Not used here; the recording flow needs only sendAction.
     */
    @Override
    public void inputEmpty(boolean isEmpty) {

    }

    /**
     * A cancelled recording needs no cleanup here, since nothing was disabled yet.
     */
    @Override
    public void cancelAction() {

    }

    private void getToken(String path, long duration) {
        // Re-enables input here because sendAction already disabled it, and no request is made.
        if (!NetUtil.isNetworkOk(this)) {
            inputEnable(true);
            showNetErrorDialog();
            return;
        }
        showProgressDialog();
        // The upload token is requested with the device id, verify value and user id.
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean token) {
                        // On success the progress dialog stays open; the upload or translation
                        // step closes it later.
                        if (!isFinishing()) {
                            if (!TextUtils.isEmpty(token.getToken())) {
                                uploadSound(token.getToken(), path, duration);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        closeProgressDialog();
                        inputEnable(true);
                        if (!isFinishing()) {
                            CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        }
                    }
                });
    }


    private void uploadSound(final String token, final String path, long duration) {
        if (!TextUtils.isEmpty(path)) {
            user = KuyuApplication.getUser_2();
            // A new single-thread executor is created for each upload and stored in the inherited
            // field, so the blocking put runs off the main thread.
            executor = Executors.newSingleThreadExecutor();
            uploadManager = KuyuApplication.getUploadManager();
            executor.execute(new Runnable() {
                public void run() {
                    try {
                        // The file is stored under the key built by getUploadFileName, and the
                        // completion handler receives that key back.
                        uploadManager.put(path, getUploadFileName(), token,
                                new UpCompletionHandler() {
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        //response包含hash、key等信息，具体字段取决于上传策略的设置
                                        if (info.isOK()) {//上传成功
                                            // Once uploaded, the local recording is deleted and
                                            // the file's address is built from the returned key.
                                            File f = new File(path);
                                            if (f.exists()) {
                                                f.delete();
                                            }
                                            String url = "https://uploadfile.example/" + key;
                                            transVoiceContent(url);
                                        } else {  //上传失败
                                            // Upload failure restores the button, closes the
                                            // dialog and shows a failure tip.
                                            inputEnable(true);
                                            closeProgressDialog();
                                            showOpsFailedTip();
                                        }
                                    }
                                }, null);
                    } catch (Exception e) {
                        // An exception thrown while starting the upload is handled the same way as
                        // a failed upload.
                        inputEnable(true);
                        closeProgressDialog();
                        showOpsFailedTip();
                    }
                }
            });
        } else {
            // An empty path skips the upload and ends the flow as a failure.
            inputEnable(true);
            closeProgressDialog();
            showOpsFailedTip();
        }
    }


    private String getUploadFileName() {
        // The user id and current milliseconds are joined and MD5-hashed, so each upload gets a
        // distinct fixed-length name; for example id "42" at 1000 ms hashes "421000" into
        // aichat/audio/<date>/<hash>.wav.
        String originName = KuyuApplication.getUserId_2() + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("aichat/audio/");
        sb.append(DateUtils.getNowDate());
        sb.append("/");
        sb.append(MD5.md5Encode(originName));
        sb.append(".wav");
        return sb.toString();
    }

    private void transVoiceContent(final String path) {
        // The request carries the language code and the uploaded voice address, serialised to JSON
        // with Gson.
        AIChatRequestBody body = new AIChatRequestBody();
        body.setLanCode(user.getLastLanCode());
        body.setVoiceUrl(path);
        String jsonBody = new Gson().toJson(body);
        ApiManager.translateVoice(jsonBody, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean model) {
                // Without data, or while finishing, only the dialog is closed and input re-enabled.
                if (!isFinishing() && model.getData() != null) {
                    // The recognised text goes on to scoring along with the voice address.
                    sendCustomMessage(model.getData().getContent(),path);
                } else {
                    inputEnable(true);
                    closeProgressDialog();
                }
            }

            @Override
            public void onFailure() {
                // Failure ends the flow: input comes back, the dialog closes, and a toast shows if
                // the activity is still open.
                inputEnable(true);
                closeProgressDialog();
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });

    }

    private void sendCustomMessage(String ifly,String path) {
        if (TextUtils.isEmpty(ifly)) {
            // Empty recognition is replaced by five spaces so scoring still gets non-empty text
            // and can give a low score.
            ifly = "     ";
        }
        inputEnable(true);
        closeProgressDialog();
        // The score goes to whichever row is selected when the result arrives, and that row's
        // content is the reference text.
        AIChatBean chatBean = adapter.getData().get(adapter.getSelect());
        IatResult result = LanguageEvaluatingUtil.getIatResult(user.getLastLanCode(), chatBean.getContent(), ifly);
        int score;
        // State 0 means the evaluation already produced a usable score; any other state is
        // rescored by correctScore.
        if (result.getState() == 0) {
            score = result.getScore();
        } else {
            score = correctScore(result);
        }
        // The row keeps the uploaded recording address and score, and setData replaces it so the
        // row rebinds.
        chatBean.setRecordVoiceUrl(path);
        chatBean.setScore(score);
        adapter.setData(adapter.getSelect(),chatBean);
    }

    private int correctScore(IatResult result) {
        // With no common words the score stays 0; otherwise it is computed from the source and
        // common words.
        int score = 0;
        if (CommonUtils.isListValid(result.getCommonWords())) {
            score = LanguageEvaluatingUtil.brainwashAndFollowIatScore(result.getSrcWords(), result.getCommonWords());
        }
        // The result object is updated too, so it carries the same score that is returned.
        result.setScore(score);
        return score;
    }

    private void inputEnable(boolean enable) {
        // Used both to block the button during processing and to re-enable it on every ending
        // path.
        binding.flInputVoice.setEnabled(enable);
    }


    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared audio player when the activity is no longer visible, so row playback
        // stops.
        AudioPlayUtils.releasePlayer();
    }
}
