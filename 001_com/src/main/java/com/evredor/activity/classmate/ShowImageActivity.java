/*
 * Hosts one image or check-code screen, chosen by the "fragmentType" intent extra, and passes the
 * intent's extras to the chosen fragment as its arguments. onCreate looks up the three containers
 * before createFragment runs, because each show method makes its container visible and then adds a
 * fragment into it. Single taps and dialog clicks reported by the image detail listener go to the
 * multi-image fragment while it is held. A back press goes first to whichever viewer fragment is
 * visible, and only then to the default handling.
 */
package com.evredor.activity.classmate;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.kit.CheckCodeFragment;
import com.alibaba.mobileim.kit.chat.ImageDetailFragment;
import com.alibaba.mobileim.kit.common.IMBaseActivity;
import com.alibaba.mobileim.kit.common.IMBaseFragment;
import com.alibaba.mobileim.kit.imageviewer.ImageViewerFragment;
import com.alibaba.mobileim.kit.imageviewer.MultiImageFragment;
import com.evredor.R;

public class ShowImageActivity extends IMBaseActivity implements ImageDetailFragment.OnImageFragmentListener {

    public static final String TAG = "ShowImageActivity";

    /**
     * createFragment reads this key; a missing value is treated as IMAGE_VIEWER.
     */
    public static final String FRAGMENT_TYPE = "fragmentType";//fragment类型
    public static final String IMAGE_VIEWER = "imageViewer";//图片浏览器
    public static final String MULTI_IMAGE_VIEWER = "multiImageViewer";//多图片浏览器
    public static final String MESSAGE_TYPE = "messageType";
    public static final String CHECK_CODE = "checkCode";//验证码输入界面
    private View mWxImageContainer; // 单图片浏览容器
    /**
     * Held as IMBaseFragment so onBackPressed can ask it to consume the press; removeImageFragment
     * sets it back to null.
     */
    private IMBaseFragment mImageViewerFragment; // 单图片浏览
    /**
     * Null until the multi-image viewer is shown and again after removeMultiImageFragment, so the
     * listener callbacks and onBackPressed check it first.
     */
    private MultiImageFragment mMultiImageFragment; // 多图片浏览
    private View mWxMulImageContainer;  // 多图片浏览View
    private View mWxCheckcodeContainer;  // 验证码界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwx_image_view);
        mWxImageContainer = findViewById(R.id.wx_image_pick_container);
        mWxMulImageContainer = findViewById(R.id.wx_image_view_container);
        mWxCheckcodeContainer = findViewById(R.id.wx_checkcode_container);
        // Must follow the findViewById calls, since the show methods dereference the container
        // fields.
        createFragment();
        WxLog.v(TAG, "onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        WxLog.v(TAG, "onResume");
    }

    /**
     * A value that matches none of the three constants adds no fragment and leaves every container
     * as the layout set it.
     */
    private void createFragment() {
        String type = getIntent().getStringExtra(FRAGMENT_TYPE);
        if (type == null) {
            type = IMAGE_VIEWER;
        }
        if (type.equals(IMAGE_VIEWER)) {
            showImageViewerFragment();
        } else if (type.equals(MULTI_IMAGE_VIEWER)) {
            showMultiImageViewerFragment();
        } else if (type.equals(CHECK_CODE)) {
            showCheckCodeFragment();
        }
    }

    public void showImageViewerFragment() {
        mWxImageContainer.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mImageViewerFragment = ImageViewerFragment.newInstance();
        // getExtras() returns null when the intent carries no extras, so an empty bundle is used
        // in that case.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Passes the launching intent's action to the viewer together with the other extras.
        bundle.putString("action", getIntent().getAction());
        mImageViewerFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.wx_image_pick_container, mImageViewerFragment).commit();
    }


    public void showMultiImageViewerFragment() {
        WxLog.d(TAG, "showMultiImageViewerFragment");
        mWxMulImageContainer.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mMultiImageFragment = MultiImageFragment.newInstance();
        Bundle bundle = getIntent().getExtras();
        mMultiImageFragment.setArguments(bundle);
        // Adding to the back stack lets the default back handling pop this fragment before the
        // activity finishes.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.wx_image_view_container, mMultiImageFragment).commit();
    }

    @Override
    public void onSingleTouch() {
        if (mMultiImageFragment != null)
            mMultiImageFragment.onSingleTouch();
    }

    @Override
    public void onDialogClick() {
        if (mMultiImageFragment != null)
            mMultiImageFragment.onDialogClick();
    }

    /**
     * The fragment is kept only in a local, so onBackPressed never consults it.
     */
    public void showCheckCodeFragment() {
        mWxCheckcodeContainer.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        CheckCodeFragment checkCodeFragment = CheckCodeFragment.newInstance();
        Bundle bundle = getIntent().getExtras();
        checkCodeFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.wx_checkcode_container, checkCodeFragment).commit();
    }

    public void removeMultiImageFragment() {
        // popBackStack is asynchronous: it undoes the back stack entry added in
        // showMultiImageViewerFragment, and the explicit remove below takes the fragment off right
        // away.
        getSupportFragmentManager().popBackStack();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(mMultiImageFragment);
        fragmentTransaction.commit();
        mMultiImageFragment = null;
    }

    /**
     * The single-image fragment was added without a back stack entry, so it is removed directly.
     */
    public void removeImageFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(mImageViewerFragment);
        fragmentTransaction.commit();
        mImageViewerFragment = null;
    }

    @Override
    public void onBackPressed() {
        // A true return means the fragment handled the press, so the activity stops here.
        if (mMultiImageFragment != null && mMultiImageFragment.isVisible()) {
            if (mMultiImageFragment.onBackPressed())
                return;
        }
        if (mImageViewerFragment != null && mImageViewerFragment.isVisible()) {
            if (mImageViewerFragment.onBackPressed())
                return;
        }
        // Reached when no visible fragment consumes the press; this pops a pending back stack
        // entry or finishes the activity.
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        WxLog.v(TAG, "onDestroy");
    }

}
