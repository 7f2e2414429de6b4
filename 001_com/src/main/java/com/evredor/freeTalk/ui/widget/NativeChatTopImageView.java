/*
 * A header frame that shows a scene cover image at full screen width and a fixed 231 dp height,
 * with an optional role figure and name laid over it. uploadImage does all the work and can be
 * called again for a new role. It relies on the binding created in the constructor.
 */
package com.evredor.freeTalk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.evredor.R;
import com.evredor.databinding.LayoutNativeChatTopImageviewBinding;
import com.evredor.freeTalk.model.SceneRoleInfo;
import com.evredor.utils.DensityUtil;
import com.evredor.utils.ImageLoader;
import com.evredor.view.guide.util.ScreenUtils;

import java.util.ArrayList;

public class NativeChatTopImageView extends FrameLayout {

    private LayoutNativeChatTopImageviewBinding binding;
    private ArrayList<SceneRoleInfo> pointList = new ArrayList<>();
    private boolean canTouch = true;

    public NativeChatTopImageView(Context context) {
        this(context, null);
    }

    public NativeChatTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeChatTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attached to this frame, so the views in the binding become children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_native_chat_top_imageview, this, true);
    }

    public void uploadImage(SceneRoleInfo sceneRoleInfo) {
        // Sizes the cover's existing params to the screen width by 231 dp before loading, so the
        // cover keeps the same box whatever image arrives.
        ViewGroup.LayoutParams params = binding.imgCover.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.height = DensityUtil.dp2px(231);
        binding.imgCover.setLayoutParams(params);

        ImageLoader.show(getContext(), sceneRoleInfo.getRoleImage(), binding.imgCover , false);

        // An empty body image hides both the avatar and the name, so the name never appears on its
        // own.
        if (TextUtils.isEmpty(sceneRoleInfo.getRoleBodyImage())) {
            binding.imgAvatar.setVisibility(GONE);
            binding.tvName.setVisibility(GONE);
        } else {
            ViewGroup.LayoutParams roleParams = binding.llRole.getLayoutParams();
            // The role container takes the cover's height, so the figure spans the whole header.
            roleParams.height = params.height;
            binding.llRole.setLayoutParams(roleParams);

            //设置左右名称
            binding.tvName.setText(sceneRoleInfo.getRoleName());
            // The body image is loaded as a thumbnail and only once the name has been set; both
            // become visible after the load call.
            ImageLoader.showThumbnailNotCrop(getContext(), sceneRoleInfo.getRoleBodyImage(), binding.imgAvatar , false);

            binding.imgAvatar.setVisibility(VISIBLE);
            binding.tvName.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
