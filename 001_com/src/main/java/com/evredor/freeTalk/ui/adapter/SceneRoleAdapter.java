/*
 * Binds one role per item, loading its avatar and showing its name; InternalSceneListAdapter uses
 * it for each card's nested role list.
 */
package com.evredor.freeTalk.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.freeTalk.model.SceneRoleInfoV3;
import com.evredor.utils.ImageLoader;

public class SceneRoleAdapter extends BaseQuickAdapter<SceneRoleInfoV3, BaseViewHolder> {
    public SceneRoleAdapter() {
        super(R.layout.item_scene_role);
    }

    @Override
    protected void convert(BaseViewHolder holder, SceneRoleInfoV3 roleInfo) {
        ImageView imgAvatar = holder.getView(R.id.imgAvatar);
        TextView tvRole = holder.getView(R.id.tvRole);
        tvRole.setTypeface(KuyuApplication.normalTypeface);

        // Loads the role's avatar URL into the image view.
        ImageLoader.show(getContext(), roleInfo.getRoleAvatar(), imgAvatar, false);
        tvRole.setText(roleInfo.getRoleName());

    }
}
