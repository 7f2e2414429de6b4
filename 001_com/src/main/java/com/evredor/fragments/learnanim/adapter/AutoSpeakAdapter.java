/*
 * Backs a list with the forms passed in, binding each form to a FormRow built in code and fading
 * every row except the one at position. setPosition only stores the index and refreshes nothing,
 * so rows show the new alpha only when next bound.
 */
package com.evredor.fragments.learnanim.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.fragments.learnanim.Fragment_auto_speak;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.TYTextView;
import com.evredor.view.TopRoundAngleImageView;

import java.util.List;

/**
 * Rows of the auto-speaking slide: each form's picture and sentence. The row being read (set by
 * setPosition) is shown fully, the others faded.
 */
public class AutoSpeakAdapter extends BaseAdapter {

    private final Context context;
    private final List<Form> forms;
    /**
     * -1 matches no row, so all rows start faded.
     */
    private int position = -1;

    public AutoSpeakAdapter(Context context, List<Form> forms, Fragment_auto_speak fragment) {
        this.context = context;
        // The list is held by reference, so the caller's later changes appear once the list is
        // notified.
        this.forms = forms;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        return forms.size();
    }

    @Override
    public Object getItem(int i) {
        return forms.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled view is reused only when its tag holds a FormRow from this adapter; anything
        // else gets a new row.
        FormRow row = convertView instanceof LinearLayout && convertView.getTag() instanceof FormRow
                ? (FormRow) convertView.getTag() : new FormRow(context);
        Form form = forms.get(i);
        row.bind(context, form);
        // For example, with position 2, row 2 is drawn at full opacity and every other row at 0.4.
        row.root.setAlpha(i == position ? 1f : 0.4f);
        return row.root;
    }

    /**
     * Picture over sentence, the row look shared by the learn-form lists.
     */
    static class FormRow {
        final LinearLayout root;
        final TopRoundAngleImageView imgPic;
        final TYTextView tvWord;

        /**
         * Runs once per new view, building the container, picture and text with fixed view ids.
         */
        FormRow(Context context) {
            root = new LinearLayout(context);
            root.setId(R.id.container);
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = DensityUtils.dip2px(context, 16);
            root.setPadding(padding, padding, padding, 0);
            imgPic = new TopRoundAngleImageView(context);
            imgPic.setId(R.id.imageview);
            // The picture fills the row width less the side padding, with a height of 0.563 of
            // that width.
            int width = DensityUtils.getScreenWidth() - padding * 2;
            root.addView(imgPic, new LinearLayout.LayoutParams(width, (int) (width * 0.563f)));
            tvWord = new TYTextView(context);
            tvWord.setId(R.id.tv_word);
            root.addView(tvWord);
            // The tag lets getView recognise and reuse this row.
            root.setTag(this);
        }

        void bind(Context context, Form form) {
            // The typeface and text are set on every bind, so a reused row never keeps the
            // previous form's sentence.
            ImageLoader.show(context, form.getImage(), R.drawable.img_default_cover, R.drawable.img_default_cover, imgPic, false);
            tvWord.setTypeface(KuyuApplication.courecode);
            tvWord.setText(form.getSentence());
        }
    }
}
