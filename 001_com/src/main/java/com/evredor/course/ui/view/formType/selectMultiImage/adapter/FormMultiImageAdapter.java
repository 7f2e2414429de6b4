/*
 * Shows the image choices of a multi-select question in a grid, two items per row, each sized to a
 * width computed once from the screen width. Every full bind loads the item's image, dims items
 * already marked selected, and sends taps to the mediator when it allows them. The mediator's side
 * then calls changeItemCorrect or changeItemWrong. Those calls trigger a partial rebind whose int
 * payload draws a right or wrong overlay into the holder's cover view. The selected flag on each
 * ChoiceItemModel in the shared list is the state that both binding and click filtering read.
 */
package com.evredor.course.ui.view.formType.selectMultiImage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.model.ChoiceItemModel;
import com.evredor.course.ui.view.formType.selectMultiImage.holder.MultiViewHolder;
import com.evredor.course.ui.view.formType.selectMultiImage.listener.ISelectMultiImageMediator;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class FormMultiImageAdapter extends RecyclerView.Adapter<MultiViewHolder>{

    private Context context;
    private List<ChoiceItemModel> dataList;
    private ISelectMultiImageMediator mediator;
    /**
     * Width in pixels given to every item view, set once in init and reused by each bind.
     */
    private int itemWidth;

    /**
     * Payload codes passed through notifyItemChanged and read back as the first payload in the
     * payload bind; any value other than PAYLOAD_RIGHT is styled as wrong.
     */
    public static final int PAYLOAD_RIGHT = 1;
    public static final int PAYLOAD_WRONG = -1;

    public FormMultiImageAdapter(Context context, List<ChoiceItemModel> dataList, ISelectMultiImageMediator mediator) {
        this.context = context;
        this.dataList = dataList;
        this.mediator = mediator;
        init();
    }

    private void init() {
        // Half of what is left after removing the margin on both sides and one 12dp gap between
        // the two columns; for example, with a screen of 1080, a margin of 48 and a gap of 36, the
        // width is (1080 - 96 - 36) / 2 = 474.
        itemWidth = (DensityUtils.getScreenWidth() - (context.getResources().getDimensionPixelSize(R.dimen.study_sytem_multi_select_image_horizontal_margin) * 2)
                - (context.getResources().getDimensionPixelSize(R.dimen.dp12))) / 2;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MultiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_image_multi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
        ChoiceItemModel image = dataList.get(position);
        ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).width = itemWidth;

        ImageLoader.show(
                context,
                image.getImageUri(),
                R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img,
                holder.image
        );

        // Selected items are drawn at 30% opacity; the payload bind applies the same rule.
        holder.image.setAlpha(getAlpha(image));
        holder.itemView.setOnClickListener(view -> {
            // Reads the holder's position at click time rather than the bound position, so the
            // index is current if items shifted after binding.
            clickItem(holder.getAdapterPosition());
        });
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this falls back to the full bind; otherwise only the first payload is
        // used, cast to int as queued by changeItemCorrect or changeItemWrong.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            updateItemWithPayload(holder, (int) payloads.get(0), position);
        }
    }

    private void clickItem(int position) {
        ChoiceItemModel image = dataList.get(position);
        // A tap goes through only if the mediator allows clicks, it passes the 600 fast-click
        // check, and the item is not already selected, so a correctly answered image cannot be
        // tapped again.
        if (mediator.clickable() && !ClickCheckUtils.isFastClick(600) && !image.selected()) {
            mediator.onItemClick(position);
        }
    }

    private void updateItemWithPayload(MultiViewHolder holder, int payload, int position) {
        updateResult(holder, payload, position);
    }

    private void updateResult(MultiViewHolder holder, int payload, int position) {
        ChoiceItemModel choice = dataList.get(position);

        // 根据哪个item被选择，去填充对应item的内容
        // 包含正确与否的判断
        holder.image.setAlpha(getAlpha(choice));
        // Clears any earlier overlay first, so repeated payloads on the same item do not stack
        // result views.
        holder.cover.removeAllViews();

        View v = LayoutInflater.from(context).inflate(R.layout.layout_choice_result_small, holder.cover, false);
        holder.cover.addView(v);
        // The background and tip icon both come from the payload, so the overlay shows right or
        // wrong together.
        holder.cover.setBackground(ContextCompat.getDrawable(context, getBackgroundRes(payload)));
        ((ImageView) v.findViewById(R.id.image_tip)).setImageResource(getResultImageRes(payload));
        holder.cover.show(true);
    }

    private float getAlpha(ChoiceItemModel image) {
        return image.selected() ? 0.3f : 1f;
    }

    public void changeItemCorrect(int position) {
        // The flag is set before notifying so that the payload bind dims the image and clickItem
        // ignores further taps on it.
        dataList.get(position).setSelected(true);
        notifyItemChanged(position, PAYLOAD_RIGHT);
    }

    public void changeItemWrong(int position) {
        // The item's selected flag stays unchanged, so its image alpha and its click eligibility
        // are not affected by a wrong answer; only the wrong overlay is shown.
        notifyItemChanged(position, PAYLOAD_WRONG);
    }

    private int getBackgroundRes(int payload) {
        return payload == PAYLOAD_RIGHT ? R.drawable.shape_form_select_image_right : R.drawable.shape_form_select_image_wrong;
    }

    private int getResultImageRes(int payload) {
        return payload == PAYLOAD_RIGHT ? R.drawable.icon_form_right_small : R.drawable.icon_form_wrong_small;
    }
}
