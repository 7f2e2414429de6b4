/*
 * A bottom-anchored language picker for clock-in: it lists languages, and tapping one posts a
 * ClockInLanguageEvent on the default EventBus and closes the page. doInit resizes the window to a
 * full-width strip 300dp tall at the bottom, builds the list, then loads the languages. Opening
 * and closing use the same pair of slide animations, applied in newIntence and in finish.
 */
package com.evredor.clockin.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.clockin.adapter.ClockInLanguagesAdapter;
import com.evredor.clockin.event.ClockInLanguageEvent;
import com.evredor.course.model.ItemLanguageBean;
import com.evredor.course.model.LanguageListBean;
import com.evredor.course.model.LanguageListWrapper;
import com.evredor.databinding.ActivityClockInLanguagesBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClockInLanguageActivity extends BaseActivity {

    ActivityClockInLanguagesBinding binding;
    private ClockInLanguagesAdapter adapter;

    public static void newIntence(FragmentActivity context) {
        Intent intent = new Intent(context, ClockInLanguageActivity.class);
        context.startActivity(intent);
        // The transition must be set right after startActivity to affect this launch.
        context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the slide replaces the default exit animation, whether
        // the page closes by a pick or otherwise.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void doInit() {
        binding = ActivityClockInLanguagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With x and y at 0 and gravity BOTTOM, the window sits flush on the bottom edge; its
        // height is 300 dp converted to pixels by DensityUtils.
        WindowManager.LayoutParams wmLayoutParams = getWindow().getAttributes();
        wmLayoutParams.x = 0;//设置x坐标
        wmLayoutParams.y = 0;//设置y坐标
        wmLayoutParams.width = DensityUtils.getScreenWidth();
        wmLayoutParams.height = DensityUtils.dip2px(this, 300);
        wmLayoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wmLayoutParams);

        initView();

        initData();

    }

    @Override
    public void genLogJson() {

    }

    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClockInLanguagesAdapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer adapter field is named explicitly because the listener parameter
                // shadows it.
                ItemLanguageBean item = ClockInLanguageActivity.this.adapter.getItem(position);
                // The event carries the item's zh-CN title, not the text shown in the row, so
                // subscribers get that value whatever the display language.
                EventBus.getDefault().post(new ClockInLanguageEvent(item.getTitle().getZhCN()));
                finish();
            }
        });

    }

    private void initData() {
        ApiManager.getLanguageLists(new HttpCallback<LanguageListWrapper>() {
            @Override
            public void onSuccess(LanguageListWrapper languageListWrapper) {
                if (isFinishing()) {
                    return;
                }

                // With no data the list stays as it was, and nothing tells the user.
                LanguageListBean data = languageListWrapper.getData();
                if (data == null) {
                    return;
                }

                // All languages come first and hot languages are appended after them; a language
                // in both lists appears twice.
                List<ItemLanguageBean> list = new ArrayList<>();
                if (CommonUtils.isListValid(data.getAllLangs())) {
                    list.addAll(data.getAllLangs());
                }

                if (CommonUtils.isListValid(data.getHotLangs())) {
                    list.addAll(data.getHotLangs());
                }

                updateView(list);
            }

            // On failure the list is left unchanged.
            @Override
            public void onFailure() {

            }
        });

    }

    private void updateView(List<ItemLanguageBean> list) {
        adapter.setList(list);
    }

    @Override
    public void doDestroy() {

    }
}
