/*
 * Fills each row of a single-layout list of chapters. A row shows a sharp cover with a blurred
 * copy beside it, the title, a level name looked up in levelOptions, a random learner count,
 * avatars, and a study button styled by the user's membership. BaseQuickAdapter calls convert for
 * each bound row.
 */
package com.evredor.course.ui.adapter.tab;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.LevelDescBean;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.discussionavatarview.DiscussionAvatarView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MostPeopleStudyAdapter extends BaseQuickAdapter<StudyTabItemChapter, BaseViewHolder> {

    private List<LevelDescBean> levelOptions;

    private User user;
    private DecimalFormat format;
    private Random random;

    public MostPeopleStudyAdapter(List<LevelDescBean> levelOptions) {
        super(R.layout.item_most_study);
        this.levelOptions = levelOptions;
        // The user is fetched once here, and every row's membership check then uses this one
        // object.
        user = KuyuApplication.getUser_2();
        format = new DecimalFormat("#0.0");
        random = new Random();
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTabItemChapter item) {
        ImageView imgCover = helper.getView(R.id.imgCover);
        RoundAngleImageView imgBlurCover = helper.getView(R.id.imgBlurCover);
        ImageLoader.show(getContext(), item.getCover(), imgCover, false);
        blurDiscBackground(item.getCover(), imgBlurCover);
        // levelSequence is treated as 1-based, so a sequence of 1 reads levelOptions index 0. An
        // index that isListPositionValid rejects gives an empty name.
        helper.setText(R.id.tvChapterTitle, item.getChapterTitle())
                .setText(R.id.tvLevelName, getLevelName(item.getChapter().getLevelSequence() - 1))
                .setText(R.id.tvStudyUserNum, getStudyUserNum())
                .setText(R.id.tvStudy, getContext().getResources().getString(user.isMemberValid() ? R.string.go_to_study : R.string.study_system_member_tip))
                .setBackgroundResource(R.id.llStudy, user.isMemberValid() ? R.drawable.img_study_member_background : R.drawable.img_study_nonmember_background);
        DiscussionAvatarView avatarView = helper.getView(R.id.avatarView);
        avatarView.initDatas(item.getAvatars());
    }

    private void blurDiscBackground(String cover, ImageView imageView) {
        // The same cover URL is loaded again through Glide with a BlurTransformation of radius 25
        // and sampling 10.
        Glide.with(getContext()).load(cover).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10))).into(imageView);
    }

    private String getLevelName(int levelIndex) {
        String levelName = "";
        if (CommonUtils.isListPositionValid(levelOptions, levelIndex)) {
            levelName = levelOptions.get(levelIndex).getName();
        }
        return levelName;
    }

    private String getStudyUserNum() {
        // The count does not come from the item; it is a fresh value in [25, 35) on each bind. For
        // example, nextFloat 0.37 gives 28.7 and the text "28.7w", while values from 34.95 up
        // round to "35.0w".
        float v = 25 + random.nextFloat() * 10;
        return format.format(v) + "w";
    }
}
