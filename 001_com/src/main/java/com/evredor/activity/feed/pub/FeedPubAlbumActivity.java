/*
 * Lets the user pick up to nine gallery images and keeps them in selectList, which the grid
 * adapter shows. On publish, it uploads them one at a time and then sends the feed through the
 * text page's pubFeed. Picture keys collect in the inherited urlList in selection order. The
 * picture count reaches the parent's empty-input and back-press checks through hasMedia. This
 * page's gallery result and the parent's topic result both arrive in onActivityResult, which hands
 * on to super first.
 */
package com.evredor.activity.feed.pub;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.feed.pickimage.PictureSelector;
import com.evredor.adapter.feed.GridImageAdapter;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.view.picture.lib.config.PictureMimeType;
import com.evredor.view.picture.lib.entity.LocalMedia;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a feed with up to nine pictures: the pictures are uploaded one after another, then
 * the feed is sent with their addresses.
 */
public class FeedPubAlbumActivity extends FeedPubTextActivity {

    /**
     * Request code for the gallery picker; it differs from the parent's topic request code so
     * onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_PICK = 188;
    private static final int MAX_SELECT_NUM = 9;

    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_album;
    }

    @Override
    public void doInit() {
        // The parent sets the layout from getLayoutId, which returns the album layout here, so the
        // recycler looked up below exists.
        super.doInit();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Four columns; the adapter receives pickPictures as its callback.
        adapter = new GridImageAdapter(this, this::pickPictures);
        adapter.setList(selectList);
        adapter.setSelectMax(MAX_SELECT_NUM);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.img_album).setOnClickListener(v -> pickPictures());
        // The gallery opens straight away when the page is entered.
        pickPictures();
    }

    private void pickPictures() {
        hideEmojiAndKeyBoard();
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(MAX_SELECT_NUM)
                .forResult(REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // New picks are appended and cut off at nine: with 7 already chosen and 4 picked,
                // only the first 2 are added.
                if (selectList.size() < MAX_SELECT_NUM) selectList.add(media);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean hasMedia() {
        return !selectList.isEmpty();
    }

    @Override
    protected String getDefaultContent() {
        return getString(R.string.feed_image_default_content);
    }

    @Override
    protected void publish() {
        // With no pictures, pubFeed shows its own progress dialog.
        if (selectList.isEmpty()) {
            pubFeed(true);
            return;
        }
        // This dialog stays up through every upload; pubFeed(false) later reuses it, and its
        // callbacks close it.
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean bean) {
                if (isFinishing()) return;
                if (TextUtils.isEmpty(bean.getToken())) {
                    showOpsFailedTip();
                } else {
                    // Cleared so that keys from an earlier, failed attempt are not sent again.
                    urlList.clear();
                    upload(bean.getToken(), 0);
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    // 依次上传，全部成功后发布
    private void upload(String token, int index) {
        // Example with three pictures: indexes 0, 1 and 2 are uploaded in turn, each one started
        // from the previous one's success, and index 3 equals the size, so the feed is published.
        if (index == selectList.size()) {
            // Publishing goes through handler rather than running inside the upload completion
            // callback that reached this point.
            handler.post(() -> pubFeed(false));
            return;
        }
        executor.execute(() -> {
            try {
                uploadManager.put(selectList.get(index).getPath(), getUploadFileName(), token, (key, info, response) -> {
                    if (info.isOK()) {
                        // The stored value is the object key, not a full address; each upload
                        // starts only after the previous one succeeded, so urlList keeps selection
                        // order.
                        urlList.add(key);
                        upload(token, index + 1);
                    } else {
                        // A failed picture ends the chain, so the feed is not sent.
                        showOpsFailedTip();
                    }
                }, null);
            } catch (Exception e) {
                showOpsFailedTip();
            }
        });
    }

    private String getUploadFileName() {
        // nanoTime makes each name differ, even for several pictures from one user on one day.
        return "feed/image/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(user.getUserId() + System.nanoTime()) + ".jpg";
    }
}
