/*
 * Binds image URLs to item views and overlays a right or wrong result on one item. A normal bind
 * loads the image and installs a click handler that asks the mediator whether taps are open before
 * forwarding the tap's current position. Result marking goes through notifyItemChanged with an
 * integer payload. That payload lands in the three-argument onBindViewHolder, which rebuilds only
 * the cover and leaves the loaded image alone.
 */
package com.evredor.course.ui.view.formType.selectImage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.selectImage.holder.NormalViewHolder;
import com.evredor.course.ui.view.formType.selectImage.listener.ISelectImageMediator;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class FormImageAdapter extends RecyclerView.Adapter<NormalViewHolder> {

    public static final int PAYLOAD_CORRECT = 1;
    public static final int PAYLOAD_WRONG = -1;

    private Context context;
    /**
     * The list object the caller passes in, stored by reference, so the caller's later changes
     * show once it notifies the adapter.
     */
    private List<String> imageList;

    private ISelectImageMediator mediator;


    public FormImageAdapter(Context context, List<String> imageList, ISelectImageMediator mediator) {
        this.context = context;
        this.imageList = imageList;
        this.mediator = mediator;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @NonNull
    @Override
    public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
        String imageUrl = imageList.get(position);

        ImageLoader.show(context, imageUrl,
                R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img, holder.image);

        // Reads the adapter position at click time rather than the bound position, so a tap after
        // a reorder reports where the item is now.
        holder.itemView.setOnClickListener(v -> clickItem(holder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, such as after notifyDataSetChanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read; 1 selects the right-answer drawables and any other
            // value the wrong-answer ones.
            int status = (int) payloads.get(0);

            // Clears any earlier overlay so repeated marks on a recycled holder do not stack.
            holder.cover.removeAllViews();

            View bigView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_choice_result_big, holder.cover, false);
            holder.cover.addView(bigView);

            holder.cover.setBackground(ContextCompat.getDrawable(context, getBackgroundRes(status)));
            ((ImageView) bigView.findViewById(R.id.image_tip)).setImageResource(getResultImageRes(status));

            // Passes false for a right answer and true for a wrong one.
            holder.cover.show(status != PAYLOAD_CORRECT);
        }
    }

    private void clickItem(int position) {
        // The mediator gate is checked first, then a tap that ClickCheckUtils.isFastClick(600)
        // flags is dropped.
        if (mediator.clickable()) {
            if (ClickCheckUtils.isFastClick(600)) return;

            mediator.onItemClick(position);
        }
    }

    public void changeItemCorrect(int position) {
        notifyItemChanged(position, PAYLOAD_CORRECT);
    }

    public void changeItemWrong(int position) {
        notifyItemChanged(position, PAYLOAD_WRONG);
    }

    private int getBackgroundRes(int status) {
        return status == PAYLOAD_CORRECT
                ? R.drawable.shape_form_select_image_right
                : R.drawable.shape_form_select_image_wrong;
    }

    private int getResultImageRes(int status) {
        return status == PAYLOAD_CORRECT
                ? R.drawable.icon_form_right_big
                : R.drawable.icon_form_wrong_big;
    }
}
