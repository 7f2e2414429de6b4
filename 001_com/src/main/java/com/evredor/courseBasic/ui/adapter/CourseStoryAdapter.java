/*
 * Shows SceneBeanV3 scenes as expandable rows, each with a title, a cover and a nested
 * RecyclerView of the scene's InternalSceneBeanV3 sub-scenes. When the sub-list is non-empty,
 * convert calls initSightRecyclerView, which attaches a fresh InternalSceneListAdapter. Clicks on
 * that adapter pass a network check and a rapid-repeat check before reaching the listener stored
 * by setListener. The listener receives the tapped sub-scene along with its parent scene's name
 * and id.
 */
package com.evredor.courseBasic.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.freeTalk.model.InternalSceneBeanV3;
import com.evredor.freeTalk.model.SceneBeanV3;
import com.evredor.freeTalk.ui.adapter.InternalSceneListAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.view.expandablelayout.ExpandableLayout;
import com.evredor.view.toast.CustomToast;

import java.util.List;

public class CourseStoryAdapter extends BaseQuickAdapter<SceneBeanV3, BaseViewHolder> {

    private OnItemClickListener listener;

    public CourseStoryAdapter(List<SceneBeanV3> data) {
        super(R.layout.item_home_tab_course_story, data);
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SceneBeanV3 item) {
        ExpandableLayout expandableLayout = holder.getView(R.id.expandable_layout);
        // Expansion is taken from the item on every bind, so a recycled row does not keep the
        // state of the scene it showed before.
        expandableLayout.setExpanded(item.isExpanded(), false);

        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setText(item.getSceneName());

        ImageView imgCover = holder.getView(R.id.imgCover);
        ImageLoader.show(getContext(), item.getCoverUrl(), imgCover, false);

        // With an empty or null sub-list the nested RecyclerView drops whatever adapter a recycled
        // row left on it.
        if (CommonUtils.isListValid(item.getSubSceneList())) {
            initSightRecyclerView(holder, item);
        } else {
            RecyclerView rvSight = holder.getView(R.id.rvSight);
            rvSight.setAdapter(null);
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SceneBeanV3 item, @NonNull List<?> payloads) {
        // Updates carrying payloads still run the full convert, so the expansion, cover and nested
        // list are all rebuilt.
        super.convert(holder, item, payloads);
        convert(holder, item);
    }

    private void initSightRecyclerView(BaseViewHolder holder, SceneBeanV3 item) {
        RecyclerView rvSight = holder.getView(R.id.rvSight);
        List<InternalSceneBeanV3> subList = item.getSubSceneList();
        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // row carried.
        rvSight.setLayoutManager(new LinearLayoutManager(getContext()));

        InternalSceneListAdapter sightAdapter = new InternalSceneListAdapter();
        rvSight.setAdapter(sightAdapter);
        sightAdapter.setList(subList);
        sightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The network check runs first, so an offline tap shows the failure toast even when it
            // would also count as a fast click.
            if (!NetUtil.isNetworkOk(getContext())) {
                CustomToast.showNetworkFailed(getContext());
                return;
            }
            if (ClickCheckUtils.isFastClick(500)) return;
            // The field is read at click time, so a listener set through setListener after binding
            // still gets clicks. With none set, taps do nothing.
            if (listener != null) {
                // position indexes the sub-list captured in this bind. For example, tapping the
                // second sub-scene passes subList.get(1) with the parent's name and id.
                listener.onClick(subList.get(position), item.getSceneName(), item.getSceneId());
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(InternalSceneBeanV3 subScene, String sceneName, int sceneId);
    }
}
