/*
 * Previews a single competition entry, passed in as the "bean" extra, by showing it in the
 * two-column staggered list adapter used for competition lists. initView creates the adapter and
 * initData then hands it a one-item list, so that order in doInit is required. Pull-to-refresh and
 * load-more are both turned off; the refresh layout only provides overscroll bounce and drag.
 */
package com.evredor.mate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityMateCompetitionPreviewCoverBinding;
import com.evredor.mate.adapter.MateCompetitionListAdapter;
import com.evredor.talklive.bean.MateCompetitionListBean;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MateCompetitionPreviewCoverActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMateCompetitionPreviewCoverBinding binding;
    private MateCompetitionListAdapter adapter;
    /**
     * Holds the single previewed entry, because the adapter takes a list.
     */
    private List<MateCompetitionListBean> beanList = new ArrayList<>();

    /**
     * The entry is read back with getSerializableExtra, so it travels as a Serializable extra
     * under the key "bean".
     */
    public static void newInstance(Context context, MateCompetitionListBean bean) {
        Intent intent = new Intent(context, MateCompetitionPreviewCoverActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityMateCompetitionPreviewCoverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        Intent intent = getIntent();
        MateCompetitionListBean bean = (MateCompetitionListBean) intent.getSerializableExtra("bean");
        beanList.add(bean);
        adapter.setList(beanList);
    }

    private void initView() {
        int statuHeight = DensityUtils.getStatusHeight(this);
        binding.llRoot.setPadding(0, statuHeight, 0, 0);
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items around to
        // fill column gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rvList.setLayoutManager(manager);
        adapter = new MateCompetitionListAdapter();
        binding.rvList.setAdapter(adapter);
        // The cast assumes the RecyclerView still uses its default animator. Turning off change
        // animations and setting a zero duration makes item updates redraw without a cross-fade.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) binding.rvList.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        defaultItemAnimator.setChangeDuration(0);
        binding.llTitle.imgBack.setOnClickListener(this);


        // Pulling does not refresh or load anything, but overscroll drag and bounce still give
        // elastic feedback.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableOverScrollBounce(true);
        binding.refreshLayout.setEnableOverScrollDrag(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }
}
