/*
 * Lets the user pick pictures from the gallery, shows them in a three-column grid, and passes
 * their compressed file paths to the hosting UserReportActivity. Picker results arrive in
 * onActivityResult and replace selectList. getLocalUrls then rebuilds localFilePaths from that
 * list and calls checkInput, which enables or disables Next. A delete in the grid takes the same
 * getLocalUrls path. Back asks the activity for the option screen, and Next calls activity.submit
 * with the current paths.
 */
package com.evredor.profile.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evredor.R;
import com.evredor.activity.feed.pickimage.PictureSelector;
import com.evredor.databinding.FragmentReportImageBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.profile.ui.activity.UserReportActivity;
import com.evredor.profile.ui.adapter.ImageGridAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.CustomGridLayoutManager;
import com.evredor.view.picture.lib.config.PictureMimeType;
import com.evredor.view.picture.lib.entity.LocalMedia;
import com.evredor.view.picture.lib.permissions.RxPermissions;
import com.evredor.view.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class ReportImageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The same limit is given to the picker and to the adapter, so the grid and the gallery agree
     * on how many pictures fit.
     */
    private final int maxSelectNum = 9;
    private UserReportActivity activity;
    private FragmentReportImageBinding binding;
    private ImageGridAdapter adapter;

    /**
     * Derived from selectList by getLocalUrls, one compressed path per selected item in the same
     * order; this is the list submitted on Next.
     */
    private List<String> localFilePaths = new ArrayList<>();
    /**
     * The current selection. It is replaced wholesale by picker results, and is also sent back to
     * the picker so earlier choices appear preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    public static ReportImageFragment newInstance() {
        return new ReportImageFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if this fragment is attached to any other
        // activity, because back and submit go through UserReportActivity.
        activity = (UserReportActivity) context;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container, so the binding root is not attached here; the fragment
        // system adds the returned view itself.
        binding = FragmentReportImageBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        // Must come after setOnClickListener, which makes a view clickable again; Next stays
        // disabled until checkInput finds at least one path.
        binding.tvNext.setClickable(false);

        CustomGridLayoutManager manager = new CustomGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        binding.rvRecycler.setLayoutManager(manager);
        binding.rvRecycler.addItemDecoration(getGridItemDecoration());

        // The adapter calls this callback to open the gallery, so its add cell and the picker
        // share the maxSelectNum limit set below.
        adapter = new ImageGridAdapter(activity, () -> addPicOrVideo());
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        binding.rvRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Guards the get below, since a tap can arrive while the selection is empty.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Previewing opens only for media whose converted type code is 1, starting at
                    // the tapped position and covering the whole selection.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    if (mediaType == 1) {
                        // 预览图片
                        PictureSelector.create(activity).externalPicturePreview(position, selectList);
                    }
                }
            }

            @Override
            public void onItemDelete(LocalMedia media) {
                if (media != null) {
                    // Removing the item is not enough on its own: getLocalUrls must run so the
                    // paths and the Next state match the smaller selection.
                    selectList.remove(media);
                    getLocalUrls();
                }
            }
        });

        // When write access is granted, the crop and compress cache is cleared. When it is denied,
        // only a toast is shown and picking is not blocked. onError is empty, so a failure here
        // passes silently.
        new RxPermissions(activity).request(Manifest.permission
                .WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // 清除裁剪压缩缓存
                    PictureFileUtils.deleteCacheDirFile(activity);
                } else {
                    Toast.makeText(activity,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    protected GridSpaceItemDecoration getGridItemDecoration() {
        // getDimension returns pixels, and the cast truncates them; for example, 16dp at density
        // 1.5 gives 24.0, so the spacing is 24.
        float space_value = activity.getResources().getDimension(R.dimen.dp16);
        int space = (int) space_value;
        return new GridSpaceItemDecoration(space, false).setNoShowSpace(0, 0);
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickCheckUtils.isFastClick(500) reports as too fast are dropped before either
        // branch runs.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_back:
                activity.showOptionFragment();
                break;
            case R.id.tv_next:
                // Passes the live list, not a copy, so later changes to the selection reach
                // whatever the activity keeps.
                activity.submit(localFilePaths);
                break;
        }
    }

    private void getLocalUrls() {
        // A full rebuild rather than an incremental change keeps the paths in step with selectList
        // after both deletions and replacement.
        localFilePaths.clear();
        for (LocalMedia localMedia : selectList) {
            localFilePaths.add(localMedia.getCompressPath());
        }
        checkInput();
    }

    private void checkInput() {
        // Only when CommonUtils.isListValid accepts the paths do the solid background and
        // clickability go on; otherwise the faded background is shown and Next is off.
        if (CommonUtils.isListValid(localFilePaths)) {
            binding.tvNext.setBackgroundResource(R.drawable.shape_talk_theme_20);
            binding.tvNext.setClickable(true);
        } else {
            binding.tvNext.setBackgroundResource(R.drawable.shape_talk_theme_20_alpha);
            binding.tvNext.setClickable(false);
        }
    }

    private void addPicOrVideo() {
        // Request code 188 is the value onActivityResult checks. selectionMedia passes the current
        // list so the picker opens with it already chosen, and its result then holds the full new
        // selection.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(true)
                .compressMode(1)
                .glideOverride(160, 160)
                .isGif(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // Replaces the field with a new list, so the adapter has to be given the new
                // reference and refreshed before the paths are rebuilt.
                selectList = PictureSelector.obtainMultipleResult(data);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                getLocalUrls();
            }
        }
    }
}
