/*
 * Lets the user write a topic post with text and at most one video, then compresses the video,
 * uploads it and a cover image to Qiniu storage, and publishes the post. doInit opens the video
 * picker at once, and the pick comes back through onActivityResult. There getLocalUrls sets
 * videoPath and needTransCode, and onVideoFileSelected builds the transcoder and saves the first
 * frame as a cover on a background task. Sending runs checkInput, then doTranscode, getToken,
 * uploadVideo, uploadImage and pubFeed in that order; a text-only post goes straight to pubFeed.
 * These steps share inherited fields such as videoPath, fileSuffix, videoUrl and urlList.
 */
package com.evredor.activity.feed.pub.topic;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.feed.pickimage.PictureSelector;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.adapter.feed.GridImageAdapter;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppConstants;
import com.evredor.utils.CustomGridLayoutManager;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.view.CustomProgressDialog;
import com.evredor.view.mentionviews.RichEditText;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Function: 话题发帖(视频)
 */
public class FeedPubTopicVideoActivity extends FeedPubBaseActivity implements View.OnClickListener {

    /**
     * imgTopic is declared here but no code in this class assigns it.
     */
    private ImageView imgBack, imgTopic, imgVideo;//返回, 添加话题
    private TextView tvSure;
    private LinearLayout llContentContainer;

    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Holds the picked media. The adapter is given this same list, so onActivityResult must call
     * setList again after it swaps in a new list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Limits both the picker and the grid adapter to one item, so getLocalUrls only ever sees one
     * path.
     */
    private int maxSelectNum = 1;//视频或者图片
    private int compressMode = 2;
    private int themeId = R.style.picture_QQ_style; //自定义样式
    /**
     * Makes the picker and the camera offer video only.
     */
    private int chooseMode = PictureMimeType.ofVideo();//视频
    /**
     * Chooses the branch in addPicOrVideo: 1 opens the gallery and any other value opens the
     * camera recorder.
     */
    private int mode = 1; //1-从相册选择, 2-录制

    //视频转码
    private PLMediaFile mMediaFile;
    /**
     * Rebuilt on every new pick by onVideoFileSelected. It stays null until a video is chosen, and
     * doTranscode returns early in that case.
     */
    private PLShortVideoTranscoder mShortVideoTranscoder;
    private CustomProgressDialog mProcessingDialog;
    /**
     * Set only in the transcode success callback. checkInput uses a non-empty value to skip
     * straight to the upload when the video is already transcoded.
     */
    private String transcodeVideoPath; //转码的视频路径
    /**
     * Set true by getLocalUrls on a new pick and cleared after a successful transcode. A failed or
     * cancelled transcode leaves it true, so the next send tries again.
     */
    private boolean needTransCode = false;

    private String coverPath; //第一帧封面
    /**
     * Written by SaveFrameTask on a background thread. uploadImage uploads a cover only when this
     * flag is true and coverPath is non-empty.
     */
    private boolean hasCoverSaved = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void genLogJson() {
        Map<String, Object> jsonMap = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(jsonMap);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_topic_publish_video);
        addPicOrVideo();
        initData();
        getIntentParams();
        initView();
        initEditView();
        initMimeView();
        initEmoji(this);
        insertDefaultTopic();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void inputEmpty(boolean isEmpty) {

    }

    private void initView() {
        llContentContainer = (LinearLayout) findViewById(R.id.ll_content_container);
        etContent = (RichEditText) findViewById(R.id.et_feedback);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        imgEmo = (ImageView) findViewById(R.id.img_emoji);
        imgVideo = (ImageView) findViewById(R.id.img_video);
        imgVideo.setOnClickListener(this);

        //转码进度条
        mProcessingDialog = new CustomProgressDialog(this);
        // Cancelling the progress dialog stops the transcoder. The transcoder then reports through
        // onSaveVideoCanceled, which closes the dialog.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoTranscoder.cancelTranscode();
            }
        });

        //提示框
        exitTipDialog = new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.dynamic_exit_tips)) //确定要退出吗？
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitTipDialog.dismissDialog();
                    }
                })
                .setPositiveButton(getString(R.string.Confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the base class's onBackPressed directly. Going through this
                        // class's override would show the same exit dialog again.
                        FeedPubTopicVideoActivity.super.onBackPressed();
                    }
                });

        //输入框
        tvLeftWordsNum = (TextView) findViewById(R.id.tv_words_num); //剩余字数
        // watcher is inherited from the base activity and is attached after tvLeftWordsNum is
        // bound.
        etContent.addTextChangedListener(watcher);
    }

    private void initMimeView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Four columns, the same as imageSpanCount in the gallery picker.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The grid's add tile goes through the video button's click handler, so the 500 ms
                // fast-click guard and keyboard hiding apply to it too.
                imgVideo.performClick();
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Only type 2 (video) opens a preview. Any other type falls through the switch
                    // and does nothing.
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedPubTopicVideoActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onItemDelete(LocalMedia data) {
                if (data != null) {
                    selectList.remove(data);
                    // The files are deleted before getLocalUrls runs. Once the list is empty,
                    // getLocalUrls sets transcodeVideoPath and coverPath to null, and the files
                    // could no longer be found.
                    deleteTranscodeVideoAndCover();
                    getLocalUrls(); //重新检测视频路径
                }
            }
        });

        //动态权限申请
        RxPermissions rxPermission = new RxPermissions(this);
        // When storage permission is granted, the picker's cache directory is cleared. Otherwise a
        // toast is shown. The picker from doInit may already be open by then.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(FeedPubTopicVideoActivity.this);
                } else {
                    Toast.makeText(FeedPubTopicVideoActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
        // Clears focus on resume so the edit box does not take the keyboard when the page returns
        // from the picker or a topic screen.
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
        // Each button is guarded by a 500 ms fast-click check, so a double tap cannot open two
        // pickers or send twice.
        switch (v.getId()) {
            case R.id.img_back:
                if (!ClickCheckUtils.isFastClick(500)) {
                    backToLast();
                }
                break;
            case R.id.img_video:
                if (!ClickCheckUtils.isFastClick(500)) {
                    addPicOrVideo();
                    hideEmojiAndKeyBoard();
                }
                break;
            case R.id.tv_sure: //发帖
                if (!ClickCheckUtils.isFastClick(500)) {
                    // Network state is checked before validation, so an offline user sees the
                    // network dialog instead of any input errors.
                    if (NetUtil.isNetworkOk(FeedPubTopicVideoActivity.this)) {
                        checkInput();
                    } else {
                        showNetErrorDialog();
                    }
                }
                break;
        }
    }

    /**
     * 添加视频
     */
    private void addPicOrVideo() {
        // Both branches use request code 188, which onActivityResult handles. selectionMedia
        // passes in the current list so an earlier pick shows as already selected. The gallery
        // lists videos up to 18 s, and recording stops at 15 s.
        if (mode == 1) { //从相册选择
            PictureSelector.create(this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
                    .previewImage(false)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .compressGrade(3)
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .compress(true)// 是否压缩 true or false
                    .compressMode(compressMode) // 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片 true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .videoSecond(18) //显示多少秒以内的视频
                    .recordVideoSecond(15) //录制视频最长秒数
                    .forResult(188);//结果回调onActivityResult code

        } else {//录制视频
            PictureSelector.create(this)
                    .openCamera(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .selectionMode(2)
                    .previewImage(false)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 ture or false
                    .compressGrade(3)
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .compress(true)// 是否压缩 true or false
                    .compressMode(compressMode) // 系统自带 or 鲁班压缩
                    .glideOverride(160, 160)// 越小图片列表越流畅
                    .isGif(false)// 是否显示gif图片 true or false
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .recordVideoSecond(15) //录制视频最长秒数
                    .forResult(188);
        }
    }

    /**
     * 发贴
     */
    private void checkInput() {
        String textContent = etContent.getText().toString().trim();
        // A post needs either text or a video. The length check runs only when that holds, so an
        // empty post gets the empty-content toast, not the too-long one.
        if (!TextUtils.isEmpty(textContent) || !TextUtils.isEmpty(videoPath)) {
            if (isContentTooLong(textContent)) {//字数太多
                CustomToast.showBlackToast(getString(R.string.feed_content_too_long)); //输入文字过多
                return;
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.feed_content_correction_comment_empty)); //暂无评论
            return;
        }
        // checkTopicInfo is inherited and receives the trimmed text before the content is chosen.
        checkTopicInfo(textContent);

        //内容
        if (!TextUtils.isEmpty(textContent)) {
            content = textContent;
        } else {
            // A video with no text is posted with a default caption string, so content is never
            // empty.
            content = getString(R.string.feed_video_default_content); //分享视频
        }

        //视频
        if (!TextUtils.isEmpty(videoPath)) {
            // A new pick is transcoded first, and its success callback starts getToken. An already
            // transcoded file goes straight to getToken. With no video, the post is sent at once.
            if (needTransCode) {
                doTranscode(); //视频转码
            } else if (!TextUtils.isEmpty(transcodeVideoPath)) {
                getToken();
            }
        } else {
            pubFeed(true);
        }
    }

    /**
     * 帖子内容上传
     */
    private void pubFeed(boolean isShowDialog) {
        // The upload chain passes false because getToken has already shown the progress dialog.
        // Only the text-only path opens it here.
        if (isShowDialog) {
            showProgressDialog();
        }
        ApiManager.pubFeed(user.getDeviceid(), user.getVerify(), user.getUserId(),
                topicKey, topicTitle, content, soundUrl, urlList, videoUrl, soundDuration,
                new HttpCallback<PubFeedSuccess>() {
                    @Override
                    public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                        // Callbacks can arrive after the activity is closing, so the UI is only
                        // touched while it is not finishing.
                        if (!isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.released));
                            if (pubFeedSuccess.getFeedInfo() != null) {
                                // A new post from the server is passed to FeedManager so other
                                // screens can add it. Either way the page then closes.
                                FeedManager.getInstance().notifyAddNewFeed(pubFeedSuccess.getFeedInfo());
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        }
                    }
                });
    }


    private void backToLast() {
        // The same exit rule as onBackPressed, without the emoji-panel check: leave at once only
        // when both text and video are empty.
        String textContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(textContent) && TextUtils.isEmpty(videoPath)) {
            super.onBackPressed();
        } else {
            exitTipDialog.show();
        }
    }


    @Override
    public void onBackPressed() {
        String textContent = etContent.getText().toString().trim();
        //emoji键盘打开的情况下，优先关闭键盘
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


    private void deleteTranscodeVideoAndCover() {
        // Removes the local transcoded video and the cover file. Failures are printed and ignored,
        // so deleting an item never stops the UI.
        try {
            if (!TextUtils.isEmpty(transcodeVideoPath)) {
                File videoFile = new File(transcodeVideoPath);
                if (videoFile.exists()) {
                    videoFile.delete();
                }
            }
            if (!TextUtils.isEmpty(coverPath)) {
                File coverFile = new File(coverPath);
                if (coverFile.exists()) {
                    coverFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return nothing to process, so only RESULT_OK is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // getLocalUrls must run first, because onVideoFileSelected reads the videoPath
                    // and fileSuffix it sets.
                    getLocalUrls();
                    onVideoFileSelected(); //选择视频之后
                    break;
                case 100:
                    // Code 100 is the topic picker's result. A null extra leaves the current topic
                    // unchanged, but focus and the keyboard still move to the input.
                    FeedTopic topic = (FeedTopic) data.getSerializableExtra("RESULT_TAG");
                    if (null != topic) {
                        topicKey = topic.getTopic_key();
                        topicTitle = topic.getTopic_title();
                        etContent.resolveTopicResult(new TopicModel(topicTitle, topicKey));
                    }
                    //将所有焦点清空,再让输入框获取焦点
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


    /**
     * 选择视频
     */
    private void onVideoFileSelected() {
        // The transcoded file is written to TRANSCODE_FILE_PATH plus the picked file's suffix, so
        // a new pick reuses the same output path.
        mShortVideoTranscoder = new PLShortVideoTranscoder(this, videoPath, AppConstants.TRANSCODE_FILE_PATH + fileSuffix);
        mMediaFile = new PLMediaFile(videoPath);
        int w = mMediaFile.getVideoWidth();
        int h = mMediaFile.getVideoHeight();
        int coverWidth = 960;
        int coverHeight = 540;
        // The cover size follows orientation. A 1920×1080 video gives a 960×540 cover, while a
        // 720×1280 or square video gives 540×960.
        if (w > h) {
            coverWidth = 960;
            coverHeight = 540;
        } else {
            coverWidth = 540;
            coverHeight = 960;
        }
        // Reads frame index 1 at the cover size. If no frame is returned, no cover is saved and
        // hasCoverSaved stays false.
        PLVideoFrame firstFrame = mMediaFile.getVideoFrameByIndex(1, true, coverWidth, coverHeight);
        if (firstFrame != null) {
            new SaveFrameTask(firstFrame).execute();
        }
    }

    /**
     * 获取文件路径
     */
    private void getLocalUrls() {
        // Defaults the suffix to .mp4 before getFileSuffix may replace it from the path.
        fileSuffix = ".mp4";
        if (CommonUtils.isListValid(selectList)) {
            // With maxSelectNum at 1 this loop runs once. With more items, the last item's path
            // would win.
            for (LocalMedia media : selectList) {
                videoPath = media.getPath(); //视频路径
                getFileSuffix(videoPath); //获取视频文件后缀名
            }

            if (!TextUtils.isEmpty(videoPath)) { //获取视频信息
                needTransCode = true;
                // Returns early so a new pick keeps the current transcode and cover state.
                // needTransCode is set so the next send transcodes again.
                return;
            }
        }
        // Reached when the list is empty or has no path. It clears all video state, so checkInput
        // sends a text-only post.
        videoPath = null;
        transcodeVideoPath = null;
        needTransCode = false;
        coverPath = null;
        hasCoverSaved = false;
    }

    /**
     * 获取上传token
     */
    private void getToken() {
        if (NetUtil.isNetworkOk(FeedPubTopicVideoActivity.this)) {
            // This dialog stays open through both uploads. It is closed by pubFeed's callbacks or
            // by the failure branch below.
            showProgressDialog();
            //获取七牛上传token
            ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
                @Override
                public void onSuccess(QiniuTokenBean tokenBean) {
                    // Uploading goes on only with a non-empty token and a live activity.
                    if (!isFinishing() && !TextUtils.isEmpty(tokenBean.getToken())) {
                        String token = tokenBean.getToken();
                        //上传视频
                        uploadVideo(token);
                    }
                }

                @Override
                public void onFailure() {
                    if (!isFinishing()) {
                        closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.Failed_v2)); //操作失败
                    }
                }
            });
        } else {
            showNetErrorDialog();
        }
    }

    /**
     * 视频上传
     */
    private void uploadVideo(final String token) {
        if (!TextUtils.isEmpty(transcodeVideoPath)) {
            // The upload runs on the inherited executor. On success, the returned storage key
            // becomes videoUrl and the cover upload starts with the same token.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(transcodeVideoPath, getUploadFileName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo response, JSONObject res) {
                                if (response.isOK()) {
                                    videoUrl = key;
                                    uploadImage(token);
                                } else {
                                    showOpsFailedTip(); //操作失败
                                }
                            }
                        }, null);
                    } catch (Exception e) {
                        showOpsFailedTip(); //操作失败
                    }
                }
            });
        } else {
            showOpsFailedTip(); //操作失败
        }
    }

    /**
     * 图片上传
     */
    private void uploadImage(final String token) {
        // Cleared first so a repeated send does not post a cover key twice.
        urlList.clear();
        // The cover is optional. A failed or thrown cover upload still calls pubFeed, just without
        // an image URL.
        if (hasCoverSaved && !TextUtils.isEmpty(coverPath)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(coverPath, getUploadCoverName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo response, JSONObject res) {
                                if (response.isOK()) {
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

    //上传文件命名规则
    private String getUploadFileName() {
        // The storage key is feed/video/, the current date from DateUtils, then an MD5 hash of the
        // user id and the current milliseconds. The picked suffix ends it, or .mp4 when the suffix
        // is empty.
        String time = user.getUserId() + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("feed/video/");
        sb.append(DateUtils.getNowDate());
        sb.append("/");
        sb.append(MD5.md5Encode(time));
        if (TextUtils.isEmpty(fileSuffix)) {
            sb.append(".mp4");
        } else {
            sb.append(fileSuffix);
        }
        return sb.toString();
    }

    //上传文件命名规则
    private String getUploadCoverName() {
        // The same naming scheme under feed/image/, always ending in .jpg to match the JPEG
        // written by SaveFrameTask.
        String time = user.getUserId() + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("feed/image/");
        sb.append(DateUtils.getNowDate());
        sb.append("/");
        sb.append(MD5.md5Encode(time));
        sb.append(".jpg");
        return sb.toString();
    }


    /**
     * Writes the extracted frame to disk off the UI thread.
     */
    private class SaveFrameTask extends AsyncTask<Void, Void, Void> {

        private PLVideoFrame firstFrame;

        public SaveFrameTask(PLVideoFrame frame) {
            this.firstFrame = frame;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Bitmap bitmap = firstFrame.toBitmap();
                File dirPath = new File(AppConstants.VIDEO_STORAGE_DIR);
                if (!dirPath.exists()) {
                    // mkdir creates only the last directory level. If the parent is missing, the
                    // write below throws and the cover is skipped.
                    dirPath.mkdir();
                }
                File file = new File(dirPath, "cover.jpg");
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality, so the cover is stored with the least
                // compression.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // Set only after the stream is closed, so any exception above leaves the flag
                // false and the cover is not uploaded.
                hasCoverSaved = true;
                coverPath = AppConstants.FIRST_FRAME_FILE_PATH;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }

    }

    //视频转码
    private void doTranscode() {
        if (mShortVideoTranscoder == null) {
            return;
        }

        // Output is 720×480 at 2000 × 1000 = 2,000,000 bits per second. The boolean result tells
        // whether transcoding started.
        boolean result = mShortVideoTranscoder.transcode(720, 480, 2000 * 1000, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String videoPath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeTranscodeDialog();
                        // Clearing the flag and storing the output path means a second send skips
                        // transcoding and goes straight to getToken.
                        needTransCode = false;
                        transcodeVideoPath = videoPath;
                        //上传视频的Token
                        getToken();
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeTranscodeDialog();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeTranscodeDialog();
                    }
                });

            }

            @Override
            public void onProgressUpdate(final float percentage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
                            // percentage is scaled to a whole number; 0.37 becomes 37.
                            mProcessingDialog.setProgress((int) (100 * percentage));
                        }
                    }
                });
            }
        });

        // The progress dialog appears only when transcoding actually started. Otherwise a failure
        // toast is shown and no upload begins.
        if (result) {
            mProcessingDialog.show();
        } else {
            CustomToast.showBlackToast(getString(R.string.tran_failure));
        }
    }

    /**
     * The null and showing checks make this safe to call from every transcoder callback, even when
     * the dialog was never shown.
     */
    private void closeTranscodeDialog() {
        if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
            mProcessingDialog.dismiss();
        }
    }
}
