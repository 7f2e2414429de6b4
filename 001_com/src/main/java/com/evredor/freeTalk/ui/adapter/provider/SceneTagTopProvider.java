/*
 * Binds a scene tag for view type 0 with the item_scene_tag_top layout, and differs from the
 * bottom provider only in type and layout. The name appears twice: in a gradient-painted view
 * shown when the tag is selected, and in a plain view shown otherwise. The tag image is drawn in
 * full color when selected and in grayscale when not.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.SceneTag;
import com.evredor.utils.ImageLoader;

public class SceneTagTopProvider extends BaseItemProvider<SceneTag> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, SceneTag sceneTag) {
        ImageView imgTag = holder.getView(R.id.img_tag);
        ImageView img = holder.getView(R.id.imgTvLeft);
        TextView tvTagSelect = holder.getView(R.id.tvTagSelect);
        // The gradient width comes from the view's current text, read before the name on the next
        // line is applied.
        setGradientColor(tvTagSelect);
        holder.setText(R.id.tvTag, sceneTag.getName()).setText(R.id.tvTagSelect, sceneTag.getName());
        ImageLoader.show(getContext(), sceneTag.getImgUrl(), imgTag, false);
        ColorMatrix cMatrix = new ColorMatrix();
        // Resetting the filter to null undoes a grayscale filter that a reused holder may have
        // kept from an unselected tag.
        if (sceneTag.isSelect()) {
            imgTag.setColorFilter(null);
            img.setImageResource(R.drawable.icon_show_scene_tag_star_select);
            holder.setGone(R.id.tvTagSelect, false).setGone(R.id.tvTag, true);
        } else {
            img.setImageResource(R.drawable.icon_show_scene_tag_star);
            // Setting saturation to 0 produces a grayscale matrix, so unselected tag images lose
            // their color.
            cMatrix.setSaturation(0);
            imgTag.setColorFilter(new ColorMatrixColorFilter(cMatrix));
            holder.setGone(R.id.tvTagSelect, true).setGone(R.id.tvTag, false);
        }
    }

    private void setGradientColor(TextView textView) {
        int[] colors = new int[2];
        float[] positions = new float[2];
        colors[0] = Color.parseColor("#E75275");
        colors[1] = Color.parseColor("#68D1FF");
        positions[0] = 0.0f;
        positions[1] = 1f;
        // The end x is text size times text length; for 30px text and 4 characters the gradient
        // ends at 120px, and CLAMP keeps the last color beyond it.
        LinearGradient linearGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0, colors, positions, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scene_tag_top;
    }
}
