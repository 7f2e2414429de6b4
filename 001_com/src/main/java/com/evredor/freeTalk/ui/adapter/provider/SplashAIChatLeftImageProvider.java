/*
 * Draws a left-side chat row for view type 4 with an avatar and a large image. The image view is
 * sized from the screen width before the image at the bean's image URL is decoded into it
 * asynchronously.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.utils.ImageLoader;
import com.evredor.view.guide.util.ScreenUtils;

import oupson.apng.decoder.ApngDecoder;

public class SplashAIChatLeftImageProvider extends BaseItemProvider<AIChatBean> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, AIChatBean bean) {
        ImageLoader.show(getContext(), bean.getPhoto(), (ImageView) holder.getView(R.id.img_avatar), false);
        ImageView imgContent = holder.getView(R.id.img_content);
        ViewGroup.LayoutParams layoutParams = imgContent.getLayoutParams();
        // The width is the screen width less 90dp. On a 1080-pixel-wide screen at density 3, 90dp
        // is 270 pixels, so the width is 810.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(getContext()) - dp2px(90));
        // Integer math keeps a 286:249 width-to-height ratio; a width of 810 gives 810 * 249 / 286
        // = 705 after truncation.
        layoutParams.height = layoutParams.width * 249 / 286;
        imgContent.setLayoutParams(layoutParams);
        // Decoding runs asynchronously, so the layout size set above is already in place when the
        // image arrives.
        ApngDecoder.decodeApngAsyncInto(getContext(), bean.getImgUrl(), imgContent);
    }

    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_splash_ai_chat_list_left_image;
    }
}
