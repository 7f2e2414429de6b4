/*
 * Shows a scene tag as an image, a star badge and a name. setLabelInfo fills the three views from
 * a SceneTag and styles them by the tag's selection flag. A selected tag gets a full-color image,
 * the selected star and a pink-to-blue gradient on its text. An unselected tag gets a grayscale
 * image, the plain star and the text's own color.
 */
package com.evredor.freeTalk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evredor.R;
import com.evredor.freeTalk.model.SceneTag;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

public class LabelView extends ConstraintLayout {
    private Context context;
    private RoundAngleImageView imgLabel;
    private ImageView imgTag;
    private TextView tvLabel;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.item_label_view, this);
        imgLabel = findViewById(R.id.imgLabel);
        imgTag = findViewById(R.id.imgTag);
        tvLabel = findViewById(R.id.tvLabel);
    }

    /**
     * The method can be called again on a reused view. Both branches reset the color filter, the
     * star and the text shader, so no style from an earlier tag carries over.
     */
    public void setLabelInfo(SceneTag tag) {

        ImageLoader.show(context, tag.getImgUrl(), imgLabel, false);
        tvLabel.setText(tag.getName());

        ColorMatrix cm = new ColorMatrix();
        if (tag.isSelect()) {
            imgLabel.setColorFilter(null);
            imgTag.setImageResource(R.drawable.icon_show_scene_tag_star_select);
        } else {
            // Saturation 0 turns every pixel gray while keeping its brightness.
            cm.setSaturation(0);
            imgLabel.setColorFilter(new ColorMatrixColorFilter(cm));
            imgTag.setImageResource(R.drawable.icon_show_scene_tag_star);
        }
        setGradientColor(tvLabel, tag.isSelect());
    }

    /**
     * 设置文本渐变色
     * @param tv
     */
    private void setGradientColor(TextView tv, boolean isSelect) {
        if (isSelect){
            int[] color = { Color.parseColor("#E75275"), Color.parseColor("#68D1FF") };
            float[] position = { 0, 1 };
            float textSize = tv.getPaint().getTextSize();
            // Text width is estimated as text size times character count. For example, 30 px text
            // with 4 characters spreads the gradient from 0 to 120 px.
            float textHeng = textSize * tv.getText().length() ;
            // With CLAMP, any glyphs past the estimated width keep the end color.
            LinearGradient linearGradient = new LinearGradient(0, 0, textHeng, 0, color, position, Shader.TileMode.CLAMP);
            tv.getPaint().setShader(linearGradient);
        } else {
            tv.getPaint().setShader(null);
        }
        // Changing the shader on the Paint does not redraw the view by itself, so the view is
        // invalidated.
        tv.invalidate();
    }
}
