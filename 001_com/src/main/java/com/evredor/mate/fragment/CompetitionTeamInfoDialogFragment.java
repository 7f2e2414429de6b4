/*
 * Full-width dialog that shows one contest work's team list, teacher and title. Outside preview
 * mode it also shows ranking, vote counts and buttons to vote, share for extra votes or choose a
 * school. All content comes from the ContestDetailResult given to newInstance. The vote and
 * share-reward requests update the vote texts in place and post MateCompetitionShareEvent on
 * EventBus. Sharing opens ShareUrlDialog: MORE copies the link, while other platforms share
 * through Umeng, and starting a share requests share votes. onActivityResult handles the
 * school-selection result and forwards every result to UMShareAPI.
 */
package com.evredor.mate.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.contest.model.ContestDetailResult;
import com.evredor.contest.model.ContestShareInfo;
import com.evredor.databinding.DialogCompetitionTeamInfoBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.MateCompetitionSelectSchoolActivity;
import com.evredor.mate.adapter.MateCompetitionTeamInfoAdapter;
import com.evredor.mate.entity.MateCompetitionShareEvent;
import com.evredor.talklive.bean.MateCompetitionShareVoteResult;
import com.evredor.talklive.bean.MateCompetitionVoteResult;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MathUtil;
import com.evredor.view.share.ShareUrlDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class CompetitionTeamInfoDialogFragment extends DialogFragment implements View.OnClickListener {
    private DialogCompetitionTeamInfoBinding binding;
    private ContestDetailResult data;
    private ShareUrlDialog shareDialog;
    /**
     * Message set by the share-vote callback and shown once in the next onResume, after which it
     * is reset to empty.
     */
    private String shareCopywriting;
    /**
     * Vote animation, created only outside preview mode; immediateVote plays it only when it is
     * non-null.
     */
    private GifDrawable drawable = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the root, the close button or the top area all dismiss the dialog.
            case R.id.ll_root:
            case R.id.fl_close:
            case R.id.view_top:
                dismissAllowingStateLoss();
                break;
            case R.id.fl_school_tips:
                // Request code 1 is what onActivityResult matches to treat the result as a school
                // choice.
                startActivityForResult(new Intent(getContext(), MateCompetitionSelectSchoolActivity.class), 1);
                break;
            case R.id.immediateVote:
                // Both actions receive the field data; the parameter in each helper shadows the
                // field.
                immediateVote(data);
                break;
            case R.id.shareAddVotes:
                shareVote(data);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window may not exist yet, so the resize is skipped rather than risking a null
        // dereference.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        // Widens the dialog window to the full screen width.
        p.width = DensityUtils.getScreenWidth();
        getDialog().getWindow().setAttributes(p);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Any exception from showing the dialog is caught and printed, so a failed show leaves no
        // dialog and no crash.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Data is stored in a field, not arguments, so it is null after the system recreates the
     * fragment; the recreated dialog then dismisses itself.
     */
    public static CompetitionTeamInfoDialogFragment newInstance(ContestDetailResult data) {
        CompetitionTeamInfoDialogFragment fragment = new CompetitionTeamInfoDialogFragment();
        fragment.data = data;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate makes it apply before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without data there is nothing to show, so the dialog removes itself and returns no view.
        if (data == null) {
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogCompetitionTeamInfoBinding.inflate(getLayoutInflater());
        binding.tvWorksTeacher.setText(TextUtils.isEmpty(data.getTeacher()) ? getString(R.string.No_result) : data.getTeacher());
        // setTitleSpan styles the first five characters of the formatted title.
        binding.tvWorksTitle.setText(setTitleSpan(getString(R.string.competition_work_title, data.getCompetitonTitle()), getResources().getColor(R.color.color_111111)));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        MateCompetitionTeamInfoAdapter adapter = new MateCompetitionTeamInfoAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Turning off nested scrolling makes the team list scroll with the enclosing scroll
        // container rather than on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter.setList(data.getTeamInfo());
        // Outside preview mode, the ranking, votes and actions are filled in and the vote
        // animation is prepared.
        if (!data.isPreview()) {
            setGradientColor(binding.tvSchoolTips, "#FF7E6E", "#FE326F");
            setGradientColor(binding.tvWorksVote, "#FF7E6E", "#FE326F");
            binding.tvVotes.setText(data.getRemainingVotes());
            binding.tvWorksNum.setText(data.getWorksNumber());
            binding.tvWorksRanking.setText(getString(R.string.ranking, String.valueOf(data.getRanking())));
            binding.tvWorksVote.setText(getString(R.string.get_votes, String.valueOf(data.getVotes())));
            // The school tip appears only while the work has no school set.
            binding.flSchoolTips.setVisibility(data.isSchoolState() ? View.GONE : View.VISIBLE);
            try {
                drawable = new GifDrawable(getContext().getResources(), R.drawable.contest_works_votelist_vote);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Stopping on each completed loop makes every start play the animation only once.
            drawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int i) {
                    drawable.stop();
                }
            });
        } else {
            // Preview mode hides all stats and actions and shrinks the spacer to 30 dp.
            binding.flSchoolTips.setVisibility(View.GONE);
            binding.tvWorksRanking.setVisibility(View.GONE);
            binding.tvWorksVote.setVisibility(View.GONE);
            binding.tvVotes.setVisibility(View.GONE);
            binding.tvWorksNum.setVisibility(View.GONE);
            binding.llAction.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = binding.viewSpace.getLayoutParams();
            params.height = DensityUtils.dp2px(getContext(), 30.0f);
            binding.viewSpace.setLayoutParams(params);
        }
        binding.setOnClick(this);
        // Not cancelable, so only the click targets above close the dialog.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The copywriting is shown only when the dialog returns to the foreground, and it is
        // cleared so it appears once.
        if (!TextUtils.isEmpty(shareCopywriting)) {
            CustomToast.showNewBlackToast(shareCopywriting);
            shareCopywriting = "";
        }
    }

    private void setGradientColor(TextView tv, String colorStart, String colorEnd) {
        int[] colors = {Color.parseColor(colorStart), Color.parseColor(colorEnd)};
        float[] p = {0.0f, 1.0f};
        // The gradient width is estimated as text size times character count. For example, 14 px
        // text with 5 characters gives 70 px; CLAMP extends the end colour past that width.
        float width = tv.getPaint().getTextSize() * tv.getText().length();
        LinearGradient shader = new LinearGradient(0.0f, 0.0f, width, 0.0f, colors, p, Shader.TileMode.CLAMP);
        tv.getPaint().setShader(shader);
        tv.invalidate();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is school selection. Success hides the school tip.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Records the choice in data so the tip stays hidden if the view is rebuilt from the
            // same object.
            this.data.setSchoolState(true);
            binding.flSchoolTips.setVisibility(this.data.isSchoolState() ? View.GONE : View.VISIBLE);
        }
        // Every result is forwarded, whatever the request code, so Umeng can deliver its share
        // callbacks.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    private void shareVote(ContestDetailResult data) {
        ContestShareInfo shareInfo = data.getShareInfo();
        // A work without share info makes the share button do nothing.
        if (shareInfo == null) {
            return;
        }
        // The dialog and its lambda, which captures shareInfo and data, are created once. Because
        // closePlatFormDialog nulls the field, the next share builds a fresh one.
        if (shareDialog == null) {
            shareDialog = new ShareUrlDialog(getContext(), share_media -> {
                // MORE copies the link; any other platform starts a Umeng share.
                if (share_media == SHARE_MEDIA.MORE) {
                    copyContent(shareInfo);
                } else {
                    shareToMedia(share_media, data);
                }
                // The platform dialog closes after either path.
                closePlatFormDialog();
            });
        }
        shareDialog.show();
    }

    /**
     * 复制链接地址到剪贴板
     *
     * @param data 分享信息
     */
    public void copyContent(ContestShareInfo data) {
        ClipboardManager cbm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cbm.setText(data.getShareLinkUrl());
        CustomToast.showSmallToast(getResources().getString(R.string.copy_success));
    }

    /**
     * @param platform 分享平台
     * @param data     分享数据
     */
    private void shareToMedia(SHARE_MEDIA platform, ContestDetailResult data) {
        ContestShareInfo shareInfo = data.getShareInfo();
        // The shared item is a web card built from the link, title, thumbnail image and
        // description.
        UMWeb web = new UMWeb(shareInfo.getShareLinkUrl());
        web.setTitle(shareInfo.getShareTitle());
        web.setThumb(new UMImage(getContext(), shareInfo.getSharePhoto()));
        web.setDescription(shareInfo.getShareContent());
        new ShareAction(getLifecycleActivity())
                .setPlatform(platform)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // Share votes are requested when the share starts, not when it completes,
                        // using the work id narrowed to int.
                        shareAddVotes((int) data.getWorksId());
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Only errors produce a toast; results and cancellations are ignored.
                        CustomToast.showBlackToast(getString(R.string.share_failed));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).withMedia(web)
                .share();
    }

    /**
     * 分享后添加投票数
     *
     * @param workId 竞赛作品id
     */
    private void shareAddVotes(int workId) {
        // Sends the current user id, the constant 3 and the work id.
        ApiManager.shareAddVotes(KuyuApplication.getUserId_2(), 3, workId,
                new HttpCallback<MateCompetitionShareVoteResult>() {
                    @Override
                    public void onSuccess(MateCompetitionShareVoteResult result) {
                        MateCompetitionShareVoteResult data = result.getData();
                        if (data != null) {
                            // Falls back to the share_success string when the server sends no
                            // copywriting.
                            if (!TextUtils.isEmpty(data.getShareCopywriting())) {
                                shareCopywriting = data.getShareCopywriting();
                            } else {
                                shareCopywriting = getString(R.string.share_success);
                            }
                            EventBus.getDefault().post(new MateCompetitionShareEvent());
                            // The remaining-votes text shows the sum of normal and share votes.
                            int votes = data.getVote() + data.getShareVote();
                            binding.tvVotes.setText(String.valueOf(votes));
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * 关闭分享弹框
     */
    private void closePlatFormDialog() {
        // Only a dialog that is showing is dismissed and released; otherwise the field keeps its
        // instance for reuse.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    private void immediateVote(ContestDetailResult data) {
        ApiManager.competitionVote(KuyuApplication.getUserId_2(), (int) data.getWorksId(),
                new HttpCallback<MateCompetitionVoteResult>() {
                    @Override
                    public void onSuccess(MateCompetitionVoteResult result) {
                        MateCompetitionVoteResult data = result.getData();
                        // The event is posted even when the response carries no data, so listeners
                        // refresh either way.
                        EventBus.getDefault().post(new MateCompetitionShareEvent());
                        if (data != null) {
                            int votes = data.getVote() + data.getShareVote();
                            binding.tvWorksRanking.setText(getString(R.string.ranking, String.valueOf(data.getRanking())));
                            // The work's total vote count is formatted through
                            // MathUtil.getNumFormatW before display.
                            binding.tvWorksVote.setText(getString(R.string.get_votes, MathUtil.getNumFormatW(data.getWorkVotes())));
                            binding.tvVotes.setText(String.valueOf(votes));
                            // The vote animation plays only if the GIF loaded successfully.
                            if (drawable != null) {
                                binding.imgGif.setImageDrawable(drawable);
                                drawable.start();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * Colours the first five characters and sets them to 15 dp, where true means dip units. The
     * title must be at least five characters long, or setSpan rejects the range.
     */
    public static SpannableStringBuilder setTitleSpan(String title, int color) {
        SpannableString spannableString = new SpannableString(title);
        SpannableStringBuilder span = new SpannableStringBuilder(spannableString);
        span.setSpan(new ForegroundColorSpan(color), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(15, true), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** The activity that hosts this fragment. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
