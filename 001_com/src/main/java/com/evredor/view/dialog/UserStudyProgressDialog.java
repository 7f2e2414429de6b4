/*
 * Shows another user's profile header and a list of their course progress, loaded from the server
 * when the dialog is built. The constructor fills the header from its arguments in initView, then
 * getData requests progress by deviceId and userId. On success, updateView writes a membership or
 * registration line and appends the courses to the list it shares with the adapter. Tapping
 * outside closes the dialog.
 */
package com.evredor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.adapter.mine.UserStudyProgressAdapter;
import com.evredor.bean.login.CourseInfosBean;
import com.evredor.bean.login.MemberInfo;
import com.evredor.bean.login.StudyProgressBean;
import com.evredor.bean.login.StudyProgressWrapper;
import com.evredor.bean.login.UserInformation;
import com.evredor.component.recyclerview.MaxHeightRecyclerView;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 对方的学习进度
 */
public class UserStudyProgressDialog extends Dialog {
    private Context context;

    private CircleImageView imgAvatar;
    private TextView tvName, tvTalkmateId, tvUserInfo;
    private MaxHeightRecyclerView rlView;

    private UserStudyProgressAdapter adapter;
    private String name, photo, talkmateId, userId, deviceId;
    /**
     * The adapter holds this same list, so updateView adds to it in place and then notifies.
     * Reassigning the field would cut the adapter off from new data.
     */
    private List<CourseInfosBean> courseInfos = new ArrayList<>();

    public UserStudyProgressDialog(Context context, String name, String photo, String talkmateId, String userId, String deviceId) {
        super(context, R.style.dialog_alpha);
        setContentView(R.layout.dialog_user_study_progress);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.name = name;
        this.photo = photo;
        this.talkmateId = talkmateId;
        this.userId = userId;
        this.deviceId = deviceId;
        // initView runs before getData because the response callback writes into the adapter and
        // tvUserInfo that initView sets up.
        initView();
        getData();
    }

    private void initView() {
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        tvTalkmateId = findViewById(R.id.tv_talkmate_id);
        tvUserInfo = findViewById(R.id.tv_user_info);
        rlView = findViewById(R.id.rv_recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // A vertical list inside MaxHeightRecyclerView, which the layout uses for the course rows.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rlView.setLayoutManager(linearLayoutManager);
        adapter = new UserStudyProgressAdapter(context, courseInfos);
        rlView.setAdapter(adapter);

        tvName.setText(name);
        ImageLoader.show(context, photo,imgAvatar, false);
        tvTalkmateId.setText(String.format(context.getResources().getString(R.string.talkmate_id_xx),talkmateId));
    }

    private void getData() {
        // Called only from the constructor, so the courses are appended once for each dialog.
        ApiManager.getUserStudyProgress(deviceId, userId, new HttpCallback<StudyProgressWrapper>() {
            @Override
            public void onSuccess(StudyProgressWrapper object) {
                updateView(object);
            }

            // On failure nothing is updated, so the header from initView stays and the list stays
            // empty.
            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(StudyProgressWrapper object) {
        StudyProgressBean data = object.getData();
        // With no data the user-info line keeps its layout text and no courses are added.
        if (data == null) {
            return;
        }
        UserInformation userInformation = data.getUserInfo();
        if (userInformation != null) {
            MemberInfo member_info = userInformation.getMember_info();
            // Without member info, only the registration date is shown.
            if (member_info == null) {
                tvUserInfo.setText(String.format(context.getResources().getString(R.string.reg_date_xx),
                        userInformation.getReg_date()));
            } else if (member_info.isIs_member()) {
                tvUserInfo.setText(String.format(context.getResources().getString(R.string.member_validity_limit_xx),
                        member_info.getStart_date(), member_info.getEnd_date()));
            } else {
                tvUserInfo.setText(String.format(context.getResources().getString(R.string.reg_date_xx),
                        userInformation.getReg_date()));
            }
        }

        // addAll appends the courses to the shared list, and notifyDataSetChanged then redraws
        // every row.
        courseInfos.addAll(data.getCourseInfos());
        adapter.notifyDataSetChanged();
    }
}
