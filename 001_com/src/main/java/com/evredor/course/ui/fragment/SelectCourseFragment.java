/*
 * Lets the user pick a language and course from an alphabetically indexed list. onCreateView hides
 * the content, shows a loading state and requests the language lists with the cached user's
 * credentials. A successful reply is turned into index entries, sorted and shown; a failure shows
 * the no-network state, whose retry repeats the request. The entry list is the one handed to the
 * adapter, so it is cleared and refilled in place before the adapter is notified. Tapping a
 * language expands its row and collapses the previous one, tapping a course asks the host study
 * activity to subscribe, and the side bar jumps to a letter's first entry.
 */
package com.evredor.course.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.adapter.language.SelectCourseAdapter;
import com.evredor.course.model.ItemCourseBean;
import com.evredor.course.model.ItemLanguageBean;
import com.evredor.course.model.LanguageListBean;
import com.evredor.course.model.LanguageListWrapper;
import com.evredor.course.model.MultiLanguageStringBean;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.ZhugeUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.azlist.AZItemEntity;
import com.evredor.view.azlist.AZSideBarView;
import com.evredor.view.azlist.AZTitleDecoration;
import com.evredor.view.azlist.LettersComparator;
import com.evredor.view.azlist.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SelectCourseFragment extends LazyLoadBaseFragment implements MultipleStatusView.RetryListerner, SelectCourseAdapter.MyItemClickListener {
    private StudyActivity activity;

    private MultipleStatusView msView;

    private View rlContent;

    private View needOffsetView;

    private AZSideBarView mBarList;

    private RecyclerView rvList;

    private SelectCourseAdapter adapter;

    /**
     * Hot languages are keyed by the hot-languages header text; all other languages are keyed by
     * an uppercase letter or "#".
     */
    private List<AZItemEntity<ItemLanguageBean>> courseLangs = new ArrayList<>();


    /**
     * Set once the view exists, so visibility callbacks that arrive earlier skip the page-view
     * upload.
     */
    private boolean isPrepared;

    public static SelectCourseFragment newInstance() {

        SelectCourseFragment fragment = new SelectCourseFragment();

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast ties this fragment to the study activity, whose subscribeCourse is called on
        // course taps.
        activity = (StudyActivity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_course,container,false);

        initData();
        initView(view);
        isPrepared = true;

        // Content stays hidden until data arrives; if there is no user, getData returns and the
        // loading state remains.
        rlContent.setVisibility(View.GONE);
        msView.showLoading();
        getData();

        return view;
    }

    private void initData(){
        StatusBarUtil.darkMode(activity);
    }

    private void initView(View view){
        rlContent = view.findViewById(R.id.rl_content);
        msView = view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        needOffsetView = view.findViewById(R.id.ll_title);

        mBarList = (AZSideBarView) view.findViewById(R.id.bar_list);
        rvList = (RecyclerView) view.findViewById(R.id.rv_recycler);
        adapter = new SelectCourseAdapter(activity,courseLangs,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(getContext())));
        rvList.setAdapter(adapter);

        initNeedOffsetView();
        initAZScorllListener();

    }

    private void initAZScorllListener(){
        // A letter with no entry yields -1 and is ignored. scrollToPositionWithOffset with offset
        // 0 puts the first matching row at the top of the list, whereas plain scrollToPosition
        // only brings it into view.
        mBarList.setOnLetterChangeListener(letter -> {
            int position = adapter.getSortLettersFirstPosition(letter);
            if (position != -1) {
                if(rvList.getLayoutManager() instanceof LinearLayoutManager){
                    ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(position,0);
                }else{
                    rvList.getLayoutManager().scrollToPosition(position);
                }
            }
        });
    }

    private void initNeedOffsetView(){
        // The cast assumes the title's parent is a LinearLayout. The top margin is the status-bar
        // height plus margin_20, which pushes the title below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) needOffsetView.getLayoutParams();
        params.setMargins(0, DensityUtils.getStatusHeight(getActivity()) + getResources().getDimensionPixelSize(R.dimen.margin_20), 0, 0);
        needOffsetView.setLayoutParams(params);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if(!isPrepared){
            return;
        }

        // The log is an empty map serialized by genJsonLog.
        String logJson = genJsonLog();

        uploadPageVisible(this.getClass().getSimpleName(),logJson);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    private void getData(){
        User user = KuyuApplication.getUser_2();
        if(null == user){
            return;
        }
        ApiManager.getLanguageLists(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<LanguageListWrapper>() {
            @Override
            public void onSuccess(LanguageListWrapper languageListWrapper) {
                // The reply can arrive after the fragment has left its activity, and in that case
                // touching views is skipped.
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }

                // A reply without data leaves the loading state in place.
                if(languageListWrapper.getData() != null){
                    msView.closeLoadingView();
                    rlContent.setVisibility(View.VISIBLE);

                    LanguageListBean bean = languageListWrapper.getData();
                    initCourseList(bean);
                }
            }

            @Override
            public void onFailure() {
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }

                rlContent.setVisibility(View.GONE);
                msView.showNoNet();

            }
        });
    }

    private void initCourseList(LanguageListBean bean){
        List<ItemLanguageBean> hotLangs = bean.getHotLangs();
        List<ItemLanguageBean> allLangs = bean.getAllLangs();

        // Clearing first keeps a retry or a repeated load from duplicating entries.
        courseLangs.clear();

        if(CommonUtils.isListValid(hotLangs)){
            for(int i = 0;i<hotLangs.size();i++){
                ItemLanguageBean languageBean = hotLangs.get(i);
                AZItemEntity<ItemLanguageBean> entity = new AZItemEntity<>();
                entity.setValue(languageBean);
                // Every hot language shares one header string, so they all group under it.
                entity.setSortLetters(getResources().getString(R.string.hot_languages));
                courseLangs.add(entity);
            }
        }

        if(CommonUtils.isListValid(allLangs)){
            for(int j = 0;j<allLangs.size();j++){
                ItemLanguageBean languageBean = allLangs.get(j);
                AZItemEntity<ItemLanguageBean> entity = new AZItemEntity<>();
                entity.setValue(languageBean);

                // The key is the first letter of the title's pinyin, uppercased, so a pinyin
                // starting with "f" gives "F". Anything outside A–Z, such as a digit, is filed
                // under "#".
                String sortString = PinyinUtils.getPingYin(languageBean.getTitle().getText()).substring(0, 1).toUpperCase();

                if (sortString.matches("[A-Z]")) {
                    entity.setSortLetters(sortString);
                } else {
                    entity.setSortLetters("#");
                }

                courseLangs.add(entity);
            }
        }

        updateView();
    }

    private void updateView(){
        // LettersComparator decides the ordering; the adapter reads the sorted list when notified.
        Collections.sort(courseLangs,new LettersComparator(getContext()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public String genJsonLog() {
        HashMap<String, Object> log = new HashMap<>();
        return CollectKeyDataUtils.getJsonParams(log);
    }

    @Override
    public void retry() {
        msView.showLoading();
        // The request is re-sent after a 500 ms delay while the loading state shows.
        msView.postDelayed(() -> getData(),500);
    }

    // The adapter now passes only the tapped row; the last one is the adapter's selected item.
    @Override
    public void onLanguageClicked(int position) {
        onLanguageClicked(adapter.getSelectedItem(), position);
    }

    /**
     * Rows that are off screen have no view holder, so they are not collapsed or expanded here.
     * Tapping the selected row again clears the selection to -1 and shows its dash line. Tapping
     * another row expands it, records it as selected and hides its dash. Example: with row 2
     * selected, tapping 5 collapses 2 and expands 5; tapping 5 again collapses 5 and sets the
     * selection to -1.
     */
    public void onLanguageClicked(int lastPosition, int nowPosition) {
        SelectCourseAdapter.ViewHolder holder1 = (SelectCourseAdapter.ViewHolder) rvList.findViewHolderForAdapterPosition(lastPosition);
        if(null != holder1){
            holder1.expandableLayout.collapse();
        }

        SelectCourseAdapter.ViewHolder holder2 = (SelectCourseAdapter.ViewHolder)rvList.findViewHolderForAdapterPosition(nowPosition);
        if(null != holder2){
            if(nowPosition == lastPosition){
                adapter.setSelectedItem(-1);
                holder2.dashView.setVisibility(View.VISIBLE);
            }else{
                holder2.expandableLayout.expand();
                adapter.setSelectedItem(nowPosition);
                holder2.dashView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCourseClicked(ItemCourseBean courseBean) {
        if(null == courseBean){
            return;
        }

        String langCode = courseBean.getLan_code();
        String courseCode = courseBean.getCode();

        // Subscription needs both codes; a course missing either one only gets the analytics event
        // below.
        if((!TextUtils.isEmpty(courseCode)) && (!TextUtils.isEmpty(langCode))){
            activity.subscribeCourse(courseCode,langCode);
        }

        MultiLanguageStringBean stringBean = courseBean.getTitle();
        if(null != stringBean){
            // The analytics event records the simplified-Chinese title.
            ZhugeUtils.uploadPageAction(activity, "选择课程", "课程名称", stringBean.getZhCN());

        }
    }
}
