/*
 * Binds each examiner card: name, accent, translated intro, price and country, all colored from
 * the item's own color strings, with gradient backgrounds built at bind time. A selected item gets
 * a white rounded card with a colored border. The one-shot haveSelected flag, set from outside
 * through setHaveSelected, makes the next bind of a selected item request a generated voice for
 * its intro through ApiManager. When that voice plays, the cover switches to an animated APNG.
 * When it stops or fails, the cover goes back to the static image.
 */
package com.evredor.ielts.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.ExaminerInfo;
import com.evredor.ielts.model.GenerationVoiceBean;
import com.evredor.ielts.model.GenerationVoiceParams;
import com.evredor.ielts.ui.view.AccentPlayView;
import com.evredor.utils.ImageLoader;

import oupson.apng.decoder.ApngDecoder;

public class ExaminerListAdapter extends BaseQuickAdapter<ExaminerInfo, BaseViewHolder> {

    private boolean haveSelected;

    public ExaminerListAdapter() {
        super(R.layout.item_examiner);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExaminerInfo item) {
        // Keeps this holder out of the recycle pool, so the AccentPlayView and ImageView captured
        // by the asynchronous voice callback below stay tied to this item instead of being rebound
        // to another row.
        holder.setIsRecyclable(false);
        ImageView imgCover = holder.getView(R.id.imgCover);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvAccent = holder.getView(R.id.tvAccent);
        TextView tvCurrent = holder.getView(R.id.tvCurrent);
        View llPrice = holder.getView(R.id.llPrice);
        View llArea = holder.getView(R.id.llArea);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvArea = holder.getView(R.id.tvArea);
        TextView tvContent = holder.getView(R.id.tvContent);
        View llAccent = holder.getView(R.id.llAccent);
        AccentPlayView accentPlayView = holder.getView(R.id.accentPlayView);
        tvName.setTypeface(KuyuApplication.boldTypeface);
        tvAccent.setTypeface(KuyuApplication.boldTypeface);
        tvCurrent.setTypeface(KuyuApplication.boldTypeface);
        tvPrice.setTypeface(KuyuApplication.boldTypeface);
        tvArea.setTypeface(KuyuApplication.boldTypeface);
        tvContent.setTypeface(KuyuApplication.mediumTypeface);

        // Shows the static cover first, so every branch below starts from the still image; only
        // the voice listener later swaps it for the animation.
        showStaticState(item, imgCover);

        tvCurrent.setVisibility(item.hasSelected() ? View.VISIBLE : View.GONE);
        tvName.setText(item.getName());
        tvAccent.setText(item.getAccent());
        tvContent.setText(item.getIntroTranslated());
        // Color.parseColor throws IllegalArgumentException for a malformed string, so fontColor,
        // startColor and endColor must be valid color strings such as "#RRGGBB".
        tvPrice.setTextColor(Color.parseColor(item.getFontColor()));
        tvPrice.setText(String.format(getContext().getResources().getString(R.string.examiner_cost_xx),
                String.valueOf(item.getPrice())));
        tvArea.setTextColor(Color.parseColor(item.getFontColor()));
        tvArea.setText(item.getCountry());
        accentPlayView.setBackgroundColor(Color.parseColor(item.getStartColor()));

        // A single two-stop start-to-end gradient is shared by the accent pill and the price and
        // area chips; each gets its own GradientDrawable so their radius and alpha can differ.
        int[] colors = {Color.parseColor(item.getStartColor()), Color.parseColor(item.getEndColor())};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.dp13));
        drawable.setColors(colors);
        drawable.setAlpha(255);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        llAccent.setBackground(drawable);

        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setCornerRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.dp11));
        drawable2.setColors(colors);
        // Alpha 52 of 255 draws the price chip's gradient at about 20% opacity, a faint tint
        // behind the fully opaque fontColor text.
        drawable2.setAlpha(52);
        drawable2.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        llPrice.setBackground(drawable2);

        GradientDrawable drawable3 = new GradientDrawable();
        drawable3.setCornerRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.dp11));
        drawable3.setColors(colors);
        drawable3.setAlpha(52);
        drawable3.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        llArea.setBackground(drawable3);

        // The selected card gets a white fill and a dp2 border in the item's fontColor; unselected
        // cards fall back to a transparent background, which clears a border left from an earlier
        // bind.
        if (item.hasSelected()) {
            GradientDrawable drawable4 = new GradientDrawable();
            drawable4.setStroke(getContext().getResources().getDimensionPixelOffset(R.dimen.dp2),
                    Color.parseColor(item.getFontColor()));
            drawable4.setCornerRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.dp24));
            drawable4.setColor(Color.WHITE);
            holder.itemView.setBackground(drawable4);

            // haveSelected is cleared before the request, so only one bind after
            // setHaveSelected(true) triggers a voice request; redraws after that, for example on
            // scroll, just show the static cover.
            if (haveSelected) {
                haveSelected = false;
                generationVoice(item, accentPlayView, imgCover);
            } else {
                showStaticState(item, imgCover);
            }
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent);
            showStaticState(item, imgCover);
        }

        // The last row gets a dp96 bottom margin and every other row dp13, giving the end of the
        // list extra space to scroll clear of whatever sits below it.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.bottomMargin = getContext().getResources().getDimensionPixelOffset(
                holder.getAdapterPosition() == getItemCount() - 1 ? R.dimen.dp96 : R.dimen.dp13);
    }

    /**
     * Sends the item's intro and id, plus the string "1.0", as a Gson-serialized
     * GenerationVoiceParams body. On success with non-null data, the returned URL is stored on the
     * play view. If the view is already playing, it is stopped; otherwise the URL is played. The
     * listener registered afterwards switches the cover between animated and static states.
     * onFailure does nothing, so the view keeps its current state.
     */
    public void generationVoice(ExaminerInfo info, AccentPlayView accentPlayView, ImageView imgCover) {
        GenerationVoiceParams params = new GenerationVoiceParams(info.getIntro(), info.getId(), "1.0");
        Gson gson = new Gson();
        ApiManager.generationVoice(gson.toJson(params), new HttpCallback<GenerationVoiceBean>() {
            @Override
            public void onSuccess(GenerationVoiceBean t) {
                GenerationVoiceBean data = t.getData();
                if (data != null) {
                    accentPlayView.setSoundUrl(data.getVoiceUrl());
                    if (accentPlayView.isPlaying()) {
                        accentPlayView.stop();
                    } else {
                        accentPlayView.play(data.getVoiceUrl());
                    }
                    accentPlayView.setOnRecordListener(new AccentPlayView.onRecordListener() {
                        @Override
                        public void onAudioStart() {
                            showSpeakingState(info, imgCover);
                        }

                        @Override
                        public void onAudioStop() {
                            showStaticState(info, imgCover);
                        }

                        @Override
                        public void onAudioError() {
                            showStaticState(info, imgCover);
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Decodes the item's image1Url as an animated PNG asynchronously into the cover; a null info
     * leaves the cover unchanged.
     */
    private void showSpeakingState(ExaminerInfo info, ImageView imgCover) {
        if (info != null) {
            ApngDecoder.decodeApngAsyncInto(getContext(), info.getImage1Url(), imgCover);
        }
    }

    /**
     * Loads the still bgImage1Url image through ImageLoader; a null info leaves the cover
     * unchanged.
     */
    private void showStaticState(ExaminerInfo info, ImageView imgCover) {
        if (info != null) {
            ImageLoader.show(getContext(), info.getBgImage1Url(), imgCover, false);
        }
    }

    /**
     * Arms the one-shot trigger read in convert. The caller should refresh the selected row
     * afterwards, because the flag only takes effect on that row's next bind.
     */
    public void setHaveSelected(boolean haveSelected) {
        this.haveSelected = haveSelected;
    }
}
