/*
 * Hosts the discovery home screen for one language code, swapping a child fragment into
 * content_frame depending on whether the reply marks the language as hot. On view creation it
 * picks the language from a saved per-user setting, or else from the user's last learned language.
 * If a cached reply exists for that language, it shows the cache at once and refreshes only the
 * cache a second later; otherwise it loads from the server behind a loading view. switchLanguage
 * saves a new code and reloads, and a reply for a code that has since changed is cached but not
 * shown. A language-switch panel can slide over the content and be removed again.
 */
package com.evredor.discovery.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ConfigService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.discovery.model.DiscoverWrapper;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

/**
 *
 * 首页
 */
public class DiscoveryFragment extends LazyLoadBaseFragment implements MultipleStatusView.RetryListerner {

    private User user;
    /**
     * The language used for requests and cache lookups; getDiscoverLangCode and switchLanguage
     * overwrite it, and the request callbacks compare it with the code they captured.
     */
    private String langCode = "";
    /**
     * No code in this class changes it, so every request asks for the first 10 items.
     */
    private int offset = 0;

    //Fragment控制
    private FragmentManager fragmentManager;
    /**
     * The three child references let removeFragment take out whatever was last added; the init
     * methods set them.
     */
    private ComplexDiscoveryFragment complexDiscoveryFragment = null;
    private SimpleDiscoveryFragment simpleDiscoveryFragment = null;
    private SwitchLanguageFragment switchLanguageFragment = null;
    private View contentView;
    private MultipleStatusView msView;
    private boolean isPrepared;

    public static DiscoveryFragment newInstance(){
        DiscoveryFragment fragment = new DiscoveryFragment();
        return fragment;
    }

    public DiscoveryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        initData();
        initView(view);
        isPrepared = true;
        getLocalData();
        return view;
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
        getDiscoverLangCode();
    }

    /**
     * 获取发现界面语言
     */
    private void getDiscoverLangCode() {
        // A saved discovery language wins; if it is null or empty the user's last learned language
        // is used instead.
        String discoverLanCode = ConfigService.getDiscoverLanCode(user.getUserId());
        //缓存中有则取，如没有则取用户当前学习语言
        String lastLanCode = user.getLastLanCode();
        langCode = TextUtils.isEmpty(discoverLanCode) ? lastLanCode : discoverLanCode;
    }

    private void initView(View view){
        fragmentManager = getChildFragmentManager();
        contentView = view.findViewById(R.id.content_frame);
        msView = (MultipleStatusView) view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
    }

    /**
     * 获取缓存数据
     */
    public void getLocalData(){
        DiscoverWrapper discoveryData = CacheDataUtils.getDiscoveryData(langCode);
        if(discoveryData != null){
            updateView(discoveryData);
            // The cached page is shown immediately, and updateData runs one second later; it only
            // writes the fresh reply to the cache, so the screen keeps showing cached content
            // until the next full load.
            msView.postDelayed(this::updateData,1000);
        }else{
            getData();
        }
    }

    /**
     * 首页数据
     */
    private void getData(){
        // Content is hidden, the loading view shown and every child removed before the request, so
        // content for a previous language is not visible while the new one loads.
        contentView.setVisibility(View.GONE);
        msView.showLoading(getResources().getString(R.string.loading_wait));
        removeFragment();
        // Captured so the callback can tell whether switchLanguage changed langCode while this
        // request was in flight.
        final String requestLangCode = langCode;
        ApiManager.discoverIndex(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(langCode),
                offset, 10, new HttpCallback<DiscoverWrapper>() {
                    @Override
                    public void onSuccess(DiscoverWrapper wrapper) {
                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || !isAdded()) {
                            return;
                        }
                        // If the language changed meanwhile, this reply is still cached under the
                        // code it was requested for but not displayed, leaving the screen to the
                        // newer request.
                        if (!TextUtils.equals(requestLangCode, langCode)) {
                            CacheDataUtils.saveDivcoveryData(wrapper,requestLangCode);
                            return;
                        }
                        msView.closeLoadingView();
                        contentView.setVisibility(View.VISIBLE);
                        updateView(wrapper);
                        // Only a successful reply is cached, under the langCode it was requested
                        // for.
                        CacheDataUtils.saveDivcoveryData(wrapper,requestLangCode);//缓存发现界面
                    }

                    @Override
                    public void onFailure() {
                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || !isAdded()) {
                            return;
                        }
                        // The no-network state is shown instead of content; its retry action
                        // reaches retry() through the listener set in initView.
                        msView.showNoNet();
                    }

                });
    }

    /**
     * 更新
     */
    public void updateData(){
        // Same request as getData, but the result only refreshes the cache and failures are
        // ignored, so nothing on screen changes.
        final String requestLangCode = langCode;
        ApiManager.discoverIndex(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(langCode),
                offset, 10, new HttpCallback<DiscoverWrapper>() {
                    @Override
                    public void onSuccess(DiscoverWrapper wrapper) {
                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || !isAdded()) {
                            return;
                        }
                        CacheDataUtils.saveDivcoveryData(wrapper,requestLangCode);//缓存发现界面
                    }

                    @Override
                    public void onFailure() {

                    }

                });
    }

    /**
     * 更新界面
     * @param wrapper
     */
    private void updateView(DiscoverWrapper wrapper){
        // The reply itself chooses the layout: hot languages get the complex child, all others the
        // simple one.
        if(wrapper.isHotLang()){
            initComplexDiscoveryFragment(wrapper);
        }else{
            initSimpleDiscoveryFragment(wrapper);
        }
    }

    /**
     * 首页 Fragment
     * （热点语言）
     */
    public void initComplexDiscoveryFragment(DiscoverWrapper wrapper) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        complexDiscoveryFragment = ComplexDiscoveryFragment.newInstance(wrapper,wrapper.getLangCode());
        // replace clears whatever sits in content_frame, including a switch-language panel added
        // there.
        transaction.replace(R.id.content_frame,complexDiscoveryFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 首页 Fragment
     * (非热点语言)
     * @param wrapper
     */
    public void initSimpleDiscoveryFragment(DiscoverWrapper wrapper) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        simpleDiscoveryFragment = SimpleDiscoveryFragment.newInstance(wrapper,wrapper.getLangCode());
        transaction.replace(R.id.content_frame,simpleDiscoveryFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 切换语言弹窗
     */
    public void initSwitchLanguageFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom,R.anim.slide_out_to_top);
        switchLanguageFragment = SwitchLanguageFragment.newInstance();
        // add rather than replace stacks the panel over the current content, which stays in place
        // underneath.
        transaction.add(R.id.content_frame, switchLanguageFragment);
        transaction.show(switchLanguageFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 移除所有Fragment
     */
    private void removeFragment() {
        // The transaction is committed even when all three references are null, in which case it
        // removes nothing.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (complexDiscoveryFragment != null) {
            transaction.remove(complexDiscoveryFragment);
        }
        if (simpleDiscoveryFragment != null) {
            transaction.remove(simpleDiscoveryFragment);
        }
        if (switchLanguageFragment != null) {
            transaction.remove(switchLanguageFragment);
        }
        // commitAllowingStateLoss lets this run after the state has been saved, for example when a
        // reply arrives late, at the price that the change may be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 移除切换最新语言的fragment
     */
    public void removeSwitchLanguageFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses the reverse slide animations of initSwitchLanguageFragment; the field keeps its
        // reference after removal.
        transaction.setCustomAnimations(R.anim.slide_in_from_top,R.anim.slide_out_to_bottom);
        if (switchLanguageFragment != null) {
            transaction.remove(switchLanguageFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The status bar is set to white every time this page becomes visible.
        StatusBarUtil.setColorNoTranslucent(getLifecycleActivity(), Color.WHITE);
        // onPageStart here and onPageEnd in onFragmentInvisible bracket one visit under the same
        // page name.
        MobclickAgent.onPageStart("DiscoveryFragment");

    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        MobclickAgent.onPageEnd("DiscoveryFragment");
    }

    @Override
    public void retry() {
        msView.show(4353);
        // The reload starts one second after the retry tap.
        msView.postDelayed(()->{getData();},1000);
    }

    /**
     * 切换语言
     * @param langCode
     */
    public void switchLanguage(String langCode){
        // A null or empty code is ignored, leaving both the current language and the saved setting
        // unchanged.
        if(TextUtils.isEmpty(langCode))
            return;
        this.langCode = langCode;
        // Saved per user so the next getDiscoverLangCode call starts from this language.
        ConfigService.saveDiscoverLanCode(user.getUserId(),langCode);
        getData();
    }
}
