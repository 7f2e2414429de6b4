/*
 * Lets the signed-in user pick favourite countries from a server-provided list grouped under
 * letter headers, and saves the choice. doInit first reads the saved comma-separated codes into
 * localCheckedList, then builds the views and the adapter that share that list and datas, then
 * wires the side letter bar and requests data. getContentData fills datas with hot countries under
 * one shared header and the remaining countries under pinyin initials, marking the saved codes as
 * checked, then sorts and redraws. Item clicks toggle the adapter's selection and enable the
 * confirm button. Confirm sends the selection as JSON and, on success, stores it back on the user
 * as a comma-joined string.
 */
package com.evredor.profile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.course.utils.GsonUtils;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.model.CountriesListBean;
import com.evredor.profile.model.CountriesListWrapper;
import com.evredor.profile.model.CountryBean;
import com.evredor.profile.ui.adapter.SetFavoriteCountryAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.azlist.AZItemEntity;
import com.evredor.view.azlist.AZTitleDecoration;
import com.evredor.view.azlist.AZWaveSideBarView;
import com.evredor.view.azlist.PinyinUtils;
import com.evredor.view.azlist.comparator.CountryLettersComparator;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class Desc: 设置感兴趣的国家
 */
public class SetFavoriteCountryActivity extends BaseMultiStatusActivity implements
        View.OnClickListener, SetFavoriteCountryAdapter.MyItemClickListener {

    //数据
    private User user;
    /**
     * Backs the adapter created in initView; it is cleared, refilled and sorted in place on each
     * load rather than replaced.
     */
    private List<AZItemEntity<CountryBean>> datas = new ArrayList<>();
    /**
     * Codes restored from the user's saved string; only tokens made purely of ASCII letters are
     * kept, and the list both seeds the adapter and marks items checked on every load.
     */
    private List<String> localCheckedList = new ArrayList<>();
    private String checkedCodeString;

    //View
    private AZWaveSideBarView waveSideBarView;
    private SetFavoriteCountryAdapter adapter;
    private RecyclerView rvRecycler;

    private TextView tvRight;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SetFavoriteCountryActivity.class));
    }

    @Override
    public void doInit() {
        // Order matters: initView hands localCheckedList to the adapter, so initData must run
        // first, and the letter-bar listener needs the views and adapter that initView creates.
        setContentView(R.layout.activity_set_favorite_country);
        initData();
        initView();
        initAZScrollListener();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this,Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this,Color.WHITE,0);
        StatusBarUtil.darkMode(this);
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

    private void initData() {
        user = KuyuApplication.getUser_2();
        String localCountryList = user.getFavoriteCountryList();
        // Splits on commas and keeps each trimmed, non-empty token that validateEn accepts; for
        // example " US, 中国,,JP" yields [US, JP], because "中国" is not ASCII letters and the blank
        // token is skipped.
        String[] split = localCountryList.split(",");
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                //对于国家，区分中文和英文和数字,只放入英文符号
                if(!TextUtils.isEmpty(split[i].trim())){
                    if(validateEn(split[i].trim())){
                        localCheckedList.add(split[i].trim());
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the whole string is one or more ASCII letters, since matches()
     * anchors the pattern at both ends; "US" passes, while "U1" and "86" fail.
     */
    private boolean validateEn(String str) {
        String reg = "[a-zA-Z]+";
        Pattern patter = Pattern.compile(reg);
        Matcher matcher = patter.matcher(str);
        return matcher.matches();
    }

    private void initView() {
        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(view -> {
            retry();
        });

        findViewById(R.id.title).setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(view -> {
            close();
        });

        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.confirm);
        tvRight.setTextColor(ContextCompat.getColor(this,R.color.white));
        // The button starts in its disabled look and stays so until the first item click runs
        // updateSubmitButtonState, even when saved codes already exist.
        tvRight.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_modify_nickname_confirm_bg_disabled));
        tvRight.setOnClickListener((view -> {
            preSubmit();
        }));
        // This must follow setOnClickListener, because Android's setOnClickListener makes a view
        // clickable; in the other order the button would accept taps before anything is checked.
        tvRight.setClickable(false);


        TextView tvSubTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle.setText(R.string.my_profile_favorite_country);

        //右边AZ列表布局
        waveSideBarView = (AZWaveSideBarView) findViewById(R.id.bar_list);
        //列表
        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);
        //设置适配器
        adapter = new SetFavoriteCountryAdapter(this,datas,this);
        // Passes the restored codes to the adapter, whose checked set is later read by preSubmit,
        // getCheckedCode and updateSubmitButtonState.
        adapter.setCheckedCodeSet(localCheckedList);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecycler.setLayoutManager(manager);
        //添加悬停装饰条
        rvRecycler.addItemDecoration(getItemDecoration());
        rvRecycler.setAdapter(adapter);
    }

    private void preSubmit(){
        // The server receives the JSON that GsonUtils makes from the checked set, while
        // saveFavoriteCountryList stores the same set locally as a comma-joined string, the format
        // initData parses.
        checkedCodeString = GsonUtils.toJson(adapter.getCheckedCodeSet());
        submitInfo();
    }

    private void close(){
        finish();
    }

    /**
     * Builds the section headers drawn over the list: grey background, 15sp text, and a 50dp
     * header height converted to pixels.
     */
    private AZTitleDecoration getItemDecoration() {
        AZTitleDecoration.TitleAttributes attributes = new AZTitleDecoration.TitleAttributes(this);
        attributes.setBackgroundColor(ContextCompat.getColor(this,R.color.color_F2F4F7));
        attributes.setTextSizeInPixel((int) getResources().getDimension(R.dimen.sp15));
        attributes.setTextColor(ContextCompat.getColor(this,R.color.color_5d6069));
        attributes.setItemHeightInPixel(DensityUtil.dp2px(50));
        return new AZTitleDecoration(attributes);
    }

    private void initAZScrollListener() {
        waveSideBarView.setOnLetterChangeListener(letter -> {
            int sortLettersFirstPosition = adapter.getSortLettersFirstPosition(letter); //匹配第一次出现该首字母的位置
            // A position of -1 means no item has that initial, so the tap on the letter bar is
            // ignored.
            if (sortLettersFirstPosition != -1) {
                RecyclerView.LayoutManager layoutManager = rvRecycler.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // With offset 0 the first item of the section lands at the top edge, whereas plain
                // scrollToPosition only brings it into view, possibly at the bottom.
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(sortLettersFirstPosition, 0);
                } else {
                    layoutManager.scrollToPosition(sortLettersFirstPosition);
                }
            }
        });
    }

    @Override
    public void getContentData() {
        // Both callbacks check isFinishing so a late reply does not touch the views of a closed
        // screen.
        ApiManager.getCountriesList(user.getDeviceid(), new HttpCallback<CountriesListWrapper>() {
            @Override
            public void onSuccess(CountriesListWrapper CountriesListWrapper) {
                if (!isFinishing()) {
                    CountriesListBean CountriesListBean = CountriesListWrapper.getData();
                    if(CountriesListBean != null){
                        initCourseList(CountriesListBean.getHotCountries(),CountriesListBean.getCountries());
                    }else{
                        showError();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    showError();
                }
            }
        });
    }

    /**
     * Rebuilds datas from scratch on each load. Hot countries all get the common_country label as
     * their sort key, so they share one header, and each bean's checked flag is reset from
     * localCheckedList, so a code listed in both groups shows checked in both places.
     */
    private void initCourseList(List<CountryBean> hotCountries,List<CountryBean> countries) {
        datas.clear();
        if(CommonUtils.isListValid(hotCountries)) {
            waveSideBarView.setFirstTitleDecoration(getResources().getString(R.string.common_country));
            for (int i = 0; i < hotCountries.size(); i++) {
                CountryBean countryBean = hotCountries.get(i);
                //标记已选中的国家
                if(localCheckedList.contains(countryBean.getCode())){
                    countryBean.setChecked(true);
                }else{
                    countryBean.setChecked(false);
                }
                AZItemEntity<CountryBean> azItemEntity = new AZItemEntity<>();
                azItemEntity.setValue(countryBean);
                azItemEntity.setSortLetters(getResources().getString(R.string.common_country));
                datas.add(azItemEntity);
            }
        }
        if(CommonUtils.isListValid(countries)){
            for (int i = 0; i < countries.size(); i++) {
                CountryBean countryBean = countries.get(i);
                //标记已选中的国家
                if(localCheckedList.contains(countryBean.getCode())){
                    countryBean.setChecked(true);
                }else{
                    countryBean.setChecked(false);
                }
                AZItemEntity<CountryBean> azItemEntity = new AZItemEntity<>();
                azItemEntity.setValue(countryBean);
                String pinyin = PinyinUtils.getPingYin(countryBean.getName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // Uses the uppercased first character of the pinyin; if PinyinUtils returned
                // "riben" the key is "R", while a first character outside A–Z, such as a digit,
                // puts the item under "#".
                if(sortString.matches("[A-Z]")){
                    azItemEntity.setSortLetters(sortString);
                }else{
                    azItemEntity.setSortLetters("#");
                }
                datas.add(azItemEntity);
            }
        }
        updateView();
    }

    /**
     * Sorting gets the same common_country label the hot countries carry, and runs before
     * notifyDataSetChanged so the list redraws in sorted order; with no items at all the empty
     * view is shown instead.
     */
    private void updateView(){
        if(!CommonUtils.isListValid(datas)){
            showEmpty();
        }else{
            showContent();
            Collections.sort(datas,new CountryLettersComparator(getResources().getString(R.string.common_country)));
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId){
            case R.id.img_back:{
                finish();
                break;
            }
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onItemClicked(int position) {
        // Toggles the tapped row first, then recomputes the confirm button, since the selection
        // size may have crossed zero.
        adapter.checkItem(position);
        updateSubmitButtonState();
    }

    private void updateSubmitButtonState(){
        boolean bEnable = false;
        // Enabled exactly when at least one code is checked; with none the button is drawn
        // disabled and ignores taps, so an empty selection cannot be submitted.
        if(adapter.getCheckedSize() > 0){
            bEnable = true;
        }
        tvRight.setBackgroundResource(bEnable ? R.drawable.shape_modify_nickname_confirm_bg : R.drawable.shape_modify_nickname_confirm_bg_disabled);
        tvRight.setClickable(bEnable);
    }

    private void submitInfo() {
        showProgressDialog();
        ApiManager.updateUserFavoriteCountry(user.getVerify(), user.getUserId(), checkedCodeString, String.valueOf(System.currentTimeMillis()), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.modification_success_tip));
                    //保存到本地
                    saveFavoriteCountryList();
                    finish();
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.modification_failure_tip));
                }
            }
        });
    }

    /**
     * Joins the checked codes with commas and drops the trailing one; {US, JP} becomes "US,JP" in
     * the set's iteration order, and an empty set gives "".
     */
    private String getCheckedCode(){
        StringBuffer sbStringBuffer = new StringBuffer();
        Iterator<String> iterator = adapter.getCheckedCodeSet().iterator();
        while (iterator.hasNext()){
            sbStringBuffer.append(iterator.next()+",");
        }
        if(sbStringBuffer.length() > 0 ){
            sbStringBuffer.deleteCharAt(sbStringBuffer.length()-1);
        }
        return sbStringBuffer.toString();
    }

    private void saveFavoriteCountryList(){
        String favoriteCountryList = getCheckedCode();
        user.setFavoriteCountryList(favoriteCountryList);
        user.save();
    }

}
