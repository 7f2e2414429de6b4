/*
 * Shows the current user's award certificates as swipeable pages and saves the page on screen to
 * the device's image gallery. doInit binds the layout, reads the user, wires the back and save
 * buttons, then requests the awards. On success, updateView builds one page view and one dot
 * indicator per award and attaches the pager adapter. The views list, the indicator dots and
 * currentIndex are shared state: the page listener keeps currentIndex and the dots in step, and
 * saveImage reads currentIndex to pick the image. Saving first checks storage permission, then
 * either saves at once, asks for the permission, or retries after the user returns from the
 * settings screen.
 */
package com.evredor.contest.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.contest.model.ReceiveAwardBean;
import com.evredor.databinding.ActivityReceiveAwardBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtil;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收奖状详情
 *
 */
public class ReceiveAwardActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private ActivityReceiveAwardBinding binding;
    /**
     * Signed-in user, read once in initData; getData reads its id, so it must be set before
     * getData runs.
     */
    private User user;

    /**
     * Pages built by updateView, in the same order as the awards and as the indicator dots; it
     * stays empty until the request succeeds.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Index of the visible page, updated by the page listener; it starts at 0, which matches the
     * first dot being drawn dark.
     */
    private int currentIndex = 0;

    /**
     * Serves the prebuilt pages from views instead of inflating one per position, so a page keeps
     * its loaded image when the pager removes it and adds it back.
     */
    PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page View itself is returned as the key object, which is why isViewFromObject
            // compares by identity.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    /**
     * Starts the screen with no extras; the award list is fetched later by getData rather than
     * passed in.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ReceiveAwardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityReceiveAwardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: getData reads user, which initData sets.
        initData();
        initView();
        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);

        binding.llTitle.tvTitle.setText(getResources().getString(R.string.view_certiflcate));
    }

    private void getData() {
        String studentId = user.getUserId();
        ApiManager.receiveAward(studentId, new HttpCallback<ReceiveAwardBean>() {
            @Override
            public void onSuccess(ReceiveAwardBean result) {
                // The reply can arrive after the activity has begun closing; building views then
                // would serve no purpose, so it returns early.
                if (isFinishing()) {
                    return;
                }
                List<ReceiveAwardBean> receiveAwardes = result.getData();
                // When the list fails this check, updateView is not called, so the pager gets no
                // adapter and views stays empty.
                if (CommonUtils.isListValid(receiveAwardes)) {
                    updateView(receiveAwardes);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Meant to run once per successful response; a second call would append more pages and dots
     * after the existing ones and add a second page listener.
     */
    private void updateView(List<ReceiveAwardBean> receiveAwardes) {
        View view;
        int screenWidth = DensityUtils.getScreenWidth();
        int size = receiveAwardes.size();
        for (int i = 0; i < size; i++) {
            ReceiveAwardBean bean = receiveAwardes.get(i);

            view = View.inflate(ReceiveAwardActivity.this, R.layout.layout_award_page, null);
            ImageView imgCover = view.findViewById(R.id.imgCover);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgCover.getLayoutParams();
            // Image width is the screen width minus a dp16 margin on each side; for example, on a
            // 1080px screen where dp16 is 48px, the width is 1080 - 96 = 984px.
            params.width = screenWidth - getResources().getDimensionPixelOffset(R.dimen.dp16) * 2;
            // Height keeps the award image's aspect ratio, and the 1.0f forces float division: a
            // 1200x900 image at width 984 gives 984 * 0.75 = 738px.
            params.height = (int) (params.width * (bean.getAwardImgHeight() * 1.0f / bean.getAwardImgWidth()));
            ImageLoader.show(this, bean.getAwardImgUrl(), imgCover, false);
            views.add(view);

            // A plain View serves as one indicator dot; it is added to indicatorView before its
            // params are read, because it has no LinearLayout params until the parent assigns
            // defaults on addView.
            view = new View(ReceiveAwardActivity.this);
            binding.indicatorView.addView(view);
            LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            tipParams.width = DensityUtil.dp2px(8);
            tipParams.height = DensityUtil.dp2px(8);
            tipParams.leftMargin = DensityUtil.dp2px(5);
            tipParams.rightMargin = DensityUtil.dp2px(5);
            view.setLayoutParams(tipParams);
            // Only the first dot starts dark, matching currentIndex 0.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.circle_black_80t);
            } else {
                view.setBackgroundResource(R.drawable.circle_black_20t);
            }
        }
        // The adapter is set only after views is filled, so getCount already sees every page.
        binding.vpPage.setAdapter(adapter);
        binding.vpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repaints every dot so only the selected one stays dark; this relies on dots and
                // pages sharing the same indices.
                currentIndex = position;
                int count = binding.indicatorView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View childAt = binding.indicatorView.getChildAt(i);
                    if (i == position) {
                        childAt.setBackgroundResource(R.drawable.circle_black_80t);
                    } else {
                        childAt.setBackgroundResource(R.drawable.circle_black_20t);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume and pause calls are paired so the time spent on this screen is
        // recorded.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the previous one are dropped, so a double tap cannot save twice
        // or finish twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();

        } else if (id == R.id.tvSave) {
            checkPermission();
        }
    }

    /**
     * Request code 103 matches the one used in requestPermissions, which ties a later grant back
     * to this method.
     */
    @AfterPermissionGranted(103)
    public void checkPermission() {
        if (PermissionManager.hasStoragePermission(this)) {
            saveImage();
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // Asks only for WRITE_EXTERNAL_STORAGE, under request code 103.
        EasyPermissions.requestPermissions(this, getString(R.string.permission_storage_and_microphone), 103, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the permission helper, which reports back through
        // onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty; saving after a grant is linked to checkPermission through request code 103.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If the user chose not to be asked again, only the system settings screen can grant the
        // permission, so a dialog offers to open it; otherwise a save-failed toast is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                .setPositiveButton(R.string.setting_now)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip),
                    getResources().getString(R.string.permission_storage)))
                .build().show();
        } else {
            CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the app settings screen
        if (requestCode == 16061) {
            if (PermissionManager.hasStoragePermission(this)) {
                saveImage();
            }
        }
    }

    public void saveImage() {
        try {
            // Guards the case where no pages were built, where views is empty and index 0 would be
            // out of range.
            if (CommonUtils.isListPositionValid(views, currentIndex)) {
                View view = views.get(currentIndex);
                ImageView imgCover = view.findViewById(R.id.imgCover);
                // If the image has not loaded, or its drawable is not a BitmapDrawable, the cast
                // or getBitmap throws and the catch below shows the save-failed toast.
                BitmapDrawable bmpDrawable = (BitmapDrawable) imgCover.getDrawable();
                // The current time in milliseconds is used as the title, so each save gets a
                // distinct name; the description is empty.
                MediaStore.Images.Media.insertImage(
                    getContentResolver(), bmpDrawable.getBitmap(), String.valueOf(System.currentTimeMillis()), "");
                CustomToast.showBottomToast(getResources().getString(R.string.picture_saved));
            }
        } catch (Exception e) {
            CustomToast.showBottomToast(getResources().getString(R.string.save_failed));
            e.printStackTrace();
        }
    }

}
