/*
 * Shows a centered, auto-scrolling banner of activity cover images and opens a page for whichever
 * slide is tapped. The list passed to the constructor is read in onCreate to build the image list
 * in the same order, so a banner position indexes straight back into it. goToActivitiesPage picks
 * the route from the bean's activity type. Topic and live-course screens read their parameters
 * from a JSON string held in the description, and every other type opens a web page with share
 * details. The dialog dismisses itself after a banner route, and the close icon cancels it.
 */
package com.evredor.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.bean.ActivityBean;
import com.evredor.bean.ShareInfo;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.component.loader.GlideImageLoader;
import com.evredor.live.ui.acitivity.UserCourseLiveActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDialog extends Dialog implements View.OnClickListener {

    /**
     * activity_type values that route to a topic page and to a live course page; any other type
     * opens a web page.
     */
    public static final String ACTIVITY_TYPE_DIALECT = "dialect";
    public static final String ACTIVITY_TYPE_LIVE = "liveCourse";

    private Banner banner;
    private ImageView imgClose;
    /**
     * Activity used to start every destination screen.
     */
    private StudyActivity context;
    /**
     * Banner slides are built from this list in order, so a slide position is also an index into
     * it.
     */
    private List<ActivityBean> activityList;

    public ActivityDialog(StudyActivity context, List<ActivityBean> activityBeans) {
        super(context, R.style.Dialog);
        Window window = ActivityDialog.this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.CENTER;
        param.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(param);

        // A tap outside the dialog cancels it.
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.activityList = activityBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_activities);
        // The views exist only after setContentView, so initView has to come after it.
        initView();
    }

    private void initView() {
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        banner = findViewById(R.id.banner);
        // circle indicator
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Slides advance every 4000 ms.
        banner.setDelayTime(4000);
        // centered indicator
        banner.setIndicatorGravity(6);
        // One cover per activity, in the same order as activityList.
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < activityList.size(); i++) {
            imageList.add(activityList.get(i).getCover());
        }
        banner.setImages(imageList);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Returns without navigating when isFastClick, called with 500, reports a repeat
                // tap.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // The position is checked against the list before it is used as an index.
                if (CommonUtils.isPositionValid(activityList, position)) {
                    goToActivitiesPage(activityList.get(position));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // cancel, unlike dismiss, also notifies any cancel listener before closing.
                cancel();
                break;
            default:
                break;
        }
    }

    private void goToActivitiesPage(ActivityBean bean) {
        // Example: type "liveCourse" goes to intentToLivePage with the description, and any type
        // other than the two constants goes to intentToWebPage.
        if (bean.getActivity_type().equals(ACTIVITY_TYPE_DIALECT)) {
            intentToDialectPage(bean.getDescription());
        } else if (bean.getActivity_type().equals(ACTIVITY_TYPE_LIVE)) {
            intentToLivePage(bean.getDescription());
        } else {
            intentToWebPage(bean);
        }
        // Dismissed after every route, including when the description's JSON could not be parsed
        // and nothing opened.
        dismiss();
    }

    private void intentToDialectPage(String arg) {
        try {
            // The description must be a JSON object with topic_key, topic_type and lan_code;
            // getString throws JSONException if any of them is missing, which is caught below, so
            // no screen opens.
            JSONObject jsonObject = new JSONObject(arg);
            String topic_key = jsonObject.getString("topic_key");
            String topic_type = jsonObject.getString("topic_type");
            String lan_code = jsonObject.getString("lan_code");
            Intent intent;
            // Example: topic_type "poem" opens PoemTopicDetailActivity, while an unlisted value
            // falls back to NormalTopicDetailsActivity.
            switch (topic_type) {
                case "dialect":
                    intent = new Intent(context, DialectTopicDetailActivity.class);
                    break;
                case "officialTopicCourse":
                    intent = new Intent(context, LanTopicDetailActivity.class);
                    break;
                case "poem":
                    intent = new Intent(context, PoemTopicDetailActivity.class);
                    break;
                case "dongAo":
                    intent = new Intent(context, OlympicTopicDetailActivity.class);
                    break;
                case "cert":
                    intent = new Intent(context, CertTopicDetailActivity.class);
                    break;
                default:
                    intent = new Intent(context, NormalTopicDetailsActivity.class);
                    break;
            }
            // Every topic screen receives the same two extras.
            intent.putExtra("topicKey", topic_key);
            intent.putExtra("lanCode", lan_code);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void intentToLivePage(String arg) {
        try {
            JSONObject jsonObject = new JSONObject(arg);
            String liveCourseCode = jsonObject.getString("liveCourseCode");
            // An empty code opens nothing.
            if (!TextUtils.isEmpty(liveCourseCode)) {
                UserCourseLiveActivity.newInstance(context, liveCourseCode, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void intentToWebPage(ActivityBean bean) {
        ShareInfo info = new ShareInfo(bean.getTitle(), bean.getDescription(), bean.getCover(), bean.getShare_url());
        // Sharing is turned on for any nonzero enable_share; the share info reuses the activity's
        // title, description and cover.
        WebViewActivity.newInstance(context, bean.getUrl(), "", info, bean.getEnable_share() != 0);
    }


}
