/*
 * Renders competition entries as item_mate_competition_list cards through BaseQuickAdapter's
 * convert. Each bind sets the title, a colored tag for the first language, the cover, an optional
 * rank icon and an optional vote count. It then shows either a stacked avatar group for teams of
 * two or more, or a single avatar. The type string from setType decides whether the rank icon or
 * the vote count appears, so it has to be set before binding or followed by a refresh. Every view
 * gets a state in each branch because rows are recycled.
 */
package com.evredor.mate.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.contest.model.TeamMember;
import com.evredor.mate.view.CustomGroup;
import com.evredor.talklive.bean.MateCompetitionListBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class MateCompetitionListAdapter extends BaseQuickAdapter<MateCompetitionListBean, BaseViewHolder> {

    /**
     * Nine tag backgrounds: convert matches the first eight to specific language strings, and the
     * ninth is the fallback for any other language.
     */
    private int[] languagesBg = new int[]{R.drawable.shape_upload_work_add_language_bg1
            , R.drawable.shape_upload_work_add_language_bg2
            , R.drawable.shape_upload_work_add_language_bg3
            , R.drawable.shape_upload_work_add_language_bg4
            , R.drawable.shape_upload_work_add_language_bg5
            , R.drawable.shape_upload_work_add_language_bg6
            , R.drawable.shape_upload_work_add_language_bg7
            , R.drawable.shape_upload_work_add_language_bg8
            , R.drawable.shape_upload_work_add_language_bg9};

    /**
     * This mode is read on every bind. "0" or "4" enables the rank icon, "2" or "3" enables the
     * vote count, and null, empty or any other value shows neither.
     */
    private String type;

    public MateCompetitionListAdapter() {
        super(R.layout.item_mate_competition_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MateCompetitionListBean item) {
        helper.setText(R.id.tv_content, item.getTitle());
        // Only the first language code is shown; an empty list or an empty first entry hides the
        // tag.
        if (CommonUtils.isListValid(item.getLanCodeList())
                && !TextUtils.isEmpty(item.getLanCodeList().get(0))) {
            String language = item.getLanCodeList().get(0);
            helper.setText(R.id.tv_language, language);
            helper.setVisible(R.id.tv_language, true);

            // Each comparison is against a localized resource string, so matching follows the
            // current locale's text rather than a fixed code.
            if (TextUtils.equals(language, getContext().getString(R.string.CHI))) {
                helper.setBackgroundResource(R.id.tv_language, languagesBg[0]);
            } else if (TextUtils.equals(language, getContext().getString(R.string.JPN))) {
                helper.setBackgroundResource(R.id.tv_language, languagesBg[1]);
            } else if (TextUtils.equals(language, getContext().getString(R.string.THA))) {
                helper.setBackgroundResource(R.id.tv_language, languagesBg[2]);
            } else if (TextUtils.equals(language, getContext().getString(R.string.ENG))) {
                helper.setBackgroundResource(R.id.tv_language, languagesBg[3]);
            } else if (TextUtils.equals(language, getContext().getString(R.string.KOR))) {
                helper.setBackgroundResource(R.id.tv_language, languagesBg[4]);
            } else if (TextUtils.equals(language, getContext().getString(R.string.ARA_v2))) {
                helper.setBackgroundResource(R.id.tv_language, languagesBg[5]);
            } else if (TextUtils.equals(language, getContext().getString(R.string.RUS))) {
                helper.setBackgroundResource(R.id.tv_language, languagesBg[6]);
            } else if (TextUtils.equals(language, getContext().getString(R.string.FRE))) {
                helper.setBackgroundResource(R.id.tv_language, languagesBg[7]);
            } else {
                helper.setBackgroundResource(R.id.tv_language, languagesBg[8]);
            }
        } else {
            helper.setVisible(R.id.tv_language, false);
        }

        String imgUrl = item.getCoverUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageView coverImg = helper.getView(R.id.img_cover);
            // Preview items load through Glide with a placeholder, an error image, center crop and
            // no animation. Other items go through ImageLoader.showThumbnail with a 0.2f argument.
            if (item.isPreview()) {

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.card_default_bg) // 占位符
                        .error(R.drawable.icon_study_system_fail_img) // 加载失败的占位符
                        .centerCrop()
                        .dontAnimate();
                Glide.with(getContext())
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(coverImg);
            } else {
                ImageLoader.showThumbnail(getContext(), imgUrl, coverImg, false, 0.2f);
            }
        } else {
            // Clearing the pending Glide request and the drawable keeps a recycled row from
            // showing the previous item's cover when this item has none.
            ImageView coverImg = helper.getView(R.id.img_cover);
            Glide.with(getContext()).clear(coverImg);
            coverImg.setImageDrawable(null);
        }

        // 设置图标
        ImageView rankImg = helper.getView(R.id.img_rank);
        // The icon appears only in modes "0" and "4" and only when the item has an encourage icon
        // URL; every other case sets it to GONE.
        if (!TextUtils.isEmpty(type) && (TextUtils.equals(type, "4") || TextUtils.equals(type, "0"))) {
            if (!TextUtils.isEmpty(item.getEncourageIcon())) {
                ImageLoader.showThumbnail(getContext(), item.getEncourageIcon(), rankImg, false, 0.2f);
                rankImg.setVisibility(View.VISIBLE);
            } else {
                rankImg.setVisibility(View.GONE);
            }
        } else {
            rankImg.setVisibility(View.GONE);
        }

        // 投票数量
        if (!TextUtils.isEmpty(type) && (TextUtils.equals(type, "2") || TextUtils.equals(type, "3"))) {
            // Vote mode shows the vote frame and runs the count through MathUtil.getNumFormatW
            // before putting it into the tips string.
            helper.setGone(R.id.fl_votes, false);
            helper.setText(R.id.tv_votes, getContext().getString(R.string.tv_mate_competition_vote_tips_2, MathUtil.getNumFormatW(item.getVote())));
        } else {
            helper.setGone(R.id.fl_votes, true);
        }

        // This step has to run after the rank icon's visibility is decided above. The title gets a
        // 15dp top margin to clear the icon, or 7dp when the icon is hidden.
        View title = helper.getView(R.id.rl_tv_root);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) title.getLayoutParams();
        if (rankImg.getVisibility() == View.VISIBLE) {
            params.topMargin = (int) dp2px(15);
        } else {
            params.topMargin = (int) dp2px(7);
        }
        title.setLayoutParams(params);

        if (CommonUtils.isListValid(item.getTeamInfo())
                && item.getTeamInfo().size() > 1) {
            // A team of two or more swaps the single avatar for the CustomGroup.
            helper.setGone(R.id.img_avatar, true);
            helper.setGone(R.id.avatarGroup, false);
            CustomGroup myGroup = (CustomGroup) helper.getView(R.id.avatarGroup);
            // The group is emptied first because a recycled row may still hold avatars from an
            // earlier team.
            myGroup.removeAllViews();
            List<TeamMember> teamMemberList = item.getTeamInfo();
            List<String> schoolList = new ArrayList<>();
            // Members are walked from last to first, so the first member, inflated with its own
            // layout, is added to the group last. Each member's school is collected on the way.
            for (int i = teamMemberList.size() - 1; i >= 0; i--) {
                View child;
                if (i == 0) {
                    child = LayoutInflater.from(getContext()).inflate(R.layout.item_custom_avatar_group_first_layout, myGroup, false);
                } else {
                    child = LayoutInflater.from(getContext()).inflate(R.layout.item_custom_avatar_group_other_layout, myGroup, false);
                }
                ImageView childAvatar = child.findViewById(R.id.image);

                ImageLoader.show(getContext(), item.getTeamInfo().get(i).getPhoto(), childAvatar, false);
                myGroup.addView(child);


                // Duplicate schools are skipped, so three members from two schools give a list of
                // two.
                if (!schoolList.contains(teamMemberList.get(i).getSchool())) {
                    schoolList.add(teamMemberList.get(i).getSchool());
                }
            }
            helper.setVisible(R.id.tv_school, true);
            // One distinct school is shown by name, and two or more show the multiple-schools
            // text. The list can't be empty here, since the team has at least two members.
            if (schoolList.size() > 1) {
                helper.setText(R.id.tv_school, R.string.multiple_schools_jointly_create);
            } else {
                helper.setText(R.id.tv_school, schoolList.get(0));
            }
            // The nickname line shows the member count in the co-creation string, for example "3"
            // for three members.
            helper.setText(R.id.tv_nickname, getContext().getString(R.string.xx_co_creation, String.valueOf(teamMemberList.size())));

        } else {
            // For a single-member or empty team, the school shows only if the first member has a
            // non-empty one.
            if (CommonUtils.isListValid(item.getTeamInfo())
                    && !TextUtils.isEmpty(item.getTeamInfo().get(0).getSchool())) {
                helper.setVisible(R.id.tv_school, true);
                helper.setText(R.id.tv_school, item.getTeamInfo().get(0).getSchool());
            } else {
                helper.setVisible(R.id.tv_school, false);
            }
            helper.setGone(R.id.img_avatar, false);
            helper.setGone(R.id.avatarGroup, true);
            // An image is loaded into the single avatar only when team info exists.
            if (CommonUtils.isListValid(item.getTeamInfo())) {
                ImageLoader.show(getContext(), item.getTeamInfo().get(0).getPhoto(), helper.getView(R.id.img_avatar), false);
            }
            helper.setText(R.id.tv_nickname, item.getNickName());
        }

    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Converts dp to pixels using the screen's display metrics; at density 2.0, 15dp gives 30px.
     */
    public float dp2px(float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getContext().getResources().getDisplayMetrics());
    }

}
