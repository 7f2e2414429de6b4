/*
 * Lets the user pick or record one video, compress it, upload the video and its first frame to
 * Qiniu storage, and publish them as a feed post with optional text and topic. The picker result
 * lands in onActivityResult, which fills selectList, derives videoPath through getLocalUrls, and
 * runs PreHandleVideoTask on a background executor to create the transcoder and save the cover
 * frame. Tapping send runs checkInput, then doTranscode, then getToken, uploadVideo, uploadImage
 * and pubFeed, each step starting the next from its callback. State is shared through fields:
 * videoPath, transcodeVideoPath, coverPath and needTransCode, plus the base class's urlList,
 * videoUrl and content.
 */
package com.evredor.activity.feed.olympic;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.feed.pickimage.PictureSelector;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.adapter.feed.olympic.OlympicVideoAdapter;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppConstants;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.CustomProgressDialog;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.picture.lib.config.PictureMimeType;
import com.evredor.view.picture.lib.entity.LocalMedia;
import com.evredor.view.picture.lib.permissions.RxPermissions;
import com.evredor.view.picture.lib.tools.PictureFileUtils;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Relies on fields and helpers from FeedPubBaseActivity (etContent, user, executor, uploadManager,
 * urlList, videoUrl, fileSuffix, exitTipDialog), which this class reads and writes directly.
 */
public class PubOlympicVideoActivity extends FeedPubBaseActivity implements View.OnClickListener {


    /**
     * computeTransDimen clamps the two sides separately with both caps, while prepareForCompress
     * uses only the long-side cap and keeps the aspect ratio.
     */
    private static final int LONG_SIDE_DIMEN = 1280;//视频长边
    private static final int SHORT_SIDE_DIMEN = 800;//视频短边
    /**
     * Compared with the source bitrate in prepareForCompress; a source at or below it keeps its
     * own bitrate.
     */
    private static final int MAX_BITRATE = 2 * 1000 * 1000;//视频压缩码率

    private LinearLayout llContentContainer;
    private ImageView imgBack;
    private TextView tvSure;
    private ImageView imgVideo;

    /**
     * Both are created on the executor thread in PreHandleVideoTask and stay null until then;
     * doTranscode returns without doing anything while the transcoder is null, and onDestroy
     * releases the media file.
     */
    private PLShortVideoTranscoder mShortVideoTranscoder;
    private PLMediaFile mMediaFile;
    /**
     * Read from the media file in PreHandleVideoTask and used by both computeTransDimen and
     * prepareForCompress.
     */
    private int srcVideoWidth;
    private int srcVideoHeight;
    /**
     * Used only as the size of the extracted first frame, not as the transcode output size.
     */
    private int transWidth;
    private int transHeight;

    private CustomProgressDialog mProcessingDialog;//压缩处理进度提示框
    private String transcodeVideoPath;//视频压缩文件路径
    private String coverPath;//视频封面：第一帧

    private RecyclerView recyclerView;

    private OlympicVideoAdapter adapter;
    /**
     * onActivityResult replaces this reference, so the adapter is given the new list there; item
     * deletion removes from the list in place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * With a single allowed item, the loop in getLocalUrls ends with exactly one path.
     */
    private int maxSelectNum = 1;// 可选择的数量
    private int compressMode = 2;// 压缩方式
    private int themeId = R.style.picture_QQ_style;// 样式
    private int chooseMode = PictureMimeType.ofVideo();//视频
    private int mode = 1;//为1时进入相册选择，否则进入相机录制

    private boolean needTransCode = false;//视频是否需要压缩标识
    /**
     * Recomputed by prepareForCompress before every transcode call.
     */
    private int transcodingBitrateLevel;
    private int transcodingWidth;
    private int transcodingHeight;
    /**
     * Holds only the most recently created dialog, because showTextProgressDialog builds a new one
     * on each call.
     */
    private CircleProgressDialog textProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * initView must run before initMimeView, because the add-tile callback and onItemDelete use
     * views and state that initView and the field initializers set up.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_publish_olympic_video);
        initData();
        getIntentParams();
        initView();
        initEditView();
        initMimeView();
        initEmoji(this);
        insertDefaultTopic();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void inputEmpty(boolean have_input) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }

    @Override
    public void doDestroy() {

    }

    private void initView() {
        llContentContainer = findViewById(R.id.ll_content_container);
        etContent = findViewById(R.id.et_feedback);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        llContent = findViewById(R.id.ll_content);
        imgEmo = findViewById(R.id.img_emoji);
        imgVideo = findViewById(R.id.img_video);
        imgVideo.setOnClickListener(this);
        //压缩中进度提示
        mProcessingDialog = new CustomProgressDialog(this);
        // Cancelling the dialog stops the transcoder, which then reports onSaveVideoCanceled; the
        // dialog is shown only after transcode has started, so the transcoder exists by then.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoTranscoder.cancelTranscode();
            }
        });
        //退出提示
        exitTipDialog = new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.dynamic_exit_tips)).setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitTipDialog.dismissDialog();
                    }
                })
                .setPositiveButton(getString(R.string.Confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the superclass method directly, because this class's own
                        // onBackPressed would show this same dialog again instead of leaving.
                        PubOlympicVideoActivity.super.onBackPressed();
                    }
                });
        tvLeftWordsNum = findViewById(R.id.tv_words_num);
        etContent.addTextChangedListener(watcher);
    }

    private void initMimeView() {

        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(PubOlympicVideoActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The add tile in the list forwards to imgVideo, so it uses the same fast-click filter and
        // picker path as the video button.
        adapter = new OlympicVideoAdapter(this, new OlympicVideoAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                imgVideo.performClick();
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OlympicVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Only type 2, which the inline comment marks as video, opens a preview; other
                    // types are ignored.
                    int type = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (type) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(PubOlympicVideoActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onItemDelete(LocalMedia localMedia) {
                if (localMedia != null) {
                    // After removal, the compressed file and cover are deleted, and getLocalUrls
                    // then resets the paths and needTransCode to null or false when the list is
                    // empty.
                    selectList.remove(localMedia);
                    deleteTranscodeVideoAndCover();
                    getLocalUrls();
                }
            }
        });

        // If write access is granted, the picker's cache directory is cleared; if it is refused, a
        // toast is shown and nothing is cleared.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(PubOlympicVideoActivity.this);
                        } else {
                            Toast.makeText(PubOlympicVideoActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        etContent.clearFocus();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Taps that isFastClick(500) reports are ignored on all three buttons.
                if (!ClickCheckUtils.isFastClick(500)) {
                    backToLast();
                }
                break;
            case R.id.tv_sure:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The network is checked here before validation, and again in getToken,
                    // because transcoding can run for a while between the two steps.
                    if (!NetUtil.isNetworkOk(this)) {
                        showNetErrorDialog();
                        return;
                    }
                    checkInput();
                }
                break;
            case R.id.img_video:
                if (!ClickCheckUtils.isFastClick(500)) {
                    addPicOrVideo();
                    hideEmojiAndKeyBoard();
                }
                break;
        }
    }

    /**
     * 添加图片或视频
     */
    private void addPicOrVideo() {
        if (mode == 1) {
            // Opens a video-only gallery limited to one item and 300-second clips; the result
            // comes back to onActivityResult under request code 188.
            PictureSelector.create(PubOlympicVideoActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .compressGrade(3)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .compressMode(compressMode)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .videoSecond(300)
                    .recordVideoSecond(300)
                    .forResult(188);
        } else {

            // Camera path with the same request code 188, so both branches share the same result
            // handling.
            PictureSelector.create(PubOlympicVideoActivity.this)
                    .openCamera(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .selectionMode(2)
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .compressGrade(3)
                    .isCamera(true)
                    .compress(true)
                    .compressMode(compressMode)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .openClickSound(true)
                    .selectionMedia(selectList)
                    .recordVideoSecond(300)
                    .forResult(188);
        }
    }

    private void checkInput() {
        String text = etContent.getText().toString().trim();
        // Rejects only when both text and video are missing; text without a video passes here but
        // is stopped by the final else below.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(videoPath)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_correction_comment_empty));
            return;
        }

        if (isContentTooLong(text)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_too_long));
            return;
        }

        // Runs before content is set so the topic fields are ready for pubFeed.
        checkTopicInfo(text);

        // An empty caption is replaced with a default string, so the server always receives some
        // content.
        if (!TextUtils.isEmpty(text)) {
            content = text;
        } else {
            content = getString(R.string.feed_video_default_content);
        }

        //发送视频动态
        if (!TextUtils.isEmpty(videoPath)) {
            // A new selection always sets needTransCode; after a successful transcode it is false
            // and a transcoded file exists, so a second tap goes straight to the upload.
            if (needTransCode) {//需要压缩，先压缩视频；
                doTranscode();
            } else if (!TextUtils.isEmpty(transcodeVideoPath)) {//不需要压缩，判断是否有压缩视频
                getToken();
            }
        } else {
            // Text-only posts end here with a toast; this screen requires a video.
            CustomToast.showBlackToast(getString(R.string.non_video_tip));
        }
    }

    // 发布动态
    private void pubFeed(boolean isOnlyVideo) {

        // Every call in this file passes false, so the dialog that getToken opened remains the one
        // that is closed here.
        if (isOnlyVideo) {
            showTextProgressDialog("");
        }

        // videoUrl is the storage key set by uploadVideo, and urlList holds the cover key added by
        // uploadImage, if that upload succeeded.
        ApiManager.pubFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey, topicTitle, content,
                soundUrl, urlList, videoUrl, soundDuration, new HttpCallback<PubFeedSuccess>() {

                    @Override
                    public void onSuccess(PubFeedSuccess returnData) {
                        // Skips UI work if the activity is already closing when the response
                        // arrives.
                        if (!isFinishing()) {
                            closeTextProgressDialog();
                            CustomToast.showBlackToast(PubOlympicVideoActivity.this.getString(R.string.released));
                            // The new post is handed to FeedManager only when the server returns
                            // it; the screen closes either way.
                            if (returnData.getFeedInfo() != null)
                                FeedManager.getInstance().notifyAddNewFeed(returnData.getFeedInfo());
                            PubOlympicVideoActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeTextProgressDialog();
                            CustomToast.showBlackToast(PubOlympicVideoActivity.this.getString(R.string.Failed_v2));
                        }
                    }
                });

    }

    /**
     * Matches onBackPressed except that it does not first close an open emoji panel.
     */
    private void backToLast() {
        String text = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(videoPath)) {
            super.onBackPressed();
        } else {
            exitTipDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        String text = etContent.getText().toString().trim();
        // An open emoji panel takes the back press first, so the exit check runs only when the
        // panel is hidden.
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        } else if (TextUtils.isEmpty(text) && TextUtils.isEmpty(videoPath)) {
            super.onBackPressed();
        } else {
            exitTipDialog.show();
        }
    }

    /**
     * 删除视频压缩文件和第一帧图片
     */
    private void deleteTranscodeVideoAndCover() {
        // Removes the compressed video and the cover; deletion failures are only logged.
        try {
            if (!TextUtils.isEmpty(transcodeVideoPath)) {
                File transcodeVideo = new File(transcodeVideoPath);
                if (transcodeVideo.exists()) {
                    transcodeVideo.delete();
                }
            }
            if (!TextUtils.isEmpty(coverPath)) {
                File videoCover = new File(coverPath);
                if (videoCover.exists()) {
                    videoCover.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or topic screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // Must run before onVideoFileSelected, because PreHandleVideoTask reads
                    // videoPath and fileSuffix.
                    getLocalUrls();
                    onVideoFileSelected();
                    break;
                case 100:
                    // Request 100 returns a chosen topic, which is stored and inserted into the
                    // text as a topic span.
                    FeedTopic tagList = (FeedTopic) data.getSerializableExtra("RESULT_TAG");
                    if (tagList != null) {
                        topicKey = tagList.getTopic_key();
                        topicTitle = tagList.getTopic_title();
                        etContent.resolveTopicResult(new TopicModel(topicTitle, topicKey));
                    }

                    //打开键盘不切换到系统输入法
                    llContentContainer.setFocusable(false);
                    // The container gives up focus so the edit box can take it and the emoji
                    // keyboard helper can open its own input instead of the system one.
                    llContentContainer.setFocusableInTouchMode(false);
                    llContentContainer.clearFocus();
                    etContent.setFocusable(true);
                    etContent.setFocusableInTouchMode(true);
                    etContent.requestFocus();
                    mEmotionKeyboard.showSoftInput();
                    break;
            }
        }
    }

    private void onVideoFileSelected() {
        // The dialog is closed on the UI thread at the end of PreHandleVideoTask, whether or not a
        // cover was produced.
        showTextProgressDialog(getString(R.string.feed_video_get_video_cover_tip));
        executor.execute(new PreHandleVideoTask());
    }

    /**
     * Clamps each side on its own without keeping the aspect ratio; for example, a 1920x1080
     * landscape source gives 1280x800, and a 720x1280 portrait source stays 720x1280.
     */
    private void computeTransDimen() {
        if (srcVideoWidth > srcVideoHeight) {
            if (srcVideoWidth > LONG_SIDE_DIMEN) {
                transWidth = LONG_SIDE_DIMEN;
            } else {
                transWidth = srcVideoWidth;
            }

            if (srcVideoHeight > SHORT_SIDE_DIMEN) {
                transHeight = SHORT_SIDE_DIMEN;
            } else {
                transHeight = srcVideoHeight;
            }
        } else {
            if (srcVideoHeight > LONG_SIDE_DIMEN) {
                transHeight = LONG_SIDE_DIMEN;
            } else {
                transHeight = srcVideoHeight;
            }

            if (srcVideoWidth > SHORT_SIDE_DIMEN) {
                transWidth = SHORT_SIDE_DIMEN;
            } else {
                transWidth = srcVideoWidth;
            }
        }
    }

    /**
     * Runs on the executor, so the transcoder, media file, dimensions and coverPath it writes are
     * set off the UI thread and read later by click handlers.
     */
    private class PreHandleVideoTask implements Runnable {

        @Override
        public void run() {
            // The transcoder's output file is the fixed transcode path plus the suffix found by
            // getLocalUrls.
            mShortVideoTranscoder = new PLShortVideoTranscoder(PubOlympicVideoActivity.this, videoPath,
                    AppConstants.TRANSCODE_FILE_PATH + fileSuffix);
            mMediaFile = new PLMediaFile(videoPath);

            srcVideoWidth = mMediaFile.getVideoWidth();
            srcVideoHeight = mMediaFile.getVideoHeight();
            computeTransDimen();

            // A source with no video frames produces no cover, and coverPath keeps its earlier
            // value.
            if (mMediaFile.getVideoFrameCount(true) > 0) {
                // The first frame is decoded at the clamped size from computeTransDimen.
                PLVideoFrame videoFrame = mMediaFile.getVideoFrameByIndex(0, true, transWidth, transHeight);
                if (videoFrame != null) {
                    try {
                        Bitmap coverBitmap = videoFrame.toBitmap();
                        File photoDirectory = new File(AppConstants.VIDEO_STORAGE_DIR);
                        // mkdir creates only the last folder level, so the parent directories must
                        // already exist.
                        if (!photoDirectory.exists()) {
                            photoDirectory.mkdir();
                        }
                        File photoFile = new File(photoDirectory, "cover.jpg");
                        // Deletes any cover left from an earlier selection so the new one replaces
                        // it.
                        if (photoFile.exists()) {
                            photoFile.delete();
                        }
                        FileOutputStream outputStream = new FileOutputStream(photoFile);
                        coverBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        // Set only after the JPEG has been written; if any step above throws,
                        // coverPath keeps its earlier value.
                        coverPath = AppConstants.FIRST_FRAME_FILE_PATH;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //隐藏进度框
            runOnUiThread(() -> {
                // Dialogs must be handled on the main thread, so the close is posted there from
                // the executor.
                closeTextProgressDialog();
            });
        }
    }

    /**
     * 准备压缩参数
     */
    private void prepareForCompress() {
        //码率
        transcodingBitrateLevel = (mMediaFile.getVideoBitrate() > MAX_BITRATE) ? MAX_BITRATE : mMediaFile.getVideoBitrate();
        //分辨率
        int currentLongSize = 0;
        // The bitrate above takes the lower of the source and MAX_BITRATE; for example, 8,000,000
        // becomes 2,000,000, while 1,500,000 is kept.
        if (srcVideoWidth > srcVideoHeight) {
            currentLongSize = srcVideoWidth;
        } else {
            currentLongSize = srcVideoHeight;
        }
        // A longer side of at most 1280 keeps the source size; otherwise the longer side becomes
        // 1280 and the shorter side is scaled to match, for example 1920x1080 gives 1280x720 from
        // 1280*1080/1920.
        if (currentLongSize <= LONG_SIDE_DIMEN) {
            transcodingWidth = srcVideoWidth;
            transcodingHeight = srcVideoHeight;
        } else {
            if (srcVideoWidth > srcVideoHeight) {
                transcodingWidth = LONG_SIDE_DIMEN;
                // The divisor here is the longer side, which is above 1280 in this branch, so it
                // is never zero; integer division drops the fraction.
                transcodingHeight = (int) ((LONG_SIDE_DIMEN * srcVideoHeight) / srcVideoWidth);
            } else {
                transcodingHeight = LONG_SIDE_DIMEN;
                transcodingWidth = (int) ((LONG_SIDE_DIMEN * srcVideoWidth) / srcVideoHeight);
            }
        }
    }

    /**
     * 获取路径
     */
    private void getLocalUrls() {

        // Reset first so getFileSuffix can replace it; if it does not, the default suffix stays.
        fileSuffix = ".mp4";
        if (CommonUtils.isListValid(selectList)) {
            // When there are several items, the last path wins; with maxSelectNum at 1 there is
            // only one.
            for (LocalMedia media : selectList) {
                //获取文件名
                videoPath = media.getPath();
                getFileSuffix(videoPath);
            }

            if (!TextUtils.isEmpty(videoPath)) {
                // Any non-empty new path forces a transcode; transcodeVideoPath is not cleared
                // here, so an older compressed path stays until the next transcode succeeds.
                needTransCode = true;
            } else {
                videoPath = null;
                transcodeVideoPath = null;
                needTransCode = false;
                coverPath = null;
            }
        } else {
            videoPath = null;
            transcodeVideoPath = null;
            needTransCode = false;
            coverPath = null;
        }
    }

    /**
     * 获取token
     */
    private void getToken() {
        // Checked again because this is also reached from the transcode success callback, some
        // time after the first check.
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }

        showTextProgressDialog(getString(R.string.feed_video_upload));
        // 获取上传动态Token
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean returnData) {
                        // Only a non-empty token moves on to uploadVideo.
                        if (!isFinishing() && !TextUtils.isEmpty(returnData.getToken())) {
                            uploadVideo(returnData.getToken());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeTextProgressDialog();
                            CustomToast.showBlackToast(PubOlympicVideoActivity.this.getString(R.string.Failed_v2));
                        }
                    }
                });
    }

    /**
     * 上传视频
     */
    private void uploadVideo(final String token) {
        // Only the compressed file is ever uploaded; without one the upload reports failure.
        if (!TextUtils.isEmpty(transcodeVideoPath)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The key comes from getUploadFileName; the last argument passes no upload
                        // options.
                        uploadManager.put(transcodeVideoPath, getUploadFileName(), token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        if (info.isOK()) {
                                            // videoUrl stores the storage key returned by the
                                            // upload, which pubFeed sends as the video address.
                                            videoUrl = key;
                                            // 上传动态图片到七牛
                                            uploadImage(token);
                                        } else {
                                            showOpsFailedTip();
                                        }
                                    }
                                }, null);
                    } catch (Exception e) {
                        showOpsFailedTip();
                    }
                }
            });
        } else {
            showOpsFailedTip();
        }
    }

    /**
     * 上传图片
     *
     * @param token 令牌
     */
    private void uploadImage(String token) {
        // Cleared so keys from an earlier attempt are not sent again.
        urlList.clear();
        if (!TextUtils.isEmpty(coverPath)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(coverPath, getUploadCoverName(), token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        // A failed cover upload still leads to publishing, just
                                        // without a cover key.
                                        if (info.isOK()) {
                                            urlList.add(key);
                                        }
                                        pubFeed(false);
                                    }
                                }, null);
                    } catch (Exception e) {
                        pubFeed(false);
                    }
                }
            });
        } else {
            pubFeed(false);
        }
    }

    /**
     * 上传视频文件名
     */
    private String getUploadFileName() {
        // The key has the form feed/video/<current date>/<MD5 of a seed built from the user id and
        // current time><suffix>, falling back to .mp4 when no suffix is set.
        String seedStr = user.getUserId() + System.currentTimeMillis();
        StringBuilder uploadFileName = new StringBuilder();
        uploadFileName.append("feed/video/");
        uploadFileName.append(DateUtils.getNowDate());
        uploadFileName.append("/");
        uploadFileName.append(MD5.md5Encode(seedStr));
        if (TextUtils.isEmpty(fileSuffix)) {
            uploadFileName.append(".mp4");
        } else {
            uploadFileName.append(fileSuffix);
        }
        return uploadFileName.toString();
    }

    /**
     * 上传封面文件名
     */
    private String getUploadCoverName() {
        // Same pattern as the video key, but under feed/image/ and always ending in .jpg.
        String seedStr = user.getUserId() + System.currentTimeMillis();
        StringBuilder uploadFileName = new StringBuilder();
        uploadFileName.append("feed/image/");
        uploadFileName.append(DateUtils.getNowDate());
        uploadFileName.append("/");
        uploadFileName.append(MD5.md5Encode(seedStr));
        uploadFileName.append(".jpg");
        return uploadFileName.toString();
    }

    // 视频压缩
    private void doTranscode() {
        // Returns without feedback if PreHandleVideoTask has not yet created the transcoder.
        if (mShortVideoTranscoder == null) {
            return;
        }

        prepareForCompress();
        // transcode returns whether the job started; the listener callbacks arrive off the UI
        // thread, so each one posts its work with runOnUiThread.
        boolean start = mShortVideoTranscoder.transcode(transcodingWidth, transcodingHeight, transcodingBitrateLevel, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String filePath) {
                PubOlympicVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeTranscodeDialog();
                        // Clearing the flag and storing the output path lets a later send tap skip
                        // transcoding and go straight to the upload.
                        needTransCode = false;
                        transcodeVideoPath = filePath;
                        getToken();
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                PubOlympicVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeTranscodeDialog();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                PubOlympicVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeTranscodeDialog();
                    }
                });
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                PubOlympicVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
                            // The percentage is a fraction; for example, 0.375 times 100 gives
                            // 37.5, which the int cast turns into 37.
                            mProcessingDialog.setProgress((int) (100 * percentage));
                        }
                    }
                });
            }
        });

        // The progress dialog is shown only if the transcoder reports that it started.
        if (start) {
            mProcessingDialog.show();
        } else {
            CustomToast.showBlackToast(getString(R.string.tran_failure));
        }
    }

    private void closeTranscodeDialog() {
        if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
            mProcessingDialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 显示加载框
     */
    private void showTextProgressDialog(String msg) {
        // A new dialog is created on each call and replaces the field, so closeTextProgressDialog
        // reaches only the latest one.
        textProgressDialog = new CircleProgressDialog(this, msg, 1);
        textProgressDialog.show();
    }

    /**
     * 关闭加载框
     */
    private void closeTextProgressDialog() {
        if (textProgressDialog != null && textProgressDialog.isShowing())
            textProgressDialog.dismiss();
    }
}
