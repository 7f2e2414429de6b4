/*
 * Shows selectable images in two equal columns sized from the screen width and keeps each item's
 * unlocked and selected state in a ChoiceItemModel. A tap reports the adapter position to the
 * listener. The caller answers with rightItem, wrongItem or unlockItem, which change the model
 * where needed and post an int payload. The payload bind sends that int through
 * updateItemWithPayload to either a result overlay plus an alpha refresh, or an alpha refresh
 * alone. Alpha is always derived from the model, so state must be set before the notify call.
 */
package com.evredor.course.ui.adapter.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.PayloadType;
import com.evredor.course.ui.adapter.holder.MultiViewHolder;
import com.evredor.course.ui.model.ChoiceItemModel;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class FormImageMultiAdapter extends RecyclerView.Adapter<MultiViewHolder> {

    /**
     * Payload codes handled by updateItemWithPayload; any other int payload leaves the item as it
     * is.
     */
    public static final int PAYLOAD_RESULT_WRONG = 0;
    public static final int PAYLOAD_RESULT_RIGHT = 1;
    public static final int PAYLOAD_UPDATE_VIEW = 2;

    private Context context;
    private List<ChoiceItemModel> dataList;
    private int itemWidth;
    private int itemHeight;
    private OnRecyclerItemClickListener itemClickListener;

    public FormImageMultiAdapter(Context ctx, List<ChoiceItemModel> itemModels, OnRecyclerItemClickListener listener) {
        context = ctx;
        dataList = itemModels;
        itemClickListener = listener;

        int padding = context.getResources().getDimensionPixelSize(R.dimen.study_sytem_multi_select_image_horizontal_margin);
        int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.dp12);
        int phoneWidth = DensityUtils.getScreenWidth();

        // Two columns: the screen width minus the padding on both sides and one gap between the
        // columns, halved. For example, 1080 px with 48 px padding and a 36 px gap gives (1080 -
        // 96 - 36) / 2 = 474.
        itemWidth = (phoneWidth - padding * 2 - horizontalMargin) / 2;
        // Height keeps a fixed ratio to width: 474 * 0.6077 = 288.05, which the int cast truncates
        // to 288.
        itemHeight = (int) (itemWidth * 0.6077);
    }

    @Override
    public MultiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_image_multi, parent, false);
        return new MultiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MultiViewHolder holder, int position) {
        final ChoiceItemModel model = dataList.get(position);
        // Edits the inflated layout params in place before layout; the cast relies on the view
        // having been inflated against the RecyclerView parent.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        ImageLoader.show(context, model.getImageUri(), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, holder.image);
        holder.image.setAlpha(getAlpha(model));
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(MultiViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Only the first payload is handled, and it must be an Integer.
        int payload = (int) payloads.get(0);
        updateItemWithPayload(holder, payload, position);
    }

    private void updateItemWithPayload(MultiViewHolder holder, int payloadType, int position) {
        switch (payloadType) {
            case PAYLOAD_RESULT_RIGHT:
            case PAYLOAD_RESULT_WRONG:
                updateResult(holder, payloadType, position);
                break;

            case PAYLOAD_UPDATE_VIEW:
                updateView(holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private void updateResult(MultiViewHolder holder, int type, int position) {
        ChoiceItemModel model = dataList.get(position);
        // Alpha is refreshed here as well, so an item marked right by rightItem is also dimmed,
        // because its model is already selected.
        holder.image.setAlpha(getAlpha(model));

        // Removes any prior overlay, so marking an item twice shows a single mark.
        holder.cover.removeAllViews();
        View coverView = LayoutInflater.from(context).inflate(R.layout.layout_choice_result_small, holder.cover,false);
        holder.cover.addView(coverView);

        ImageView tipImage = coverView.findViewById(R.id.image_tip);
        tipImage.setImageResource(getResultImageRes(type));
        holder.cover.show(false);
    }

    private void updateView(MultiViewHolder holder, int position) {
        ChoiceItemModel model = dataList.get(position);
        holder.image.setAlpha(getAlpha(model));
    }

    /**
     * Full opacity only for an item that is unlocked and not yet selected. Any other state drops
     * to 0.3; for example, unlocked and selected gives 0.3.
     */
    private float getAlpha(ChoiceItemModel model) {
        return model.unlocked() && !model.selected() ? 1.0f : 0.3f;
    }

    /**
     * Sets selected before notifying so the payload bind reads the new state and dims the item.
     */
    public void rightItem(int position) {
        dataList.get(position).setSelected(true);
        notifyItemChanged(position, PAYLOAD_RESULT_RIGHT);
    }

    public void wrongItem(int position) {
        // The model is not changed. The PayloadType.WRONG value is dispatched against this class's
        // own constants in updateItemWithPayload.
        notifyItemChanged(position, PayloadType.WRONG.getValue());
    }

    public void unlockItem(int position) {
        // Marks the model unlocked first, then sends the PayloadType.UPDATE value so the bind
        // recomputes alpha from the new state.
        dataList.get(position).setUnlocked(true);
        notifyItemChanged(position, PayloadType.UPDATE.getValue());
    }

    private int getResultImageRes(int type) {
        int resId;
        switch (type) {
            case PAYLOAD_RESULT_RIGHT:
                resId = R.drawable.icon_form_right_small;
                break;

            case PAYLOAD_RESULT_WRONG:
            default:
                resId = R.drawable.icon_form_wrong_small;
                break;
        }
        return resId;
    }

}
