/*
 * Overrides addQuestion to show the question's first picture in place of the play button; the
 * texts, the recorder and the answer handling all come from SoundToRecordFragment.
 */
package com.evredor.fragments.gradetest;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

/**
 * Speaking question where the user says what the picture shows; otherwise like the
 * listen-and-repeat question.
 */
public class ImgToRecordFragment extends SoundToRecordFragment {

    @Override
    protected void addQuestion() {
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = DensityUtils.getScreenWidth() - DensityUtils.dip2px(getActivity(), 56);
        // Width is the screen width less 56 dp and height is 0.563 of that width; for example,
        // 1080 px at density 3 gives 912 by 513.
        root.addView(image, new LinearLayout.LayoutParams(width, (int) (width * 0.563f)));
        if (CommonUtils.isListValid(images)) {
            ImageLoader.show(getActivity(), assetUrl + images.get(0), R.drawable.img_default_cover,
                    R.drawable.img_default_cover, image);
        }
    }
}
