/*
 * Shows another user's homework list in a ListView and opens a chosen item for viewing. onCreate
 * reads the session ids, the target user and a type from the launching intent, builds the views,
 * then requests page 1 of either that user's homework or the correction list, depending on whether
 * type is "homework". A successful response is copied into local Homework records, persisted,
 * swapped into the list the adapter shares, and announced with a "reflash" BusEvent. This same
 * activity receives that event on the main thread and redraws. A separate bus event and onResume
 * keep a floating audio icon animated only while PlayMusicService reports playback.
 */
package com.evredor.fragments.Homework;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.Homework.PersonalHomeworkString;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.HisHomeworkAdapter;
import com.evredor.Rest.Model.Homework.HomeworkWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.BusEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the adapter's operation listener and as the click handler for both back controls.
 */
public class His_homework extends BaseActivity implements HisHomeworkAdapter.HomeWorkOprationListener, View.OnClickListener {
    private ListView lv;
    private String user_id;
    private String other_user_id;
    private String email;
    private String device_id;
    private String verify;
    private String type;
    /**
     * Request page number; nothing in this class changes it, so only the first page is loaded.
     */
    private int page = 1;
    /**
     * Shared by reference with mAdapter, so a load must clear and refill this same list rather
     * than assign a new one, or the adapter would keep showing the old items.
     */
    private List<Homework> homeworkList = new ArrayList<>();
    private ImageView fatLeft;
    private TextView tvBack;
    private TextView title;
    private HisHomeworkAdapter mAdapter;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_homework);
        // Any of these extras may be absent; a missing type falls through to the correction-list
        // request and keeps the layout's default title.
        device_id = getIntent().getStringExtra("device_id");
        verify = getIntent().getStringExtra("verify");
        user_id = getIntent().getStringExtra("user_id");
        other_user_id = getIntent().getStringExtra("other_user_id");
        email = getIntent().getStringExtra("email");
        type = getIntent().getStringExtra("type");
        initViews();
        initData();
        // Registration lets the load callbacks' own "reflash" post reach onEventMainThread below;
        // it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        // Any "reflash" on the default bus triggers a redraw here, whoever posts it.
        if ("reflash".equals(event.message)) {
            reflashData();
        }
    }

    private void reflashData() {
        // Only redraws; the load callback has already replaced the list contents.
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        showProgressDialog();
        if ("homework".equals(type)) {
            RestClient.getApiService().other_homework_list(
                    device_id,
                    verify,
                    user_id,
                    other_user_id,
                    page,
                    new Callback<HomeworkWrapper>() {
                        @Override
                        public void success(HomeworkWrapper homeworkWrapper, Response response) {
                            homeworkList.clear();
                            // saveHomeworks writes the records to the database before they reach
                            // the list; afterwards the list holds exactly the server's items for
                            // this page.
                            homeworkList.addAll(saveHomeworks(homeworkWrapper, other_user_id));
                            closeProgressDialog();
                            // The adapter is not notified directly; the redraw happens when this
                            // event comes back to onEventMainThread.
                            EventBus.getDefault().post(new BusEvent("reflash"));
                        }
                        @Override
                        public void failure(RetrofitError error) {
                            closeProgressDialog();
                            // On failure the list keeps whatever it held before, which on the
                            // first load is nothing.
                            Toast.makeText(His_homework.this, getString(R.string.loading_failure), Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        } else {
            // Same handling as the branch above; only the endpoint differs.
            RestClient.getApiService().correct_homework_list(
                    device_id,
                    verify,
                    user_id,
                    other_user_id,
                    page,
                    new Callback<HomeworkWrapper>() {
                        @Override
                        public void success(HomeworkWrapper homeworkWrapper, Response response) {
                            homeworkList.clear();
                            homeworkList.addAll(saveHomeworks(homeworkWrapper, other_user_id));
                            closeProgressDialog();
                            EventBus.getDefault().post(new BusEvent("reflash"));
                        }
                        @Override
                        public void failure(RetrofitError error) {
                            closeProgressDialog();
                            Toast.makeText(His_homework.this, getString(R.string.loading_failure), Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        }
    }

    /**
     * Converts each server homework into a Homework tagged with other_user_id and chooses which
     * fields to copy by form type. Word lists are saved per homework inside the loop, and all
     * homeworks are saved in one transaction at the end. Example: a wrapper with two written
     * homeworks holding 3 and 2 words writes 5 PersonalHomeworkString rows in two transactions,
     * then 2 Homework rows in a third, and returns those 2 records in server order.
     */
    private List<Homework> saveHomeworks(HomeworkWrapper homeworkWrapper, String other_user_id) {
        List<Homework> homeworkDb = new ArrayList<>();
        for (int i = 0; i < homeworkWrapper.getHomeworks().size(); i++) {
            Homework newHomework = new Homework();
            newHomework.setUserid(other_user_id);
            newHomework.setCode(homeworkWrapper.getHomeworks().get(i).getCode());
            newHomework.setCreated_at(homeworkWrapper.getHomeworks().get(i).getCreated_at());
            newHomework.setFlag(homeworkWrapper.getHomeworks().get(i).getFlag());
            newHomework.setForm_show_type(homeworkWrapper.getHomeworks().get(i).getForm_show_type());
            newHomework.setHomeworkid(homeworkWrapper.getHomeworks().get(i).getId());
            newHomework.setIgnore(homeworkWrapper.getHomeworks().get(i).getIgnore());
            newHomework.setName(homeworkWrapper.getHomeworks().get(i).getName());
            newHomework.setNumber(homeworkWrapper.getHomeworks().get(i).getNumber());
            newHomework.setReply_count(homeworkWrapper.getHomeworks().get(i).getReply_count());
            newHomework.setView_by(homeworkWrapper.getHomeworks().get(i).getView_by());
            newHomework.setPraise_by(homeworkWrapper.getHomeworks().get(i).getPraise_by());
            newHomework.setPraise_count(homeworkWrapper.getHomeworks().get(i).getPraise_count());
            newHomework.setView_count(homeworkWrapper.getHomeworks().get(i).getView_count());
            // Spoken-repeat homework keeps the recorded answer; every other form type stores its
            // word list and written answer instead.
            if (newHomework.getForm_show_type().equals("repeatSpeakH")) {
                newHomework.setUser_answer_sound(homeworkWrapper.getHomeworks().get(i).getUser_answer_sound());
                // The answer length is rounded to a whole number; for example, 4.6 becomes 5.
                newHomework.setUser_answer_sound_time(Math.round(homeworkWrapper.getHomeworks().get(i).getUser_answer_sound_time()));
                newHomework.setSentence(homeworkWrapper.getHomeworks().get(i).getSentence());
            } else {
                List<PersonalHomeworkString> wordslist = new ArrayList<PersonalHomeworkString>();
                for (int l = 0; l < homeworkWrapper.getHomeworks().get(i).getWords().size(); l++) {
                    PersonalHomeworkString tmp = new PersonalHomeworkString();
                    tmp.setUserid(other_user_id);
                    // Each word row points back to its homework through motherid, the server id
                    // copied above, so the link exists before the homework itself is saved.
                    tmp.setMotherid(newHomework.getHomeworkid());
                    tmp.setValue(homeworkWrapper.getHomeworks().get(i).getWords().get(l));
                    wordslist.add(tmp);
                }
                // Saved per homework here, while the homework rows wait for the single save after
                // the loop.
                PersonalHomeworkString.saveInTx(wordslist);
                newHomework.setUser_answer_sentence(homeworkWrapper.getHomeworks().get(i).getUser_answer_sentence());
            }
            homeworkDb.add(newHomework);
        }
        Homework.saveInTx(homeworkDb);
        return homeworkDb;
    }

    private void initViews() {
        fatLeft = (ImageView) findViewById(R.id.left);
        tvBack = (TextView) findViewById(R.id.include_tv_back);
        fatLeft.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        title = (TextView) findViewById(R.id.include_study_tv_language);
        // Only the own-homework type sets a title; the correction list keeps the layout's text.
        if ("homework".equals(type)) {
            title.setText(getResources().getString(R.string.his_homework));
        }
        lv = (ListView) findViewById(R.id.rv);
        // The adapter reads homeworkList directly and calls back into this activity's goToHomework
        // and delete_homework.
        mAdapter = new HisHomeworkAdapter(homeworkList, this, this);
        lv.setAdapter(mAdapter);
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        // 将imageView作用为帧动画
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The cast holds only if audio_anim is an animation-list drawable; the instance is kept so
        // onResume and the music event can start and stop it.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(His_homework.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(His_homework.this, NewCardDetailActivity.class);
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
            // The icon is managed only when the service reports no permission; otherwise its
            // visibility is left as it was.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                // While playing, the icon stays visible and animating; when playback has stopped,
                // the animation halts and the icon is hidden but keeps its space (INVISIBLE, not
                // GONE).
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
            // Any exception here is only logged, so resuming never fails because of the icon
            // logic.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 means stop, so the icon is halted and hidden. Any other flag shows the icon
            // but starts the animation only if the service is still playing, so a visible icon may
            // stay still.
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
                    if (PlayMusicService.isPlaying) {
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
        try {
            // Matches the register call in onCreate so the bus stops delivering to a destroyed
            // activity; a failure is only logged.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete_homework(String homeworkid, int adapterPosition) {
    }

    @Override
    public void goToHomework(final int adapterPosition) {
        // The item is marked viewed on the server first; the detail screen opens only after that
        // call succeeds, and on failure nothing happens.
        RestClient.getApiService().set_homework_viewed(
                device_id,
                verify,
                user_id,
                homeworkList.get(adapterPosition).getHomeworkid(),
                new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> stringObjectMap, Response response) {
                        Bundle args = new Bundle();
                        args.putString("email", email);
                        args.putString("other_user_id", other_user_id);
                        // The homework's server id is sent as codeHomework, and the ignore flag is
                        // sent as a string, so 1 becomes "1".
                        args.putString("codeHomework", homeworkList.get(adapterPosition).getHomeworkid());
                        args.putString("homeworkStatus", homeworkList.get(adapterPosition).getIgnore() + "");
                        // As in saveHomeworks, repeatSpeakH selects the sound screen and every
                        // other form type selects the written one.
                        if (homeworkList.get(adapterPosition).getForm_show_type().equals("repeatSpeakH")) {
                            Intent intent = new Intent(His_homework.this, Fragment_homework_part2_sound.class);
                            intent.putExtras(args);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(His_homework.this, Fragment_homework_part2_write.class);
                            intent.putExtras(args);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        // The arrow and the back text both close this screen.
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.include_tv_back:
                finish();
                break;
        }
    }
}
