/*
 * Lets the user pick one language from an alphabetically indexed list and hands it back to the
 * calling screen. doInit builds the view and loads languages. It uses the local cache if there is
 * one, then refreshes from the server a second later, and otherwise goes straight to the server;
 * it also registers for events. doDestroy undoes the event registration and drops the pending
 * refresh. Loaded Tongue records become SortLanguageBean rows through modelToDb, filledData gives
 * each row a sort letter and sorts them, and getPositionForSection inserts letter header rows
 * before the adapter is refreshed. Tapping a row, or the confirm button, puts lanCode and name in
 * the result intent and finishes.
 */
package com.evredor.activity.group;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.Tongue;
import com.evredor.Rest.Model.User.TongueWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.sort.CharacterParser;
import com.evredor.adapter.sort.PinyinComparator;
import com.evredor.adapter.sort.RegionSortAdapter;
import com.evredor.bean.SortLanguageBean;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.utils.keyboard.KeyboardUtil;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SelectLanguageActivity extends BaseActivity implements View.OnClickListener {

    private KuyuApplication app;
    private Context ctx;
    private User user;
    /**
     * The chosen language, filled from a tapped row; doneSelect returns both values, and the
     * confirm branch in onClick requires both to be non-empty.
     */
    private String lanName, lanCode;
    private ImageView imgBack;
    private TextView tvSure;
    private ListView lvLanguages;
    private RegionSortAdapter sortAdapter;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private KeyboardUtil keyboardUtil;
    /**
     * Rows backing the list, handed to sortAdapter when it is created. updateView swaps in a
     * sorted list that includes header rows, so ListView positions index this list directly.
     */
    private List<SortLanguageBean> cnList = new ArrayList<>();
    /**
     * Message code that triggers the delayed server refresh after cached data has been shown.
     */
    private final static int MSG_LOAD_DATAS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doInit() {
        setContentView(R.layout.select_all_languages);
        ctx = this;
        // initView must come before getLanguages: with a cache hit, getLanguages calls updateView
        // at once, and updateView needs sortAdapter.
        initData();
        initView();
        initKeyBoardView();
        getLanguages();
        EventBus.getDefault().register(this);
    }

    private void initKeyBoardView() {
        keyboardUtil = new KeyboardUtil(this, ctx);
        keyboardUtil.showKeyboard();
        keyboardUtil.setOnItemClickListener(new KeyboardUtil.onItemClickListener() {
            @Override
            public void onItemClick(String position) {
                // 该字母首次出现的位置
                int posi = sortAdapter.getPositionForSection(position
                        .toUpperCase().charAt(0));
                if (posi != -1) {
                    lvLanguages.setSelection(posi);
                }
            }
        });
    }

    @Override
    public void genLogJson() {
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.tv_sure:
                // Confirm returns a result only when a language has been chosen; otherwise an
                // alert asks the user to pick one.
                if (!TextUtils.isEmpty(lanCode) && !TextUtils.isEmpty(lanName)) {
                    doneSelect();
                } else {
                    Crouton.makeText(this, R.string.select_teaching_lang,
                            Style.ALERT).show();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void doneSelect() {
        Intent intent = new Intent();
        // The caller reads the keys "lanCode" and "name" from the RESULT_OK intent.
        intent.putExtra("lanCode", lanCode);
        intent.putExtra("name", lanName);
        setResult(RESULT_OK, intent);
        finish();
    }

    protected void initView() {
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setVisibility(View.GONE);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        lvLanguages = (ListView) findViewById(R.id.language_list);
        sortAdapter = new RegionSortAdapter(this, cnList);
        lvLanguages.setAdapter(sortAdapter);
        lvLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                // Only rows that the adapter reports as view type 1 react to taps.
                if (sortAdapter.getItemViewType(position) == 1) {
                    RegionSortAdapter.ViewHolder holder =
                            (RegionSortAdapter.ViewHolder) view.getTag();
                    sortAdapter.initData();
                    sortAdapter.notifyDataSetChanged();
                    // The checkbox is toggled on the tapped row view and its state is stored by
                    // position in isSelected. A checked row with a non-empty language code is
                    // returned at once, so a single tap ends the screen without the confirm
                    // button.
                    holder.checkBox.toggle();
                    sortAdapter.isSelected.put(position, holder.checkBox.isChecked());
                    if (holder.checkBox.isChecked() && cnList.get(position) != null
                            && !TextUtils.isEmpty(cnList.get(position).getLan_code())) {
                        lanCode = cnList.get(position).getLan_code();
                        lanName = cnList.get(position).getName();
                        doneSelect();
                    }
                }
            }
        });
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

    private void getLanguages() {
        // With a cached list, the rows are shown at once and the server is queried 1000 ms later
        // to refresh them; without a cache, the server is the only source.
        TongueWrapper infos = CacheDataUtils.getLanguagesList();
        if (infos != null) {
            cnList = modelToDb(infos);
            updateView(cnList);
            handler.sendEmptyMessageDelayed(MSG_LOAD_DATAS, 1000);
        } else {
            loadFromServer();
        }
    }

    private void loadFromServer() {
        // Needs a logged-in user, because its device id is sent. On success the list is rebuilt
        // and the response is cached for the next visit; a null body or a failure leaves the
        // current rows unchanged.
        RestClient.getApiService().get_mother_tongue(user.getDeviceid(),
                new retrofit.Callback<TongueWrapper>() {
                    @Override
                    public void success(TongueWrapper languageWrapper, Response response) {
                        if (languageWrapper != null) {
                            cnList = modelToDb(languageWrapper);
                            updateView(cnList);
                            CacheDataUtils.saveLanguagesList(languageWrapper);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    private void updateView(List<SortLanguageBean> sortModels) {
        // filledData returns a new sorted list built only from code and name, so header rows go
        // into that fresh copy and do not pile up between the cache load and the later server
        // load.
        cnList = filledData(sortModels);
        getPositionForSection();
        sortAdapter.updateListView(cnList);
    }

    /**
     * For each letter A to Z, a header bean is inserted before the first row whose sort letter
     * matches. The header has that letter as name and sort letter, and tag true. Example: sorted
     * rows Arabic, English, French become A, Arabic, E, English, F, French. Rows with "#" get no
     * header, and each row needs a non-empty sort letter.
     */
    public void getPositionForSection() {
        for (int i = 'A'; i <= 'Z'; i++) {
            for (int j = 0; j < cnList.size(); j++) {
                if (cnList.get(j).getSortLetters().toUpperCase().charAt(0) == (char) i) {
                    SortLanguageBean object = new SortLanguageBean();
                    object.setName("" + (char) i);
                    object.setSortLetters("" + (char) i);
                    object.setTag(true);
                    // Inserting at j shifts the matching row down by one; the break stops the
                    // scan, so each letter gets exactly one header.
                    cnList.add(j, object);
                    break;
                }
            }
        }
    }

    private List<SortLanguageBean> filledData(List<SortLanguageBean> sortModels) {
        List<SortLanguageBean> mSortList = new ArrayList<>();
        for (int i = 0; i < sortModels.size(); i++) {
            // Each input is copied into a new bean with tag false; only name and code carry over.
            SortLanguageBean sortModel = new SortLanguageBean();
            sortModel.setName(sortModels.get(i).getName());
            sortModel.setLan_code(sortModels.get(i).getLan_code());
            sortModel.setTag(false);
            String pinyin = characterParser.getSelling(sortModel.getName());
            // getSelling must return at least one character. Its first character, uppercased,
            // becomes the sort letter when it is A to Z, and anything else, such as a digit, maps
            // to "#". Example: a result starting with "f" gives "F".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        // The order set by pinyinComparator is what getPositionForSection relies on to find each
        // letter's first row.
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Teardown clears pending croutons, drops the event subscription and removes the queued
        // refresh message, so loadFromServer does not run after the screen is gone.
        Crouton.cancelAllCroutons();
        try {
            EventBus.getDefault().unregister(this);
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }


    private List<SortLanguageBean> modelToDb(TongueWrapper languageWrapper) {
        List<SortLanguageBean> languageInfos = new ArrayList<>();
        // Maps each Tongue, in order, to a bean carrying only its code and display name; sort
        // letters are added later by filledData.
        for (int i = 0; i < languageWrapper.getMother_tongue().size(); i++) {
            SortLanguageBean languageModel = new SortLanguageBean();
            languageModel.setLan_code(((Tongue) languageWrapper.getMother_tongue().get(i)).getLan_code());
            languageModel.setName(((Tongue) languageWrapper.getMother_tongue().get(i)).getNameStr());
            languageInfos.add(languageModel);
        }
        return languageInfos;
    }

    /**
     * Created on the activity's thread, so the delayed refresh and the list update that follows
     * run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (MSG_LOAD_DATAS == msg.what) {
                loadFromServer();
            }
        }
    };

    /**
     * An empty subscriber, which gives the registered activity a MusicStopEvent handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
    }

}
