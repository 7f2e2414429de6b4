/*
 * Binds an on-duty teacher row in the member list: a live player view, the teacher's name and a
 * state display. Both custom views are registered as observers of the given fragment's lifecycle,
 * and the state display's animation is started and stopped as rows attach to and detach from the
 * window, but only for teachers whose state is 1.
 */
package com.evredor.member.ui.adapter.provider;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.model.DutyTeacher;
import com.evredor.member.ui.view.DutyLivePlayer;
import com.evredor.member.ui.view.DutyStateDisplay;
import com.evredor.member.ui.vo.MemberListItem;
import com.evredor.utils.SpannableStringUtils;

public class DutyTeacherProvider extends BaseItemProvider<MemberListItem> {
    /**
     * Fragment whose lifecycle drives the player and state views; convert fails if it is null.
     */
    private Fragment lifeCycleOwner;

    public DutyTeacherProvider(Fragment lifeCycleOwner) {
        this.lifeCycleOwner = lifeCycleOwner;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberListItem data) {
        DutyTeacher teacher = data.getDutyTeacher();
        DutyLivePlayer dutyLivePlayer = helper.getView(R.id.dutyLivePlayer);
        // The player view is added as a lifecycle observer each time a row is bound, so it follows
        // the fragment's lifecycle events.
        lifeCycleOwner.getLifecycle().addObserver(dutyLivePlayer);
        dutyLivePlayer.setData(teacher.getState(), teacher.getPhoto(), teacher.getLivePullUrl());
        setTeacherName(helper, teacher);
        DutyStateDisplay dutyStateDisplay = helper.getView(R.id.dutyStateDisplay);
        lifeCycleOwner.getLifecycle().addObserver(dutyStateDisplay);
        dutyStateDisplay.setState(teacher.getState());
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // A holder without a position has no item to look up, and passing NO_POSITION to getItem
        // in isDutyStateOn would fail, so the animation is left alone.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (isDutyStateOn(holder)) {
            DutyStateDisplay dutyStateDisplay = holder.getView(R.id.dutyStateDisplay);
            dutyStateDisplay.startLottie();
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Same guard as on attach: without a valid position the item cannot be read.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (isDutyStateOn(holder)) {
            DutyStateDisplay dutyStateDisplay = holder.getView(R.id.dutyStateDisplay);
            dutyStateDisplay.stopLottie();
        }
    }

    /**
     * Reads the item at the holder's current adapter position from the owning adapter, so it must
     * be called only with a valid position; state 1 counts as on.
     */
    private boolean isDutyStateOn(BaseViewHolder holder) {
        BaseQuickAdapter adapter = getAdapter();
        MemberListItem item = (MemberListItem) adapter.getItem(holder.getAdapterPosition());
        DutyTeacher teacher = item.getDutyTeacher();
        return teacher.getState() == 1;
    }

    private void setTeacherName(BaseViewHolder helper, DutyTeacher teacher) {
        // Empty or null languages show the plain name; otherwise the name is styled at sp20,
        // larger than the duty plan rows' sp14.
        if (TextUtils.isEmpty(teacher.getLanguages())) {
            helper.setText(R.id.tvName, teacher.getName());
        } else {
            helper.setText(R.id.tvName, SpannableStringUtils.getTextBoldSizeSpan(
                    teacher.getName() + " (" + teacher.getLanguages() + ")", teacher.getName(),
                    (int) getContext().getResources().getDimension(R.dimen.sp20)));
        }
    }

    @Override
    public int getItemViewType() {
        return MemberListItem.DUTY_TEACHER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_center_duty_teacher;
    }
}
