/*
 * Binds each chapter of a course structure to a row showing its lesson number, completion
 * percentage, localized summary, cover and two assigned members. The members are looked up by user
 * id in a shared member map. Rows assigned to the signed-in user are white and all others gray.
 * Tapping a row first checks free external storage, then opens the chapter overview with the
 * chapter's code, index, member ids and province. When role is positive, tapping the male or
 * female slot passes the row index back to the owning activity's member-selection dialog.
 */
package com.evredor.adapter;

import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.Developer.ChapterOverviewActivity;
import com.evredor.activity.Developer.DeveloperChapterListActivity;
import com.evredor.bean.CourseEditMember;
import com.evredor.bean.developer.CourseStructureModel;
import com.evredor.utils.FileUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SysUtils;
import com.evredor.view.BorderRoundImageView;
import com.evredor.view.ImageToast;

import java.util.List;
import java.util.Map;

/**
 * 我的开发-课程列表
 */
public class DeveloperChapterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Background for rows where neither the male nor the female member id matches the current
     * user; rows that match get white.
     */
    @ColorInt
    private static final int GRAY = 0xFFF2F2F2;

    /**
     * Owning activity, held as its concrete type so that member-slot taps can call its
     * showSelectMemberDialog.
     */
    private DeveloperChapterListActivity context;

    /**
     * Permission level. Any positive value turns empty member slots into add-member prompts and
     * makes both slots clickable; zero or less shows default avatars with a dot instead.
     */
    private int role;

    /**
     * Passed through unchanged as the "province_icon" extra when a row opens the chapter overview.
     */
    private String province = "";
    private String userId;

    /**
     * Backing list shared with the caller and read by index both on bind and on click, so any
     * change to it must be followed by the usual RecyclerView notify calls.
     */
    private List<CourseStructureModel.ChapterModel> chapterList;
    /**
     * Member details keyed by user id; a chapter whose male or female id is missing from the map
     * shows that slot as empty.
     */
    private Map<String, CourseEditMember> memberMap;

    public DeveloperChapterListAdapter(DeveloperChapterListActivity context, int role, String province, List<CourseStructureModel.ChapterModel> chapterList, Map<String, CourseEditMember> memberMap) {
        this.context = context;
        this.role = role;
        this.province = province;
        this.chapterList = chapterList;
        this.memberMap = memberMap;
        // The current user id is read once here, so row highlighting follows the user signed in
        // when the adapter was built.
        this.userId = KuyuApplication.getUser_2().getUserId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds it itself and the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_developer_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {

        // Only rows created by onCreateViewHolder are bound; any other holder type is left
        // untouched.
        if(!(holder1 instanceof ViewHolder)){
            return;
        }

        ViewHolder holder = (ViewHolder) holder1;

        final CourseStructureModel.ChapterModel chapterModel = chapterList.get(position);

        // The lesson number is one-based: position 0 fills the Lesson_xx format with "1".
        holder.tvCourseName.setText(String.format(context.getString(R.string.Lesson_xx),(position + 1) + ""));

        // The finish rate is a fraction scaled to a percentage with one decimal, e.g. 0.456
        // becomes "45.6%"; the doubled percent sign prints a literal "%".
        holder.tvProcess.setText(String.format("%.1f%%", chapterModel.getFinish_rate() * 100));


        holder.tvAbstract.setText(chapterModel.getInfo().getSysLanged());
        ImageLoader.show(context, chapterModel.getImage(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);

        // Both slots are rebound on every bind, because recycled holders still carry the previous
        // chapter's names, avatars and visibility.
        setMale(holder, chapterModel.getMaleUserId());

        setFemale(holder, chapterModel.getFemaleUserId());

        //我是性别成员的时候
        boolean isMyMember = userId.equals(chapterModel.getMaleUserId()) ? true : userId.equals(chapterModel.getFemaleUserId()) ? true : false;

        // The match is true when the current user id equals either the male or the female id of
        // this chapter; a null chapter id simply does not match.
        holder.rootView.setBackgroundColor(isMyMember ? Color.WHITE : GRAY);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Free external storage is checked before navigating. A value below 200 from
                // FileUtils.formatFileSize, or any exception while measuring, shows a toast and
                // ends the click.
                try {
                    long availableExternalMemorySize = FileUtils.getAvailableExternalMemorySize();
                    long mSize = FileUtils.formatFileSize(availableExternalMemorySize);
                    if (mSize < 200) {
                        ImageToast.falseToast(context.getString(R.string.storage_insufficient));
                        return;
                    }
                } catch (Exception e) {
                    ImageToast.falseToast(context.getString(R.string.operation_fail));
                    return;
                }

                Intent intent = new Intent(context, ChapterOverviewActivity.class);
                // The chapter is fetched again at click time using the index captured at bind, so
                // it reflects whatever the list holds at that index when tapped.
                CourseStructureModel.ChapterModel chapterModel1 = chapterList.get(position);
                // Extras for the chapter overview: chapter code, zero-based index, both member ids
                // and the province value.
                intent.putExtra("chapterCode", chapterModel1.getCode());
                intent.putExtra("chapterIndex", position);
                intent.putExtra("maleId", chapterModel1.getMaleUserId());
                intent.putExtra("femaleId", chapterModel1.getFemaleUserId());
                intent.putExtra("province_icon", province);
                context.startActivity(intent);
            }
        });

        // Slot listeners are attached only for a positive role; the boolean tells the dialog which
        // slot was tapped, true for male.
        if(role>0) {
            holder.rlFemale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.showSelectMemberDialog(false, position);
                }
            });
            holder.rlMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.showSelectMemberDialog(true, position);
                }
            });
        }
    }

    /**
     * Fills the male slot from the member map, showing the member only when it is found and isMale
     * holds. A leader badge appears for role 2 (regiment leader) or any other positive role
     * (assistant). Otherwise, a positive adapter role shows the add-member icon and label, while a
     * non-positive role shows a language-specific default avatar and the dot.
     */
    private void setMale(ViewHolder holder, String memberUserId) {
        CourseEditMember male = memberMap.get(memberUserId);

        if (male != null && male.isMale()) {
            holder.tvMaleName.setText(male.getNickname());
            holder.tvMaleName.setVisibility(View.VISIBLE);
            holder.imgMaleDot.setVisibility(View.GONE);

            if (male.getRole() > 0) {
                holder.tvMaleLeader.setVisibility(View.VISIBLE);
                holder.tvMaleLeader.setText(male.getRole() == 2 ? R.string.regiment_leader : R.string.assistant_regiment_leader);
            } else {
                holder.tvMaleLeader.setVisibility(View.INVISIBLE);
            }
            ImageLoader.show(context, male.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgMaleAvatar, false);
        } else {

            if(role>0) {
                holder.imgMaleAvatar.setImageResource(R.drawable.add_tribe_member);
                holder.tvMaleName.setText(R.string.man_member);
                holder.tvMaleLeader.setVisibility(View.INVISIBLE);
            }else{
                holder.imgMaleAvatar.setImageResource(SysUtils.isSysLangZh() ? R.drawable.img_male_avatar : R.drawable.img_male_avatar_en);

                holder.tvMaleLeader.setVisibility(View.INVISIBLE);
                holder.tvMaleName.setVisibility(View.INVISIBLE);
                holder.imgMaleDot.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Mirrors setMale for the female slot, requiring isFemale. In the add-member case it also
     * shows the name label and hides the dot explicitly.
     */
    private void setFemale(ViewHolder holder, String memberUserId) {
        CourseEditMember female = memberMap.get(memberUserId);

        if (female != null && female.isFemale()) {
            holder.tvFemaleName.setText(female.getNickname());
            holder.tvFemaleName.setVisibility(View.VISIBLE);
            holder.imgFemaleDot.setVisibility(View.GONE);

            if (female.getRole() > 0) {
                holder.tvFemaleLeader.setVisibility(View.VISIBLE);
                holder.tvFemaleLeader.setText(female.getRole() == 2 ? R.string.regiment_leader : R.string.assistant_regiment_leader);
            } else {
                holder.tvFemaleLeader.setVisibility(View.INVISIBLE);
            }
            ImageLoader.show(context, female.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgFemaleAvatar, false);
        } else {
            if(role>0) {
                holder.imgFemaleAvatar.setImageResource(R.drawable.add_tribe_member);
                holder.tvFemaleName.setText(R.string.women_member);
                holder.tvFemaleName.setVisibility(View.VISIBLE);
                holder.imgFemaleDot.setVisibility(View.GONE);
                holder.tvFemaleLeader.setVisibility(View.INVISIBLE);
            }else{
                holder.imgFemaleAvatar.setImageResource(SysUtils.isSysLangZh() ? R.drawable.img_female_avatar : R.drawable.img_female_avatar_en);

                holder.tvFemaleName.setVisibility(View.INVISIBLE);
                holder.imgFemaleDot.setVisibility(View.VISIBLE);
                holder.tvFemaleLeader.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null chapter list counts as empty rather than failing.
        return chapterList == null ? 0 : chapterList.size();
    }

    /**
     * Caches the child views of item_developer_chapter once per inflated row; rootView is the item
     * view itself and takes the row click and background color.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public View llItem;

        public BorderRoundImageView imgCover;
        public ImageView imgProcess;
        public TextView tvCourseName;
        public TextView tvProcess;
        public TextView tvAbstract;

        public ImageView imgMaleAvatar;
        public View imgMaleDot;
        public TextView tvMaleName;
        public TextView tvMaleLeader;
        public View rlMale;

        public ImageView imgFemaleAvatar;
        public View imgFemaleDot;
        public TextView tvFemaleName;
        public TextView tvFemaleLeader;
        public View rlFemale;


        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imgCover = (BorderRoundImageView) itemView.findViewById(R.id.img_cover);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            imgProcess = (ImageView) itemView.findViewById(R.id.img_process);
            tvProcess = (TextView) itemView.findViewById(R.id.tv_process);
            tvAbstract = (TextView) itemView.findViewById(R.id.tv_abstract);
            imgMaleAvatar = (ImageView) itemView.findViewById(R.id.img_male_avatar);
            tvMaleLeader = (TextView) itemView.findViewById(R.id.tv_male_leader);
            tvMaleName = (TextView) itemView.findViewById(R.id.tv_male_name);
            rlMale = itemView.findViewById(R.id.rl_male);
            imgFemaleAvatar = (ImageView) itemView.findViewById(R.id.img_female_avatar);
            tvFemaleLeader = (TextView) itemView.findViewById(R.id.tv_female_leader);
            tvFemaleName = (TextView) itemView.findViewById(R.id.tv_female_name);
            rlFemale = itemView.findViewById(R.id.rl_female);
            llItem = itemView.findViewById(R.id.ll_item);
            imgMaleDot = itemView.findViewById(R.id.img_male_dot);
            imgFemaleDot = itemView.findViewById(R.id.img_female_dot);
        }
    }

}
