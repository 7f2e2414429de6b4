/*
 * Lets the user rate and review one group, then sends the review to the REST service. The group id
 * comes from the launch extras. Stars, title and body are gathered from the form and checked when
 * Done is tapped. A successful reply sets result 101, posts two refresh events, shows a toast and
 * closes the screen; a failed call just closes it. An audio icon mirrors PlayMusicService playback
 * and is refreshed in onResume and by MusicStopEvent, which EventBus delivers between register in
 * onCreate and unregister in onDestroy.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.ClassRefreshEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdateClassEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.view.ImageToast;
import com.evredor.view.SimpleRatingBar;
import com.evredor.view.SimpleRatingBar.OnRatingBarChangeListener;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommentGroupActivity extends BaseActivity implements OnClickListener {

    private SimpleRatingBar ratingBar;
    private EditText etContent, etTitle;
    private ImageView ivLeft, imgAudio;
    private AnimationDrawable animationDrawable;
    private TextView btDone;
    /**
     * Stays 0 until the rating bar reports a change, and 0 blocks submission as "no rating".
     */
    private int stars = 0;
    private String content = "";

    private String groupid = "";

    public static final String PAGE_NAME = "Y37";

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_group);
        // getExtras() is dereferenced directly, so the launching intent must carry a Bundle; only
        // a missing "groupid" key falls back to "".
        groupid = this.getIntent().getExtras().getString("groupid", "");
        initView();
        // Registration happens after initView, so imgAudio and animationDrawable already exist
        // when a MusicStopEvent arrives.
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initView() {
        ratingBar = (SimpleRatingBar) findViewById(R.id.comment_group_ratingbar);
        etContent = (EditText) findViewById(R.id.et_comment);
        etTitle = (EditText) findViewById(R.id.et_title);
        ivLeft = (ImageView) findViewById(R.id.left);
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btDone = (TextView) findViewById(R.id.bt_done);
        btDone.setOnClickListener(this);

        ratingBar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates, so 3.5 becomes 3 and 0.5 becomes 0, which submission then
                // treats as unrated.
                stars = (int) rating;
            }
        });

        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The cast holds only because the previous line set an animation-list drawable; onResume
        // and the event handler start and stop this same instance.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(CommentGroupActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(CommentGroupActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        try {
            // The icon is managed only when isHasPermission() is false; otherwise it keeps its
            // layout state. While playing it is shown and animated; when stopped, the animation
            // stops and the icon is hidden.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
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
            // Errors are only logged, so resuming the screen goes on.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Runs on the main thread because it touches views. Flag 0 stops the animation and hides the
     * icon. Any other flag shows the icon, but it animates only if the service reports playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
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
                    if (PlayMusicService.isPlaying && !animationDrawable.isRunning()){
                        animationDrawable.start();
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_done:
                // Rating is checked before title, so an unrated form with an empty title shows
                // only the rating alert. Content may be empty.
                if (stars == 0) {
                    Crouton.makeText(CommentGroupActivity.this, R.string.please_rating, Style.ALERT).show();
                } else {
                    content = etContent.getText().toString();
                    title = etTitle.getText().toString();
                    if (TextUtils.isEmpty(title)) {
                        Crouton.makeText(CommentGroupActivity.this, R.string.title_not_null, Style.ALERT).show();
                        return;
                    }

                    // The user's device id, verify value and user id go with each request, and the
                    // user is not null-checked here.
                    User user = KuyuApplication.getUser_2();
                    RestClient.getApiService().comment_group(user.getDeviceid(), user.getVerify(), user.getUserId(), groupid, title, content, stars,
                            new Callback<Object>() {
                                @Override
                                public void success(Object o, Response response) {
                                    try {
                                        // The reply is read as JSON from o.toString(). Only
                                        // "success" set to true closes the screen. False leaves it
                                        // open with no message, and a parse error is only logged.
                                        boolean state = new JSONObject(o.toString()).getBoolean("success");
                                        if (state) {
                                            // Lets a caller that used startActivityForResult
                                            // detect a posted review by code 101.
                                            setResult(101);
                                            EventBus.getDefault().post(new ClassRefreshEvent());
                                            EventBus.getDefault().post(new UpdateClassEvent());
                                            ImageToast.rightToast(getString(R.string.comment_success));
                                            finish();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // A network or server failure closes the screen with no
                                    // message, so the typed review is lost.
                                    finish();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes hide the soft keyboard while some view has focus.
        // The return value reports whether the keyboard was hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return false;
    }

}
