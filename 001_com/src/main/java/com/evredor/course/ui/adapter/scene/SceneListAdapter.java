/*
 * Shows each scene name as a list row and highlights the row whose adapter position equals the
 * stored scene index. That row gets the selected background and white text; every other row gets
 * the unselected background and dark text.
 */
package com.evredor.course.ui.adapter.scene;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.freeTalk.model.SceneBean;

import java.util.List;

public class SceneListAdapter extends BaseQuickAdapter<SceneBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected until setSceneIndex gives another position.
     */
    private int sceneIndex;

    public SceneListAdapter(List<SceneBean> sceneList) {
        super(R.layout.item_scene, sceneList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneBean item) {
        TextView tvScene = helper.getView(R.id.tvScene);

        tvScene.setTypeface(KuyuApplication.mediumTypeface);
        tvScene.setText(item.getSceneName());
        boolean selected = (sceneIndex == helper.getAdapterPosition());

        tvScene.setBackgroundResource(selected ? R.drawable.shape_scene_selected_bg : R.drawable.shape_scene_unselect_bg);
        tvScene.setTextColor(getContext().getResources().getColor(selected ? R.color.white : R.color.color_1c1c1c));
    }

    /**
     * Only stores the index. Rows already on screen keep their old look until they are bound again
     * through convert.
     */
    public void setSceneIndex(int sceneIndex) {
        this.sceneIndex = sceneIndex;
    }

}
