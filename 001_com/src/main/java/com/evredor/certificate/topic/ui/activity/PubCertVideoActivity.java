/*
 * Lets the user attach one video and some text, optionally tagged with a topic, then publishes
 * them as a feed post. Picking a video (request 188) records its path through getLocalUrls.
 * PreHandleVideoTask then runs on the executor: it opens the file, builds the transcoder and saves
 * a scaled first frame as the cover. Tapping the confirm view runs a chain of asynchronous steps:
 * checkInput, doTranscode, getToken, uploadVideo, uploadImage, checkHasCertificate, then pubFeed,
 * which finishes the activity on success. The steps pass their results through shared fields such
 * as videoPath, transcodeVideoPath, coverPath, needTransCode, videoUrl and urlList. doTranscode
 * and prepareForCompress rely on PreHandleVideoTask having already created mShortVideoTranscoder
 * and mMediaFile.
 */
package com.evredor.certificate.topic.ui.activity;

import android.Manifest;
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
import com.evredor.certificate.topic.model.ObtainedCertData;
import com.evredor.certificate.topic.model.ObtainedCertItem;
import com.evredor.certificate.topic.model.ObtainedCertWrapper;
import com.evredor.certificate.topic.utils.UpdateCertEnrollManager;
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

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加视频
 */
public class PubCertVideoActivity extends FeedPubBaseActivity implements View.OnClickListener {

    /**
     * Limit for the shorter side of the cover frame; computeTransDimen clamps that side to it
     * without keeping the aspect ratio.
     */
    private final static int SHORT_SIDE_DIMEN = 800;
    /**
     * Limit for the longer side, used both for the cover frame and for the transcoded video.
     */
    private final static int LONG_SIDE_DIMEN = 1280;
    /**
     * Upper bound on the transcoding bitrate; prepareForCompress uses the source bitrate when it
     * is lower than this.
     */
    private final static int MAX_BITRATE = 2000000;
    private RecyclerView recyclerView;
    /**
     * Current picker selection. onActivityResult replaces the list object, so the adapter has to
     * be handed the new reference each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Only one video can be chosen, so the loop in getLocalUrls effectively records that single
     * item.
     */
    private int maxSelectNum = 1;
    private OlympicVideoAdapter adapter;
    private int compressMode = 2;
    private int themeId = R.style.picture_QQ_style;
    /**
     * Restricts the picker to video media.
     */
    private int chooseMode = PictureMimeType.ofVideo();
    /**
     * Opened by PreHandleVideoTask on the selected file and released in onDestroy;
     * prepareForCompress reads its bitrate.
     */
    private PLMediaFile mMediaFile;
    private int srcVideoWidth, srcVideoHeight;
    /**
     * Scaled size of the first frame that is saved as the cover, set by computeTransDimen.
     */
    private int transWidth, transHeight;
    private int transcodingBitrateLevel;
    /**
     * Output size passed to the transcoder, set by prepareForCompress with the aspect ratio kept.
     */
    private int transcodingWidth, transcodingHeight;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    /**
     * Set to the transcoder's output file on success and cleared by getLocalUrls; uploadVideo
     * uploads only this file.
     */
    private String transcodeVideoPath;
    /**
     * Local cover JPEG path. When it stays empty, uploadImage skips the cover upload and goes
     * straight to checkHasCertificate.
     */
    private String coverPath;
    private CustomProgressDialog mProcessingDialog;
    private CircleProgressDialog textProgressDialog;
    private LinearLayout llContentContainer;
    /**
     * Selects the picker entry point in addPicOrVideo: 1 opens the gallery, any other value opens
     * the camera.
     */
    private int mode = 1;
    /**
     * Set true when a video is picked and false after a successful transcode, so a later publish
     * can reuse the transcoded file.
     */
    private boolean needTransCode = false;

    //UI
    private ImageView imgBack, imgVideo;
    private TextView tvSure;

    private ImageView imgTopic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView and initMimeView look up views with findViewById.
        setContentView(R.layout.activity_pub_cert_video);
        initData();
        getIntentParams();
        initView();
        initEditView();
        initMimeView();
        initEmoji(this);
        insertDefaultTopic();
    }

    @Override
    public void inputEmpty(boolean isContent) {
    }

    @Override
    public void doDestroy() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The media file only exists after PreHandleVideoTask has run, hence the null check before
        // releasing it.
        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }

    @Override
    public void genLogJson() {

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

        //转码dialog
        mProcessingDialog = new CustomProgressDialog(this);
        // Cancelling the progress dialog also cancels the running transcode, which then reports
        // through onSaveVideoCanceled.
        mProcessingDialog.setOnCancelListener(di -> mShortVideoTranscoder.cancelTranscode());

        //退出对话框
        exitTipDialog = new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.dynamic_exit_tips))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel),
                        view -> exitTipDialog.dismissDialog())
                .setPositiveButton(getString(R.string.Confirm),
                        view -> PubCertVideoActivity.super.onBackPressed());

        tvLeftWordsNum = findViewById(R.id.tv_words_num);
        // The watcher is inherited and tracks edits to the content field.
        etContent.addTextChangedListener(watcher);
    }

    private void initMimeView() {
        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter's add callback reuses the same picker flow as tapping the video icon.
        adapter = new OlympicVideoAdapter(this, () -> imgVideo.performClick());
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OlympicVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // With an empty list there is nothing to preview. Only when pictureToVideo returns
                // 2 is the item opened with the external video player.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    if (mediaType == 2) {
                        PictureSelector.create(PubCertVideoActivity.this)
                                .externalPictureVideo(media.getPath());
                    }
                }
            }

            @Override
            public void onItemDelete(LocalMedia media) {
                // Removing the only item leaves the list empty. The transcoded and cover files are
                // deleted from disk, and getLocalUrls then clears videoPath, transcodeVideoPath,
                // coverPath and needTransCode.
                if (media != null) {
                    selectList.remove(media);
                    deleteTranscodeVideoAndCover();
                    getLocalUrls();
                }
            }
        });

        // 清空图片缓存，需要存储权限
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(PubCertVideoActivity.this);
                        } else {
                            Toast.makeText(PubCertVideoActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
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
    public void onClick(View view) {
        // Taps within 500 ms of the previous one are ignored for every view handled here.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_video:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                addPicOrVideo();
                hideEmojiAndKeyBoard();
                break;

            case R.id.img_back:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                backToLast();
                break;

            case R.id.tv_sure:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // Publishing needs the network, so the check happens before any validation or
                // upload starts.
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                    return;
                }
                checkInput();
                break;
        }
    }

    private void addPicOrVideo() {
        // Both branches ask for up to 300-second videos and pass the current selection back in.
        // Both use request code 188, which onActivityResult handles.
        if (mode == 1) {
            PictureSelector.create(this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(2)// 多选 or 单选
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .compressGrade(3)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .compressMode(compressMode)// 压缩模式
                    .glideOverride(160, 160)// 二级列表图片大小 单位为px
                    .isGif(false)//是否显示gif不压缩
                    .openClickSound(false)// 是否开启点击声音 boolean
                    .selectionMedia(selectList)// 是否传入已选图片 List
                    .videoSecond(300)//查询多少秒以内的视频
                    .recordVideoSecond(300)//录制视频的总时长
                    .forResult(188);
        } else {
            PictureSelector.create(this)
                    .openCamera(chooseMode)
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .selectionMode(2)// 多选 or 单选
                    .previewImage(false)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .compressGrade(3)
                    .isCamera(true)
                    .compress(true)
                    .compressMode(compressMode)// 压缩模式
                    .glideOverride(160, 160)
                    .isGif(false)// 是否显示gif不压缩
                    .openClickSound(true)// 是否开启点击声音 boolean
                    .selectionMedia(selectList)// 是否传入已选图片 List
                    .recordVideoSecond(300)//录制视频的总时长
                    .forResult(188);
        }
    }

    private void checkInput() {
        String textContent = etContent.getText().toString().trim();
        // Empty text with no video is rejected at once. Text alone still ends at the non_video_tip
        // toast below, because a video is required.
        if (TextUtils.isEmpty(textContent) && TextUtils.isEmpty(videoPath)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_correction_comment_empty));
            return;
        }

        if (isContentTooLong(textContent)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_too_long));
            return;
        }
        // Topic data is resolved from the final text before the content is stored.
        checkTopicInfo(textContent);
        if (!TextUtils.isEmpty(textContent)) {
            content = textContent;
        } else {
            // An empty caption is replaced by a default string, so the post always has content.
            content = getString(R.string.feed_video_default_content);
        }

        if (!TextUtils.isEmpty(videoPath)) {
            // A freshly picked video is transcoded first. Otherwise an already transcoded file,
            // for example from an earlier attempt whose upload failed, goes straight to upload
            // without transcoding again.
            if (needTransCode) {
                doTranscode();
            } else {
                if (!TextUtils.isEmpty(transcodeVideoPath)) {
                    getToken();
                }
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.non_video_tip));
        }
    }

    final void checkHasCertificate() {
        ApiManager.getObtainedCerts(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<ObtainedCertWrapper>() {
                    @Override
                    public void onSuccess(ObtainedCertWrapper certWrapper) {
                        // The response may arrive after the screen has closed; in that case
                        // nothing is published.
                        if (isFinishing()) {
                            return;
                        }
                        // Only the first certificate item of the first data entry is checked. If
                        // either level is missing or empty, hasCert stays false.
                        boolean hasCert = false;
                        List<ObtainedCertData> list = certWrapper.getData();
                        if (CommonUtils.isListValid(list)) {
                            ObtainedCertData certData = list.get(0);
                            if (certData != null) {
                                List<ObtainedCertItem> certItemList = certData.getCerts();
                                if (CommonUtils.isListValid(certItemList)) {
                                    ObtainedCertItem item = certItemList.get(0);
                                    hasCert = item.isHasCert();
                                    pubFeed(hasCert);
                                    return;
                                }
                            }
                        }
                        pubFeed(hasCert);
                    }

                    @Override
                    public void onFailure() {
                        // A failed lookup is treated as having no certificate, so the post is
                        // still published.
                        if (!isFinishing()) {
                            pubFeed(false);
                        }
                    }
                });
    }

    private void pubFeed(boolean hasCert) {
        // Sends the post with the uploaded video key, the cover key list and the topic collected
        // earlier.
        ApiManager.pubFeed(user.getDeviceid(), user.getVerify(), user.getUserId(),
                topicKey, topicTitle, content, soundUrl, urlList, videoUrl,
                soundDuration, new HttpCallback<PubFeedSuccess>() {
                    @Override
                    public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                        if (!isFinishing()) {
                            closeTextProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.released));
                            if (pubFeedSuccess.getFeedInfo() != null) {
                                FeedManager.getInstance().notifyAddNewFeed(
                                        pubFeedSuccess.getFeedInfo());
                            }
                            // When the user had no certificate before posting,
                            // UpdateCertEnrollManager.updateGotCertificate is called after a
                            // successful publish.
                            if (!hasCert) {
                                UpdateCertEnrollManager.getInstance().updateGotCertificate();
                            }
                            // Only a successful publish closes the screen. A failure keeps the
                            // screen open, so the user can retry.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeTextProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        }
                    }
                });
    }

    private void backToLast() {
        String textContent = etContent.getText().toString().trim();
        // Leaves directly when nothing has been entered; otherwise asks for confirmation before
        // the draft is lost.
        if (TextUtils.isEmpty(textContent) && TextUtils.isEmpty(videoPath)) {
            super.onBackPressed();
        } else {
            exitTipDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        String textContent = etContent.getText().toString().trim();
        // An open emoji panel takes the back press first and is closed, without leaving the
        // screen.
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        } else {
            if (TextUtils.isEmpty(textContent) && TextUtils.isEmpty(videoPath)) {
                super.onBackPressed();
            } else {
                exitTipDialog.show();
            }
        }
    }

    /**
     * Removes files created for the current selection; errors are printed and ignored, so removing
     * the item still proceeds.
     */
    private void deleteTranscodeVideoAndCover() {
        try {
            if (!TextUtils.isEmpty(transcodeVideoPath)) {
                File f = new File(transcodeVideoPath);
                if (f.exists()) {
                    f.delete();
                }
            }
            if (!TextUtils.isEmpty(coverPath)) {
                File f2 = new File(coverPath);
                if (f2.exists()) {
                    f2.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: // 图片、视频选择结果回调
                    // The picker returns a new list, so the field now points to a different object
                    // than the adapter held, and setList passes it the new one.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // getLocalUrls must run first because PreHandleVideoTask reads the videoPath
                    // and fileSuffix it sets.
                    getLocalUrls();
                    onVideoFileSelected();
                    break;

                case REQUEST_TOPIC_CODE:
                    FeedTopic selectTopic = (FeedTopic) data.getSerializableExtra("RESULT_TAG");
                    if (selectTopic != null) {
                        topicKey = selectTopic.getTopic_key();
                        topicTitle = selectTopic.getTopic_title();
                        TopicModel topicModel = new TopicModel(topicTitle, topicKey);
                        etContent.resolveTopicResult(topicModel);
                    }

                    // Focus moves from the outer container back to the text field so that the soft
                    // keyboard opens on it after the topic is inserted.
                    llContentContainer.setFocusable(false);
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
        // The dialog blocks the screen while the background task reads the video; the task closes
        // it when it finishes.
        showTextProgressDialog(getString(R.string.feed_video_get_video_cover_tip));
        executor.execute(new PreHandleVideoTask());
    }

    /**
     * Runs on the executor because opening the media file and decoding a frame are slow. It writes
     * mShortVideoTranscoder, mMediaFile, the size fields and coverPath, which later steps on the
     * main thread read.
     */
    private class PreHandleVideoTask implements Runnable {

        @Override
        public void run() {
            // The transcoder's output path keeps the source suffix that getLocalUrls recorded.
            mShortVideoTranscoder = new PLShortVideoTranscoder(PubCertVideoActivity.this, videoPath,
                    AppConstants.TRANSCODE_FILE_PATH + fileSuffix);
            mMediaFile = new PLMediaFile(videoPath);
            srcVideoWidth = mMediaFile.getVideoWidth();
            srcVideoHeight = mMediaFile.getVideoHeight();
            computeTransDimen();
            //获取视频首帧
            int count = mMediaFile.getVideoFrameCount(true);
            if (count > 0) {
                PLVideoFrame plVideoFrame = mMediaFile.getVideoFrameByIndex(0, true, transWidth,
                        transHeight);
                if (plVideoFrame != null) {
                    try {
                        Bitmap bitmap = plVideoFrame.toBitmap();
                        File file = new File(AppConstants.VIDEO_STORAGE_DIR);
                        if (!file.exists()) {
                            // mkdir creates only the last directory level, so the parent
                            // directories must already exist.
                            file.mkdir();
                        }
                        File pictureFile = new File(file, "cover.jpg");
                        // Any old cover.jpg is deleted first, so each selection gets a freshly
                        // written cover.
                        if (pictureFile.exists()) {
                            pictureFile.delete();
                        }
                        FileOutputStream fos = new FileOutputStream(pictureFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        // coverPath is set only after the JPEG has been written and closed. Any
                        // exception before this leaves coverPath as it was, and the cover upload
                        // is then skipped.
                        coverPath = AppConstants.FIRST_FRAME_FILE_PATH;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The dialog is closed on the UI thread whether or not a cover was produced.
            runOnUiThread(() -> closeTextProgressDialog());
        }
    }

    //限制首帧尺寸，长边不超过LONG_SIDE_DIMEN，短边不超过SHORT_SIDE_DIMEN
    private void computeTransDimen() {
        // Each side is clamped on its own, so the ratio can change. A 1920x1080 video gives
        // 1280x800, while 720x1280 is already within the limits and stays 720x1280.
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

    private void prepareForCompress() {
        // For example, a 5,000,000 bps source is capped at 2,000,000, while a 1,500,000 bps source
        // keeps its own rate.
        transcodingBitrateLevel = Math.min(mMediaFile.getVideoBitrate(), MAX_BITRATE);
        int inputWidth = srcVideoWidth;
        int inputHeight = srcVideoHeight;
        // Videos whose longer side is at most 1280 keep their size. Larger ones are scaled so the
        // longer side is 1280, with integer division: 1920x1080 becomes 1280x720, and 1000x3000
        // becomes 426x1280.
        if (Math.max(inputWidth, inputHeight) <= LONG_SIDE_DIMEN) {
            transcodingWidth = inputWidth;
            transcodingHeight = inputHeight;
        } else {
            if (inputWidth > inputHeight) {
                transcodingWidth = LONG_SIDE_DIMEN;
                transcodingHeight = (LONG_SIDE_DIMEN * inputHeight) / inputWidth;
            } else {
                transcodingHeight = LONG_SIDE_DIMEN;
                transcodingWidth = (LONG_SIDE_DIMEN * inputWidth) / inputHeight;
            }
        }
    }

    private void getLocalUrls() {
        // The suffix is reset to .mp4 before getFileSuffix is called with each selected path.
        fileSuffix = ".mp4";
        if (CommonUtils.isListValid(selectList)) {
            // The last item's path is kept in videoPath; with a one-item limit that is the only
            // video.
            for (LocalMedia media : selectList) {
                String path = media.getPath();
                videoPath = path;
                getFileSuffix(videoPath); //获取视频文件后缀名
            }
            if (!TextUtils.isEmpty(videoPath)) {
                // Each new selection needs transcoding, even if an older transcoded file exists.
                needTransCode = true;
            } else {
                videoPath = null;
                transcodeVideoPath = null;
                needTransCode = false;
                coverPath = null;
            }
        } else {
            // An empty or invalid selection clears every video-related field, so checkInput then
            // sees no video.
            videoPath = null;
            transcodeVideoPath = null;
            needTransCode = false;
            coverPath = null;
        }
    }

    private void getToken() {
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }
        // This dialog stays up through the video upload, cover upload and publish; pubFeed or a
        // failure callback closes it.
        showTextProgressDialog(getString(R.string.feed_video_upload));
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean tokenBean) {
                        if (isFinishing()) {
                            return;
                        }
                        // Without a token, upload does not start.
                        if (TextUtils.isEmpty(tokenBean.getToken())) {
                            return;
                        }
                        uploadVideo(tokenBean.getToken());
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeTextProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        }
                    }
                });
    }

    /**
     * The upload runs on the executor. The completion handler decides the next step: success goes
     * on to the cover upload with the same token, any failure shows the failure tip.
     */
    private void uploadVideo(String qiniuToken) {
        if (!TextUtils.isEmpty(transcodeVideoPath)) {
            executor.execute(() -> {
                try {
                    // The object key comes from getUploadFileName, so each attempt gets a new name
                    // built from the user id and the current time.
                    uploadManager.put(transcodeVideoPath, getUploadFileName(),
                            qiniuToken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info,
                                                     JSONObject response) {
                                    if (info.isOK()) {
                                        // The returned key is what gets sent as videoUrl.
                                        videoUrl = key;
                                        uploadImage(qiniuToken);
                                    } else if (info.statusCode == 401) {
                                        showOpsFailedTip();
                                    } else {
                                        showOpsFailedTip();
                                    }
                                }
                            }, null);
                } catch (Exception e) {
                    showOpsFailedTip();
                }
            });
        } else {
            showOpsFailedTip();
        }
    }

    /**
     * Cover upload problems never block publishing. Every branch goes on to
     * checkHasCertificate, with or without the cover key in urlList.
     */
    final void uploadImage(String uploadToken) {
        // Clearing first means a repeated publish never carries a cover key from an earlier
        // attempt.
        urlList.clear();
        if (!TextUtils.isEmpty(coverPath)) {
            executor.execute(() -> {
                try {
                    uploadManager.put(coverPath, getUploadCoverName(), uploadToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key,
                                                     ResponseInfo info,
                                                     JSONObject response) {
                                    if (info.isOK()) {
                                        urlList.add(key);
                                        checkHasCertificate();
                                    } else if (info.statusCode == 401) {
                                        checkHasCertificate();
                                    } else {
                                        checkHasCertificate();
                                    }
                                }
                            }, null);
                } catch (Exception e) {
                    checkHasCertificate();
                }
            });
        } else {
            checkHasCertificate();
        }
    }

    private String getUploadFileName() {
        // The key has the form feed/video/<DateUtils.getNowDate()>/<MD5 of user id plus current
        // millis><suffix>, and falls back to .mp4 when fileSuffix is empty.
        String nameStr = user.getUserId() + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("feed" + "/").append("video").append("/").append(
                DateUtils.getNowDate()).append("/").append(MD5.md5Encode(nameStr));
        if (TextUtils.isEmpty(fileSuffix)) {
            builder.append(".mp4");
        } else {
            builder.append(fileSuffix);
        }
        return builder.toString();
    }

    private String getUploadCoverName() {
        // Same scheme as the video key, but under feed/image and always with a .jpg ending.
        String nameStr = user.getUserId() + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("feed" + "/").append("image").append("/").append(
                DateUtils.getNowDate()).append("/").append(MD5.md5Encode(nameStr)).append(".jpg");
        return builder.toString();
    }

    private void doTranscode() {
        // If PreHandleVideoTask has not created the transcoder yet, the publish tap does nothing.
        if (mShortVideoTranscoder == null) {
            return;
        }
        // The size and bitrate fields must be computed before transcode reads them, and this needs
        // mMediaFile to be open.
        prepareForCompress();
        boolean ret = mShortVideoTranscoder.transcode(transcodingWidth, transcodingHeight,
                transcodingBitrateLevel, new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(final String destFile) {
                        runOnUiThread(() -> {
                            closeTranscodeDialog();
                            // Clearing the flag and storing the output lets a later retry skip
                            // transcoding and go straight to getToken.
                            needTransCode = false;
                            transcodeVideoPath = destFile;
                            getToken();
                        });
                    }

                    @Override
                    public void onSaveVideoFailed(final int errorCode) {
                        // Failure and cancel only close the dialog. needTransCode stays true, so
                        // the next publish tap transcodes again.
                        runOnUiThread(() -> closeTranscodeDialog());
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        runOnUiThread(() -> closeTranscodeDialog());
                    }

                    @Override
                    public void onProgressUpdate(final float v) {
                        runOnUiThread(() -> {
                            if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
                                // Progress arrives as a fraction: 0.42 is shown as 42.
                                mProcessingDialog.setProgress((int) (100 * v));
                            }
                        });
                    }
                });
        // transcode returning false means it did not start, so the progress dialog is not shown.
        if (!ret) {
            CustomToast.showBlackToast(getString(R.string.tran_failure));
        } else {
            mProcessingDialog.show();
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

    private void showTextProgressDialog(String desc) {
        // Each call creates a new dialog and replaces the reference, so closeTextProgressDialog
        // can only dismiss the most recent one.
        textProgressDialog = new CircleProgressDialog(this, desc, 1);
        textProgressDialog.show();
    }

    private void closeTextProgressDialog() {
        // A null or hidden dialog is left alone, so calling this more than once is harmless.
        if (textProgressDialog != null && textProgressDialog.isShowing()) {
            textProgressDialog.dismiss();
        }
    }

}
