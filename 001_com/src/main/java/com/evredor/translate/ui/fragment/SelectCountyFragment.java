/*
 * Dialog that lists languages sorted by the first letter of their pinyin, with a letter bar to
 * jump through the list and two tabs for a first and a second language. newInstance puts the
 * settings into arguments and onCreate reads them back. onCreateView builds the widgets, fills the
 * skip map, builds and sorts the list, then scrolls to the preselected name. Picking an item
 * stores it in the active tab, posts both texts on EventBus and closes the dialog. onResume sizes
 * the window to the bottom of the screen.
 */
package com.evredor.translate.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.translate.bean.CountyBean;
import com.evredor.translate.event.EventCode;
import com.evredor.translate.event.MessEvent;
import com.evredor.translate.ui.adapter.LanguageAdapter;
import com.evredor.translate.view.Language;
import com.evredor.view.azlist.AZWaveSideBarView;
import com.evredor.view.azlist.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectCountyFragment extends DialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * Filled once in initData after filtering and sorting; the letter listener and
     * getScrollposition use indices into this sorted order.
     */
    private List<CountyBean> countyBeans = new ArrayList<>();
    private LanguageAdapter languageAdapter;
    private ImageView ivClose;
    private AZWaveSideBarView mBarList;
    private TextView tvFirstLanguages;
    private TextView tvSecondLanguages;
    /**
     * Also changes at runtime when a tab is tapped in onClick.
     */
    private int selectLanguages;    //第一，第二的选择的语言种类 1,2
    private String fistText;
    private String secondText;
    /**
     * Compared with each bean's country name to find the starting scroll position, and also passed
     * to the adapter.
     */
    private String selectIndex;
    private int type;               // 列表类型 1, 2（2 时排除不支持的语言）
    /**
     * Keyed by language name; filled only when type is 2, and initData skips any language found
     * here.
     */
    private Map<String, Language> unSupportLanguages = new HashMap<>();


    /**
     * The values go into a Bundle rather than fields so they come back when the system recreates
     * the fragment; onCreate reads them under the same keys.
     */
    public static SelectCountyFragment newInstance(String fistText, String secondText, int selectLanguages, String selectIndex, int type) {
        SelectCountyFragment f = new SelectCountyFragment();
        Bundle args = new Bundle();
        args.putString("fistText", fistText);
        args.putString("secondText", secondText);
        args.putInt("selectLanguages", selectLanguages);
        args.putString("selectIndex", selectIndex);
        args.putInt("type", type);

        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments every field keeps its Java default: the texts are null and
        // selectLanguages and type are 0, so nothing is filtered and an item click writes the
        // second text, posts nothing and only dismisses.
        if (args != null) {
            fistText = args.getString("fistText");
            secondText = args.getString("secondText");
            selectLanguages = args.getInt("selectLanguages");
            selectIndex = args.getString("selectIndex");
            type = args.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // 去掉Dialog的标题，注意：需要在setContentView()之前
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.fragment_select_county, container, false);
        // Order matters: initView creates the widgets the later steps use, and the skip map must
        // be filled before initData builds the list.
        initView(view);
        initAZScorllListener();
        initUnSupportLanguages();
        initData();
        return view;
    }

    /**
     * 字母滑动
     */
    private void initAZScorllListener() {
        mBarList.setOnLetterChangeListener((String letter) -> {
            // Takes the first bean whose initial matches; because the list is sorted by initial,
            // that is the start of the letter's group, and a letter with no match leaves the
            // scroll where it is.
            if (countyBeans.size() == 0) {
                return;
            }
            for (int i = 0; i < countyBeans.size(); i++) {
                // The initial is upper-cased before comparing, so an initial 'f' matches the
                // letter "F".
                if (String.valueOf(countyBeans.get(i).getInitials()).toUpperCase().equals(letter)) {
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        });
    }

    private void initUnSupportLanguages() {
        if (type == 2) {
            unSupportLanguages.put(Language.FIJIAN.getName(), Language.FIJIAN);
            unSupportLanguages.put(Language.QUERÉTARO_OTOMI.getName(), Language.QUERÉTARO_OTOMI);
            unSupportLanguages.put(Language.TAHITIAN.getName(), Language.TAHITIAN);
            unSupportLanguages.put(Language.TONGAN.getName(), Language.TONGAN);
            unSupportLanguages.put(Language.TRADITIONAL.getName(), Language.TRADITIONAL);
        }
    }

    private void initData() {

        // Walks Language.languages in its own order and drops names found in the skip map.
        for (Language language : Language.languages) {
            if(unSupportLanguages.containsKey(language.getName())){
                continue;
            }
            String pingyin = PinyinUtils.getPingYin(language.name);
            CountyBean bean = new CountyBean();
            bean.setCountyName(language.name);
            // Each name must give a non-empty pinyin string, because its first character becomes
            // the initial used for sorting and for the letter bar.
            bean.setInitials(pingyin.charAt(0));
            bean.setConuntyCode(language.code);
            bean.setPinyin(pingyin);
            countyBeans.add(bean);
        }

        // Compares initials as char codes; Collections.sort is stable, so two names that both
        // start with 'b' keep their order from Language.languages.
        Collections.sort(countyBeans, (CountyBean s1, CountyBean s2) -> s1.getInitials() - s2.getInitials());

        tvFirstLanguages.setText(fistText);

        tvSecondLanguages.setText(secondText);

        // Index of the preselected name, or 0 when none matches.
        int scrollposition = getScrollposition();

        recyclerView.scrollToPosition(scrollposition);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_recycler);
        mBarList = view.findViewById(R.id.bar_list);
        ivClose = view.findViewById(R.id.iv_close);

        ivClose = view.findViewById(R.id.iv_close);
        tvFirstLanguages = view.findViewById(R.id.tv_first_languages);
        tvSecondLanguages = view.findViewById(R.id.tv_second_languages);

        setLanguagesType();

        ivClose.setOnClickListener(this);
        tvFirstLanguages.setOnClickListener(this);
        tvSecondLanguages.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        languageAdapter = new LanguageAdapter(getLifecycleActivity(), countyBeans, selectIndex);
        languageAdapter.setOnItemClickListener(new LanguageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion, String text) {
                // Writes the picked text into the active tab; any selectLanguages other than 1
                // counts as the second tab.
                if (selectLanguages == 1) {
                    fistText = text;
                    tvFirstLanguages.setText(fistText);
                } else {
                    secondText = text;
                    tvSecondLanguages.setText(secondText);
                }
                // Both texts are posted, the unchanged one included, so the receiver always gets
                // the full pair; type 1 and 2 use different event codes, any other type posts
                // nothing, and the dialog closes either way.
                String[] strings = new String[]{fistText, secondText};
                if (type == 1) {
                    EventBus.getDefault().post(new MessEvent(EventCode.SELECT_COUNTY, strings));

                } else if (type == 2) {
                    EventBus.getDefault().post(new MessEvent(EventCode.SELECT_COUNTY1, strings));
                }
                dismiss();
            }

            @Override
            public void onMoveTO(int postion) {
                // Lets the adapter ask the list to scroll to a given position.
                recyclerView.scrollToPosition(postion);
            }
        });

        recyclerView.setAdapter(languageAdapter);

    }

    private int getScrollposition() {
        // Linear search that returns the first index whose name equals selectIndex; a null
        // selectIndex never matches, since equals is called on the name.
        for (int i = 0; i < countyBeans.size(); i++) {
            if (countyBeans.get(i).getCountyName().equals(selectIndex)) {
                return i;
            }
        }
        return 0;
    }

    private void setLanguagesType() {
        // Swaps the left and right backgrounds between their y and n variants to match the active
        // tab; runs at setup and after each tab tap.
        if (selectLanguages == 1) {
            tvFirstLanguages.setBackground(getResources().getDrawable(R.drawable.bg_left_100dp_y));
            tvSecondLanguages.setBackground(getResources().getDrawable(R.drawable.bg_right_100dp_n));
        } else {
            tvFirstLanguages.setBackground(getResources().getDrawable(R.drawable.bg_left_100dp_n));
            tvSecondLanguages.setBackground(getResources().getDrawable(R.drawable.bg_right_100dp_y));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        //取得屏幕的高
        DisplayMetrics dm = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The window is sized again on every resume: full width, anchored to the bottom, and 300
        // px shorter than the display, so a 2400 px tall screen gives a 2100 px dialog.
        int height = dm.heightPixels;

        //设置dialog的背景色
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置窗口背景为透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = height - 300;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(layoutParams);
            // Tapping outside the window cancels the dialog.
            getDialog().setCanceledOnTouchOutside(true);

        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_first_languages:
                // Switching tabs only changes which text the next pick replaces; nothing is posted
                // until an item is chosen.
                selectLanguages = 1;
                setLanguagesType();

                break;
            case R.id.tv_second_languages:
                selectLanguages = 2;
                setLanguagesType();
                break;
            default:
                break;
        }
    }

    /** The activity that hosts this fragment. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // Returns getActivity(), which is null while the fragment is not attached to an activity.
        return getActivity();
    }
}
