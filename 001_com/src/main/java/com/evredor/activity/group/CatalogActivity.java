/*
 * Shows a language list grouped under letter headers, first from a local cache and then from the
 * server. Tapping a language opens a course screen or a class screen, chosen by the intent's
 * "type" extra. getLanguages reads the cached TongueWrapper and converts it with
 * MotherTongueEngine. updateView then sorts the rows (filledData), inserts the headers
 * (getPositionForSection) and hands cnList to the adapter. On a cache hit a delayed handler
 * message later calls loadFromServer, which replaces cnList and rewrites the cache. A letter
 * keyboard scrolls the list, and an audio icon follows PlayMusicService's playing state through
 * onResume and MusicStopEvent.
 */
package com.evredor.activity.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Engine.MotherTongueEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.TongueWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.activity.course.SpecificLanguageCourseActivity;
import com.evredor.adapter.sort.CharacterParser;
import com.evredor.adapter.sort.PinyinComparator;
import com.evredor.adapter.sort.RegionSortAdapter;
import com.evredor.bean.SortLanguageBean;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.keyboard.KeyboardUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 全部分类
 */

public class CatalogActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The only message handleMessage acts on; it triggers loadFromServer.
     */
    private static final int MSG_LOAD_DATAS = 0x01;
    private Context ctx;
    private KuyuApplication app;
    private User user;

    private TextView tvSure;
    private ImageView imgBack;
    private ImageView imgAudio;
    private ListView lvLanguages;
    private AnimationDrawable animationDrawable;

    private List<SortLanguageBean> cnList = new ArrayList<>();
    private RegionSortAdapter sortAdapter;
    private CharacterParser characterParser; // 中文转拼音工具类
    private PinyinComparator pinyinComparator; // 中文根据拼音排序
    private KeyboardUtil keyboardUtil; //keyLayout

    /**
     * Read from the "type" extra in initData. It stays -1 when the extra is absent, and then item
     * taps open nothing.
     */
    private int flag = -1;
    public static final int TYPE_CLASS = 0;
    public static final int TYPE_GROUP = 1;
    private CacheEngine cacheEngine = new CacheEngine();

    /**
     * Created on the activity's thread, so loadFromServer runs there. onDestroy clears this
     * handler's pending messages.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATAS:
                    loadFromServer();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_kind_fragment);
        ctx = this;
        initData();
        initView();
        initKeyBoardView();
        // Must follow initView, because updateView writes into sortAdapter, which initView
        // creates.
        getLanguages();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    private void initKeyBoardView() {
        keyboardUtil = new KeyboardUtil(this, ctx);
        keyboardUtil.showKeyboard();
        keyboardUtil.setOnItemClickListener(new KeyboardUtil.onItemClickListener() {
            @Override
            public void onItemClick(String letter) {
                //该字母首次出现的位置
                int position = sortAdapter.getPositionForSection(letter.toUpperCase().charAt(0));
                // A -1 result is ignored, so a letter with no matching row leaves the scroll
                // position unchanged.
                if (position != -1) {
                    lvLanguages.setSelection(position);
                }
            }
        });
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        flag = getIntent().getIntExtra("type", -1);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    protected void initView(){
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setVisibility(View.GONE);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        lvLanguages = (ListView) findViewById(R.id.language_list);
        sortAdapter = new RegionSortAdapter(this, cnList);
        lvLanguages.setAdapter(sortAdapter);
        lvLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only rows of view type 1 respond. Header rows built in getPositionForSection
                // carry no lan_code, so the empty-code check below skips them too.
                int type = sortAdapter.getItemViewType(position);
                if(type == 1) {
                    if (cnList.get(position) != null && !TextUtils.isEmpty(cnList.get(position).getLan_code())) {
                        // TYPE_CLASS sends both the display name and lanCode. TYPE_GROUP sends
                        // only lanCode, and any other flag does nothing.
                        if(flag == TYPE_CLASS) {
                            Intent intent = new Intent(CatalogActivity.this, SpecificLanguageCourseActivity.class);
                            intent.putExtra("word", cnList.get(position).getName());
                            intent.putExtra("lanCode", cnList.get(position).getLan_code());
                            startActivity(intent);
                        } else if(flag == TYPE_GROUP) {
                            Intent intent = new Intent(CatalogActivity.this, SpecificLanguageClassesActivity.class);
                            intent.putExtra("lanCode", cnList.get(position).getLan_code());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // 音频播放控件
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(CatalogActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(CatalogActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The icon is managed only when isHasPermission() is false. Then it is visible and
            // animating while music plays, and stopped and hidden otherwise. Any exception is
            // printed rather than thrown.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying == true) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }

                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //音频播放结束图标动画停止
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        // Event flag 0 stops the animation and hides the icon. Any other flag shows the icon and
        // starts the animation only if music is still playing.
        if (!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying == true) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        try {
            // Each cleanup has its own try, so a failed unregister still lets the handler be
            // cleared. Removing messages drops a pending MSG_LOAD_DATAS, so no request starts
            // after destroy.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
    }

    private void getLanguages() {
        TongueWrapper tongueWrapper = cacheEngine.getLanguagesList();
        // On a cache hit the cached list is shown at once and a refresh follows after 1000 ms. On
        // a miss the server is asked immediately.
        if (tongueWrapper != null) {
            MotherTongueEngine engine = new MotherTongueEngine();
            cnList = engine.modelToDb(tongueWrapper);
            updateView(cnList);
            handler.sendEmptyMessageDelayed(MSG_LOAD_DATAS, 1000);
        } else {
            loadFromServer();
        }
    }

    private void loadFromServer() {
        // Uses the device id of the user loaded in initData. The failure callback does nothing, so
        // whatever list is on screen stays.
        RestClient.getApiService().get_mother_tongue(user.getDeviceid(), new Callback<TongueWrapper> () {
            @Override
            public void success(TongueWrapper tongues, Response response) {
                // A null body is ignored. A failed cache write is swallowed after the list has
                // already been shown.
                if (tongues != null) {
                    MotherTongueEngine engine = new MotherTongueEngine();
                    cnList = engine.modelToDb(tongues);
                    updateView(cnList);
                    try {
                        cacheEngine.saveLanguagesList(tongues);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }

    private void updateView(List<SortLanguageBean> datas) {
        // Order matters: headers are inserted only after sorting, so the sort cannot move them
        // away from their rows.
        cnList = filledData(datas);
        getPositionForSection();
        sortAdapter.updateListView(cnList);
    }

    /**
     * For each code from 65 through 90 (the letters A to Z), this finds the first row whose sort
     * letter begins with that letter and inserts a tagged header row before it, then stops
     * scanning. Example: sorted [Arabic(A), English(E)] gets 'A' inserted at 0, then 'E' at 2,
     * giving [A, Arabic, E, English]. Rows sorted under "#" get no header. Every row must have a
     * non-empty sort letter, or charAt(0) throws.
     */
    public void getPositionForSection() {
        for (int j = 65; j <= 90; j++) {
            for (int i = 0; i < cnList.size(); i++) {
                String sortstr = cnList.get(i).getSortLetters();
                char firstChar = sortstr.toUpperCase().charAt(0);
                if (firstChar == j) {
                    SortLanguageBean bean = new SortLanguageBean();
                    bean.setName((char) j + "");
                    bean.setSortLetters((char) j + "");
                    bean.setTag(true);
                    cnList.add(i, bean);
                    break;
                }
            }
        }
    }



    /**
     * 为ListView填充数据
     */
    private List<SortLanguageBean> filledData(List<SortLanguageBean> datas) {
        // Builds fresh rows that carry only name and lan_code, with the header tag set to false,
        // so the input list is left untouched.
        List<SortLanguageBean> mSortList = new ArrayList<SortLanguageBean>();

        for (int i = 0; i < datas.size(); i++) {
            SortLanguageBean tongue = new SortLanguageBean();
            tongue.setName(datas.get(i).getName());
            tongue.setLan_code(datas.get(i).getLan_code());
            tongue.setTag(false);

            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(tongue.getName());
            // The first pinyin character, uppercased. For example, a name whose pinyin starts with
            // "f" gives "F".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                tongue.setSortLetters(sortString.toUpperCase());
            } else {
                tongue.setSortLetters("#");
            }

            mSortList.add(tongue);
        }
        // 根据a-z进行排序
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    /**
     * 重新计算ListView的高度
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Sums the heights of every item, each measured with unconstrained specs (0, 0), and adds
        // one divider between each pair. Example: three 50 px rows with 2 px dividers give 150 + 2
        // × 2 = 154 px.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
