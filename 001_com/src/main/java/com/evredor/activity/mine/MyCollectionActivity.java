/*
 * Lists the current user's collected courses. doInit inflates the binding, caches the user, wires
 * the list and the status container, then calls getCollectAlbums. The result drives the
 * MultipleStatusContainer through the IMultipleStatusController methods: loading while fetching,
 * content for a non-empty list, empty for an empty one, error for a missing payload or a server
 * failure, and no-network when the device is offline. The retry button reloads after a 500 ms
 * delay, and only when the network is up. Tapping an entry opens the album or single-course detail
 * screen, depending on the entry's album flag.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.mine.MyCollectionAdapter;
import com.evredor.bean.AlbumListData;
import com.evredor.bean.AlbumListWrapper;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.databinding.ActivityMyCollectionBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.CurriculumRecommendDetailActivity;
import com.evredor.mate.MateCurriculumDetailActivity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 我的课程收藏列表页
 */
public class MyCollectionActivity extends BaseActivity implements OnItemClickListener, IMultipleStatusController {

    private ActivityMyCollectionBinding binding;
    /**
     * Switches among the loading, content, empty, error and no-network views; the RecyclerView
     * lives inside its content view.
     */
    private MultipleStatusContainer multipleStatusContainer;
    private RecyclerView rvList;
    private MyCollectionAdapter adapter;

    /**
     * Cached once in initData; getData reads its user id on every load, including retries.
     */
    private User user;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        binding = ActivityMyCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //获取用户
        initData();
        initView();
        // Must come after initData, because getData dereferences user.
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, -1);
        StatusBarUtil.setColorForSwipeBack(this, -1, 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doDestroy() {
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        multipleStatusContainer = binding.multipleStatusContainer;
        // Only the container's retry button reaches retry; the back arrow simply finishes.
        multipleStatusContainer.setOnRetryClickListener(v -> retry());
        binding.llHeader.imgBack.setOnClickListener(v -> finish());

        binding.llHeader.tvTitle.setText(getResources().getString(R.string.my_collection));

        // Looked up through the container rather than the activity root, since the list is part of
        // the container's content view.
        rvList = multipleStatusContainer.findViewById(R.id.rvBlock);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCollectionAdapter();
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    public void getData() {
        showLoading();
        // A null payload is shown as an error, not as empty; only a present payload with an empty
        // or invalid list reaches showEmpty through updateView.
        ApiManager.getCollectAlbums(user.getUserId(), new HttpCallback<AlbumListWrapper>() {
            @Override
            public void onSuccess(AlbumListWrapper data) {
                if (!isFinishing()) {
                    AlbumListData albumListData = data.getData();
                    if (albumListData != null) {
                        //有数据
                        updateView(albumListData.getList());
                    } else {
                        //服务器返回的数据为空
                        showError();
                    }
                }
            }

            @Override
            public void onFailure() {
                // A failure splits on current connectivity: online means a server-side error,
                // offline shows the no-network view plus a toast.
                if (NetUtil.isNetworkOk(MyCollectionActivity.this)) {
                    //网络是好的，只是访问服务器异常
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    private void updateView(List<MateRecommendEntity.DataDTO.ListDTO> list) {
        if (CommonUtils.isListValid(list)) {
            // The content view is shown before the list is set, so the rows appear in a visible
            // container.
            showContent();
            adapter.setList(list);
        } else {
            showEmpty();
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
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // 检查位置合法性
        if (!CommonUtils.isListPositionValid(adapter.getData(), position)) return;

        // The cast holds because this adapter only serves MateRecommendEntity.DataDTO.ListDTO
        // entries; null entries are skipped.
        MateRecommendEntity.DataDTO.ListDTO recommendEntity = (MateRecommendEntity.DataDTO.ListDTO) adapter.getData().get(position);
        if (recommendEntity == null) return;

        // Album entries open MateCurriculumDetailActivity, and any other entry opens
        // CurriculumRecommendDetailActivity; both receive the same entity.
        if (recommendEntity.isIs_album()) {
            MateCurriculumDetailActivity.newIntence(this, recommendEntity);
        } else {
            CurriculumRecommendDetailActivity.newIntence(this, recommendEntity);
        }
    }

    private void retry() {
        // When offline, checkNetworkAvailable already shows the no-network state, so nothing is
        // scheduled.
        if (checkNetworkAvailable()) {
            showLoading();
            // The spinner is shown at once, and the request starts 500 ms later; getData then
            // calls showLoading again, which leaves the view unchanged.
            handler.postDelayed(() -> {
                getData();
            }, 500);
        }
    }

    /**
     * 检测网络是否可用
     * @return 网络是否可用
     */
    private boolean checkNetworkAvailable() {
        // Besides returning the result, a failed check switches the view to no-network and shows a
        // toast.
        if (NetUtil.isNetworkOk(this)) {
            return true;
        } else {
            showNetworkError();
            return false;
        }
    }

    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        // 4: 无网络状态
        if (multipleStatusContainer.getViewStatus() != 4) {
            multipleStatusContainer.showNoNetwork();
        }
        // The toast appears on every call, even when the no-network view is already showing, so
        // each offline retry toasts again.
        CustomToast.showNetworkFailed(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void genLogJson() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
