/*
 * Shows a centered popup with an auto-playing image carousel of promotional activities, one slide
 * per entry, and opens a destination screen when a slide is tapped. The constructor only sets
 * window attributes and stores the user and activity list; the views are built in onCreate, when
 * the dialog is first shown. A tap finds the entry by position and dispatches on its activity
 * type: a dialect entry reads its description as JSON to pick a topic-detail screen, a live entry
 * reads it for a course code, and any other type opens an in-app web page whose URL carries the
 * user's identity and activity state as query parameters.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.activity.OperateActivitiesActivity;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.bean.OperateActivities;
import com.evredor.live.ui.acitivity.UserCourseLiveActivity;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.SysUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiesDialog extends Dialog implements View.OnClickListener{
    /**
     * Type values compared against getActivity_type(); any other value falls through to the web
     * page.
     */
    public static final String ACTIVITY_TYPE_DIALECT = "dialect";
    public static final String ACTIVITY_TYPE_LIVE = "liveCourse";


    private Context context;
    private Banner banner;
    private ImageView imgClose;
    private User user;
    private OperateActivities activities;

    public ActivitiesDialog(Context context, User user, OperateActivities activities) {
        super(context,R.style.AlertDialogStyle);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);  // 设置点击 Dialog（对话框） 外面 Dialog（对话框)消失

        this.context = context;
        this.user = user;
        this.activities = activities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_activities);
        // Set after setContentView so the full-width, wrap-content size applies to the inflated
        // layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        imgClose = (ImageView)findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        banner = (Banner) findViewById(R.id.banner);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Each slide stays for 4000 ms before the carousel advances.
        banner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);

        // Covers are added in the same order as the entries, so the banner's click position
        // indexes straight into datas. An empty list gives an empty carousel.
        final List<OperateActivities.ActivitiesBean> datas = activities.getActivities();
        List<String> images = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            images.add(datas.get(i).getCover());
        }
        banner.setImages(images);
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions that CommonUtils.isPositionValid rejects are ignored, so no screen
                // opens.
                if (!CommonUtils.isPositionValid(datas, position))
                    return;

                OperateActivities.ActivitiesBean bean = datas.get(position);
                goToActivitiesPage(bean);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void goToActivitiesPage(OperateActivities.ActivitiesBean bean) {
        // Compared by exact string; getActivity_type() is called on the bean with no null check.
        if (bean.getActivity_type().equals(ACTIVITY_TYPE_DIALECT)) {
            intentToDialectPage(bean.getDescription());
        } else if (bean.getActivity_type().equals(ACTIVITY_TYPE_LIVE)) {
            intentToLivePage(bean.getDescription());
        } else {
            intentToWebPage(bean);
        }
    }

    private void intentToDialectPage(String description) {
        try {
            Intent intent;
            // The description must be a JSON object with topic_key, topic_type and lan_code;
            // malformed text or a missing key throws JSONException, which is printed, and no
            // screen opens.
            JSONObject desc = new JSONObject(description);
            String topicKey = desc.getString("topic_key");
            String topicType = desc.getString("topic_type");
            String lanCode = desc.getString("lan_code");
            // "dialect", "officialTopicCourse" and "poem" each select a dedicated screen; any
            // other topic_type opens the general topic detail screen. Every branch gets the same
            // topicKey and lanCode extras.
            if ("dialect".equals(topicType)) {
                intent = new Intent(context, DialectTopicDetailActivity.class);
            } else if ("officialTopicCourse".equals(topicType)) {
                intent = new Intent(context, LanTopicDetailActivity.class);
            } else if ("poem".equals(topicType)) {
                intent = new Intent(context, PoemTopicDetailActivity.class);
            } else {
                intent = new Intent(context, NormalTopicDetailsActivity.class);
            }
            intent.putExtra("topicKey", topicKey);
            intent.putExtra("lanCode", lanCode);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void intentToLivePage(String description) {
        try {
            JSONObject desc = new JSONObject(description);
            // The key must exist or JSONException is thrown; an empty code opens nothing.
            String courseCode = desc.getString("liveCourseCode");
            if (!TextUtils.isEmpty(courseCode)){
                UserCourseLiveActivity.newInstance(context, courseCode,true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void intentToWebPage(OperateActivities.ActivitiesBean bean) {
        StringBuilder sb = new StringBuilder();
        sb.append(bean.getUrl());
        // The separator depends on whether the URL already has a query: "page" becomes
        // "page?device_id=...", while "page?a=1" becomes "page?a=1&device_id=...".
        sb.append(bean.getUrl().contains("?") ? "&" : "?")
                .append("device_id=").append(user.getDeviceid())
                .append("&verify=").append(user.getVerify())
                .append("&user_id=").append(user.getUserId())
                .append("&user_type=").append(activities.getUser_type())
                .append(TextUtils.isEmpty(user.getPhonenumber()) ? "" : "&user_phone=" + user.getPhonenumber())
                .append("&is_received=").append(activities.getHas_claimed())
                .append("&activity_type=").append(bean.getActivity_type())
                .append("&language=").append(SysUtils.getLang())
                .append("&time_stamp=").append(System.currentTimeMillis());

        Intent intent = new Intent(context, OperateActivitiesActivity.class);
        intent.putExtra("url", sb.toString());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("coverUrl", bean.getCover());
        // An enable_share of 0 turns sharing off; any other value turns it on.
        if (bean.getEnable_share() == 0) {
            intent.putExtra("enableShare", false);
        } else {
            intent.putExtra("enableShare", true);
        }
        intent.putExtra("share_url", bean.getShare_url());
        intent.putExtra("description", bean.getDescription());
        context.startActivity(intent);
    }

    /**
     * Loads each carousel cover through Glide, with the same drawable as placeholder and error
     * image.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            try {
                // Returns early when checkContext rejects the context; any exception while loading
                // is printed and the slide is left as it was.
                if (!com.evredor.utils.ImageLoader.checkContext(context))
                    return;

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.img_activities_loading)
                        .error(R.drawable.img_activities_loading);
                Glide.with(context)
                        .load(path)
                        .apply(options)
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
