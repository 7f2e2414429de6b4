/*
 * Lists the languages a user can pick for the discovery area. It fills a RecyclerView from cached
 * data and falls back to a network request when there is no cache. onCreateView reads the user,
 * pushes the content below the status bar, wires the views and then calls getLocalData.
 * getLocalData either shows the cache and refreshes it in the background, or shows a loading state
 * and calls getData. getData fills the shared datas list through updateView and stores the result;
 * on failure the no-network state offers retry, which calls getData again. Item taps and the back
 * button are handed to the parent DiscoveryFragment, so this fragment expects to be nested in one.
 */
package com.evredor.discovery.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.discovery.model.DiscoveryLanguageWrapper;
import com.evredor.discovery.model.LanguageInfo;
import com.evredor.discovery.ui.adapter.SwitchLanguageAdapter;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwitchLanguageFragment extends LazyLoadBaseFragment implements View.OnClickListener,
        SwitchLanguageAdapter.MyItemClickListener,MultipleStatusView.RetryListerner {

    /**
     * Set in onAttach by casting the host context, so attaching this fragment to any activity
     * other than StudyActivity throws ClassCastException.
     */
    private StudyActivity activity;

    private ImageView imgClose;
    private View llContent;
    private MultipleStatusView msView;
    private RecyclerView recyclerView;
    private SwitchLanguageAdapter adapter;
    /**
     * Read once in initData. getData and updateLanguageData take the device id, user id and verify
     * value from it, so it must be set before getLocalData runs.
     */
    private User user;

    /**
     * Backing list handed to the adapter in initView. updateView clears and refills this same
     * instance rather than replacing it, so the adapter keeps seeing the current contents.
     */
    private List<LanguageInfo> datas = new ArrayList<>();

    /**
     * Becomes true only after the views are built, so onFragmentVisible skips the page log for
     * visibility events that arrive earlier.
     */
    private boolean isPrepared;

    public static SwitchLanguageFragment newInstance() {
        return new SwitchLanguageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (StudyActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_switch_language, container, false);

        // initData runs first because getLocalData, called below, may start a request that reads
        // user.
        initData();
        initNeedOffsetView(view);
        initView(view);
        isPrepared = true;

        getLocalData();

        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        StatusBarUtil.darkMode(activity);
    }

    private void initView(View view) {
        imgClose = view.findViewById(R.id.img_back);
        imgClose.setOnClickListener(this);

        msView = view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        recyclerView = view.findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SwitchLanguageAdapter(activity, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initNeedOffsetView(View view) {
        llContent = view.findViewById(R.id.ll_content);
        // The cast requires ll_content to sit directly inside a LinearLayout in the layout file.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llContent.getLayoutParams();
        // The top margin is the status bar height plus the dp10 dimension in pixels; for example a
        // 72 px status bar and a 30 px dp10 give a 102 px margin.
        int topMargin = DensityUtils.getStatusHeight(getLifecycleActivity()) + getLifecycleActivity().getResources().getDimensionPixelSize(R.dimen.dp10);
        params.setMargins(0, topMargin, 0, 0);
        llContent.setLayoutParams(params);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (!isPrepared) {
            return;
        }

        String json = genJsonLog();
        uploadPageVisible(getClass().getSimpleName(), json);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    private void getLocalData() {
        DiscoveryLanguageWrapper languageWrapper = CacheDataUtils.getDiscoveryLanguage();
        // With a cached list the screen shows it at once and never enters the loading state.
        if (languageWrapper != null) {
            //有缓存,直接显示
            updateView(languageWrapper.getLangInfos());

            //加载网络数据并更新本地缓存
            if (NetUtil.isNetworkOk(getLifecycleActivity())) {
                // This refresh only rewrites the cache, and the list on screen stays as cached.
                // The newer data appears the next time this fragment builds its view.
                updateLanguageData();
            }

            return;
        }

        //UI显示
        llContent.setVisibility(View.GONE);
        // Without a cache the content is hidden and only the loading state shows until getData
        // answers.
        msView.showLoading();

        getData();
    }

    private void getData() {
        ApiManager.getDiscoveryLanguage(user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                new HttpCallback<DiscoveryLanguageWrapper>() {
                    @Override
                    public void onSuccess(DiscoveryLanguageWrapper languageWrapper) {
                        // The callback arrives asynchronously, so it returns without touching
                        // views when the activity is gone or closing, or the fragment is no longer
                        // added.
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }

                        msView.closeLoadingView();
                        llContent.setVisibility(View.VISIBLE);
                        updateView(languageWrapper.getLangInfos());

                        // Saving here lets the next opening of this screen take the cached branch
                        // of getLocalData.
                        CacheDataUtils.saveDiscoveryLanguage(languageWrapper);
                    }

                    @Override
                    public void onFailure() {
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }

                        llContent.setVisibility(View.GONE);
                        msView.showNoNet();
                    }
                });
    }

    private void updateLanguageData() {
        ApiManager.getDiscoveryLanguage(user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                new HttpCallback<DiscoveryLanguageWrapper>() {
                    @Override
                    public void onSuccess(DiscoveryLanguageWrapper languageWrapper) {
                        // Touches no views, so no attachment check is needed here. Failures are
                        // ignored and the old cache stays.
                        CacheDataUtils.saveDiscoveryLanguage(languageWrapper);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    private void updateView(List<LanguageInfo> result) {
        // When CommonUtils.isListValid rejects the result, the list on screen keeps its previous
        // rows.
        if (!CommonUtils.isListValid(result)) {
            return;
        }

        datas.clear();
        datas.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Taps that ClickCheckUtils.isFastClick(500) reports as too quick are ignored, so
                // a double tap cannot ask the parent to remove this fragment twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }

                // The cast assumes the parent fragment is a DiscoveryFragment. When there is no
                // parent, the tap does nothing.
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) getParentFragment();
                if (discoveryFragment != null) {
                    discoveryFragment.removeSwitchLanguageFragment();
                }

                break;
        }
    }

    @Override
    public String genJsonLog() {
        // No extra fields are logged; an empty map is passed to the shared JSON builder.
        return CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onItemClick(int position) {
        DiscoveryFragment discoveryFragment = (DiscoveryFragment) getParentFragment();
        if (discoveryFragment == null) {
            return;
        }

        // Drops a tap whose position does not fall inside the current datas list, including the
        // case where the list is empty.
        if (!CommonUtils.isListValid(datas) || !CommonUtils.isListPositionValid(datas, position)) {
            return;
        }

        LanguageInfo languageInfo = datas.get(position);
        // Only the language code goes to the parent; the language name is used only for the
        // tracking event below.
        discoveryFragment.switchLanguage(languageInfo.getLang_code());

        //UMeng 统计点
        AppTrackUtils.uploadPageAction(activity,
                "ChooseLanguages_Discover_ChooseLanguages",
                "language_name",
                languageInfo.getLang_name());
    }

    @Override
    public void retry() {
        msView.show(4353);

        // The request is delayed by 500 ms through postDelayed on the status view. getData then
        // ends in either the content or the no-network state.
        msView.postDelayed(()->{
            getData();
        }, 500);
    }
}
