/*
 * Shows a centered card about a recommended talker, with avatar, name, school, language,
 * introduction and either the upcoming talk time or the room name, above a four-column grid of
 * other talkers. It lets the current user follow the suggested talker. The constructor only
 * configures the window and stores the bean. Views are built in onCreate, which loads the current
 * user, the fonts, the listeners and the adapter before filling the views, since each step uses
 * what an earlier one set up. Following calls the follow API; on success, if the dialog is still
 * showing, it raises the stored following count, broadcasts the change through EventBus and the
 * feed manager, and dismisses.
 */
package com.evredor.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.course.model.talk.RecommendInfoBean;
import com.evredor.course.ui.adapter.talk.TalkerListAdapter;
import com.evredor.databinding.DialogTalkerInfoBinding;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CustomGridLayoutManager;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.view.toast.CustomToast;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class TalkerInfoDialog extends Dialog implements View.OnClickListener {

    private Context context;

    /**
     * Current user, read in onCreate. followUser needs it for the API credentials and the
     * following count.
     */
    private User user;

    private RecommendInfoBean infoBean;

    private Typeface boldTypeface;

    private Typeface normalTypeface;

    private DialogTalkerInfoBinding binding;

    private TalkerListAdapter adapter;

    /**
     * Only the window is set up here. The layout is inflated in onCreate, so binding and adapter
     * stay null until the dialog is first created.
     */
    public TalkerInfoDialog(Context context, RecommendInfoBean infoBean) {
        super(context, R.style.Dialog);
        initWindow();
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.infoBean = infoBean;
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTalkerInfoBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // The order matters: initTypeface must run before initView applies the fonts, and initView
        // creates the adapter that updateView fills.
        initData();
        initTypeface();
        initView();
        updateView();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initTypeface() {
        // The fonts are read from assets again on every onCreate. A missing asset file makes
        // createFromAsset throw.
        normalTypeface = Typeface.createFromAsset(context.getAssets(), "Alibaba_Regular.ttf");
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "AlibabaPuHuiTi_Black.ttf");
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        binding.imgFollow.setOnClickListener(this);

        binding.tvTitle.setTypeface(boldTypeface);
        binding.tvName.setTypeface(boldTypeface);
        binding.tvSchool.setTypeface(boldTypeface);
        binding.tvDesc.setTypeface(normalTypeface);
        binding.tvLanguage.setTypeface(boldTypeface);

        // Four columns, laid out vertically and not reversed.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        binding.rvUsers.setLayoutManager(layoutManager);
        binding.rvUsers.addItemDecoration(getGridItemDecoration());
        adapter = new TalkerListAdapter(getContext());
        binding.rvUsers.setAdapter(adapter);

        // A tap on a grid item at index 6 or above, which is the seventh item or later, starts a
        // follow of the suggested talker. Earlier items do nothing here.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (position > 5) followUser();
        });
    }

    private GridSpaceItemDecoration getGridItemDecoration() {
        return new GridSpaceItemDecoration((int) context.getResources().getDimension(R.dimen.dp16), false).setNoShowSpace(0, 0);
    }

    private void updateView() {
        RecommendInfoBean.SuggestInfoBean suggest = infoBean.getSuggest();
        ImageLoader.show(context, suggest.getPhoto(), binding.imgAvtar, false);
        binding.tvName.setText(suggest.getNickname());
        binding.tvDesc.setText(suggest.getIntroduction());

        // With no school, both the icon and the text are hidden. Otherwise only the text is set,
        // and both keep their layout visibility.
        if (TextUtils.isEmpty(suggest.getSchool())) {
            binding.imgSchool.setVisibility(View.GONE);
            binding.tvSchool.setVisibility(View.GONE);
        } else {
            binding.tvSchool.setText(suggest.getSchool());
        }

        if (TextUtils.isEmpty(suggest.getLanguage())) {
            binding.tvLanguage.setVisibility(View.GONE);
        } else {
            binding.tvLanguage.setText(suggest.getLanguage());
        }

        // A herald time takes priority over the room name. The talk notice string is filled with
        // the descriptive date, and getColorSpan receives that notice, the hour-minute text and
        // the highlight color.
        if (!TextUtils.isEmpty(suggest.getHerald())) {
            String time = DateUtils.getHourMinutes(suggest.getHerald());
            String dateStr = DateUtils.descriptiveData(context, suggest.getHerald());
            CharSequence spannableString = SpannableStringUtils.getColorSpan(String.format(context.getResources().getString(R.string.talk_notice_xx), dateStr), time, ContextCompat.getColor(context, R.color.color_f94f77));
            binding.tvTitle.setText(spannableString);
        } else {
            // With neither a herald nor a room name, the title keeps whatever text the layout set.
            if (!TextUtils.isEmpty(suggest.getRoomName())) binding.tvTitle.setText(suggest.getRoomName());
        }

        // The icon shows the follow state at open time. It is not changed after a successful
        // follow, because the dialog dismisses then.
        binding.imgFollow.setImageResource(suggest.hasFollowed() ? R.drawable.icon_talker_followed : R.drawable.icon_talker_follow);

        adapter.setList(infoBean.getTalkers());
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgClose:
                this.dismiss();
                break;
            case R.id.imgFollow:
                followUser();
                break;
        }
    }

    private void followUser() {
        // For a talker already followed this returns at once, so neither the follow icon nor a
        // grid tap sends a request.
        if (infoBean.getSuggest().hasFollowed()) return;

        RecommendInfoBean.SuggestInfoBean bean = infoBean.getSuggest();
        ApiManager.follow(user.getDeviceid(), user.getVerify(), user.getUserId(), bean.getZbUsersId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                // The result is applied only while the dialog is showing. A response that arrives
                // after dismissal changes neither the stored user nor any listener.
                if (isShowing()) {
                    // The count is raised and saved, then set as the application user, so readers
                    // of either one see the new value. UpdatePersonInfoEvent lets subscribers
                    // refresh.
                    user.setFollowing_count(user.getFollowing_count() + 1);
                    user.save();
                    KuyuApplication.setUser(user);
                    EventBus.getDefault().post(new UpdatePersonInfoEvent());

                    // Feed entries for this talker are told that their follow state is now true.
                    FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(bean.getZbUsersId(), true));

                    CustomToast.showSmallToast(context.getResources().getString(R.string.user_home_detail_followed));
                    dismiss();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
