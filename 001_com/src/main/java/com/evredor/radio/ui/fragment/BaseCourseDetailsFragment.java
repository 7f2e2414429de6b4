/*
 * Shows one radio course's details (description, teacher avatar, name, verification badge and bio,
 * purchase tip, related courses) and lets the user follow or unfollow the teacher. The host must
 * be a BaseRadioDetailsActivity, which supplies the page type and the membership purchase. Details
 * arrive through updateView, which may run before the view exists; the isViewUpdated flag makes
 * onResume retry with the stored details. A follow or unfollow request updates the author's follow
 * flag and the user's following count, saves the user and posts UpdatePersonInfoEvent, which this
 * fragment also receives to reload the user.
 */
package com.evredor.radio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.RadioCourseDetailSerial;
import com.evredor.Rest.Model.Developer.RadioCoursesDetail;
import com.evredor.Rest.Model.User.AuthorInfo;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.discovery.ui.adapter.RelatedRadioAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.radio.ui.activity.course.BaseRadioDetailsActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply initView, which has to assign the widget fields and relatedRadioAdapter,
 * because updateView dereferences them without null checks.
 */
public abstract class BaseCourseDetailsFragment extends BaseFragment
        implements View.OnClickListener {

    public static final String PAGE_NAME = "D15";

    protected User user;
    protected String mCourseCode;
    protected CircleProgressDialog circleProgressDialog;
    protected BaseRadioDetailsActivity mActivity;
    protected RecyclerView rvRelatedCourse;
    protected View llRelatedCourse;
    protected ExpandableTextView tvTeacherAbstract;
    protected TextView tvVerifyTag;
    protected View imgIdentified;
    protected TextView tvTeacherName;
    protected ImageView imgTeacherAvatar;
    protected TextView tvCourseAbstract;

    protected LinearLayout llPurchaseTip;
    protected TextView tvPurchaseTip;

    protected TextView tvFollowState;

    /**
     * Read from the host activity in both onCreate and onCreateView, so it reflects the activity's
     * value at view creation.
     */
    protected int mPageType = 0;

    protected RadioCoursesDetail mCourseDetails;
    protected RelatedRadioAdapter relatedRadioAdapter;
    /**
     * True only after updateView has filled a live view with non-null details; onResume repaints
     * while it is false.
     */
    protected boolean isViewUpdated = false;
    protected NestedScrollView scrollView;

    /**
     * The same list instance is cleared and refilled in updateView rather than replaced, so
     * anything holding it sees the new items after notifyDataSetChanged.
     */
    protected List<RadioCourseDetailSerial> relatedCourseList = new ArrayList<>();
    protected LinearLayout contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other kind of activity.
        mActivity = (BaseRadioDetailsActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already run, so mActivity is set when getPageType is called below.
        user = KuyuApplication.getUser_2();
        mPageType = mActivity.getPageType();
        // Registration here is paired with unregister in onDestroy, so events arrive over the
        // whole fragment lifetime, even while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_course_details, container, false);
        mPageType = mActivity.getPageType();

        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers details delivered before the view was created: updateView stored them but left
        // the flag false, so they are applied now.
        if (!isViewUpdated) {
            updateView(mCourseDetails);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public abstract void initView(View v);

    public void updateView(RadioCoursesDetail courseDetails) {
        mCourseDetails = courseDetails;

        // With null details or no view yet, the widgets are left untouched and the flag is cleared
        // so the next onResume tries again.
        if (mCourseDetails != null && getView() != null) {
            mCourseCode = mCourseDetails.getCode();

            tvCourseAbstract.setText(mCourseDetails.getDescription());      // 更新课程描述
            AuthorInfo authorInfo = mCourseDetails.getAuthor_info();
            ImageLoader.show(mActivity.getApplication(),
                    authorInfo.getPhoto(),
                    R.drawable.default_avatar,
                    R.drawable.default_avatar,
                    imgTeacherAvatar, false);
            imgTeacherAvatar.setOnClickListener(this);

            // 更新设置v认证标签
            imgIdentified.setVisibility(authorInfo.getPassed_authen() == 1
                    ? View.VISIBLE : View.GONE);
            tvVerifyTag.setVisibility(authorInfo.getPassed_authen() == 1
                    ? View.VISIBLE : View.GONE);

            tvTeacherName.setText(authorInfo.getNickname());
            if (TextUtils.isEmpty(authorInfo.getTech_desc())) {
                tvTeacherAbstract.setVisibility(View.GONE);
            } else {
                tvTeacherAbstract.setVisibility(View.VISIBLE);
                tvTeacherAbstract.setText(authorInfo.getTech_desc());
            }
            tvFollowState.setVisibility(View.VISIBLE);
            // Zero offers "follow"; any other value shows the followed text.
            if (authorInfo.getHas_followed() == 0) {          // 未关注
                tvFollowState.setText(R.string.add_following);
            } else {
                tvFollowState.setText(R.string.has_followed);
            }
            updatePurchaseTip();
            // A null related list keeps the previous contents, so the section's visibility below
            // then follows the earlier data.
            if (mCourseDetails.getRelated_courses() != null) {
                relatedCourseList.clear();
                relatedCourseList.addAll(mCourseDetails.getRelated_courses());
            }

            if (relatedCourseList.size() > 0) {
                llRelatedCourse.setVisibility(View.VISIBLE);
                relatedRadioAdapter.notifyDataSetChanged();
            } else {
                llRelatedCourse.setVisibility(View.GONE);
            }
            isViewUpdated = true;
        } else {
            isViewUpdated = false;
        }
    }

    /**
     * Only the CNY and RMB money types make the tip visible; for other types llPurchaseTip is left
     * as it was, never hidden here. With a cards count of 3 and money "9.9", the format string
     * receives "3" and "9.9" in that order.
     */
    private void updatePurchaseTip() {
        String moneyType = mCourseDetails.getMoney_type();
        switch (moneyType) {
            case "CNY":
            case "RMB":
                llPurchaseTip.setVisibility(View.VISIBLE);
                tvPurchaseTip.setText(String.format(getString(R.string.radio_course_purchase_tip_1),
                        String.valueOf(mCourseDetails.getCards_count()), mCourseDetails.getMoney()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each action is skipped when ClickCheckUtils.isFastClick(500) reports a repeat, which
        // keeps double taps from firing twice.
        switch (v.getId()) {
            case R.id.rl_buy_member:           // vip会员购买
                if (!ClickCheckUtils.isFastClick(500)) {
                    mActivity.beMember();
                }
                break;
            case R.id.tv_state:                 // 点击关注按钮
                if (!ClickCheckUtils.isFastClick(500)) {
                    updateFollowState();
                }
                break;
            case R.id.img_teacher_avatar:       // 点击了老师头像
                // Ignored until details have loaded, because the author's user id comes from them.
                if (mCourseDetails != null
                        && !ClickCheckUtils.isFastClick(500)) {
                    UserHomeDetailActivity.start(getContext(), mCourseDetails.getAuthor_info().getUser_id());
                }
                break;
        }
    }

    private void updateFollowState() {
        if (mCourseDetails != null) {
            AuthorInfo authorInfo = mCourseDetails.getAuthor_info();
            if (authorInfo == null) {
                return;
            }
            // Only a flag of exactly 1 sends an unfollow; every other value sends a follow.
            if (authorInfo.getHas_followed() == 1) {    // 已关注，此处点击为取消关注
                sendCancelFollowRequest(authorInfo.getUser_id());
            } else {                                    // 未关注
                sendFollowRequest(authorInfo.getUser_id());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Show progress dialog
     */
    public void showProgressDialog() {
        // Created lazily once and reused for every later request.
        if (circleProgressDialog == null) {
            circleProgressDialog = new CircleProgressDialog(getContext(), 1);
        }
        // Showing is skipped when the activity is gone or finishing, since a dialog cannot be
        // attached to a finishing window, and when it is already visible, so repeated calls do not
        // stack dialogs.
        if (getLifecycleActivity() != null
                && !getLifecycleActivity().isFinishing()
                && !circleProgressDialog.isShowing()) {
            circleProgressDialog.show();
        }
    }

    /**
     * close the loading dialog
     */
    public void closeProgressDialog() {
        if (circleProgressDialog != null
                && getLifecycleActivity() != null
                && !getLifecycleActivity().isFinishing()) {
            circleProgressDialog.dismiss();
        }
    }

    /** ---------------------------- follow && cancel follow functions ----------------------- */
    private void sendFollowRequest(final String to_user_id) {
        // An empty target id sends nothing and shows no dialog.
        if (TextUtils.isEmpty(to_user_id)) {
            return;
        }
        showProgressDialog();
        ApiManager.follow(user.getDeviceid(), user.getVerify(),
                user.getUserId(), to_user_id,
                new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity obj) {
                        // The button text is changed only while the activity is alive, but the
                        // model and saved user below are updated either way.
                        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                            closeProgressDialog();
                            tvFollowState.setText(R.string.has_followed);
                        }
                        mCourseDetails.getAuthor_info().setHas_followed(1);
                        // Local count goes up by one, e.g. 4 becomes 5, and is saved before the
                        // event is posted so subscribers read the new value.
                        int following_count = user.getFollowing_count() + 1;
                        user.setFollowing_count(following_count);
                        user.save();

                        if (user != null) {
                            KuyuApplication.setUser(user);
                        }
                        // This fragment's own subscriber then reloads user from the application.
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());
                    }

                    @Override
                    public void onFailure() {
                        // On failure only the dialog closes; the button text and follow flag stay
                        // unchanged.
                        closeProgressDialog();
                    }
                });
    }

    private void sendCancelFollowRequest(final String to_user_id) {
        if (TextUtils.isEmpty(to_user_id)) {
            return;
        }
        showProgressDialog();
        ApiManager.cancel(user.getDeviceid(), user.getVerify(),
                user.getUserId(), to_user_id,
                new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity obj) {
                        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                            closeProgressDialog();
                            tvFollowState.setText(R.string.add_following);
                        }
                        // The follow flag is cleared even when the count below is already zero.
                        mCourseDetails.getAuthor_info().setHas_followed(0);
                        int following_count = user.getFollowing_count();
                        // A count of 0 stays 0: nothing is saved and no event is posted, while a
                        // count of 3 becomes 2 and is saved and broadcast.
                        if (following_count > 0) {
                            following_count--;
                            user.setFollowing_count(following_count);
                            user.save();

                            if (user != null) {
                                KuyuApplication.setUser(user);
                            }
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        }
                    }

                    @Override
                    public void onFailure() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 获取用户信息更新成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // Replaces the cached user with the application's current copy, so later follow requests
        // send its current device id, verify value and user id.
        user = KuyuApplication.getUser_2();
    }
}
