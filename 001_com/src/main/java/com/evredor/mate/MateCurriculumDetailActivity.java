/*
 * Plays one course item passed in as a serialized ListDTO and lists its album's episodes below the
 * player. listDTO, time, isPlayPower, user and the player view are fields from
 * BaseMateVideoActivity. getIntentData reads the extras and builds the views, and getContentData
 * then plays the current item, fills the header and fetches the episodes. Tapping an episode or
 * moving on to the next one rewrites listDTO's media URL, uuid, title and description, moves the
 * single playing flag, and restarts playback. videoCode keeps the current uuid so a reloaded list
 * can mark and scroll to the right row.
 */
package com.evredor.mate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.adapter.MateCurriculum1Adapter;
import com.evredor.mate.base.BaseMateVideoActivity;
import com.evredor.mate.entity.MateAlbumCotentEntity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.translate.view.DividerItemDecoration;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MateCurriculumDetailActivity extends BaseMateVideoActivity implements OnRefreshListener {

    private List<MateAlbumCotentEntity.DataDTO.ContentsDTO> list = new ArrayList<>();
    private MateCurriculum1Adapter mateCurriculum1Adapter;
    private RecyclerView recycler;
    private TextView tvTitle;
    private SmartRefreshLayout refreshLayout;
    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvExposureWorksNum;
    private TextView tvDiscription;
    /**
     * Set only in playDefaultVideo. playNextReplayVideo and getAlbumContent compare episode uuids
     * against it.
     */
    private String videoCode;//正在播放的视频id
    /**
     * Updated only when a reloaded list contains videoCode. Otherwise it keeps its last value,
     * which starts at 0.
     */
    private int selectVideoIndex = 0;//标记正在播放的视频位

    public static void newIntence(Context context, MateRecommendEntity.DataDTO.ListDTO listDTO) {
        Intent intent = new Intent(context, MateCurriculumDetailActivity.class);
        // listDTO must be Serializable; getIntentData reads it back with getSerializableExtra.
        intent.putExtra("listDTO", listDTO);
        context.startActivity(intent);
    }

    public static void newIntence(Context context, MateRecommendEntity.DataDTO.ListDTO listDTO, long time) {
        Intent intent = new Intent(context, MateCurriculumDetailActivity.class);
        intent.putExtra("listDTO", listDTO);
        // Start time read into the base class's time field by getIntentData.
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_recommend_detail_curr);
    }


    private void initAdapter() {
        multipleStatusContainer.setOnRetryClickListener(view -> {
            retry();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(linearLayoutManager);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        tvDiscription = (TextView) findViewById(R.id.tv_discription);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvListTitle = (TextView) findViewById(R.id.tv_list_title);
        ivCollection = (ImageView) findViewById(R.id.iv_collection);
        tvExposureWorksNum = (TextView) findViewById(R.id.tv_exposure_works_num);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);

        mateCurriculum1Adapter = new MateCurriculum1Adapter(list, this);
        recycler.addItemDecoration(new DividerItemDecoration());
        refreshLayout.setOnRefreshListener(this);
        // No onClick is declared here, so the collection icon's clicks go to the base class's
        // View.OnClickListener implementation.
        ivCollection.setOnClickListener(this);

        recycler.setAdapter(mateCurriculum1Adapter);
        mateCurriculum1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The network check comes before the permission check, so being offline always
                // shows the network message first.
                if (!NetUtil.isNetworkOk(MateCurriculumDetailActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }

                MateAlbumCotentEntity.DataDTO.ContentsDTO contentsDTO = list.get(position);
                // Without play permission the tap only shows a subscribe hint, and the current
                // episode keeps playing.
                if (!isPlayPower) {
                    CustomToast.showBlackToast(getString(R.string.sub_hint));
                    return;
                }

                // listDTO is the object playDefaultVideo and the header read from, so changing its
                // media URL and uuid is what switches the episode.
                listDTO.getContent_info().setMedia_url(contentsDTO.getMedia_url());
                listDTO.getContent_info().setUuid(contentsDTO.getUuid());
                // Only rows whose playing flag actually changes from true to false are refreshed
                // here. The tapped row is refreshed after playback starts.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setPlaying(true);
                    } else {
                        if (list.get(i).isPlaying()) {
                            list.get(i).setPlaying(false);
                            mateCurriculum1Adapter.notifyItemChanged(i);
                        }
                    }
                }
                listDTO.setTitle(contentsDTO.getTitle());
                listDTO.setDescription(contentsDTO.getDescription());
                // Called after title and description are copied into listDTO, so the header shows
                // the tapped episode.
                setTitleContent();
                // Cleared before starting the new episode so a start time passed in through the
                // intent only applies to the first video.
                time = 0;
                playDefaultVideo();
                mateCurriculum1Adapter.notifyItemChanged(position);
            }
        });

        getData();
    }

    private void setTitleContent() {
        tvTitle.setText(listDTO.getTitle());
        tvDiscription.setText(listDTO.getDescription());
        // A ListDTO without an author shows an empty name and the default avatar.
        tvName.setText(listDTO.getAuthor() != null ? listDTO.getAuthor().getNickname() : "");

        if (!isFinishing()) {
            Glide.with(this)
                    .load(listDTO.getAuthor() != null ? listDTO.getAuthor().getPhoto() : null)
                    .error(R.drawable.card_default_bg)
                    .placeholder(R.drawable.card_default_bg).into(imgAvatar);
        }

        // A missing author, missing count or "0" shows "1个作品"; an album_num of "5" shows "5个作品".
        if (listDTO.getAuthor() == null || listDTO.getAuthor().getAlbum_num() == null || TextUtils.equals(listDTO.getAuthor().getAlbum_num(), "0")) {
            tvExposureWorksNum.setText("1个作品");
        } else {
            tvExposureWorksNum.setText(listDTO.getAuthor().getAlbum_num() + "个作品");
        }

        if (listDTO.isIs_album()) {
            tvListTitle.setText(R.string.anthology);
        } else {
            tvListTitle.setText(R.string.title_recommend);
        }
    }

    @Override
    protected void getIntentData() {
        if (getIntent().hasExtra("listDTO")) {
            // Without this extra, listDTO keeps whatever the base class holds, and initDataNew
            // returns early when that is null.
            listDTO = (MateRecommendEntity.DataDTO.ListDTO) getIntent().getSerializableExtra("listDTO");
        }
        if (getIntent().hasExtra("time")) {
            time = getIntent().getLongExtra("time", 0);
        }
        // Only course type 1 with a non-empty cover URL gets the cover set as the player's music
        // background.
        if (listDTO != null && listDTO.getContent_info() != null && !TextUtils.isEmpty(listDTO.getContent_info().getCover_url()) && listDTO.getCourse_type() == 1) {
            superPlayerView.setMusicBg(listDTO.getContent_info().getCover_url());
        }
        // Views and the adapter are built here, and initAdapter ends with getData(), so loading
        // starts only after the views exist.
        initAdapter();
    }

    @Override
    public void getContentData() {
        initDataNew();
    }

    @Override
    protected void playDefaultVideo() {
        // With no media URL nothing plays and videoCode is left unchanged.
        if(listDTO!=null && listDTO.getContent_info()!=null && !TextUtils.isEmpty(listDTO.getContent_info().getMedia_url())){
            videoCode = listDTO.getContent_info().getUuid();
            //切换剧集时，处于播放状态需停止
            if (superPlayerView.getPlayState() == 1) {
                superPlayerView.stopPlay();
                superPlayerView.release();
            }
            // Starts the URL now in listDTO, using the base class's time field as the start point
            // where it applies.
            setPlayerLivingState(listDTO.getContent_info().getMedia_url());
        }
    }

    private void initDataNew() {
        // With no ListDTO nothing is loaded, and the screen keeps its current status view.
        if (listDTO == null) {
            return;
        }

        playDefaultVideo();
        setTitleContent();
        getAlbumContent();
    }

    @Override
    public void refashPlayPower() {
        // Permission, once granted, is never taken back by this method.
        if (isPlayPower) {
            return;
        }
        // Members get access to member-free items, and anyone gets access to items whose
        // discounted price is 0. The bottom bar is hidden only when access is granted.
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

    @Override
    protected void playNextReplayVideo() {
        // The index starts at the episode after the one whose uuid equals videoCode. If no uuid
        // matches it stays 0, and the first episode plays.
        int index = 0;
        for(int i=0;i<list.size();i++){
            if(list.get(i).getUuid().equals(videoCode)){
                index = i + 1;
            }
        }
        // With three episodes, finishing the second gives index 2 and plays the third; finishing
        // the third gives index 3, and nothing more plays.
        if(index<list.size()){
            MateAlbumCotentEntity.DataDTO.ContentsDTO entity = list.get(index);

            listDTO.getContent_info().setMedia_url(entity.getMedia_url());
            listDTO.getContent_info().setUuid(entity.getUuid());
            for (int i = 0; i < list.size(); i++) {
                if (i == index) {
                    list.get(i).setPlaying(true);
                } else {
                    list.get(i).setPlaying(false);
                }
            }
            listDTO.setTitle(entity.getTitle());
            listDTO.setDescription(entity.getDescription());
            // Reports the newly selected episode's course code and uuid to the server before
            // playback switches.
            ApiManager.action(user.getDeviceid(), user.getUserId(), user.getVerify(), listDTO.getContent_info().getCourse_code(), listDTO.getContent_info().getUuid());
            setTitleContent();
            time = 0;
            playDefaultVideo();
            // Refreshes two rows, the previous episode and the new one.
            mateCurriculum1Adapter.notifyItemRangeChanged(index-1, 2);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新接口
        getAlbumContent();
    }

    private void getAlbumContent() {
        // Fetches the album's episodes by listDTO's code. Used both on first load and on
        // pull-to-refresh.
        ApiManager.getAlbumContent(user.getDeviceid(), user.getUserId(), user.getVerify(), listDTO.getCode(), new HttpCallback<MateAlbumCotentEntity>() {
            @Override
            public void onSuccess(MateAlbumCotentEntity result) {
                // The refresh spinner and progress dialog are stopped on success and on failure
                // alike.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (!isFinishing()) {
                    closeProgressDialog();
                }
                // A null or empty reply keeps the current list unchanged, but the content view is
                // still shown below.
                if (result != null && result.getData() != null && result.getData().getContents() != null && result.getData().getContents().size() > 0) {
                    list.clear();
                    list.addAll(result.getData().getContents());

                    for (int i = 0; i < list.size(); i++) {
                        MateAlbumCotentEntity.DataDTO.ContentsDTO entity = list.get(i);
                        // Playing flags are rebuilt from videoCode because the reloaded items are
                        // new objects with no flags set.
                        if (entity.getUuid().equals(videoCode)) {
                            entity.setPlaying(true);
                            selectVideoIndex = i;
                        } else {
                            entity.setPlaying(false);
                        }
                    }

                    mateCurriculum1Adapter.notifyDataSetChanged();

                    // Scrolls so the playing episode, found above, is visible after a refresh.
                    recycler.scrollToPosition(selectVideoIndex);
                }

                if (multipleStatusContainer.getViewStatus() != MultipleStatusContainer.STATUS_CONTENT) {
                    showContent();
                }
            }

            @Override
            public void onFailure() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (!isFinishing()) {
                    closeProgressDialog();
                }
                // The dialog is closed first, so it never outlives a screen that is already
                // closing.
                if (isFinishing()) {
                    return;
                }
                // A failure while the network is up shows the general error; one while offline
                // shows the network error view.
                if (NetUtil.isNetworkOk(MateCurriculumDetailActivity.this)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }
}
