/*
 * Lets the user pick one country or region and saves it to their profile. When the view is
 * created, the current user is read and an empty list is bound to the adapter. The country list is
 * then fetched; on success it is copied, sorted by first letter and given A–Z header rows before
 * being handed to the adapter. A letter keyboard scrolls to a section, a row tap records the
 * single chosen region in tongue, and the confirm button sends its code to the server. A
 * successful save updates the stored user on the app executor, posts refresh events and closes the
 * host activity.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Engine.user.EditUserEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.Country;
import com.evredor.Rest.Model.User.CountryWrapper;
import com.evredor.Rest.Model.Value;
import com.evredor.activity.mine.ProfileDetailContainerActivity;
import com.evredor.adapter.sort.CharacterParser;
import com.evredor.adapter.sort.PinyinComparator;
import com.evredor.adapter.sort.SelectedRegionSortAdapter;
import com.evredor.bean.SortLanguageBean;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.keyboard.KeyboardUtil;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateRegionFragment extends BaseFragment implements View.OnClickListener {

    public static final String PAGE_NAME = "M32";

    private TextView tvSure; //确认按钮
    private ImageView imgBack; //返回按钮
    private TextView tvTitle; //Fragment标题

    /**
     * Rows are sorted country entries mixed with non-selectable letter headers; only rows whose
     * view type is 1 can be chosen.
     */
    private ListView lvLanguages; //国家地区列表
    private SelectedRegionSortAdapter sortAdapter; //适配器

    private User user; //用户信息
    private KuyuApplication app; //app数据
    /**
     * Passed to the adapter so it can mark the user's current region; read once in initData.
     */
    private String countryCode; //获取用户所在区域
    private ProfileDetailContainerActivity activity;
    /**
     * Null until a selectable row is checked; checkChoices refuses to save while it is null.
     */
    private SortLanguageBean tongue; //所选择的国家地区
    private Context ctx;

    /**
     * Starts as the empty list given to the adapter, and is later replaced by the sorted list with
     * headers. List positions from the ListView index into this list.
     */
    private List<SortLanguageBean> cnList = new ArrayList<>();

    private ThreadPoolExecutor executor = null; //线程池

    private ArrayList<Country> country = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private KeyboardUtil keyboardUtil;

    public static UpdateRegionFragment newInstance() {
        UpdateRegionFragment fragment = new UpdateRegionFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ProfileDetailContainerActivity, or this cast throws
        // ClassCastException.
        activity = (ProfileDetailContainerActivity) context;
        ctx = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.update_region_fragment,
                null);
        // Order matters: initData supplies countryCode and the user for the adapter and request,
        // and initView must create sortAdapter before the country callback or a keyboard tap uses
        // it.
        initData();
        initView(fragmentView);
        // 获取国家
        getCountries();
        initKeyBoardView(fragmentView);
        // Registration succeeds only because the class declares a @Subscribe method (the empty
        // MusicStopEvent handler); EventBus rejects subscribers without one.
        EventBus.getDefault().register(this);
        return fragmentView;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // The user from getUser_2 must not be null here, since every later request reads its
        // device id, verify token and user id.
        countryCode = user.getCountry_code();
    }

    private void initKeyBoardView(View fragmentView) {
        keyboardUtil = new KeyboardUtil(fragmentView, ctx);
        keyboardUtil.showKeyboard();
        keyboardUtil.setOnItemClickListener(new KeyboardUtil.onItemClickListener() {
            @Override
            public void onItemClick(String letter) {

                // The tapped letter is upper-cased and only its first char is used, matching the
                // upper-case sort letters. The adapter returns -1 when no row starts with that
                // letter, and the list then stays where it is.
                int position = sortAdapter.getPositionForSection(letter.toUpperCase().charAt(0));
                if (position != -1) {
                    lvLanguages.setSelection(position);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Back closes the whole host activity, not just this fragment.
                getLifecycleActivity().finish();
                break;
            case R.id.tv_right:
                checkChoices();
                break;
            default:
                break;
        }
    }

    /**
     * 检验所选国家地区
     */
    private void checkChoices() {
        if (tongue == null) {
            Crouton.makeText(getLifecycleActivity(),
                    R.string.not_select_region, Style.ALERT).show();
        } else {
            // lan_code holds the country code copied from Country.getCountry_code, and the name
            // comes from the entry built from getCountryName.
            setCountry(tongue.getLan_code(), tongue.getLanguageEntry().getSysLanged());
        }
    }

    /**
     * 初始化视图
     */
    protected void initView(View fragmentView) {
        // 给标题添加确认按钮
        tvSure = (TextView) fragmentView.findViewById(R.id.tv_right);
        tvSure.setText(R.string.OK);
        tvSure.setTextColor(ContextCompat.getColor(getContext(), R.color.black33));
        tvSure.setTextSize(16);
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setOnClickListener(this);

        // 标题添加返回按钮
        imgBack = (ImageView) fragmentView.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) fragmentView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.country_area);

        lvLanguages = (ListView) fragmentView.findViewById(R.id.language_list);
        // cnList is still empty here; rows appear only after getCountries succeeds and calls
        // updateView.
        sortAdapter = new SelectedRegionSortAdapter(getLifecycleActivity(), cnList, countryCode);
        lvLanguages.setAdapter(sortAdapter);

        lvLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                int type = sortAdapter.getItemViewType(position);
                switch (type) {
                    // 可选择的条目
                    case 1:
                        SelectedRegionSortAdapter.ViewHolder viewHolder = (SelectedRegionSortAdapter.ViewHolder) view.getTag();
                        // The adapter's selection is reset and tongue cleared before the tapped
                        // box is toggled, so at most one region is ever selected. Tapping the
                        // selected row again leaves tongue null.
                        sortAdapter.initData();
                        tongue = null;
                        sortAdapter.notifyDataSetChanged();

                        viewHolder.checkBox.toggle();
                        sortAdapter.isSelected.put(position,
                                viewHolder.checkBox.isChecked());
                        if (viewHolder.checkBox.isChecked()) {
                            // Safe to index cnList by position because the same list, headers
                            // included, was passed to updateListView.
                            tongue = cnList.get(position);
                        }
                        break;
                    default:
                        break;
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 整理数据并更新ListView
     *
     * @param filterDateList
     */
    private void updateView(List<SortLanguageBean> filterDateList) {
        // 根据a-z进行排序
        cnList = filledData(filterDateList);

        // Headers must be inserted after sorting, since each header is placed at the first row
        // carrying its letter.
        getPositionForSection();
        sortAdapter.updateListView(cnList);
    }

    public void getPositionForSection() {
        // i runs over the char codes of 'A' to 'Z'. For each letter, one header row is inserted
        // before the first entry whose sort letter matches, and the inner loop then stops. For
        // example, [Albania, Belgium, Brazil] becomes [A, Albania, Belgium, Brazil] and then [A,
        // Albania, B, Belgium, Brazil]. Entries sorted under '#' get no header.
        for (int i = 65; i <= 90; i++) {
            for (int j = 0; j < cnList.size(); j++) {
                char sections = cnList.get(j).getSortLetters().toUpperCase()
                        .charAt(0);
                if (sections == (char) i) {
                    SortLanguageBean sortLanguageBean = new SortLanguageBean();
                    sortLanguageBean.setName("" + (char) i);
                    sortLanguageBean.setSortLetters("" + (char) i);
                    // The tag marks this as a header row rather than a selectable country.
                    sortLanguageBean.setTag(true);
                    cnList.add(j, sortLanguageBean);
                    break;
                }
            }
        }
    }

    private List<SortLanguageBean> filledData(List<SortLanguageBean> date) {
        List<SortLanguageBean> mSortList = new ArrayList<SortLanguageBean>();

        // Builds new beans instead of reusing the input ones. The list passed in is not changed,
        // and every copy starts with its tag false.
        for (int i = 0; i < date.size(); i++) {
            SortLanguageBean sortModel = new SortLanguageBean();
            sortModel.setName(date.get(i).getName());
            sortModel.setLan_code(date.get(i).getLan_code());
            sortModel.setLanguageEntry(date.get(i).getLanguageEntry());
            sortModel.setFlag(date.get(i).getFlag());
            sortModel.setTag(false);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(sortModel.getName());
            // The first char of the pinyin of the name decides the group. A name starting with
            // Chinese characters falls under the letter of its pinyin, and anything outside A–Z,
            // such as a digit, is grouped under '#'.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        // PinyinComparator orders the entries by their sort letters and names; headers are added
        // only after this sort.
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }

    /**
     * 获取国家
     */
    private void getCountries() {
        ApiManager.getCountries(user.getDeviceid(), user.getVerify(),
                user.getUserId(), new HttpCallback<CountryWrapper>() {
                    @Override
                    public void onSuccess(CountryWrapper countryWrapper) {
                        // The response may arrive after the fragment has been detached; without
                        // this check, initView's adapter would be updated for a screen that is
                        // gone.
                        if (getLifecycleActivity() == null || !isAdded()) {
                            return;
                        }
                        List<Country> countries = countryWrapper.getCountries();
                        for (Country country : countries) {
                            SortLanguageBean sortLanguageBean = new SortLanguageBean();
                            sortLanguageBean.setName(country.getCountry_name());
                            sortLanguageBean.setLan_code(country.getCountry_code());
                            sortLanguageBean.setLanguageEntry(country.getCountryName());
                            sortLanguageBean.setFlag(country.getFlag());
                            // Entries are appended to the current cnList, which updateView then
                            // replaces with a sorted copy.
                            cnList.add(sortLanguageBean);
                        }
                        updateView(cnList);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * 功能描述:设置国家
     */
    private void setCountry(final String code, final String name) {
        ApiManager.updateUserInfo(user.getDeviceid(), user.getVerify(),
                user.getUserId(), user.getUsername(), null, code, null, null, null, null, null, new HttpCallback<Value>() {
                    @Override
                    public void onSuccess(final Value value) {
                        // The local database update runs on the app's shared executor, so
                        // everything below runs off the main thread.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                EditUserEngine userEngine = new EditUserEngine();
                                user = userEngine.change_country(user, code, name);
                                // The flag returned by the server replaces the stored one only
                                // when update_info is present and its flag is non-empty.
                                if (value.getUpdate_info() != null && !TextUtils.isEmpty(value.getUpdate_info().getFlag())) {
                                    user.setCountryFlag(value.getUpdate_info().getFlag());
                                }

                                int perfectedCoins = value.getPerfected_coins();
                                // The server may grant coins for completing the profile; only a
                                // positive amount is added to the stored user.
                                if (perfectedCoins > 0) {
                                    user = userEngine.changeCoins(user, perfectedCoins);
                                }

                                // The app-wide user is replaced only when the engine returned one.
                                if (user != null) {
                                    KuyuApplication.setUser(user);
                                }

                                uploadActionUserUpdate();

                                // Other screens listening for these events refresh the profile and
                                // coin display.
                                EventBus.getDefault().post(
                                        new UpdatePersonInfoEvent());
                                EventBus.getDefault().post(
                                        new UpdatePeachEvent());

                                // The activity may already be gone by the time this background
                                // task runs.
                                if (getLifecycleActivity() != null) {
                                    getLifecycleActivity().finish();
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending Crouton alerts, such as the missing-selection warning, are cleared so they do
        // not outlive the screen.
        Crouton.cancelAllCroutons();
        try {
            //反注册EventBus
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadActionUserUpdate() {

        HashMap<String, Object> map = new HashMap<>();

        // Logs a USER-UPDATE action with no extra parameters, since the map is empty.
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(map), "USER-UPDATE");
    }


    /********************************************/
    /***************** EventBus *****************/
    /********************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent musicStopEvent) {

    }

}
