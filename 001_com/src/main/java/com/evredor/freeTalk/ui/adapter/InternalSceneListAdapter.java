/*
 * Binds scene cards whose title background, card background, partner image and title colour follow
 * a three-step cycle by list position. Each card also holds a horizontal list of role avatars,
 * filled through a fresh SceneRoleAdapter on every bind.
 */
package com.evredor.freeTalk.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.freeTalk.model.InternalSceneBeanV3;

/**
 * AI场景列表Adapter
 *
 */
public class InternalSceneListAdapter extends BaseQuickAdapter<InternalSceneBeanV3, BaseViewHolder> {

    /**
     * The four arrays each hold three entries and are read with the same index % 3, so entry n of
     * each array belongs to one theme.
     */
    private int[] backgroundRes = {R.drawable.img_scene_bg_1, R.drawable.img_scene_bg_2, R.drawable.img_scene_bg_3};
    private int[] partnerRes = {R.drawable.img_scene_partner_1, R.drawable.img_scene_partner_2, R.drawable.img_scene_partner_3};
    private int[] titleRes = {R.drawable.img_scene_title_bg_1, R.drawable.img_scene_title_bg_2, R.drawable.img_scene_title_bg_3};
    private int[] colorRes = {R.color.color_c2502f, R.color.color_305f89, R.color.color_286636};

    public InternalSceneListAdapter() {
        super(R.layout.item_internal_scene);
    }

    @Override
    protected void convert(BaseViewHolder holder, InternalSceneBeanV3 scene) {
        int index = holder.getAdapterPosition();

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The last card gets a dp15 bottom margin and every other card 0; setting both cases
        // clears the margin on recycled views.
        params.bottomMargin = (index == getItemCount() - 1) ? getContext().getResources().getDimensionPixelOffset(R.dimen.dp15) : 0;


        View llTitle = holder.getView(R.id.llTitle);
        View imgBg = holder.getView(R.id.imgBg);


        ImageView imgPartner = holder.getView(R.id.imgPartner);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvDesc = holder.getView(R.id.tvDesc);
        TextView tvTeacher = holder.getView(R.id.tvTeacher);


        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvDesc.setTypeface(KuyuApplication.normalTypeface);
        tvTeacher.setTypeface(KuyuApplication.normalTypeface);


        // Position 4 gives 4 % 3 = 1, so it uses the second theme in all four arrays.
        llTitle.setBackgroundResource(titleRes[index % 3]);
        imgBg.setBackgroundResource(backgroundRes[index % 3]);
        imgPartner.setImageResource(partnerRes[index % 3]);
        tvTitle.setTextColor(getContext().getResources().getColor(colorRes[index % 3]));

        tvTitle.setText(scene.getSceneNameV2());
        tvDesc.setText(scene.getDescription());

        initRoleList(holder, scene);
    }


    /**
     * Each bind builds a new horizontal layout manager and adapter for the nested list and fills
     * it with the scene's role list.
     */
    private void initRoleList(BaseViewHolder holder, InternalSceneBeanV3 scene) {
        RecyclerView rvRole = holder.getView(R.id.rvRole);
        rvRole.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        SceneRoleAdapter sceneRoleAdapter = new SceneRoleAdapter();
        rvRole.setAdapter(sceneRoleAdapter);
        sceneRoleAdapter.setList(scene.getRoleList());
    }
}
