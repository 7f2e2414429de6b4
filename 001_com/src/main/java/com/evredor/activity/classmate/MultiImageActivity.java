/*
 * Shows a list of pictures full screen in a swipeable pager, in one of three modes taken from the
 * MULIT_IMAGE_PICK_MODE extra: preview, select or delete. onCreate checks storage and reads the
 * extras, then calls init(true) to bind the views and pager while the list is still empty. It then
 * loads the MulitImageVO picture list and current page, and calls init(false) to refresh titles,
 * pager position and check state. ImagePagerAdapter builds one ImageDetailFragment per entry of
 * mImageViewList, and onPageSelected keeps mCurrentPage, the page counters and the check icon in
 * step. Results go back through setResult: select mode returns newly checked and unchecked URL
 * lists plus the send-original flag, delete mode returns the remaining URLs, and onDialogClick
 * returns a Message built from the current picture.
 */
package com.evredor.activity.classmate;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.appmonitor.ResourceUtil;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.gingko.model.base.MulitImageVO;
import com.alibaba.mobileim.gingko.model.base.PicViewObject;
import com.alibaba.mobileim.kit.chat.ImageDetailFragment;
import com.alibaba.mobileim.kit.imageviewer.HighDefinitionImageLoader;
import com.alibaba.mobileim.kit.imageviewer.IMAnimatorUtil;
import com.alibaba.mobileim.kit.imageviewer.MultiImageFragment;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.ui.uicommon.SmallStaticDataShareUtil;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.alibaba.wxlib.util.WXFileTools;
import com.evredor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment listener supplies onDialogClick and onSingleTouch, the pager listener supplies
 * onPageSelected, and onClick handles every title, bottom-bar and check button registered in init.
 */
public class MultiImageActivity extends FragmentActivity implements ImageDetailFragment.OnImageFragmentListener,
        ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Used twice: it is both the key of the Bundle extra and the key of the Serializable
     * MulitImageVO inside that Bundle.
     */
    public final static String MULIT_IMAGE_VO = "mulit_image_vo";// 图片VO

    /**
     * onPageSelected and onSaveInstanceState compare mMode with the literal 0, which is this
     * preview value.
     */
    public final static int MULIT_IMAGE_PICK_MODE_PREVIEW = 0;// 浏览模式
    public final static int MULIT_IMAGE_PICK_MODE_SELECT = 1;// 选择模式
    public final static int MULIT_IMAGE_PICK_MODE_DELETE = 2;// 删除图片模式

    private final static String TITLE_VISIBLE = "title_visible";// 标题是否显示

    /**
     * When absent, init uses Integer.MAX_VALUE, so checking has no limit.
     */
    public final static String MAX_COUNT = "maxCount";
    /**
     * Treated as a format string: onClick calls String.format(mMaxToast,
     * String.valueOf(mMaxCount)), so a "%s" in it receives the limit, e.g. "9".
     */
    public final static String MAX_TOAST = "max_toast";

    public final static String MULIT_IMAGE_PICK_MODE = "mulit_image_pick_mode";// 模式选择(有浏览，选择，和删除图片的模式）
    /**
     * Input list of picture URLs already checked; in select mode it becomes mCheckedList and is
     * edited in place.
     */
    public final static String MULIT_IMAGE_CHECKED_LIST = "mulit_image_checked_list";// 选择图片页已选择列表
    /**
     * Result extras filled by getSelectResultIntent with only the differences from the list passed
     * in, not the full selection.
     */
    public final static String MULIT_IMAGE_RESULT_CHECKED_LIST = "mulit_image_result_checked_list";// 预览图片页已选中列表
    public final static String MULIT_IMAGE_RESULT_UNCHECKED_LIST = "mulit_image_result_unchecked_list";// 预览图片页未选中列表
    /**
     * Result extra filled by setDeleteResult with the URLs still left after deletions, in pager
     * order.
     */
    public final static String MULIT_IMAGE_RESULT_PREVIEW_LIST = "mulit_image_result_preview_list";// 预览删除结果

    public final static String MULIT_IMAGE_TITLE_BUTTON_VISABLE = "mulit_image_title_button_visable";// 右侧按钮允许显示但是不一定显示
    public final static String MULIT_IMAGE_SINGLE_TOUCH_BACK = "mulit_image_single_touch_back";// 单击返回
    public final static String MULIT_IMAGE_HIDE_TITLE = "mulit_image_hide_title";// 隐藏标题

    public final static String MULTI_SELECT_FINISH_BUTTON_TEXT = "multi_select_finish_button_text";

    /**
     * Result extra carrying mUseOrignal when select mode finishes.
     */
    public final static String SEND_ORIGINAL = "send_orginal";// 是否发送原图
    public final static String NEED_CHOOSE_ORIGINAL_PIC = "need_choose_original_pic";// 是否需要提供选择发送原图按钮
    public final static String CONVERSATION_ID = "conversation_id";// 会话ID

    /**
     * Key under which onSaveInstanceState stores the current PicViewObject in preview mode.
     */
    public final static String CURRENT_MESSAGE = "current_message";// 单图输出时，当前页消息的对象

    /**
     * Read only if present; when false, every finish path calls overridePendingTransition(0, 0) to
     * drop the exit animation.
     */
    public final static String SHOW_ACTIVITY_ANIMATION = "show_activity_animation";// 图片浏览是否显示过度动画

    /**
     * 调用源
     */
    public final static String CALLER_FROM = "caller_from";
    /**
     * When CALLER_FROM equals this value, preview mode swaps in the alternate title bar with a
     * save button, and delete mode restyles its title bar.
     */
    public final static int CALLER_FROM_TYPE_HJ = 1;
    public final static int ACTIVITY_REQUEST_CODE = 24;
    public final static int SELECT_PREVIEW_REQUEST_CODE = 25;

    /**
     * Static, so one map is shared by all instances; onCreate creates it only when it is still
     * null and never clears it.
     */
    public static Map<Long, Boolean> mFailImageMap;

    /**
     * Title bar height in pixels, read from the dimension resource in onCreate.
     */
    private int defaultHeight;

    private HighDefinitionImageLoader mHighDefinitionImageLoader;
    /**
     * Entries are picture URLs compared with PicViewObject.getPicUrl(); getCurrentTotalPicSize
     * also treats them as local file paths.
     */
    private ArrayList<String> mCheckedList;// 已选择列表
    /**
     * Snapshot of the checked list as it was on entry; getSelectResultIntent diffs against it to
     * split results into new and removed entries.
     */
    private ArrayList<String> mPreCheckedListCopy;
    private TextView mSelectFinish;// 选择完成
    private TextView mSelectedCount;// 已选择数量
    private TextView mDeleteMultiImageTextview;// 删除图片的标题
    private TextView mTxtImagePage;// 标题
    private TextView mDeleteTitleBack;// 删除图片页的返回按钮
    private TextView mImagePageButtonHJ;
    private View mImagePageLayout;// 普通图片的标题布局
    private View mImagePageLayoutHJ;// ls
    private View mImageTitleShadowLayout;// 顶层浮动的菜单布局
    private View mSelectLayout;// 底部布局
    private View mPreview;// 预览布局
    private View mSelectMultiImageLayout;// 选择图片的标题
    private View mDeleteMultiImageLayout;// 删除图片的标题布局
    private ImageView mImageCheck;// 是否被选择
    private ImageView mSendOriginalCheck;
    private TextView mImagePageTextHJ;

    private TextView mSendOriginal;
    /**
     * Upper bound on mCheckedList size enforced only when a picture is checked, not on the list
     * passed in.
     */
    private int mMaxCount;
    private String mMaxToast;
    private String mSelectButtonFinishText;

    /**
     * Index into mImageViewList of the page shown; init, the click handlers and
     * onSaveInstanceState all read it as the pager position.
     */
    private int mCurrentPage = 0;
    private ViewPager mPager;
    /**
     * Data source of the pager: the adapter reads it directly, so any removal must be followed by
     * notifyDataSetChanged.
     */
    protected List<PicViewObject> mImageViewList = new ArrayList<PicViewObject>();
    private ImagePagerAdapter mAdapter;
    /**
     * Fixed for the life of the activity once onCreate reads the extra; every branch in init,
     * onClick and onSingleTouch depends on it.
     */
    private int mMode = MULIT_IMAGE_PICK_MODE_PREVIEW;
    /**
     * In preview mode a single tap finishes the activity instead of toggling the title bar.
     */
    private boolean mSingleBack = false;
    private boolean mHideTitle = false;
    private boolean titleButtonVisable = true;

    private ImageView mDefaultImageView;// 动画过渡图片
    private RelativeLayout mLeftButton;// 原图按钮
    /**
     * Mirrored through SmallStaticDataShareUtil: loaded in onResume and saved in onPause so the
     * choice carries over between instances.
     */
    private boolean mUseOrignal = false;// 是否使用原图

    private View mDeleteImageBtn;
    private String mUserId;
    /**
     * Default true; only an explicit SHOW_ACTIVITY_ANIMATION extra can turn it off.
     */
    private boolean showActivityAnimation = true;

    private Animator bottomInAnimator;
    private Animator upInAnimator;
    private Animator bottomOutAnimator;
    private Animator upOutAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an SD card the activity shows a toast and closes before any layout is set.
        if (!WXFileTools.isSdCardAvailable()) {
            Toast.makeText(this, R.string.aliwx_insert_sdcard, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        defaultHeight = (int) getResources().getDimension(R.dimen.aliwx_title_bar_height);
        // Created lazily on the first launch and then kept, since the field is static.
        if (mFailImageMap == null) {
            mFailImageMap = new HashMap<Long, Boolean>();
        }
        setContentView(R.layout.aliwx_multi_image_player);

        mMode = getIntent().getIntExtra(MULIT_IMAGE_PICK_MODE, MULIT_IMAGE_PICK_MODE_PREVIEW);
        mCheckedList = getIntent().getStringArrayListExtra(MULIT_IMAGE_CHECKED_LIST);
        titleButtonVisable = getIntent().getBooleanExtra(MULIT_IMAGE_TITLE_BUTTON_VISABLE, true);
        mSingleBack = getIntent().getBooleanExtra(MULIT_IMAGE_SINGLE_TOUCH_BACK, false);
        mHideTitle = getIntent().getBooleanExtra(MULIT_IMAGE_HIDE_TITLE, false);

        mSelectButtonFinishText = getIntent().getStringExtra(MULTI_SELECT_FINISH_BUTTON_TEXT);

        // Clears the failure map held by MultiImageFragment on each start, so load failures from
        // an earlier viewing are forgotten.
        MultiImageFragment.mFailImageMap.clear();
        // initView
        init(true);
        mDefaultImageView.setVisibility(View.VISIBLE);
        MulitImageVO mulitImageVO = (MulitImageVO) getIntent().getBundleExtra(MULIT_IMAGE_VO).getSerializable(MULIT_IMAGE_VO);

        mDefaultImageView.setVisibility(View.GONE);
        // The page index and list are set before init(false), so the pager can jump to
        // mCurrentPage and the titles can show real counts.
        mCurrentPage = mulitImageVO.getCurrentPage();
        mImageViewList.clear();
        mImageViewList.addAll(mulitImageVO.getPicViewList());
        // The second pass skips view binding and only refreshes the titles, the current image id,
        // the pager position and the check icon.
        init(false);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void init(boolean isNeedInitView) {

        if (isNeedInitView) {
            mDefaultImageView = (ImageView) findViewById(R.id.image_detail_default_view);
            mTxtImagePage = (TextView) findViewById(R.id.multi_image_textview);
            mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
            mPager = (ViewPager) findViewById(R.id.multi_image_viewpager);
            // Sizes the pager to the full display; from API 14 it uses getSize(Point), below that
            // the older getWidth/getHeight, creating layout params when none exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Point point = new Point();
                getWindowManager().getDefaultDisplay().getSize(point);
                ViewGroup.LayoutParams params = mPager.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(point.x, point.y);
                } else {
                    params.width = point.x;
                    params.height = point.y;
                }
                mPager.setLayoutParams(params);
            } else {
                int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
                ViewGroup.LayoutParams params = mPager.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(screenWidth, screenHeight);
                } else {
                    params.width = screenWidth;
                    params.height = screenHeight;
                }
                mPager.setLayoutParams(params);
            }
            mPager.setAdapter(mAdapter);
            // A 50-pixel gap separates pages while swiping, and an offscreen limit of 1 keeps only
            // the neighbour on each side alive.
            mPager.setPageMargin(50);
            mPager.setOffscreenPageLimit(1);
            mPager.setOnClickListener(this);
            mPager.setOnPageChangeListener(this);

            if (mMode == MULIT_IMAGE_PICK_MODE_PREVIEW) {
                // 预览图片时，初始化控件
                mImagePageLayout = findViewById(R.id.multi_image_textview_layout);
                mImagePageLayout.setVisibility(View.VISIBLE);

                // With no logged-in user id the activity closes and init returns before the rest
                // of the view setup.
                mUserId = WXAPI.getInstance().getLoginUserId();
                if (TextUtils.isEmpty(mUserId)) {
                    finish();
                    return;
                }

                // In single-tap-back mode the title bar starts hidden, since a tap closes the
                // activity rather than revealing it.
                if (mSingleBack) {
                    mImagePageLayout.setVisibility(View.GONE);
                }
                mImageTitleShadowLayout = findViewById(R.id.multi_image_shadow_view_layout);
                findViewById(R.id.title_back).setOnClickListener(this);
                View mImagePageButton = findViewById(R.id.aliwx_title_button);

                // The right-hand title button is shown only when allowed, and its click case in
                // onClick does nothing.
                if (titleButtonVisable) {
                    mImagePageButton.setVisibility(View.VISIBLE);
                    mImagePageButton.setOnClickListener(this);
                } else {
                    mImagePageButton.setVisibility(View.GONE);
                }

                if (getIntent().hasExtra(CALLER_FROM)) {
                    int calledFrom = getIntent().getIntExtra(CALLER_FROM, 0);
                    // Hides the normal title bar and shows the alternate one whose button saves
                    // the current image through ImageDetailFragment.saveImage.
                    if (calledFrom == CALLER_FROM_TYPE_HJ) {
                        mImagePageLayout.setVisibility(View.GONE);
                        mImagePageLayoutHJ = findViewById(R.id.multi_image_ls_layout);
                        mImagePageLayoutHJ.setVisibility(View.VISIBLE);
                        mImagePageTextHJ = (TextView) findViewById(R.id.multi_image_ls_textview);
                        mImagePageButtonHJ = (TextView) findViewById(R.id.aliwx_title_ls_button);
                        mImagePageButtonHJ.setOnClickListener(this);
                    }
                }
            } else if (mMode == MULIT_IMAGE_PICK_MODE_SELECT) {
                // 选择图片时，初始化控件和参数
                mImagePageLayout = findViewById(R.id.multi_image_textview_layout);
                // INVISIBLE rather than GONE keeps the normal title's space in the layout while
                // the select title bar is shown on top.
                mImagePageLayout.setVisibility(View.INVISIBLE);
                mSelectMultiImageLayout = findViewById(R.id.select_multi_image_layout);
                mSelectMultiImageLayout.setVisibility(View.VISIBLE);

                mSelectedCount = (TextView) findViewById(R.id.selected_count);
                mSelectFinish = (TextView) findViewById(R.id.select_finish);
                mSelectFinish.setOnClickListener(this);
                // The finish button starts at half opacity; updateCheckedCount sets it to full
                // once at least one picture is checked.
                mSelectFinish.setAlpha(0.5f);

                mSelectLayout = findViewById(R.id.selectLayout);
                // Must run before updateCheckedCount below, which sets the visibility of
                // mLeftButton.
                initLeftBottomButton();
                mPreview = findViewById(R.id.preview);
                mPreview.setVisibility(View.VISIBLE);

                mSelectLayout.setVisibility(View.VISIBLE);

                mUserId = WXAPI.getInstance().getLoginUserId();
                // Without a MAX_COUNT extra there is no limit on how many images can be checked.
                mMaxCount = getIntent().getIntExtra(MAX_COUNT, Integer.MAX_VALUE);
                mMaxToast = getIntent().getStringExtra(MAX_TOAST);

                if (TextUtils.isEmpty(mUserId)) {
                    finish();
                    return;
                }

                findViewById(R.id.select_title_back).setOnClickListener(this);
                mImageCheck = (ImageView) findViewById(R.id.image_check);
                mImageCheck.setOnClickListener(this);
                // Sets the finish button and count from the incoming list before the snapshot is
                // taken.
                updateCheckedCount();

                if (mCheckedList != null) {
                    // A copy, so later edits to mCheckedList do not alter the baseline used by
                    // getSelectResultIntent.
                    mPreCheckedListCopy = new ArrayList<String>(mCheckedList);
                } else {
                    mPreCheckedListCopy = new ArrayList<String>();
                }
            } else if (mMode == MULIT_IMAGE_PICK_MODE_DELETE) {

                mUserId = WXAPI.getInstance().getLoginUserId();
                if (TextUtils.isEmpty(mUserId)) {
                    finish();
                    return;
                }

                // 初始化删除布局
                mDeleteMultiImageLayout = findViewById(R.id.delete_multi_image_layout);
                mDeleteMultiImageLayout.setVisibility(View.VISIBLE);
                mDeleteMultiImageTextview = (TextView) findViewById(R.id.delete_multi_image_textview);
                mDeleteTitleBack = (TextView) findViewById(R.id.delete_title_back);
                mDeleteTitleBack.setOnClickListener(this);
                mDeleteImageBtn = findViewById(R.id.delete_image_btn);
                mDeleteImageBtn.setOnClickListener(this);

                if (getIntent().hasExtra(CALLER_FROM)) {
                    int calledFrom = getIntent().getIntExtra(CALLER_FROM, 0);
                    if (calledFrom == CALLER_FROM_TYPE_HJ) {
                        // Restyles the delete bar with a blue background, white text, a white back
                        // button and a different delete icon.
                        mDeleteMultiImageLayout.setBackgroundColor(Color.parseColor("#00b4ff"));
                        mDeleteMultiImageLayout.setOnClickListener(this);
                        mDeleteImageBtn.setBackgroundResource(R.drawable.aliwx_menu_del_msg);
                        mDeleteMultiImageTextview.setTextColor(Color.WHITE);
                        mDeleteTitleBack.setCompoundDrawables(null, null, null, null);
                        mDeleteTitleBack.setBackgroundResource(R.drawable.aliwx_common_back_btn_bg_white);

                        // The cast requires the delete button's parent to be a RelativeLayout; the
                        // button is centred vertically with 10 dp top and right margins converted
                        // to pixels.
                        RelativeLayout.LayoutParams deleteBtnParams = (RelativeLayout.LayoutParams) mDeleteImageBtn.getLayoutParams();
                        deleteBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        deleteBtnParams.topMargin = IMUtil.dip2px(this, 10);
                        deleteBtnParams.rightMargin = IMUtil.dip2px(this, 10);
                        mDeleteImageBtn.setLayoutParams(deleteBtnParams);
                    }
                }
            }
            // One shared loader is handed to every fragment in getItem and recycled in onDestroy.
            mHighDefinitionImageLoader = HighDefinitionImageLoader.getInstance();
        }
        // The counter is 1-based: with mCurrentPage 2 of 5 pictures it is formatted with 3 and 5;
        // an empty list gives 0 and 0.
        if (mImageViewList.isEmpty()) {
            mTxtImagePage.setText(String.format(getResources().getString(R.string.aliwx_multi_image_brower), 0, 0));
        } else {
            mTxtImagePage.setText(String.format(getResources().getString(R.string.aliwx_multi_delete_image_title),
                    mCurrentPage + 1, mImageViewList.size()));
        }

        if (getIntent().hasExtra(CALLER_FROM)) {
            int calledFrom = getIntent().getIntExtra(CALLER_FROM, 0);
            if (calledFrom == CALLER_FROM_TYPE_HJ && mMode == MULIT_IMAGE_PICK_MODE_PREVIEW) {
                if (mImageViewList.isEmpty()) {
                    mImagePageTextHJ.setText(String.format(getResources().getString(R.string.aliwx_image_ls_indicator),
                            0, 0));
                } else {
                    if (mImagePageTextHJ != null) {
                        mImagePageTextHJ.setText(String.format(getResources()
                                .getString(R.string.aliwx_image_ls_indicator), mCurrentPage + 1, mImageViewList.size()));
                    }
                }
            }
        }

        // Tells the fragments, through static state, which picture id is currently on screen.
        if (!mImageViewList.isEmpty()) {
            ImageDetailFragment.setCurrentImageId(mImageViewList.get(mCurrentPage).getPicId());
        }

        if (getIntent().hasExtra(SHOW_ACTIVITY_ANIMATION)) {
            showActivityAnimation = getIntent().getBooleanExtra(SHOW_ACTIVITY_ANIMATION, true);
        }

        // The pager is moved to the current page and then told to reload, so a newly loaded list
        // is picked up on the second pass.
        mPager.setCurrentItem(mCurrentPage);
        mAdapter.notifyDataSetChanged();
        // On the first pass the list is empty, so the check icon is set only after the data
        // arrives.
        if (!isNeedInitView) {
            updateCheckedState();
        }

        if (!isNeedInitView && mMode == MULIT_IMAGE_PICK_MODE_DELETE) {
            mDeleteMultiImageTextview.setText(String.format(getResources().getString(
                    R.string.aliwx_multi_delete_image_title), mCurrentPage + 1, mImageViewList.size()));
        }
    }

    /**
     * The send-original button starts invisible; updateCheckedCount shows it once something is
     * checked.
     */
    private void initLeftBottomButton() {
        mLeftButton = (RelativeLayout) findViewById(R.id.left_button);
        mLeftButton.setVisibility(View.INVISIBLE);
        mLeftButton.setOnClickListener(this);
        mSendOriginalCheck = (ImageView) findViewById(R.id.send_original_check);
        mSendOriginal = (TextView) findViewById(R.id.send_original);
    }

    /**
     * Under memory pressure the viewer simply closes.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUseOrignal = SmallStaticDataShareUtil.isUseOrignal();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmallStaticDataShareUtil.setUseOrignal(mUseOrignal);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Releases the loader's cached images and empties the list before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mHighDefinitionImageLoader != null)
            mHighDefinitionImageLoader.recycle();
        if (mImageViewList != null)
            mImageViewList.clear();
        super.onDestroy();
    }

    @Override
    public void onDialogClick() {
        PicViewObject picView = mImageViewList.get(mCurrentPage);
        final Message message = new Message();
        message.setMsgId(picView.getPicId());
        message.setSubType(picView.getPicType());
        message.setContent(WXUtil.checkHttpUrl(picView.getPicUrl()));
        message.setPreviewUrl(WXUtil.checkHttpUrl(picView.getPicPreViewUrl()));

        // extData is expected as "width===height===mimeType"; e.g. "640===480===image/png" gives
        // width 640, height 480 and that MIME type. Any other number of parts leaves the size and
        // type unset, and a non-numeric size throws NumberFormatException.
        String extData = picView.getExtData();
        if (!TextUtils.isEmpty(extData)) {
            String[] extDatas = extData.split("===");
            if (extDatas.length == 3) {
                int width = Integer.parseInt(extDatas[0]);
                int height = Integer.parseInt(extDatas[1]);
                Object mt = extDatas[2];
                if (mt != null) {
                    String mimeType = String.valueOf(mt);
                    // An empty type or the literal text "null" is stored as a null MIME type.
                    if (TextUtils.isEmpty(mimeType) || mimeType.equalsIgnoreCase("null")) {
                        mimeType = null;
                    }
                    message.setMimeType(mimeType);
                }
                message.setWidth(width);
                message.setHeight(height);
            }
        }

        Intent intent = new Intent();
        intent.putExtra("msg", message);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        List<ImageDetailFragment> fragmentList = ImageDetailFragment.getInstanceList();
        long id = mImageViewList.get(arg0).getPicId();
        ImageDetailFragment.setCurrentImageId(id);
        if (fragmentList != null) {
            for (ImageDetailFragment fragment : fragmentList) {
                fragment.pageChanged(id);
            }
        }
        // In preview mode, moving to a different page hides the title and the shadow bar, which a
        // single tap can bring back.
        if (mCurrentPage != arg0 && mMode == 0) {
            mImagePageLayout.setVisibility(View.GONE);
            mImageTitleShadowLayout.setVisibility(View.GONE);
        }
        // Updated before the counters below so they show the new 1-based position.
        mCurrentPage = arg0;
        if (mMode == MULIT_IMAGE_PICK_MODE_PREVIEW) {
            mTxtImagePage.setText(String.format(getResources().getString(R.string.aliwx_multi_image_brower),
                    mCurrentPage + 1, mImageViewList.size()));
            if (getIntent().hasExtra(CALLER_FROM)) {
                int calledFrom = getIntent().getIntExtra(CALLER_FROM, 0);
                if (calledFrom == CALLER_FROM_TYPE_HJ) {
                    mImagePageTextHJ.setText(String.format(getResources()
                            .getString(R.string.aliwx_image_ls_indicator), mCurrentPage + 1, mImageViewList.size()));
                }
            }
        } else if (mMode == MULIT_IMAGE_PICK_MODE_SELECT) {
            updateCheckedState();
        } else if (mMode == MULIT_IMAGE_PICK_MODE_DELETE) {
            mDeleteMultiImageTextview.setText(String.format(getResources().getString(
                    R.string.aliwx_multi_delete_image_title), mCurrentPage + 1, mImageViewList.size()));
        }

        // Refreshes the send-original label, because its text shows the size of the checked files.
        checkAndUpdateSendOrignalState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In select mode the back button still returns the diff intent, with RESULT_CANCELED,
            // so the caller can see what changed.
            case R.id.title_back:
            case R.id.select_title_back:
                if (mMode == MULIT_IMAGE_PICK_MODE_SELECT) {
                    Intent intent = getSelectResultIntent();
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    if (!showActivityAnimation) {
                        overridePendingTransition(0, 0);
                    }
                } else {
                    finish();
                    if (!showActivityAnimation) {
                        overridePendingTransition(0, 0);
                    }
                }
                break;
            case R.id.aliwx_title_button:
                break;
            // Toggles the current picture by URL: removes it if checked, otherwise adds it unless
            // the limit is hit. E.g. with mMaxCount 9 and 9 checked, the optional toast shows and
            // the handler returns without updating the count.
            case R.id.image_check:
                PicViewObject picView = mImageViewList.get(mCurrentPage);
                String picUrl = picView.getPicUrl();
                if (mCheckedList != null && mCheckedList.contains(picUrl)) {
                    mCheckedList.remove(picUrl);
                    mImageCheck.setImageResource(R.drawable.aliwx_picture_unselect_titlebar);
                } else {
                    if (mCheckedList != null && !mCheckedList.contains(picUrl)) {
                        int count = mCheckedList.size();
                        if (count >= mMaxCount) {
                            if (!TextUtils.isEmpty(mMaxToast))
                                IMNotificationUtils.showToast(String.format(mMaxToast, String.valueOf(mMaxCount)), this);
                            return;
                        } else {
                            mCheckedList.add(picUrl);
                            mImageCheck.setImageResource(R.drawable.aliwx_picture_select_titlebar);
                        }
                    }
                }
                updateCheckedCount();
                checkAndUpdateSendOrignalState();
                break;
            case R.id.select_finish:
                Intent result = getSelectResultIntent();
                setResult(RESULT_OK, result);
                finish();
                break;
            // The page to show next is chosen before removal. E.g. at index 2 of 5 the target is 1
            // and the title becomes 2 of 4; at index 0 of 3 the target stays 0 and the next
            // picture slides in. With one picture left it is removed and the result returned at
            // once.
            case R.id.delete_image_btn:
                // 单击删除图片按钮

                int targetPage;
                boolean canDeletFlag = false;

                // 先选择一张应该显示的图片，然后删除
                if (mCurrentPage > 0) {
                    targetPage = mCurrentPage - 1;
                    canDeletFlag = true;
                } else if (mCurrentPage == 0 && mImageViewList.size() > 1) {
                    targetPage = 0;
                    canDeletFlag = true;
                } else {
                    mImageViewList.remove(mCurrentPage);
                    setDeleteResult();
                    return;
                }

                // 在删除照片之前更新标题
                if (mMode == MULIT_IMAGE_PICK_MODE_DELETE && mImageViewList.size() > 1) {
                    mDeleteMultiImageTextview.setText(String.format(getResources().getString(
                                    R.string.aliwx_multi_delete_image_title), targetPage + 1,
                            canDeletFlag ? mImageViewList.size() - 1 : mImageViewList.size()));
                }

                // In delete mode getItemPosition returns POSITION_NONE, so notifyDataSetChanged
                // rebuilds the pages after the entry is removed.
                if (canDeletFlag) {
                    mImageViewList.remove(mCurrentPage);
                    mAdapter.notifyDataSetChanged();
                    mPager.setCurrentItem(targetPage);
                }

                break;
            case R.id.delete_title_back:
                // Leaving delete mode by the back button still reports the remaining list with
                // RESULT_OK.
                setDeleteResult();
                break;
            case R.id.left_button:
                changeSendOrignalState();
                break;
            case R.id.aliwx_title_ls_button:
                if (!mImageViewList.isEmpty() && mCurrentPage < mImageViewList.size()) {
                    // instantiateItem hands back the fragment the adapter holds for this position,
                    // whose saveImage then stores the picture.
                    Fragment fragment = (Fragment) mAdapter.instantiateItem(mPager, mCurrentPage);
                    if (fragment != null) {
                        ImageDetailFragment effectiveFragment = (ImageDetailFragment) fragment;
                        effectiveFragment.saveImage();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 改变发送原图的状态，及其对应的显示
     */
    private void changeSendOrignalState() {
        if (mLeftButton.getVisibility() == View.VISIBLE && !mUseOrignal) {
            mSendOriginal.setText(getCurrentTotalPicSize());
            mSendOriginal.setTextColor(ResourceUtil.getRealColorByName(this, "aliwx_color_white"));
            mSendOriginalCheck.setImageResource(R.drawable.aliwx_send_original_btn_on);
            mUseOrignal = true;
        } else if (mLeftButton.getVisibility() == View.VISIBLE && mUseOrignal) {
            mSendOriginal.setText(getCurrentTotalPicSize());
            mSendOriginal.setTextColor(ResourceUtil.getRealColorByName(this, "aliwx_color_gray_02"));
            mSendOriginalCheck.setImageResource(R.drawable.aliwx_send_original_btn_off);
            mUseOrignal = false;
        }
    }

    /**
     * Redraws the send-original button from mUseOrignal without changing it, in select mode only;
     * "on" uses blue text here, unlike the white used when toggling.
     */
    private void checkAndUpdateSendOrignalState() {
        if (mMode == MULIT_IMAGE_PICK_MODE_SELECT) {
            if (mLeftButton.getVisibility() == View.VISIBLE && mUseOrignal) {
                mSendOriginal.setText(getCurrentTotalPicSize());
                mSendOriginal.setTextColor(ResourceUtil.getRealColorByName(this, "aliwx_color_blue"));
                mSendOriginalCheck.setImageResource(R.drawable.aliwx_send_original_btn_on);
            } else if (mLeftButton.getVisibility() == View.VISIBLE && !mUseOrignal) {
                mSendOriginal.setText(getCurrentTotalPicSize());
                mSendOriginal.setTextColor(ResourceUtil.getRealColorByName(this, "aliwx_color_gray_02"));
                mSendOriginalCheck.setImageResource(R.drawable.aliwx_send_original_btn_off);
            }
        }
    }

    /**
     * Sums the lengths of the checked entries that exist as regular files. E.g. files of 1,000,000
     * and 500,000 bytes give 1,500,000, passed to bytes2KOrM and shown in brackets after the
     * label; a total of 0 gives the bare label.
     */
    private String getCurrentTotalPicSize() {
        String sendOriginalText = "";
        long totalSize = 0;
        if (mCheckedList != null) {
            for (String locPath : mCheckedList) {
                if (locPath != null) {
                    File file = new File(locPath);
                    if (file.exists() && file.isFile()) {
                        totalSize += file.length();
                    }
                }
            }
        }

        if (totalSize > 0) {
            StringBuilder sb = new StringBuilder(ResourceLoader.getStringByName("aliwx_send_original"));
            sb.append("(").append(IMUtil.bytes2KOrM(totalSize)).append(")");
            sendOriginalText = sb.toString();
        } else {
            sendOriginalText = ResourceLoader.getStringByName("aliwx_send_original");
        }
        return sendOriginalText;
    }

    @Override
    public void onSingleTouch() {
        if (mMode == MULIT_IMAGE_PICK_MODE_PREVIEW) {
            if (mSingleBack) {
                finish();
                if (!showActivityAnimation) {
                    overridePendingTransition(0, 0);
                }
            } else if (mImagePageLayout.getVisibility() != View.VISIBLE) {
                IMAnimatorUtil.getInstance(this).showLayout(mImagePageLayout, getUpInAnimator(mImagePageLayout));
            } else {
                IMAnimatorUtil.getInstance(this).hideLayout(mImagePageLayout, getUpOutAnimator(mImagePageLayout));
            }
        } else if (mMode == MULIT_IMAGE_PICK_MODE_SELECT) {
            if (mSelectMultiImageLayout.getVisibility() != View.VISIBLE) {
                IMAnimatorUtil.getInstance(this).showLayout(mSelectMultiImageLayout,
                        getUpInAnimator(mSelectMultiImageLayout));
                IMAnimatorUtil.getInstance(this).showLayout(mSelectLayout, getBottomInAnimator(mSelectLayout));
            } else {
                IMAnimatorUtil.getInstance(this).hideLayout(mSelectMultiImageLayout,
                        getUpOutAnimator(mSelectMultiImageLayout));
                IMAnimatorUtil.getInstance(this).hideLayout(mSelectLayout, getBottomOutAnimator(mSelectLayout));
            }
        } else if (mMode == MULIT_IMAGE_PICK_MODE_DELETE) {
            if (mDeleteMultiImageLayout.getVisibility() != View.VISIBLE) {
                IMAnimatorUtil.getInstance(this).showLayout(mDeleteMultiImageLayout,
                        getUpInAnimator(mDeleteMultiImageLayout));
            } else {
                IMAnimatorUtil.getInstance(this).hideLayout(mDeleteMultiImageLayout,
                        getUpOutAnimator(mDeleteMultiImageLayout));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        if (mMode == 0 && mImageViewList != null && mImageViewList.size() > mCurrentPage) {
            outState.putSerializable(CURRENT_MESSAGE, mImageViewList.get(mCurrentPage));
            if (mImagePageLayout.getVisibility() != View.VISIBLE) {
                outState.putBoolean(TITLE_VISIBLE, false);
            } else {
                outState.putBoolean(TITLE_VISIBLE, true);
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * A state adapter: the fragments of pages outside the offscreen limit are destroyed and
     * rebuilt from mImageViewList when revisited.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return mMode == MULIT_IMAGE_PICK_MODE_DELETE ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Override
        public Fragment getItem(int position) {
            PicViewObject picView = MultiImageActivity.this.mImageViewList.get(position);
            ImageDetailFragment.PicInfo picInfo = new ImageDetailFragment.PicInfo();
            Message mMessage = new Message();
            mMessage.setMsgId(picView.getPicId());
            mMessage.setSubType(picView.getPicType());
            mMessage.setContent(picView.getPicUrl());
            mMessage.setPreviewUrl(picView.getPicPreViewUrl());

            picInfo.mYWMessage = mMessage;
            picInfo.mFromType = 2;
            picInfo.mThumnailPath = picView.getPicPreViewUrl();

            ImageDetailFragment imageDetailFragment = ImageDetailFragment.newInstance(picInfo,
                    mHighDefinitionImageLoader);

            // Creating the current page's fragment also refreshes the send-original label.
            if (mCurrentPage == position) {
                checkAndUpdateSendOrignalState();
            }
            return imageDetailFragment;
        }
    }

    /**
     * Runs only in select mode, where mSelectFinish and mLeftButton are bound. With items checked
     * it enables the finish button and shows the count. The send-original button hides when the
     * single checked entry ends in "gif" or "GIF": ["a.gif"] hides it, while ["a.gif","b.jpg"]
     * shows it.
     */
    private void updateCheckedCount() {
        int count = mCheckedList.size();
        if (count > 0) {
            mSelectFinish.setText(ResourceLoader.getStringByName("aliwx_send"));
            mSelectFinish.setEnabled(true);
            mSelectFinish.setAlpha(1.0f);
            if (count == 1 && mCheckedList.get(0) != null
                    && (mCheckedList.get(0).endsWith("gif") || mCheckedList.get(0).endsWith("GIF"))) {
                mLeftButton.setVisibility(View.INVISIBLE);
            } else {
                mLeftButton.setVisibility(View.VISIBLE);
            }
            mSelectedCount.setText(String.valueOf(count));
            mSelectedCount.setVisibility(View.VISIBLE);
            mSelectFinish.setVisibility(View.VISIBLE);
        } else {
            mSelectFinish.setText(ResourceLoader.getStringByName("aliwx_send"));
            mSelectFinish.setEnabled(false);
            mSelectFinish.setAlpha(0.5f);
            mLeftButton.setVisibility(View.INVISIBLE);
            mSelectedCount.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the check icon for the current page from whether its URL is in mCheckedList; the bounds
     * check avoids indexing the list while it is still empty.
     */
    private void updateCheckedState() {
        if (mMode == MULIT_IMAGE_PICK_MODE_SELECT && mCurrentPage < mImageViewList.size() && mCurrentPage >= 0) {
            PicViewObject picViewObject = mImageViewList.get(mCurrentPage);
            if (picViewObject != null) {
                String urlString = picViewObject.getPicUrl();
                if (mCheckedList != null && mCheckedList.contains(urlString)) {
                    mImageCheck.setImageResource(R.drawable.aliwx_picture_select_titlebar);
                } else {
                    mImageCheck.setImageResource(R.drawable.aliwx_picture_unselect_titlebar);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Reduces both lists to their differences, changing the fields in place. E.g. starting with
     * [A,B] and now [B,C], the intersection is [B], so the checked result is [C] and the unchecked
     * result is [A].
     */
    private Intent getSelectResultIntent() {
        Intent i = new Intent();
        ArrayList<String> mPreCheckedList = new ArrayList<String>(mPreCheckedListCopy);

        mPreCheckedList.retainAll(mCheckedList);
        mPreCheckedListCopy.removeAll(mPreCheckedList);
        mCheckedList.removeAll(mPreCheckedList);

        i.putStringArrayListExtra(MULIT_IMAGE_RESULT_CHECKED_LIST, mCheckedList);
        i.putStringArrayListExtra(MULIT_IMAGE_RESULT_UNCHECKED_LIST, mPreCheckedListCopy);
        i.putExtra(SEND_ORIGINAL, mUseOrignal);

        return i;
    }

    @Override
    public void onBackPressed() {
        if (mMode == MULIT_IMAGE_PICK_MODE_SELECT) {
            Intent i = getSelectResultIntent();
            setResult(RESULT_CANCELED, i);
            finish();
        } else if (mMode == MULIT_IMAGE_PICK_MODE_DELETE) {
            setDeleteResult();
        } else {
            super.onBackPressed();
        }
        if (!showActivityAnimation) {
            overridePendingTransition(0, 0);
        }
    }

    private void setDeleteResult() {

        Intent intent = new Intent();
        ArrayList<String> arrayList = new ArrayList<String>();
        for (PicViewObject object : mImageViewList) {
            arrayList.add(object.getPicUrl());
        }
        intent.putStringArrayListExtra(MULIT_IMAGE_RESULT_PREVIEW_LIST, arrayList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each call asks IMAnimatorUtil for a new default animator for the given view; onSingleTouch
     * uses these getters for its show and hide animations.
     */
    public Animator getBottomInAnimator(View view) {
        return IMAnimatorUtil.getInstance(this).getDefaultBottomInAnimator(view);
    }

    public Animator getUpInAnimator(View view) {
        return IMAnimatorUtil.getInstance(this).getDefaultUpInAnimator(view);
    }

    public Animator getBottomOutAnimator(View view) {
        return IMAnimatorUtil.getInstance(this).getDefaultBottomOutAnimator(view);
    }

    public Animator getUpOutAnimator(View view) {
        return IMAnimatorUtil.getInstance(this).getDefaultUpOutAnimator(view);
    }

}
