/*
 * Lets the user compose a feed post from text, an optional topic and a single picked video, then
 * transcodes, uploads and publishes it. A picked video goes from the picker result through
 * getLocalUrls, which records its path and marks it for transcoding, into onVideoFileSelected.
 * That step reads the video's size, computes the output size and saves the first frame as a cover
 * in the background. Tapping send runs checkInput, then doTranscode, getToken, uploadVideo and
 * uploadImage, each started from the previous step's success callback, and pubFeed ends the chain;
 * text-only posts go straight to pubFeed. State passes between these steps through fields such as
 * videoPath, transcodeVideoPath, coverPath and needTransCode, while the text, topic, URL and
 * uploader fields are inherited.
 */
package com.evredor.activity.feed.pub;

import android.Manifest;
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
import com.evredor.activity.feed.FeedTopicsActivity;
import com.evredor.activity.feed.pickimage.PictureSelector;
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
 * Screen that builds and sends a video post; the editor, emoji views, word counter, exit dialog
 * and upload fields it uses are inherited rather than declared here.
 */
public class FeedPubVideoActivity extends FeedPubBaseActivity implements View.OnClickListener {
    private LinearLayout llContentContainer;
    /**
     * Created for each selected video in onVideoFileSelected, writing to TRANSCODE_FILE_PATH plus
     * the current suffix; it stays null until a video is picked, and doTranscode returns early
     * while it is.
     */
    private PLShortVideoTranscoder mShortVideoTranscoder;
    /**
     * Shows transcoding progress as 0 to 100, and cancelling it cancels the running transcode.
     */
    private CustomProgressDialog mProcessingDialog;
    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Current picker result, replaced by each new result and shared with the grid adapter; it is
     * also handed back to the picker so the earlier choice comes back preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the picker and the grid at one item, so the loop in getLocalUrls normally sees one
     * video.
     */
    private int maxSelectNum = 1;
    private TextView tvSure;
    private ImageView imgBack;
    private ImageView imgTopic, imgVideo;
    /**
     * Passed to the picker as its compression mode on both the gallery and camera paths.
     */
    private int compressMode = 2;
    /**
     * 长边的维度
     */
    private static final int LONG_SIDE_DIMEN = 800;

    /**
     * 短边的维度
     */
    private static final int SHORT_SIDE_DIMEN = 480;
    /**
     * 原始视频的宽
     */
    private int srcVideoWidth;

    /**
     * 原始视频的高
     */
    private int srcVideoHeight;

    /**
     * 转码后的视频的宽
     */
    private int transWidth;

    /**
     * 转码后的视频的高
     */
    private int transHeight;

    /**
     * 转码视频存储的path
     */
    private String transcodeVideoPath;

    private int themeId = R.style.picture_QQ_style;

    /**
     * Restricts the picker to video media.
     */
    private int chooseMode = PictureMimeType.ofVideo();

    /**
     * A value of 1 opens the gallery picker in addPicOrVideo; any other value opens the camera
     * directly.
     */
    private int mode = 1;

    /**
     * Set true once a video path is known and back to false after a transcode succeeds, so a
     * second send after success goes straight to fetching a token and uploading.
     */
    private boolean needTransCode = false;

    /**
     * Written from SaveFrameTask's background thread once the cover JPEG is on disk; uploadImage
     * uploads a cover only when this is true.
     */
    private boolean hasCoverSaved = false;

    private String coverPath;

    /**
     * Source video metadata, used to read the width, height, frame count and first frame.
     */
    private PLMediaFile mMediaFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens the picker first so the user lands in video selection; the result arrives later
     * through onActivityResult, by which time the views and adapter built by the calls below
     * exist.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_publish_video);
        addPicOrVideo();
        initData();
        initView();
        initEditView();
        initMimeView();
        initEmoji(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    private void initView() {
        llContentContainer = (LinearLayout) findViewById(R.id.ll_content_container);
        etContent = (RichEditText) findViewById(R.id.et_feedback);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        imgTopic = (ImageView) findViewById(R.id.img_topic);
        imgTopic.setOnClickListener(this);
        imgEmo = (ImageView) findViewById(R.id.img_emoji);
        imgVideo = (ImageView) findViewById(R.id.img_video);
        imgVideo.setOnClickListener(this);
        mProcessingDialog = new CustomProgressDialog(this);
        // The dialog is shown only after doTranscode has a transcoder and the job was accepted, so
        // cancelling it stops a transcode that is running.
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mShortVideoTranscoder.cancelTranscode();
            }
        });
        // Confirmation shown before leaving whenever text or a video is present.
        exitTipDialog = new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.dynamic_exit_tips))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitTipDialog.dismissDialog();
                    }
                })
                .setPositiveButton(getString(R.string.Confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the base back handler directly, so leaving skips this class's
                        // onBackPressed check, which would otherwise reopen this dialog.
                        FeedPubVideoActivity.super.onBackPressed();
                    }
                });
        tvLeftWordsNum = (TextView) findViewById(R.id.tv_words_num);
        etContent.addTextChangedListener(watcher);
    }

    private void initMimeView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Four columns per row.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The add tile reuses the video button's click path, including its fast-click guard and
        // keyboard hiding.
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                imgVideo.performClick();
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores clicks while the list is empty; position indexes selectList, the same
                // list the adapter holds.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    // Type code 2 from pictureToVideo is handled as video and opened in the
                    // external player; other types do nothing.
                    if (pictureType == 2) {
                        // 预览视频
                        PictureSelector.create(FeedPubVideoActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }

            @Override
            public void onItemDelete(LocalMedia media) {
                if (media != null) {
                    selectList.remove(media);
                    deleteTranscodeVideoAndCover();
                    getLocalUrls();
                }
            }
        });

        // Asks for storage write access; when it is granted the picker's cache directory is
        // cleared, otherwise a toast says the permission is needed.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(FeedPubVideoActivity.this);
                        } else {
                            Toast.makeText(FeedPubVideoActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops focus from the editor each time the screen comes back.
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
        // Each button ignores a tap that isFastClick(500) flags as too quick, so a double tap
        // cannot open two pickers or send twice.
        switch (view.getId()) {
            case R.id.img_back:
                if (!ClickCheckUtils.isFastClick(500)) {
                    backToLast();
                }
                break;
            case R.id.img_topic:
                if (!ClickCheckUtils.isFastClick(500)) {
                    chooseTopic();
                    hideEmojiAndKeyBoard();
                }
                break;
            case R.id.img_video:
                if (!ClickCheckUtils.isFastClick(500)) {
                    addPicOrVideo();
                    hideEmojiAndKeyBoard();
                }
                break;
            case R.id.tv_sure:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // Send is refused while offline before any validation, showing the network
                    // error dialog instead.
                    if (!NetUtil.isNetworkOk(this)) {
                        showNetErrorDialog();
                    } else {
                        checkInput();
                    }
                }
                break;
        }
    }

    @Override
    public void inputEmpty(boolean isEmpty) {

    }

    /**
     * Both branches use request code 188 and pass selectList so the current choice stays selected;
     * the gallery also passes videoSecond(18), and both cap recording at 15 seconds.
     */
    private void addPicOrVideo() {
        if (mode == 1) {
            //  相册入口
            PictureSelector.create(FeedPubVideoActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)// 主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(2)// 多选
                    .previewImage(false)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .compressGrade(3)// luban压缩档次
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .compress(true)// 是否压缩 true or false
                    .compressMode(compressMode)// 选择压缩方式
                    .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片 true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .videoSecond(18)
                    .recordVideoSecond(15)//录制视频秒数 int
                    .forResult(188);//结果回调onActivityResult code
        } else {
            // 单独拍照
            PictureSelector.create(FeedPubVideoActivity.this)
                    .openCamera(chooseMode)// 单独拍照，也可录像or PictureMimeType.ofVideo()
                    .theme(themeId)// 主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .selectionMode(2)// 多选
                    .previewImage(false)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .compressGrade(3)// luban压缩档次
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .compress(true)// 是否压缩 true or false
                    .compressMode(compressMode)// 选择压缩方式
                    .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片 true or false
                    .openClickSound(true)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .recordVideoSecond(15)//录制视频秒数 int
                    .forResult(188);//结果回调onActivityResult code
        }
    }

    /**
     * Request code 100 brings the chosen topic back to onActivityResult.
     */
    private void chooseTopic() {
        Intent intent = new Intent(FeedPubVideoActivity.this, FeedTopicsActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Requires text or a video, rejects text that isContentTooLong flags, and falls back to a
     * default post text when only a video is present.
     */
    private void checkInput() {
        String text = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)
                && TextUtils.isEmpty(videoPath)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_correction_comment_empty));
            return;
        }
        if (isContentTooLong(text)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_too_long));
            return;
        }
        checkTopicInfo(text);
        if (!TextUtils.isEmpty(text)) {
            content = text;
        } else {
            content = getString(R.string.feed_video_default_content);
        }
        // With a video, the first send transcodes and the success callback then fetches a token; a
        // send after a successful transcode uploads the existing output. Without a video, the post
        // is sent at once with its own progress dialog.
        if (!TextUtils.isEmpty(videoPath)) {
            if (needTransCode) {
                doTranscode();
            } else if (!TextUtils.isEmpty(transcodeVideoPath)) {
                getToken();
            }
        } else {
            pubFeed(true);
        }
    }

    /**
     * needProgressTip is false when called from the upload chain, because getToken already showed
     * the progress dialog; the post carries the inherited topic, text, sound, image list and video
     * URL fields.
     */
    private void pubFeed(boolean needProgressTip) {
        if (needProgressTip) {
            showProgressDialog();
        }
        ApiManager.pubFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey, topicTitle, content,
                soundUrl, urlList, videoUrl, soundDuration, new HttpCallback<PubFeedSuccess>() {
                    @Override
                    public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                        // Results that arrive once the activity is finishing are ignored, so no
                        // dialog or toast touches a closing screen.
                        if (!FeedPubVideoActivity.this.isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.released));
                            if (pubFeedSuccess.getFeedInfo() != null) {
                                // Announces the new feed through FeedManager before closing, when
                                // the response includes it.
                                FeedManager.getInstance().notifyAddNewFeed(pubFeedSuccess.getFeedInfo());
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!FeedPubVideoActivity.this.isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        }
                    }
                });
    }

    /**
     * Leaves at once when nothing was entered; otherwise asks for confirmation.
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
        // While the emoji panel is shown, it takes the back press through the keyboard helper
        // instead of leaving the screen.
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        } else {
            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(videoPath)) {
                super.onBackPressed();
            } else {
                exitTipDialog.show();
            }
        }
    }

    /**
     * Removes only files that exist; errors are printed and swallowed, so deletion never
     * interrupts the delete flow.
     */
    private void deleteTranscodeVideoAndCover() {
        try {
            if (!TextUtils.isEmpty(transcodeVideoPath)) {
                File transcodeVideo = new File(transcodeVideoPath);
                if (transcodeVideo.exists()) {
                    transcodeVideo.delete();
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
        // Cancelled results are ignored, keeping the previous selection and topic.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //视频
                    List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
                    // The new list replaces the old one in the adapter. getLocalUrls must run
                    // before onVideoFileSelected, which reads the videoPath and fileSuffix it
                    // sets.
                    selectList = temp;
                    adapter.setList(temp);
                    adapter.notifyDataSetChanged();
                    getLocalUrls();
                    onVideoFileSelected();
                    break;
                case 100:
                    FeedTopic ereaTopic = (FeedTopic) data.getSerializableExtra("RESULT_TAG");
                    if (ereaTopic != null) {
                        topicKey = ereaTopic.getTopic_key();
                        topicTitle = ereaTopic.getTopic_title();
                        TopicModel topicModel = new TopicModel(topicTitle, topicKey);
                        etContent.resolveTopicResult(topicModel);
                    }
                    // Runs even when no topic came back: focus moves from the container to the
                    // editor and the soft keyboard opens so typing can continue.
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
     * Sets up the transcoder for the chosen file and computes the output size from the source
     * size. It then saves the first frame, scaled to that size, as the cover on a background task.
     * With zero frames or no frame, no new cover is written and hasCoverSaved keeps its earlier
     * value.
     */
    private void onVideoFileSelected() {
        mShortVideoTranscoder = new PLShortVideoTranscoder(this, videoPath, AppConstants.TRANSCODE_FILE_PATH + fileSuffix);
        mMediaFile = new PLMediaFile(videoPath);
        srcVideoWidth = mMediaFile.getVideoWidth();
        srcVideoHeight = mMediaFile.getVideoHeight();
        computeTransDimen();
        int videoFrameCount = mMediaFile.getVideoFrameCount(true);
        if (videoFrameCount > 0) {
            PLVideoFrame firstFrame = mMediaFile.getVideoFrameByIndex(0, true, transWidth, transHeight);
            if (firstFrame != null) {
                new SaveFrameTask(firstFrame).execute();
            }
        }
    }

    /**
     * Resets fileSuffix to .mp4, then copies each item's path into videoPath and lets
     * getFileSuffix inspect it; with several items, the last one wins. A non-empty path marks the
     * video for transcoding, while an empty list or path clears all video, transcode and cover
     * state.
     */
    private void getLocalUrls() {
        fileSuffix = ".mp4";
        if (CommonUtils.isListValid(selectList)) {
            for (LocalMedia media : selectList) {
                videoPath = media.getPath();
                getFileSuffix(videoPath);
            }
            if (!TextUtils.isEmpty(videoPath)) {
                needTransCode = true;
            } else {
                videoPath = null;
                transcodeVideoPath = null;
                needTransCode = false;
                coverPath = null;
                hasCoverSaved = false;
            }
        } else {
            videoPath = null;
            transcodeVideoPath = null;
            needTransCode = false;
            coverPath = null;
            hasCoverSaved = false;
        }
    }

    /**
     * Checks the network again because it runs after a transcode that may take a while. On success
     * with a non-empty token it starts the video upload; on failure it closes the progress dialog
     * and shows a failure toast.
     */
    private void getToken() {
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }
        //从网络获取token
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean qiniuTokenBean) {
                        if (!FeedPubVideoActivity.this.isFinishing() && !TextUtils.isEmpty(qiniuTokenBean.getToken())) {
                            String token = qiniuTokenBean.getToken();
                            uploadVideo(token);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!FeedPubVideoActivity.this.isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        }
                    }
                });
    }

    /**
     * Uploads the transcoded file on the inherited executor under a name from getUploadFileName.
     * On success, the key the handler reports becomes videoUrl and the cover upload follows with
     * the same token. A thrown or reported failure shows the failure tip, and no feed is sent on
     * that path.
     */
    private void uploadVideo(final String token) {
        if (!TextUtils.isEmpty(transcodeVideoPath)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(transcodeVideoPath, getUploadFileName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String s, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    videoUrl = s;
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
     * Clears urlList first so a repeated send does not carry an older cover URL. Every outcome,
     * whether success, reported failure, exception or no saved cover, still calls pubFeed, so a
     * failed cover only drops the image from the post.
     */
    private void uploadImage(final String token) {
        urlList.clear();
        if (hasCoverSaved && !TextUtils.isEmpty(coverPath)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(coverPath, getUploadCoverName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String s, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    // Only a successful cover upload adds its key to urlList.
                                    urlList.add(s);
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
     * Builds feed/video/, the current date, a slash, and the MD5 of a key made from the user id
     * and the current time in milliseconds, then the suffix; an empty suffix falls back to .mp4.
     */
    private String getUploadFileName() {
        String key = user.getUserId() + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("feed/video/");
        builder.append(DateUtils.getNowDate());
        builder.append("/");
        builder.append(MD5.md5Encode(key));
        if (TextUtils.isEmpty(fileSuffix)) {
            builder.append(".mp4");
        } else {
            builder.append(fileSuffix);
        }
        return builder.toString();
    }

    /**
     * Same naming scheme as getUploadFileName, under feed/image/ with a fixed .jpg extension that
     * matches the JPEG cover.
     */
    private String getUploadCoverName() {
        String key = user.getUserId() + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("feed/image/");
        builder.append(DateUtils.getNowDate());
        builder.append("/");
        builder.append(MD5.md5Encode(key));
        builder.append(".jpg");
        return builder.toString();
    }

    /**
     * Starts an asynchronous transcode to transWidth by transHeight at 2,000,000 bits per second.
     * The progress dialog is shown only if the transcoder accepts the job; otherwise a failure
     * toast appears. Each listener method posts to the UI thread because it touches dialogs and
     * activity state.
     */
    private void doTranscode() {
        if (mShortVideoTranscoder == null) {
            return;
        }
        int dstVideoBitrate = 2000 * 1000;
        boolean oK = mShortVideoTranscoder.transcode(transWidth, transHeight, dstVideoBitrate, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String dst) {
                FeedPubVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeTranscodeDialog();
                        // Clearing needTransCode and storing the output path before getToken lets
                        // a later send skip transcoding.
                        needTransCode = false;
                        transcodeVideoPath = dst;
                        getToken();
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                FeedPubVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure only closes the dialog; the error code is not shown and
                        // needTransCode stays true, so the next send transcodes again.
                        closeTranscodeDialog();
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                FeedPubVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeTranscodeDialog();
                    }
                });
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                FeedPubVideoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mProcessingDialog != null && mProcessingDialog.isShowing()) {
                            // percentage runs from 0 to 1, so 0.42 shows as 42.
                            mProcessingDialog.setProgress((int) (100 * percentage));
                        }
                    }
                });
            }
        });
        if (oK) {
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

    /**
     * Caps the long side at 800 and the short side at 480 by orientation, clamping each side on
     * its own: 1920x1080 gives 800x480, 720x1280 gives 480x800, and 640x360 stays 640x360. If
     * either side ends below 10, as with a 0x0 read, the full 800x480 or 480x800 target is used
     * instead. Equal sides take the portrait branch.
     */
    private void computeTransDimen() {
        if (srcVideoWidth > srcVideoHeight) {
            transWidth = srcVideoWidth > LONG_SIDE_DIMEN ? LONG_SIDE_DIMEN : srcVideoWidth;
            transHeight = srcVideoHeight > SHORT_SIDE_DIMEN ? SHORT_SIDE_DIMEN : srcVideoHeight;
            if (transWidth < 10 || transHeight < 10) {
                transWidth = LONG_SIDE_DIMEN;
                transHeight = SHORT_SIDE_DIMEN;
            }
        } else {
            transHeight = srcVideoHeight > LONG_SIDE_DIMEN ? LONG_SIDE_DIMEN : srcVideoHeight;
            transWidth = srcVideoWidth > SHORT_SIDE_DIMEN ? SHORT_SIDE_DIMEN : srcVideoWidth;
            if (transWidth < 10 || transHeight < 10) {
                transWidth = SHORT_SIDE_DIMEN;
                transHeight = LONG_SIDE_DIMEN;
            }
        }
    }

    /**
     * Runs off the UI thread and writes the first frame to cover.jpg in VIDEO_STORAGE_DIR at JPEG
     * quality 100, replacing any earlier cover. hasCoverSaved and coverPath, set to
     * FIRST_FRAME_FILE_PATH, change only after the stream is closed, so an exception leaves them
     * unchanged.
     */
    private class SaveFrameTask extends AsyncTask<Void, Void, Void> {
        private PLVideoFrame firstFrame;

        public SaveFrameTask(PLVideoFrame firstFrame) {
            this.firstFrame = firstFrame;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Bitmap bitmap = firstFrame.toBitmap();
                File dir = new File(AppConstants.VIDEO_STORAGE_DIR);
                if (!dir.exists()) {
                    // mkdir creates only the last directory level, not missing parents.
                    dir.mkdir();
                }
                File file = new File(dir, "cover.jpg");
                if (file.exists()) {
                    file.delete();
                }

                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                hasCoverSaved = true;
                coverPath = AppConstants.FIRST_FRAME_FILE_PATH;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {

        }
    }

    @Override
    public void genLogJson() {
        Map<String, String> jsonArgs = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(jsonArgs);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
