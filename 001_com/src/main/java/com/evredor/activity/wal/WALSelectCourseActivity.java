/*
 * Lets the user attach a course chapter to each appointment slot passed in by the caller, tick the
 * slots to book, and submit the booking, which is paid in study coins. initData turns the slots
 * from the launching Intent into list rows. Tapping a row opens WALCourseStructureActivity, and
 * onActivityResult writes the picked chapter back into that row. Every change to a row's chapter
 * or tick runs updateSelectedDatasAndView, which rebuilds selectedLessons and totalPrice. The
 * subscribe button checks that total against the coin balance and posts the lessons as JSON;
 * success saves the new balance, broadcasts EventBus events and opens MyAppointmentActivity.
 */
package com.evredor.activity.wal;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.wal.adapter.WalSelectLessonAdapter;
import com.evredor.bean.UpdateLessonScheduleEvent;
import com.evredor.bean.event.UpdateStudyCoinsEvent;
import com.evredor.bean.wal.AppointmentChangeBean;
import com.evredor.bean.wal.WalPostAppointment;
import com.evredor.bean.wal.WalSelectedAppointment;
import com.evredor.bean.wal.WalSelectedChapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.CoinsInsufficientDialog;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.ImageToast;
import com.evredor.view.SimpleRatingBar;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WALSelectCourseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onActivityResult accepts a chapter pick only when the returned result code equals this value
     * and the request code equals PICK_CHAPTER_REQUEST_CODE.
     */
    public static final int PICK_CHAPTER_RESULT_CODE = 11;

    private static final int PICK_CHAPTER_REQUEST_CODE = 10;
    private ImageView imgBack;
    private TextView tvTitle;
    private View llCoins;
    private TextView tvCoins;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private SimpleRatingBar ratingBar;
    private LinearLayout llSubscribe;
    private TextView tvCoinsCost;
    private TextView tvSubscribe;
    private RecyclerView rvCourse;//课程列表
    private WalSelectLessonAdapter adapter;
    /**
     * Holds one row per appointment slot, in the order of schedules. Indexes in this list are the
     * adapter positions and also the "position" extra sent to and returned from the chapter
     * picker.
     */
    private List<WalSelectedChapter> datas = new ArrayList<>();
    private List<WalSelectedAppointment> schedules = new ArrayList<>();
    /**
     * Rebuilt from datas after every change and holds only rows that are both ticked and given a
     * chapter. This list is what gets serialized and submitted.
     */
    private List<WalPostAppointment> selectedLessons = new ArrayList<>();
    private CircleProgressDialog dialog;
    /**
     * Stays -1 until the first recalculation. After that it equals price times the number of
     * selected lessons, so 3 lessons at 20 coins give 60.
     */
    private int totalPrice = -1;//选中的总学币
    private User user;

    private String photo;
    private String name;
    private float rating;
    private String courseCode;
    private String teacherId;
    private int price;//每节课的学币


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wal_select_course);
        // initData must run first, because initView reads user for the balance label and hands
        // datas to the adapter.
        this.initData();
        this.initView();
        // Registers only after the views exist, because the coin event handler writes to tvCoins.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        photo = getIntent().getStringExtra("photo");
        name = getIntent().getStringExtra("name");
        // The rating defaults to 5 when the caller passes none.
        rating = getIntent().getFloatExtra("rating", 5);
        courseCode = getIntent().getStringExtra("courseCode");
        teacherId = getIntent().getStringExtra("teacherId");
        price = getIntent().getIntExtra("price", -1);
        if (TextUtils.isEmpty(courseCode) || price == -1) {
            closePage();
        }
        // Each slot's time, schedule id and price are copied into a new chapter row. The chapter
        // fields stay empty until a chapter is picked for that row. A missing or empty slot list
        // closes the page.
        schedules = (List<WalSelectedAppointment>) getIntent().getSerializableExtra("schedules");
        if (CommonUtils.isListValid(schedules)) {
            for (WalSelectedAppointment bean : schedules) {
                WalSelectedChapter chapter = new WalSelectedChapter();
                chapter.setTime(bean.getTime());
                chapter.setScheduleId(bean.getScheduleId());
                chapter.setPrice(bean.getPrice());
                datas.add(chapter);
            }
        } else {
            closePage();
        }
    }

    private void closePage() {
        finish();
    }

    protected void initView() {
        imgAvatar = (CircleImageView) findViewById(R.id.img_teacher_avatar);
        tvName = (TextView) findViewById(R.id.tv_teacher_name);
        ratingBar = (SimpleRatingBar) findViewById(R.id.rb_rating);

        llSubscribe = (LinearLayout) findViewById(R.id.ll_subscribe);
        tvCoinsCost = (TextView) findViewById(R.id.tv_price);
        tvSubscribe = (TextView) findViewById(R.id.tv_subscribe);
        tvSubscribe.setOnClickListener(this);
        // The cost label starts at zero coins until a row is ticked.
        tvCoinsCost.setText(String.format(getString(R.string.total_study_coins_cost), "0"));
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.select_chapter);
        llCoins = findViewById(R.id.ll_coins);
        llCoins.setOnClickListener(this);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        // Shows the balance cached in user. onEventMainThread refreshes it when an
        // UpdateStudyCoinsEvent arrives.
        tvCoins.setText(user.getStudyCoins() + "");
        //课程列表
        rvCourse = (RecyclerView) findViewById(R.id.rv);
        rvCourse.addItemDecoration(new DividerItemDecoration(this, 1, 0, 0, getResources().getColor(R.color.margin_line)));
        LinearLayoutManager layoutManagerCourse = new LinearLayoutManager(this);
        layoutManagerCourse.setOrientation(LinearLayoutManager.VERTICAL);
        // A row click opens the chapter picker. It passes the row position so the result can be
        // applied to the same row.
        adapter = new WalSelectLessonAdapter(datas, this, new WalSelectLessonAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, WALCourseStructureActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("courseCode", courseCode);
                startActivityForResult(intent, PICK_CHAPTER_REQUEST_CODE);
            }

            @Override
            public void onCheckClick(View view, int position) {
                // Ticking has effect only on a row that already has a chapter; a click on any
                // other row is ignored. Each accepted click flips the row's selected flag, and the
                // recalculation keeps selectedLessons and the cost label in step with the ticks.
                WalSelectedChapter chapter = datas.get(position);
                if (chapter.isHasChapterSelected()) {
                    if (chapter.isSelected()) {
                        chapter.setSelected(false);
                    } else {
                        chapter.setSelected(true);
                    }
                    datas.set(position, chapter);
                    adapter.notifyItemChanged(position, 1);
                    updateSelectedDatasAndView();
                }
            }
        });
        rvCourse.setLayoutManager(layoutManagerCourse);
        rvCourse.setAdapter(adapter);
        updateHeaderView();
    }

    private void updateHeaderView() {
        ImageLoader.show(mContext, photo, R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);
        tvName.setText(name);
        ratingBar.setRating(rating);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_coins:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    Intent intent = new Intent(this, BuyStudyCoinsActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
                }
                break;
            case R.id.tv_subscribe:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    checkDatas();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so Umeng analytics can track when the page is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Clears every pending callback and message of the inherited handler and unregisters
            // from EventBus. The try block stops a failure here from propagating out of onDestroy.
            handler.removeCallbacksAndMessages(null);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a chapter returned by the picker. The row position comes back in the result
        // and is bounds-checked, so a missing extra (-1) or an out-of-range position is ignored.
        if (requestCode == PICK_CHAPTER_REQUEST_CODE && resultCode == PICK_CHAPTER_RESULT_CODE) {

            String cover = data.getStringExtra("cover");
            String name = data.getStringExtra("name");
            String chapterCode = data.getStringExtra("chapterCode");
            String description = data.getStringExtra("description");
            int position = data.getIntExtra("position", -1);
            if (CommonUtils.isListValid(datas) && position > -1 && position < datas.size()) {
                WalSelectedChapter chapter = datas.get(position);
                chapter.setCover(cover);
                chapter.setChapterName(name);
                chapter.setDescription(description);
                chapter.setChapterCode(chapterCode);
                // Giving a row a chapter does not tick it. If the row is already ticked, the
                // recalculation picks up the new chapter code.
                chapter.setHasChapterSelected(true);
                datas.set(position, chapter);
                adapter.notifyItemChanged(position);
                updateSelectedDatasAndView();
            }

        }
    }

    /**
     * 检验数据
     */
    private void checkDatas() {
        // When no lesson is selected, an error toast is shown and nothing is submitted.
        if (!CommonUtils.isListValid(selectedLessons)) {
            ImageToast.falseToast(getString(R.string.not_select_course));
            return;
        }
        String result = "";
        try {
            // Turns the selected lessons into a JSON array of WalPostAppointment objects. If Gson
            // throws, the exception is swallowed and result stays empty.
            Gson gson = new Gson();
            result = gson.toJson(selectedLessons);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(result) && totalPrice == -1) {
            return;
        }
        // The booking is sent only if the balance covers totalPrice. For example, a balance of 50
        // against a total of 60 opens the insufficient-coins dialog instead, and its action leads
        // to the coin purchase page.
        if (user.getStudyCoins() >= totalPrice) {
            submit(result);
        } else {
            CoinsInsufficientDialog dialog = new CoinsInsufficientDialog(this, new CoinsInsufficientDialog.OnCallback() {

                @Override
                public void onItemClick() {
                    Intent intent = new Intent(WALSelectCourseActivity.this, BuyStudyCoinsActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
                }
            }).builder();
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    /**
     * 发起预约
     *
     * @param data
     */
    private void submit(String data) {
        // The progress dialog shown here is closed in both the success and the failure callback.
        showUploadDialog();
        // Sends the device id, verify token and user id together with the JSON lesson list.
        RestClient.getApiService().submitLessonAppointment(user.getDeviceid(),
                user.getVerify(), user.getUserId(), data, new Callback<AppointmentChangeBean>() {
                    @Override
                    public void success(AppointmentChangeBean bean, Response response) {
                        closeUploadDialog();
                        if (bean != null) {
                            try {
                                // UI work is skipped if the activity is already finishing. On
                                // success, the balance returned by the server replaces the local
                                // one and is saved. Two events then announce the new balance and
                                // the changed schedule; this activity's own onEventMainThread also
                                // receives the coin event.
                                if (bean.isSuccess() && !isFinishing()) {
                                    ImageToast.rightToast(getString(R.string.appointment_success));
                                    //更新学币
                                    user.setStudyCoins(bean.getLearn_coins());
                                    user.save();
                                    //通知学币已更新
                                    EventBus.getDefault().post(new UpdateStudyCoinsEvent());
                                    //更新预约
                                    EventBus.getDefault().post(new UpdateLessonScheduleEvent());
                                    //跳转我的预约
                                    Intent intent = new Intent(WALSelectCourseActivity.this, MyAppointmentActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (Exception e) {
                            }
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The dialog is closed first so it does not stay on screen after a network
                        // error. A failure toast is shown only while the activity is not
                        // finishing.
                        closeUploadDialog();
                        try {
                            if (!isFinishing()) {
                                ImageToast.falseToast(getString(R.string.appointment_fail));
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 更新我的学币
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateStudyCoinsEvent event) {
        // Reloads the user from the application instead of reusing the field, so a balance saved
        // elsewhere shows up here. ThreadMode.MAIN keeps the TextView update on the main thread.
        user = KuyuApplication.getUser_2();
        tvCoins.setText(user.getStudyCoins() + "");
    }

    private void showUploadDialog() {
        try {
            // Creates the dialog lazily and reuses it until closeUploadDialog clears the field.
            if (dialog == null) {
                dialog = new CircleProgressDialog(this, getString(R.string.uploading));
            }
            dialog.show();
        } catch (Exception e) {
        }
    }

    private void closeUploadDialog() {
        try {
            // Clearing the field after dismiss makes the next showUploadDialog create a new
            // dialog. Any exception here is swallowed.
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新数据和UI
     */
    private void updateSelectedDatasAndView() {
        // Rebuilt from scratch in row order, so unticking a row removes it. A row counts only if
        // it is both ticked and has a chapter.
        selectedLessons.clear();
        for (WalSelectedChapter chapter : datas) {
            if (chapter.isSelected() && chapter.isHasChapterSelected()) {
                WalPostAppointment appointment = new WalPostAppointment();
                appointment.setChapter_code(chapter.getChapterCode());
                appointment.setSchedule_id(chapter.getScheduleId());
                selectedLessons.add(appointment);
            }
        }
        int size = selectedLessons.size();
        // The total uses the per-lesson price from the Intent, not the price stored on each row.
        // For example, a price of 20 with two qualifying rows gives 40.
        totalPrice = (price * size);
        tvCoinsCost.setText(String.format(getString(R.string.total_study_coins_cost), totalPrice + ""));
    }
}
