/*
 * Shows the homework forms of one course chapter as a list and opens either a new attempt or the
 * user's submitted homework for a chosen form. onCreate reads the chapter code, course code, title
 * and a child key from the intent, then initView loads the matching Chapter from the local
 * database and copies its homework forms into formses. initHomeworkBean builds one HomeworkStatus
 * per form in the same order, so an index in list always points at the same form in formses. A tap
 * (ItemClick) or a matching bus event calls add_list_homework, which asks the server for the
 * user's homework on that form. With no submission it starts BeforeHomeworkActivity; otherwise it
 * caches the result in the local Homework table once and opens HomeworkDetailsActivity.
 */
package com.evredor.activity.homework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.Homework.PersonalHomeworkString;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.PersonalArrayString;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Homework.HomeworkBean;
import com.evredor.Rest.Model.Homework.HomeworkDetail;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.LearnHomeworkAdapter;
import com.evredor.bean.HomeworkStatus;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CollectKeyDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LearnHomeworkActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgBack;
    private TextView tvTitle;
    private ListView listView;
    private LearnHomeworkAdapter adapter;
    private Bitmap bitmapHome;
    /**
     * Homework forms of the chapter in the chapter's order; position i here matches position i in
     * list.
     */
    private List<Form> formses = new ArrayList<Form>();
    private User user;
    /**
     * Chapter row found in initView; stays null when the lookup fails, and then "homework" bus
     * events are ignored.
     */
    private Chapter menu = null;

    private String title = "";
    private String groupDate = "";
    /**
     * Suffix that ties bus messages to this screen: "homework" plus child is handled here, and
     * "HomeworkSend" plus child is posted when the server call fails.
     */
    private String child = "";
    private String courseCode = "";
    private String chapterCode = "";

    /**
     * One status per form, in formses order; the adapter holds this same object, so it is cleared
     * and refilled in place and never replaced.
     */
    private List<HomeworkStatus> list = new ArrayList<>();
    /**
     * Stored in KuyuApplication.curPageName when the screen is created.
     */
    public final static String PAGE_NAME = "C25";


    // 大纲code
    public final static String CHAPTER_CODE = "p";
    // 课程code
    public final static String COURSE_CODE = "c";
    // 标题
    public final static String TITLE = "t";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_homework);
        // initData has to run first, because initView uses the title, chapter code and course code
        // it reads.
        initData();
        initView();
        // Lets onEventMainThread receive BusEvents until onDestroy unregisters.
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    // 初始化数据
    private void initData() {
        user = KuyuApplication.getUser_2();
        Bundle bundle = getIntent().getExtras();
        // Chapter code, course code and title use the short key constants; groupDate and child use
        // literal keys.
        chapterCode = bundle.getString(CHAPTER_CODE);
        courseCode = bundle.getString(COURSE_CODE);
        title = bundle.getString(TITLE);
        groupDate = bundle.getString("groupDate");
        child = bundle.getString("child");
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        listView = (ListView) findViewById(R.id.listview);

        // Any failure in the lookup or in reaching the homework parts leaves formses empty, so the
        // list shows no rows.
        try {
            // Matches chapter code, current user and course code; only the first match is used.
            List<Chapter> menus = Chapter.find(Chapter.class, "code = ? and user = ? and coursescode = ?",
                    chapterCode, user.getUserId(), courseCode);
            if (menus != null && menus.size() > 0) {
                menu = menus.get(0);
                List<Form> list = menu.getHomeworkParts().getForms();
                if (list != null)
                    formses.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Statuses are built before the adapter exists, so the first render already has rows.
        initHomeworkBean();
        // The adapter gets the same list object that initHomeworkBean refills, so
        // notifyDataSetChanged is enough to refresh it.
        adapter = new LearnHomeworkAdapter(this, list, this, chapterCode);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Handles three messages: "homework" plus child opens the chapter's friends-zone form,
     * "downloadFail" closes the progress dialog, and any message containing "homeworksent"
     * rebuilds the statuses and redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        if (event.message.equals("homework" + child)) {
            if (menu != null) {
                // Takes the first form of the first part of the first friends-zone entry.
                Form homeworkForm = menu.getFriendsZone().get(0).getParts().get(0).getForms().get(0);
                List<PersonalArrayString> personalArray = homeworkForm.getWords();
                // Joins word values with commas and no trailing comma, e.g. a, b, c gives "a,b,c";
                // no words give "".
                String serialiseWords = "";
                for (int i = 0; i < personalArray.size(); i++) {
                    if ((i + 1) == personalArray.size()) {
                        serialiseWords += personalArray.get(i).getValue();
                    } else {
                        serialiseWords += personalArray.get(i).getValue() + ",";
                    }
                }
                add_list_homework(homeworkForm.getCode(), homeworkForm.getForm_show_type(), homeworkForm.getSentence(),
                        serialiseWords, personalArray);
            }
        } else if (event.message.equals("downloadFail")) {
            closeProgressDialog();
        } else if (event.message.contains("homeworksent")) {
            initHomeworkBean();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * arg is the row position, used for both formses and list since they share one order.
     */
    public void ItemClick(Integer arg) {
        if (formses.size() >= arg || list.size() >= arg) {
            Form homeworkForm = (Form) formses.get(arg);
            int type = 0;
            // Click result is 1 when the form already has a saved result, otherwise 0.
            if (list.get(arg).is_finish()) type = 1;
            uploadKeyHomeworkClick(homeworkForm.getCode(), type);
            List<PersonalArrayString> personalArray = homeworkForm.getWords();
            String serialiseWords = "";
            for (int i = 0; i < personalArray.size(); i++) {
                if ((i + 1) == personalArray.size()) {
                    serialiseWords += personalArray.get(i).getValue();
                } else {
                    serialiseWords += personalArray.get(i).getValue() + ",";
                }
            }
            add_list_homework(homeworkForm.getCode(), homeworkForm.getForm_show_type(), homeworkForm.getSentence(),
                    serialiseWords, personalArray);
        }
    }

    /**
     * Asks the server for the user's homework on the form code; the callback chooses between a new
     * attempt and the details of an earlier submission.
     */
    private void add_list_homework(final String code, final String formType, final String sentence,
                                   final String words, final List<PersonalArrayString> personalArray) {
        RestClient.getApiService().get_homework_detail(user.getDeviceid(),
                user.getVerify(), user.getUserId(), code,
                new retrofit.Callback<HomeworkDetail>() {
                    @Override
                    public void success(HomeworkDetail homeworkDetail, Response response) {
                        if (homeworkDetail != null) {
                            // No homework object or an empty id means the user has not submitted
                            // this form yet.
                            if (homeworkDetail.getHomework() == null || TextUtils.isEmpty(homeworkDetail.getHomework().getId())) {
                                Bundle args = new Bundle();
                                args.putString("formId", code);
                                // new=true and homeworkStatus "1" mark a fresh attempt for the
                                // next screen.
                                args.putBoolean("new", true);
                                args.putString("courseCode", courseCode);
                                args.putString("homeworkStatus", "1");
                                // Only "repeatSpeakH" passes the sentence; every other show type
                                // is sent as "writeWordsH" with the comma-joined words.
                                if (formType.equals("repeatSpeakH")) {
                                    args.putString("sentence", sentence);
                                    args.putString("show_type", "repeatSpeakH");
                                    Intent intent = new Intent(LearnHomeworkActivity.this, BeforeHomeworkActivity.class);
                                    intent.putExtras(args);
                                    startActivity(intent);
                                } else {

                                    args.putString("words", words);
                                    args.putString("show_type", "writeWordsH");
                                    Intent intent = new Intent(LearnHomeworkActivity.this, BeforeHomeworkActivity.class);
                                    intent.putExtras(args);
                                    startActivity(intent);
                                }
                            } else {
                                com.evredor.Rest.Model.Homework.Homework homework = homeworkDetail.getHomework();
                                // Looks the homework up by id and user, and inserts it only when
                                // absent, so opening it again adds no second row.
                                List<Homework> homeworks = Homework.find(Homework.class, "homeworkid=? and userid=?",
                                        homework.getId(), user.getUserId());
                                if (homeworks == null || homeworks.size() <= 0) {
                                    Homework dbHomework = new Homework();

                                    if (homework.getForm_show_type().equals("repeatSpeakH")) {
                                        dbHomework.setSentence(homework.getSentence());
                                        dbHomework.setUser_answer_sound(homework.getUser_answer_sound());
                                        dbHomework.setUser_answer_sound_time((int) homework.getUser_answer_sound_time());
                                    } else {
                                        // Each word is saved as its own PersonalHomeworkString
                                        // row, linked to the homework through motherid.
                                        for (String word : homework.getWords()) {
                                            PersonalHomeworkString homeworkString = new PersonalHomeworkString();
                                            homeworkString.setUserid(user.getUserId());
                                            homeworkString.setMotherid(homework.getId());
                                            homeworkString.setValue(word);
                                            homeworkString.save();
                                        }
                                        dbHomework.setUser_answer_sentence(homework.getUser_answer_sentence());
                                    }
                                    dbHomework.setHomeworkid(homework.getId());
                                    dbHomework.setView_by(homework.getView_by());
                                    dbHomework.setView_count(homework.getView_count());
                                    dbHomework.setPraise_by(homework.getPraise_by());
                                    dbHomework.setPraise_count(homework.getPraise_count());
                                    dbHomework.setUserid(user.getUserId());
                                    dbHomework.setCode(code);
                                    dbHomework.setCreated_at(homework.getCreated_at());
                                    dbHomework.setHomeworkid(homework.getId());
                                    dbHomework.setForm_show_type(homework.getForm_show_type());
                                    // Flag and name come from the course with this code; if none
                                    // exists, courseCode is tried as a group id in JoinGroup; if
                                    // neither matches, both stay unset.
                                    List<Course> courses = Course.find(Course.class, "code = ?  and user = ?", courseCode, user.getUserId());
                                    if (courses != null && courses.size() > 0) {
                                        dbHomework.setFlag(courses.get(0).getFlag());
                                        dbHomework.setName(courses.get(0).getTitle());
                                    } else {
                                        List<JoinGroup> joinGroups = JoinGroup.find(JoinGroup.class, "groupid = ? and userid = ?",
                                                courseCode, user.getUserId());
                                        if (joinGroups != null && joinGroups.size() > 0) {
                                            dbHomework.setFlag(joinGroups.get(0).getFlag());
                                            dbHomework.setName(joinGroups.get(0).getCoursename());
                                        }
                                    }
                                    dbHomework.setCourseCode(courseCode);
                                    dbHomework.setNumber(homework.getNumber());
                                    dbHomework.save();
                                }

                                // The bean is built from the server data whether or not a cache
                                // row was just written.
                                HomeworkBean bean = new HomeworkBean();
                                bean.setHomeworkId(homework.getId());
                                bean.setName("[" + homework.getName() + "]");
                                // The form code goes into the bean's userId field.
                                bean.setUserId(code);
                                bean.setAvatar(homework.getFlag());
                                bean.setOwner(1000);
                                // Spoken homework gets type 200 with the recording and its length;
                                // any other show type gets type 100 with the comma-joined words as
                                // topic and the written sentence as answer.
                                if (homework.getForm_show_type().equals("repeatSpeakH")) {
                                    bean.setAnswer(homework.getUser_answer_sound());
                                    bean.setType(200);
                                    bean.setTopic(homework.getSentence());
                                    bean.setAudioLength((long) homework.getUser_answer_sound_time());

                                } else {
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < homework.getWords().size(); i++) {
                                        if ((i + 1) == homework.getWords().size()) {
                                            builder.append(homework.getWords().get(i));
                                        } else {
                                            builder.append(homework.getWords().get(i)).append(",");
                                        }
                                    }
                                    bean.setTopic(builder.toString());
                                    bean.setAnswer(homework.getUser_answer_sentence());
                                    bean.setType(100);
                                }
                                Intent intent = new Intent(LearnHomeworkActivity.this, HomeworkDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("homework", bean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure only a bus event is posted; no screen opens.
                        EventBus.getDefault().post(new BusEvent("HomeworkSend" + child));
                    }
                });
    }

    /**
     * init HomeworkBean
     */
    private void initHomeworkBean() {
        // Clearing first keeps repeated calls, after a "homeworksent" event, from adding duplicate
        // rows.
        list.clear();
        // An exception stops the loop, but the statuses already added stay in the list.
        try {
            for (int i = 0; i < formses.size(); i++) {
                Form form = formses.get(i);
                // A form counts as finished when at least one FormResult exists for its code, the
                // current user and the form's course code.
                List<FormResult> results = FormResult.find(FormResult.class, "formid=? and userid=? and coursecode=?",
                        form.getCode(), KuyuApplication.getUserId_2(), form.getCoursemainmother());
                HomeworkStatus status = new HomeworkStatus(form.getForm_show_type(), form.getCode(),
                        form.getCoursemainmother(), form.getSentence(), form.getWordSentence());

                if (results.size() > 0) {
                    status.setIs_finish(true);
                } else {
                    status.setIs_finish(false);
                }
                list.add(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the click record as the "HOMEWORK-CLICK" basic params, then "&", form code (or "null"
     * when empty), "&" and the result; e.g. code F1 and result 1 end with "&F1&1". It is posted at
     * once.
     */
    private void uploadKeyHomeworkClick(String formCode, int result) {
        String basicParams = CollectKeyDataUtils.getBasicParams("HOMEWORK-CLICK");
        StringBuilder stringBuilder = new StringBuilder(basicParams);
        stringBuilder.append("&");
        if (!TextUtils.isEmpty(formCode)) {
            stringBuilder.append(formCode).append("&");
        } else {
            stringBuilder.append("null").append("&");
        }
        stringBuilder.append(result);
        String datas = stringBuilder.toString();
        FailKeyData.postKeyDataNow(datas);
    }
}
