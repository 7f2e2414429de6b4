/*
 * Runs the screen where a user submits a contest entry: a video, a cover image, a title, a
 * description and one or more language tags. Picking a video starts a background pass on a worker
 * thread that reads the clip's size, saves its first frame as a JPEG and checks its shape. An
 * accepted clip is then transcoded, and the progress bar and transcodeVideoPath track that work.
 * checkPublish reruns after every change and enables the publish button only when all five inputs
 * are ready. Publishing runs a fixed chain: fetch an upload token, upload the transcoded video,
 * upload the cover with the same token, then post the entry as JSON and broadcast a refresh event.
 */
package com.evredor.mate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amap.api.netlocation.AMapNetworkLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.pickimage.PictureSelector;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.contest.model.ContestDetailResult;
import com.evredor.contest.model.TeamMember;
import com.evredor.contest.model.TeamMemberResult;
import com.evredor.contest.ui.activity.ContestVideoActivity;
import com.evredor.databinding.ActivityMateCompetitionWorksUploadBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.adapter.MatePublishVideoLanguagesAdapter;
import com.evredor.mate.entity.MateCompetitionRefreshEvent;
import com.evredor.mate.entity.UploadCpmpetitionWorksRequestBean;
import com.evredor.mate.fragment.CompetitionAddLanguageDialogFragment;
import com.evredor.talklive.bean.MateCompetitionListBean;
import com.evredor.talklive.bean.MateUploadVideoLanguageBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppConstants;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.FlexboxLayoutManagerCustom;
import com.evredor.view.picture.lib.config.PictureMimeType;
import com.evredor.view.picture.lib.entity.LocalMedia;
import com.evredor.view.picture.lib.permissions.RxPermissions;
import com.evredor.view.picture.lib.tools.PictureFileUtils;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.feature.location.AMapLocationParser;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MateCompetitionWorksUploadActivity extends FeedPubBaseActivity implements View.OnClickListener {
    private ActivityMateCompetitionWorksUploadBinding binding;
    private MatePublishVideoLanguagesAdapter adapter;
    /**
     * Rows for the language chip list. Its last element is a placeholder bean that draws the add
     * button, and new languages are inserted just before it so the placeholder stays last.
     */
    private List<MateUploadVideoLanguageBean> list = new ArrayList<>();
    /**
     * Language codes chosen so far, in the order they were added. Both add paths refuse a new one
     * once six are present, and checkPublish needs at least one.
     */
    private List<String> languages = new ArrayList<>();
    /**
     * Holds at most one clip, because it is cleared before each accepted selection. It stays
     * untouched when a clip fails the duration check.
     */
    private List<LocalMedia> videoList = new ArrayList<>();
    private List<LocalMedia> coverList = new ArrayList<>();
    private PLShortVideoTranscoder mShortVideoTranscoder;
    private PLMediaFile mMediaFile;
    /**
     * Written by PreHandleVideoTask on the worker thread. They are read on the UI thread for the
     * transcode size and the publish request only after that task posts back with runOnUiThread.
     */
    private int srcVideoWidth, srcVideoHeight;
    /**
     * Clip length in milliseconds, set in setVideo. pubFeed divides it by 1000 to send whole
     * seconds.
     */
    private long duration;
    /**
     * True while a selected clip still has to be transcoded. getLocalUrls sets it and a successful
     * transcode clears it.
     */
    private boolean needTransCode = false;
    /**
     * Local file path of the chosen cover. It is used for the upload and the previews, and an
     * empty value keeps publish disabled.
     */
    private String coverPath;
    private String coverUrl;
    /**
     * Stays null until the transcoder reports success. It is cleared on every new selection and on
     * removal, so publish cannot go ahead with output from an older clip.
     */
    private String transcodeVideoPath;
    private int frameIndex = 0;
    private AMapNetworkLocationClient locationClient;
    private AMapLocationParser locationParser;
    private String locationInfo;
    /**
     * Replaced on each showTextProgressDialog call, so closeTextProgressDialog only dismisses the
     * dialog shown most recently.
     */
    private CircleProgressDialog textProgressDialog;

    /**
     * Starts the screen with no extras, since every input is gathered on the screen itself.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MateCompetitionWorksUploadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void inputEmpty(boolean isEmpty) {

    }

    @Override
    public void doInit() {
        // The binding has to be inflated and set as content before initView and initData run,
        // because both reach views through it.
        binding = ActivityMateCompetitionWorksUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        // Asks for storage write permission. When it is granted, the picker's cache directory is
        // emptied so older picks do not linger. When it is refused, only a toast is shown and the
        // screen stays open.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(MateCompetitionWorksUploadActivity.this);
                } else {
                    Toast.makeText(MateCompetitionWorksUploadActivity.this, getString(R.string.picture_jurisdiction),
                            Toast.LENGTH_SHORT).show();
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
    public void genLogJson() {
    }

    @Override
    protected void setStatusBar() {
        // The status bar is made translucent, so the content is drawn under it. initView
        // compensates by pushing the title bar down.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initView() {
        int statusHeight = DensityUtils.getStatusHeight(this);
        // Sets the title bar's top margin to the status bar height. This keeps the back button and
        // title from sitting under the translucent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        layoutParams.topMargin = statusHeight;

        binding.llTitle.setLayoutParams(layoutParams);

        binding.setOnClick(this);

        // The preview buttons start disabled, and nothing on this screen turns them back on.
        binding.tvPreviewCover.setEnabled(false);
        binding.tvPreviewVideo.setEnabled(false);

        // Paints every asterisk in the bottom tip text with the accent color. It does this through
        // getColorSpan.
        binding.tvBottomTips.setText(getColorSpan(getResources().getString(R.string.upload_works_bottom_tips),

                "*", getResources().getColor(R.color.color_f94f76))

        );

        // A flex layout wraps the language chips onto new lines as they are added.
        FlexboxLayoutManagerCustom layoutManager = new FlexboxLayoutManagerCustom(MateCompetitionWorksUploadActivity.this, 50);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new MatePublishVideoLanguagesAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        // Only the add button and the delete icon inside a chip send child clicks. Both go to the
        // listener below.
        adapter.addChildClickViewIds(R.id.ll_add_language, R.id.img_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view,
                                         int position) {

                if (view.getId() == R.id.ll_add_language) {

                    // Applies the same six-language cap as the ll_add_language case in onClick.
                    // Tapping the add chip inside the list can therefore never exceed it either.
                    if (languages.size() >= 6) {
                        CustomToast.showBlackToast(getString(R.string.add_languages_limit_tips));
                    } else {
                        addLanguage(1);
                    }

                } else {
                    // Reads the row before removing it so its language code is still known. That
                    // code is then taken out of languages as well, keeping the two lists in step.
                    MateUploadVideoLanguageBean item = MateCompetitionWorksUploadActivity.this.adapter.getData()
                            .get(position);
                    list.remove(position);
                    MateCompetitionWorksUploadActivity.this.adapter.setList(list);
                    if (list.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                    // remove(Object) drops only the first matching code. If the same language was
                    // added twice, one copy stays in the list.
                    languages.remove(item.getLanguage());
                    checkPublish();
                }
            }
        });

        // Caps the title at 20 characters. The filter truncates pasted text and shows a toast
        // instead of silently dropping input.
        binding.etInputTitle.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        binding.etInputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every title edit rechecks the publish gate, so clearing the title disables
                // publish at once.
                checkPublish();

            }
        });

        binding.etInputContent.setFilters(new InputFilter[]{new MaxTextLengthFilter(140)});
        binding.etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Shows the live character count against the 140 limit. For example, a
                // 37-character body displays "37/140".
                binding.tvContentNum.setText(str.length() + "/140");
                checkPublish();
            }
        });

        // Runs once with all inputs empty, so the publish button starts grey and disabled.
        checkPublish();

        hideSoftKeyboard();

        // Seeds the list with the no-argument placeholder bean, which the adapter shows as the
        // add-language chip.
        binding.recyclerView.setVisibility(View.VISIBLE);

        MateUploadVideoLanguageBean bean = new MateUploadVideoLanguageBean();
        list.add(bean);
        adapter.setList(list);

    }

    /**
     * Returns at the first missing input, so the order of the checks only decides which rule fails
     * first. The title and body count as missing when they are blank after trimming. The video
     * counts as ready only once transcodeVideoPath is set, so a clip that is still transcoding
     * keeps publish off.
     */
    private void checkPublish() {
        if (TextUtils.isEmpty(binding.etInputTitle.getText().toString().trim())) {
            setPublishEnable(false);
            return;
        }

        if (TextUtils.isEmpty(binding.etInputContent.getText().toString().trim())) {
            setPublishEnable(false);
            return;
        }

        if (!CommonUtils.isListValid(videoList) || TextUtils.isEmpty(transcodeVideoPath)) {
            setPublishEnable(false);
            return;
        }

        if (TextUtils.isEmpty(coverPath)) {
            setPublishEnable(false);
            return;
        }

        if (!CommonUtils.isListValid(languages)) {
            setPublishEnable(false);
            return;
        }

        setPublishEnable(true);
    }

    /**
     * Switches the button's clickability and its background together, so the look always matches
     * whether taps are accepted.
     */
    private void setPublishEnable(boolean enable) {
        if (enable) {
            binding.llPublish.setEnabled(true);
            binding.llPublish.setBackgroundResource(R.drawable.shape_competition_apply_bottom_action_bg);
        } else {
            binding.llPublish.setEnabled(false);
            binding.llPublish.setBackgroundResource(R.drawable.shape_ccc_20dp);
        }
    }

    @Override
    public void onClick(View v) {
        // All bound views send their clicks here through binding.setOnClick(this). Each case is
        // chosen by view id.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_reupload_work:
            case R.id.img_add_video:
                // Ignores taps that come within 500 ms of the last one. This stops the gallery
                // from opening twice.
                if (!ClickCheckUtils.isFastClick(500)) {
                    addVideo();
                    hideSoftKeyboard();
                }
                break;
            case R.id.fl_reupload_cover:
            case R.id.img_add_cover:
                if (!ClickCheckUtils.isFastClick(500)) {
                    addVideoCover();
                    hideSoftKeyboard();
                }
                break;
            case R.id.ll_add_language:
                if (languages.size() >= 6) {
                    CustomToast.showBlackToast(getString(R.string.add_languages_limit_tips));
                } else {
                    addLanguage(1);
                }
                break;
            case R.id.ll_publish:

                // The network check happens before publishVideo. Without a connection the user
                // sees a toast and no dialog or upload starts.
                if (!NetUtil.isNetworkOk(MateCompetitionWorksUploadActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }

                publishVideo();

                break;
            case R.id.ll_root:
                hideSoftKeyboard();

                break;
            case R.id.tv_preview_cover:

                if (!NetUtil.isNetworkOk(MateCompetitionWorksUploadActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }

                if (!ClickCheckUtils.isFastClick(500)) {
                    preview(true);
                }

                break;
            case R.id.tv_preview_video:

                if (!NetUtil.isNetworkOk(MateCompetitionWorksUploadActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }

                if (!ClickCheckUtils.isFastClick(500)) {
                    preview(false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user's team members first, because both preview screens show the team. The
     * preview itself is built only in the success callback.
     */
    private void preview(boolean isPreviewCover) {

        showProgressDialog();

        ApiManager.getTeamMember(user.getUserId(), new HttpCallback<TeamMemberResult>() {
            @Override
            public void onSuccess(TeamMemberResult response) {
                closeProgressDialog();

                // The response can arrive after the user has left. Opening a preview from a
                // finishing activity is skipped.
                if (isFinishing()) {
                    return;
                }

                TeamMemberResult teamMemberResult = response.getData();
                if (teamMemberResult != null) {
                    List<TeamMember> teamMembers = teamMemberResult.getTeamUserList();

                    if (isPreviewCover) {

                        MateCompetitionListBean bean = new MateCompetitionListBean();
                        bean.setTitle(binding.etInputTitle.getText().toString().trim());
                        // The preview is given local file paths, not uploaded URLs, so it works
                        // before anything has been uploaded.
                        bean.setCoverUrl(coverPath);
                        bean.setTeamInfo(teamMembers);
                        bean.setLanCodeList(languages);
                        bean.setNickName(user.getUsername());
                        bean.setPreview(true);

                        MateCompetitionPreviewCoverActivity.newInstance(MateCompetitionWorksUploadActivity.this, bean);

                    } else {

                        ContestDetailResult bean = new ContestDetailResult();
                        bean.setCompetitonTitle(binding.etInputTitle.getText().toString().trim());
                        bean.setContent(binding.etInputContent.getText().toString().trim());
                        bean.setCoverUrl(coverPath);
                        // videoPath is the original selected clip, not the transcoded output.
                        bean.setVideoUrl(videoPath);
                        bean.setTeamInfo(teamMembers);
                        bean.setLanCode(languages);
                        bean.setCreatedDate(System.currentTimeMillis());
                        bean.setPreview(true);

                        ContestVideoActivity.start(MateCompetitionWorksUploadActivity.this, bean);

                    }
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
            }
        });

    }

    /**
     * Deletes the transcoded file from disk and clears its path. getLocalUrls then recomputes the
     * paths from videoList, and publish is rechecked.
     */
    private void removeVideo() {
        deleteTranscodeVideoAndCover();
        transcodeVideoPath = null;
        getLocalUrls();
        checkPublish();

    }

    /**
     * Opens the gallery for exactly one video. The result comes back to onActivityResult under
     * request code 188.
     */
    private void addVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_QQ_style) // 主题样式设置 R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .compressGrade(3)// luban压缩档次
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .compressMode(2)// 系统自带 or 鲁班压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .videoSecond(240)//显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(240)//录制视频秒数 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Opens the gallery for exactly one image. It returns under request code 189, where the
     * cover's aspect ratio is checked.
     */
    private void addVideoCover() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_QQ_style) // 主题样式设置 R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .compressGrade(3)// luban压缩档次
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .compressMode(2)// 系统自带 or 鲁班压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .videoSecond(240)//显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(240)//录制视频秒数 int
                .forResult(189);//结果回调onActivityResult code
    }

    /**
     * The type value is passed both to the language dialog and to each new row bean. Every call
     * here passes 1.
     */
    private void addLanguage(int type) {

        CompetitionAddLanguageDialogFragment.newInstance((language) -> {

            hideSoftKeyboard();

            binding.recyclerView.setVisibility(View.VISIBLE);
            MateUploadVideoLanguageBean bean = new MateUploadVideoLanguageBean(type, language);
            // Inserts at size minus one, just before the placeholder. The add chip therefore stays
            // at the end of the flex list.
            list.add(list.size() - 1, bean);
            adapter.setList(list);

            languages.add(language);

            checkPublish();

        }, type).show(getSupportFragmentManager(), "");

    }

    /**
     * Runs before the upload chain. It repeats the language check and also requires both a full
     * progress bar and a transcoded file.
     */
    private void publishVideo() {

        if (languages.size() == 0) {
            CustomToast.showBlackToast(getString(R.string.please_input_languages));
            return;
        }

        // A progress value below 100 means transcoding is still running or was reset to 0 after a
        // failure. A toast asks the user to wait.
        if (binding.videoProgress.getProgress() < 100 ||
                TextUtils.isEmpty(transcodeVideoPath)) {
            CustomToast.showBlackToast(getString(R.string.video_upload_please_hold_on));
            return;
        }

        getToken();

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(MateCompetitionWorksUploadActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Cancels any running transcode when the screen is destroyed. The transcoder will then not
     * keep writing output or post UI updates to a dead activity.
     */
    @Override
    public void doDestroy() {
        if (mShortVideoTranscoder != null) {
            mShortVideoTranscoder.cancelTranscode();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks do nothing. The earlier video and cover stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 音视频选择结果回调
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);

                    // Converts milliseconds to whole seconds, and only clips of 180 to 240 seconds
                    // inclusive are accepted. For example, 200500 ms gives 200 and passes, while
                    // 179999 ms gives 179 and is rejected.
                    long duration = mediaList.get(0).getDuration() / 1000;

                    if (duration < 180 || duration > 240) {
                        // The rejected clip is never added to videoList, so the previous selection,
                        // with its transcoded output, or the empty state stays in place.
                        CustomToast.showBlackToast(getString(R.string.input_video_tips2));
                        return;
                    }


                    // Replaces the old clip and clears the old transcode path before any new work
                    // starts. Publish is then disabled while the new clip is processed.
                    videoList.clear();
                    videoList.add(mediaList.get(0));
                    transcodeVideoPath = null;

                    getLocalUrls();
                    checkPublish();

                    // Stops a transcode from an earlier clip and drops the transcoder.
                    // PreHandleVideoTask builds a fresh one for the new path.
                    if (mShortVideoTranscoder != null) {
                        mShortVideoTranscoder.cancelTranscode();
                        mShortVideoTranscoder = null;
                    }

                    onVideoFileSelected();

                    break;
                case 189:
                    // Replaces coverList with the new pick. Only its first element is used.
                    coverList = PictureSelector.obtainMultipleResult(data);

                    LocalMedia media = coverList.get(0);

                    int coverHeight = media.getHeight();
                    int coverWidth = media.getWidth();
                    if (coverWidth <= 0) {
                        CustomToast.showBlackToast(getString(R.string.input_cover_tips));
                        return;
                    }
                    // Height is divided by width, so 0.5 to 0.6 accepts landscape covers roughly
                    // 2:1 to 5:3. Example: 1080x600 gives 0.5555 and truncates to 0.55, which
                    // passes. A zero width is rejected above, as it would give Infinity or NaN,
                    // and new BigDecimal throws on that.
                    double ratio = (float) coverHeight / coverWidth;
                    double bd = new BigDecimal(ratio).setScale(2, BigDecimal.ROUND_DOWN)
                            .doubleValue();

                    if (bd < 0.5 || bd > 0.6) {
                        CustomToast.showBlackToast(getString(R.string.input_cover_tips));
                        return;
                    }

                    setVideoCover(coverList.get(0));

                    checkPublish();

                    break;
            }
        }

    }

    /**
     * Runs on the UI thread once a clip passes the shape check. It shows the clip's thumbnail,
     * swaps the add button for the reupload frame and starts transcoding.
     */
    private void setVideo(LocalMedia video) {
        // This local variable holds the video's own path, used only as the source for the Glide
        // thumbnail. The coverPath field is left untouched.
        String coverPath;
        if (video.isCompressed()) {
            coverPath = video.getCompressPath();
        } else {
            coverPath = video.getPath();
        }

        // Stored in milliseconds. pubFeed later sends it as whole seconds.
        duration = video.getDuration();

        // Skips all view work if the screen is closing, because Glide cannot load into a destroyed
        // activity.
        if (isFinishing()) {
            return;
        }

        RequestOptions options = new RequestOptions();
        options.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(MateCompetitionWorksUploadActivity.this).load(coverPath)
                .apply(options)
                .into(binding.imgVideo);

        binding.imgAddVideo.setVisibility(View.GONE);
        binding.flReuploadWork.setVisibility(View.VISIBLE);

        checkPublish();

        binding.videoProgress.setVisibility(View.VISIBLE);

        // getLocalUrls sets needTransCode only when videoPath is non-empty. This check keeps a
        // clip from being transcoded twice.
        if (!TextUtils.isEmpty(videoPath) && needTransCode) {
            doTranscode();
        }

    }

    /**
     * Records and shows the chosen cover image after onActivityResult has checked its ratio.
     */
    private void setVideoCover(LocalMedia media) {
        String coverPath;

        if (media.isCompressed()) {
            coverPath = media.getCompressPath();
        } else {
            coverPath = media.getPath();
        }

        if (isFinishing()) {
            return;
        }

        // The field is set only after the isFinishing check, so a closing screen never records a
        // cover.
        this.coverPath = coverPath;
        RequestOptions options = new RequestOptions();
        options.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(MateCompetitionWorksUploadActivity.this).load(coverPath)
                .apply(options)
                .into(binding.imgCover);

        binding.imgAddCover.setVisibility(View.GONE);
        binding.flReuploadCover.setVisibility(View.VISIBLE);

        checkPublish();
    }

    /**
     * Derives videoPath from the single clip in videoList and decides whether transcoding is
     * needed. An empty list or empty path resets all three values, which keeps publish disabled.
     */
    private void getLocalUrls() {
        // The suffix is reset to .mp4 before each clip's path is passed to getFileSuffix. The
        // transcode target and the upload key both end with this suffix.
        fileSuffix = ".mp4";
        if (!CommonUtils.isListValid(videoList)) {
            videoPath = null;
            transcodeVideoPath = null;
            needTransCode = false;
        } else {
            for (LocalMedia localMedia : videoList) {
                videoPath = localMedia.getPath();
                getFileSuffix(videoPath);
            }
            if (TextUtils.isEmpty(videoPath)) {
                videoPath = null;
                transcodeVideoPath = null;
                needTransCode = false;
            } else {
                // Marks the clip as needing transcoding. setVideo uses this flag to decide whether
                // to call doTranscode.
                needTransCode = true;
            }
        }
    }

    /**
     * Shows a blocking dialog while PreHandleVideoTask reads the clip on the executor. The task
     * closes the dialog on both of its outcomes.
     */
    private void onVideoFileSelected() {
        showTextProgressDialog("");
        executor.execute(new PreHandleVideoTask());
    }

    private void showTextProgressDialog(String msg) {
        // Every call creates a new dialog and overwrites the reference, so a dialog shown earlier
        // and still open is no longer reachable from here.
        textProgressDialog = new CircleProgressDialog(this, msg, 1);
        textProgressDialog.show();
    }

    private void closeTextProgressDialog() {
        if (textProgressDialog != null && textProgressDialog.isShowing()) {
            textProgressDialog.dismiss();
        }
    }

    /**
     * Removes only the transcoded video file at transcodeVideoPath. Any exception from the file
     * operations is printed and swallowed, so cleanup never interrupts the caller.
     */
    private void deleteTranscodeVideoAndCover() {
        try {
            if (!TextUtils.isEmpty(transcodeVideoPath)) {
                File f = new File(transcodeVideoPath);
                if (f.exists()) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does the blocking media work off the UI thread. It creates the transcoder, reads the source
     * dimensions, saves the first frame as cover.jpg and checks the shape. It then posts exactly
     * one of two UI actions, either rejecting the clip or passing it to setVideo.
     */
    private class PreHandleVideoTask implements Runnable {

        @Override
        public void run() {
            // The transcoder is created here, before the shape check, so doTranscode can use it
            // later. Its output path is built from a fixed base path plus the current fileSuffix.
            mShortVideoTranscoder = new PLShortVideoTranscoder(MateCompetitionWorksUploadActivity.this, videoPath, AppConstants.TRANSCODE_FILE_PATH + fileSuffix);

            mMediaFile = new PLMediaFile(videoPath);
            // These dimensions drive three things: the shape check below, the transcode size and
            // the width and height sent with the published entry.
            srcVideoWidth = mMediaFile.getVideoWidth();
            srcVideoHeight = mMediaFile.getVideoHeight();

            computeTransDimen();

            // 保存视频第一帧作为封面图
            if (mMediaFile.getVideoFrameCount(true) > 0) {
                // Decodes the first frame at full source size. Only clips that report at least one
                // frame reach this point.
                PLVideoFrame firstFrame = mMediaFile.getVideoFrameByIndex(0, true, srcVideoWidth, srcVideoHeight);
                if (firstFrame != null) {
                    try {
                        Bitmap bitmap = firstFrame.toBitmap();
                        // Creates the folder if needed, replaces any earlier cover.jpg and writes
                        // the frame as a JPEG at quality 100. A failure is only printed, and the
                        // clip continues to the shape check.
                        File fileImg = new File(AppConstants.VIDEO_STORAGE_DIR);

                        if (!fileImg.exists()) {
                            fileImg.mkdir();
                        }
                        File file = new File(fileImg, "cover.jpg");
                        if (file.exists()) {
                            file.delete();
                        }
                        FileOutputStream out = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Uses the same height-over-width rule, truncated to two places, as the cover check.
            // For example, 1920x1080 gives 0.5625, truncated to 0.56, which passes, while a
            // portrait 1080x1920 gives 1.77 and is rejected.
            double videoRatio = (float) srcVideoHeight / srcVideoWidth;
            double bd = new BigDecimal(videoRatio).setScale(2, BigDecimal.ROUND_DOWN)
                    .doubleValue();

            // The rejection path runs on the UI thread. It clears the transcode state, closes the
            // dialog and explains the shape rule with a toast.
            if (bd < 0.5 || bd > 0.6) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removeVideo();
                        closeTextProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.input_video_tips3));
                    }
                });
            } else {

                // The accepted path hands the single clip to setVideo on the UI thread, where
                // transcoding starts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeTextProgressDialog();
                        setVideo(videoList.get(0));
                        checkPublish();
                    }
                });
            }
        }

    }

    private void prepareForCompress() {

    }

    private void computeTransDimen() {

    }

    /**
     * Re-encodes the clip at its source size and bitrate. Callbacks come back on a transcoder
     * thread, so each one posts its view changes to the UI thread.
     */
    private void doTranscode() {
        if (mShortVideoTranscoder == null) {
            return;
        }
        prepareForCompress();

        // Uses the source width, height and bitrate, so the output keeps the original size and
        // quality.
        mShortVideoTranscoder.transcode(srcVideoWidth, srcVideoHeight, mMediaFile.getVideoBitrate(),
                new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(final String destFile) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.videoProgress.setVisibility(View.GONE);
                                // Success clears the flag and records the output path. These are
                                // the last two things checkPublish needs from the video side.
                                needTransCode = false;

                                transcodeVideoPath = destFile;


                                //发布按钮恢复可用状态
                                checkPublish();
                            }
                        });
                    }

                    @Override
                    public void onSaveVideoFailed(final int errorCode) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failure or cancel hides the bar and resets it to 0.
                                // transcodeVideoPath stays empty, so both checkPublish and
                                // publishVideo keep blocking publish.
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
                                //处理百分比
                                int progress = (int) (percentage * 100);
                                // The transcoder reports progress as a fraction. For example, 0.42
                                // becomes 42, and publishVideo waits for 100.
                                binding.videoProgress.setProgress(progress);
                                binding.videoProgress.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
    }

    /**
     * Resetting to 0, not just hiding the bar, is what makes publishVideo's progress check reject
     * a later tap.
     */
    private void closeTranscodeDialog() {
        binding.videoProgress.setVisibility(View.GONE);
        binding.videoProgress.setProgress(0);
    }

    /**
     * First step of the publish chain. It fetches a storage upload token and then hands it to
     * uploadVideo, and the blocking dialog stays up until pubFeed ends or a failure closes it.
     */
    private void getToken() {
        if (!NetUtil.isNetworkOk(MateCompetitionWorksUploadActivity.this)) {
            showNetErrorDialog();
            return;
        }
        showTextProgressDialog(getString(R.string.video_publish_please_hold_on));

        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {

            @Override
            public void onSuccess(QiniuTokenBean response) {
                if (!MateCompetitionWorksUploadActivity.this.isFinishing()) {
                    String token = response.getToken();
                    // The upload starts only for a non-empty token from a screen that is still
                    // open.
                    if (!TextUtils.isEmpty(token)) {
                        uploadVideo(token);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (MateCompetitionWorksUploadActivity.this.isFinishing()) {
                    return;
                }
                closeTextProgressDialog();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }

        });
    }

    //开始上传
    private void uploadVideo(final String token) {
        // Uploads the transcoded file on the executor. On success it builds videoUrl from the
        // returned key and uploads the cover with the same token. A missing file, a failed
        // response or an exception each call showOpsFailedTip.
        if (!TextUtils.isEmpty(transcodeVideoPath)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The key is generated right before the upload, so each attempt gets its
                        // own timestamped name.
                        uploadManager.put(transcodeVideoPath, getUploadFileName(),
                                token, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        if (info.isOK()) {
                                            //上传成功，上传视频封面
                                            videoUrl = "https://uploads.example/" + key;
                                            // The cover goes up only after the video succeeds, so
                                            // a failed video upload never reaches publishing.
                                            uploadImage(token);
                                        } else {
                                            //上传失败，提示错误
                                            showOpsFailedTip();
                                        }
                                    }
                                }, null);
                    } catch (Exception e) {
                        //上传失败，提示错误
                        showOpsFailedTip();
                    }
                }
            });
        } else {
            //上传失败，提示错误
            showOpsFailedTip();
        }
    }

    /**
     * Builds the storage key competition/video/<date>/<md5 of user id plus current
     * millis><suffix>. The timestamp makes repeated uploads by the same user get different keys.
     */
    private String getUploadFileName() {
        String fileName = user.getUserId() + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("competition/video");
        builder.append("/").append(DateUtils.getNowDate());
        builder.append("/").append(MD5.md5Encode(fileName));
        // Falls back to .mp4 when no suffix was recorded.
        if (TextUtils.isEmpty(fileSuffix)) {
            builder.append(".mp4");
        } else {
            builder.append(fileSuffix);
        }
        return builder.toString();
    }

    /**
     * Builds the cover key the same way under competition/image, always ending in .jpg.
     */
    private String getUploadCoverName() {
        String fileName = user.getUserId() + System.currentTimeMillis();
        return "competition/image" + "/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(fileName) + ".jpg";
    }

    /**
     * Second upload step. It sends the local cover file and, on success, records coverUrl and
     * moves on to publishing. Every failure path calls showOpsFailedTip.
     */
    private void uploadImage(final String token) {
        if (!TextUtils.isEmpty(coverPath)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(coverPath, getUploadCoverName(),
                                token, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        if (info.isOK()) {
                                            //上传成功，发布动态
                                            coverUrl = "https://uploads.example/" + key;
                                            // Passes false because getToken already showed the
                                            // blocking dialog, and a second one is not wanted.
                                            pubFeed(false);
                                        } else {
                                            //上传失败，提示错误
                                            showOpsFailedTip();
                                        }
                                    }
                                }, null);
                    } catch (Exception e) {
                        //上传失败，提示错误
                        showOpsFailedTip();
                    }
                }
            });
        } else {
            //上传失败，提示错误
            showOpsFailedTip();
        }
    }

    //动态发布网络请求
    private void pubFeed(boolean needDialog) {
        // Shows its own dialog only when called outside the upload chain.
        if (needDialog) {
            showTextProgressDialog("");
        }

        // Sends the trimmed title and body, both uploaded URLs, the duration in seconds and the
        // source dimensions. For example, a duration of 200500 ms is sent as "200".
        UploadCpmpetitionWorksRequestBean bean = new UploadCpmpetitionWorksRequestBean(
                binding.etInputTitle.getText().toString().trim(),
                binding.etInputContent.getText().toString().trim(), coverUrl, videoUrl,
                locationInfo, String.valueOf(duration / 1000), KuyuApplication.getUserId_2(), languages,
                srcVideoWidth, srcVideoHeight
        );

        Gson gson = new Gson();

        // The request body is the bean serialized to JSON with Gson.
        ApiManager.uploadCompetitionWorks(gson.toJson(bean), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (MateCompetitionWorksUploadActivity.this.isFinishing()) {
                    return;
                }

                closeTextProgressDialog();

                CustomToast.showBlackToast(getString(R.string.released));

                // Broadcasts a refresh event before closing, so any screen listening on EventBus
                // reloads the contest list and shows the new entry.
                EventBus.getDefault().post(new MateCompetitionRefreshEvent());

                finish();

            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeTextProgressDialog();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    /**
     * Returns the text with the target string colored. It colors the first and the last
     * occurrence, plus the occurrence found by searching from index 10.
     */
    public SpannableStringBuilder getColorSpan(String str, String target, int color) {
        SpannableString spannableString = new SpannableString(str);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);

        // Text without the target comes back uncolored. This skips the index lookups and span
        // calls below.
        if (!str.contains(target)) {
            return spannableStringBuilder;
        }

        int firstIndex = str.indexOf(target);
        int lastIndex = str.indexOf(target, 10);
        int sl = str.lastIndexOf(target);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to characters inserted at either
        // edge of the span.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), firstIndex, firstIndex + target.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), lastIndex, lastIndex + target.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), sl, sl + target.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    /**
     * A length cap that shows a toast when input is cut off and keeps as much of the insertion as
     * still fits.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left is the limit minus the characters that will remain after the replaced
            // range is removed. For example, with a limit of 20, 18 existing characters and
            // nothing selected, 2 characters of space remain.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int addLength = end - start;

            // Warns whenever the insertion is longer than the room left, even when part of it will
            // still be kept.
            if (keep < addLength) {
                CustomToast.showBlackToast(getString(R.string.exceed_xx_characters, String.valueOf(mMaxLength)));
            }


            // With no room left the insertion is dropped. If everything fits, null keeps the
            // source as typed. Otherwise only the first keep characters are taken, so pasting 5
            // characters with 2 spaces left inserts 2.
            if (keep <= 0) {

                return "";
            } else if (keep >= addLength) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep); // truncate
            }
        }
    }
}
