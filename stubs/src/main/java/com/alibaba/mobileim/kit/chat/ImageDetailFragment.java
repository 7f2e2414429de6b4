// Stand-in for Alibaba OpenIM's ImageDetailFragment: shows one message picture (Glide); a tap and a long
// press go to the activity's OnImageFragmentListener; saveImage puts a local picture into the gallery.
package com.alibaba.mobileim.kit.chat;

import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.imageviewer.HighDefinitionImageLoader;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageDetailFragment extends Fragment {
    public interface OnImageFragmentListener {
        void onSingleTouch();

        void onDialogClick();
    }

    public static class PicInfo {
        public YWMessage mYWMessage;
        public int mFromType;
        public String mThumnailPath;
    }

    private static final List<ImageDetailFragment> instances = new ArrayList<>();
    private static long currentImageId;
    private PicInfo picInfo;
    private ImageView image;

    public static ImageDetailFragment newInstance(PicInfo info, HighDefinitionImageLoader loader) {
        ImageDetailFragment f = new ImageDetailFragment();
        f.picInfo = info;
        return f;
    }

    public static void setCurrentImageId(long id) {
        currentImageId = id;
    }

    public static List<ImageDetailFragment> getInstanceList() {
        return new ArrayList<>(instances);
    }

    private String source() {
        if (picInfo == null || picInfo.mYWMessage == null) return null;
        return picInfo.mYWMessage.getContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            if (getActivity() instanceof OnImageFragmentListener) ((OnImageFragmentListener) getActivity()).onSingleTouch();
        });
        image.setOnLongClickListener(v -> {
            if (getActivity() instanceof OnImageFragmentListener) ((OnImageFragmentListener) getActivity()).onDialogClick();
            return true;
        });
        String src = source();
        if (src != null) Glide.with(this).load(src).thumbnail(Glide.with(this).load(picInfo.mThumnailPath)).into(image);
        instances.add(this);
        return image;
    }

    @Override
    public void onDestroyView() {
        instances.remove(this);
        super.onDestroyView();
    }

    /** Called when the browser's page changes; the fragment of that picture becomes current. */
    public void pageChanged(long id) {
        if (picInfo != null && picInfo.mYWMessage != null && picInfo.mYWMessage.getMsgId() == id) currentImageId = id;
    }

    /** Adds a locally stored picture to the gallery; remote pictures are not downloaded here. */
    public void saveImage() {
        String src = source();
        if (src == null || getContext() == null || !new File(src).isFile()) return;
        try {
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), src, new File(src).getName(), null);
        } catch (Exception ignored) {
        }
    }
}
