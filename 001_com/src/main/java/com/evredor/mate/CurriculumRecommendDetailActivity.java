/*
 * Plays one recommended course item and lists related recommendations in a two-column, pageable
 * grid below it. `getIntentData` reads the item passed by `newIntence`, prepares the audio
 * background and views, and then calls `getData`. `getContentData` runs `initDataNew`, which
 * starts playback, fills the title and author header, and requests the first page of related
 * items. `getAlbumRelated` shares the `list`/`pageNo` state with the refresh and load-more
 * listeners. Tapping a related item opens it in a new screen and finishes this one. The player,
 * `listDTO`, `user`, `isPlayPower` and the status container come from `BaseMateVideoActivity`.
 */
package com.evredor.mate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.adapter.Curriculum2Adapter;
import com.evredor.mate.base.BaseMateVideoActivity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.translate.view.DividerItemDecoration;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.feed.tools.divider.Dp2Px;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CurriculumRecommendDetailActivity extends BaseMateVideoActivity implements OnRefreshListener, OnLoadMoreListener{
    private RecyclerView recycler;
    private Curriculum2Adapter curriculum2Adapter;
    private List<MateRecommendEntity.DataDTO.ListDTO> list=new ArrayList<>();
    private int selectVideoIndex = 0;
    private String videoCode;
    private TextView tvTitle;
    private SmartRefreshLayout refreshLayout;
    private TextView tvDiscription;
    private TextView tvName;
    private ImageView imgAvatar;
    private TextView tvExposureWorksNum;
    /**
     * 1-based page index sent to `getAlbumRelated`. Refresh resets it to 1, and load-more
     * increments it.
     */
    private int pageNo = 1;

    public static void newIntence(Context context, MateRecommendEntity.DataDTO.ListDTO listDTO) {
        Intent intent = new Intent(context, CurriculumRecommendDetailActivity.class);
        intent.putExtra("listDTO", listDTO);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but also passes a `time` extra, which `getIntentData` copies
     * into `time`.
     */
    public static void newIntence(Context context, MateRecommendEntity.DataDTO.ListDTO listDTO, long time) {
        Intent intent = new Intent(context, CurriculumRecommendDetailActivity.class);
        intent.putExtra("listDTO", listDTO);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_recommend_detail_status);
    }


    private void initAdapter() {
        multipleStatusContainer.setOnRetryClickListener(view -> retry());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(linearLayoutManager);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        tvDiscription = (TextView) findViewById(R.id.tv_discription);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvListTitle = (TextView) findViewById(R.id.tv_list_title);
        tvExposureWorksNum = (TextView) findViewById(R.id.tv_exposure_works_num);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        ivCollection = (ImageView) findViewById(R.id.iv_collection);
        ivCollection.setOnClickListener(this);

        // Computes the width of each grid column as (screen width − 50dp) / 2. For example, 1080px
        // with 50dp = 150px gives 465px per cell.
        int screenWidth=(getWindowManager().getDefaultDisplay().getWidth()- (int) Dp2Px.convert(this,50))/2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Replaces the linear manager set above, so the list lays out as a two-column grid.
        recycler.setLayoutManager(layoutManager);
        curriculum2Adapter = new Curriculum2Adapter(list, this,screenWidth);
        recycler.addItemDecoration(new DividerItemDecoration());
        recycler.setAdapter(curriculum2Adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        curriculum2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ClickCheckUtils.isFastClick(500)) return;
                if (ClickCheckUtils.isFastClick(500)) return;
                // 推荐跳转其他页面
                if (list.get(position) != null && list.get(position).isIs_album()) {
                    MateCurriculumDetailActivity.newIntence(CurriculumRecommendDetailActivity.this, list.get(position));
                } else {
                    CurriculumRecommendDetailActivity.newIntence(CurriculumRecommendDetailActivity.this, list.get(position));
                }
                finish();
            }
        });
    }

    @Override
    protected void getIntentData() {
        // `listDTO` is read only when the extra is present, and `time` defaults to 0 when its
        // extra is absent.
        if (getIntent().hasExtra("listDTO")) {
            listDTO = (MateRecommendEntity.DataDTO.ListDTO) getIntent().getSerializableExtra("listDTO");
        }
        if (getIntent().hasExtra("time")) {
            time = getIntent().getLongExtra("time", 0);
        }
        // Course type 1 is treated as audio, so the player shows the cover image as its
        // background.
        if (listDTO.getCourse_type() == 1)// 音频静态页面
            superPlayerView.setMusicBg(listDTO.getContent_info().getCover_url());
        initAdapter();
        // Views and the adapter must exist before `getData()`, which may lead to callbacks that
        // touch them.
        if (!isFinishing()) {
            getData();
        }
    }

    private void initDataNew() {
        // With no item to show, neither playback, nor the header, nor the related list is started.
        if (listDTO == null) {
            return;
        }
        playDefaultVideo();
        setTitleContent();
        getAlbumRelated();
    }

    private void setTitleContent() {
        tvTitle.setText(listDTO.getTitle());
        tvDiscription.setText(listDTO.getDescription());
        // Reads the author's nickname and photo only when author data is present.
        if (listDTO.getAuthor() != null) {
            tvName.setText(listDTO.getAuthor().getNickname());
            if(!isFinishing()) Glide.with(this).load(listDTO.getAuthor().getPhoto()).error(R.drawable.card_default_bg).placeholder(R.drawable.card_default_bg).into(imgAvatar);
        }
        // A missing count or a count of "0" displays as one work; for example, "12" shows "12个作品"
        // and "0" shows "1个作品".
        if(listDTO.getAuthor() != null && listDTO.getAuthor().getAlbum_num() != null && !TextUtils.equals(listDTO.getAuthor().getAlbum_num(), "0")) {
            tvExposureWorksNum.setText(listDTO.getAuthor().getAlbum_num() + "个作品");
        }else {
            tvExposureWorksNum.setText("1个作品");
        }
        if (listDTO.isIs_album()) {
            tvListTitle.setText(R.string.anthology);
        } else {
            tvListTitle.setText(R.string.title_recommend);
        }
    }

    @Override
    protected void playNextReplayVideo() {
    }

    @Override
    protected void refashPlayPower() {
        // Once playback is allowed it stays allowed; the checks below only run while it is still
        // false. Access is granted to a valid member when the item is free for members, or to
        // anyone when `getMoney_discount()` is 0. The bottom bar is hidden exactly when access is
        // granted.
        if (isPlayPower) return;
        if (user.isMemberValid() && listDTO.isIs_free_for_member()) {
            isPlayPower = true;
        } else if (listDTO.getMoney_discount() == 0) {
            isPlayPower = true;
        }
        if (isPlayPower) {
            hideBottomBar();
        } else {
            showBottomBar();
        }
    }

    // 播放课程视频
    @Override
    protected void playDefaultVideo() {
        // Playback starts only when a non-empty media URL exists. The item's UUID is stored in
        // `videoCode` at the same time.
        if(listDTO != null && listDTO.getContent_info() != null && !TextUtils.isEmpty(listDTO.getContent_info().getMedia_url())) {
            videoCode = listDTO.getContent_info().getUuid();
            setPlayerLivingState(listDTO.getContent_info().getMedia_url());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the success callback clear the list before adding the fresh
        // results.
        pageNo = 1;
        getAlbumRelated();
    }
    /**
     * 获取专辑相关推荐
     */
    public void getAlbumRelated() {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        // Requests 8 related items per page for the current item's language code. Both callbacks
        // close any running refresh/load-more animation and the progress dialog.
        ApiManager.getAlbumRelated(user.getDeviceid(),user.getUserId(), user.getVerify(), pageNo, 8,
                listDTO.getLan_code(),
                new HttpCallback<MateRecommendEntity>() {
                    @Override
                    public void onSuccess(MateRecommendEntity v2Response) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // After every successful response, the refresh layout is marked as having
                        // no more data.
                        refreshLayout.setNoMoreData(true);
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                        if(v2Response == null || v2Response.getData() == null) return;
                        // Any status other than content means an error or empty view is covering
                        // the list, so the content view is shown again.
                        int viewStatus = multipleStatusContainer.getViewStatus();
                        if (viewStatus != MultipleStatusContainer.STATUS_CONTENT) {
                            showContent();
                        }
                        // Page 1 replaces the list contents, and later pages are appended to it.
                        if (pageNo == 1) {
                            list.clear();
                        }

                        if(v2Response.getData().getList() != null && v2Response.getData().getList().size() > 0) {
                            list.addAll(v2Response.getData().getList());
                        }
                        // Page 1 redraws the whole grid. Later pages notify a fixed range that
                        // starts at the last item.
                        if (pageNo == 1) {
                            curriculum2Adapter.notifyDataSetChanged();
                        }else {
                            curriculum2Adapter.notifyItemRangeChanged(list.size() - 1, 10);
                        }

                    }

                    @Override
                    public void onFailure() {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                        // Chooses the error view by checking connectivity at the time of failure,
                        // so an offline device gets the network-specific view.
                        if (!isFinishing()) {
                            if (NetUtil.isNetworkOk(CurriculumRecommendDetailActivity.this)) {
                                showError();
                            } else {
                                showNetworkError();
                            }
                        }
                    }
                });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When offline, the load-more animation is stopped and `pageNo` is left unchanged, so a
        // later retry requests the same page.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            refreshLayout.finishLoadMore();
            return;
        }
        pageNo++;
        getAlbumRelated();
    }

    @Override
    public void getContentData() {
        // Starts playback, fills the header and loads the related list for the current `listDTO`.
        initDataNew();
    }
}
