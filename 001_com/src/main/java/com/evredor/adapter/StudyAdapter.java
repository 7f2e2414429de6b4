/*
 * Backs a ListView of courses with three kinds of rows: official courses with download and study
 * progress, subscribed modules with an author, an update note and a price marker, and a fixed
 * guide entry. getItemViewType adds TYPE_CNT to the course type when an item is pinned, which
 * gives six view types. getView folds those back with modulo TYPE_CNT to pick a layout, and
 * compares with TYPE_CNT to tint pinned rows. Holders are stored under two tag keys, so a recycled
 * view built for the other layout is rebuilt rather than misread. setDownloadPosition marks the
 * single row whose download bar is shown.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.TimeUtils;

import java.util.List;

public class StudyAdapter extends BaseAdapter {
    /**
     * Number of base row types: base types are 0, 1 and 2, and their pinned forms take 3 to 5.
     */
    public static final int TYPE_CNT = 3;

    private Context mContext;
    private List<CourseDetail> datas;

    /**
     * Position of the course being downloaded, or -1 for none; only an official row at this
     * position that is not yet downloaded shows its progress bar.
     */
    private int downloadPosition = -1;

    private int minCount;

    public StudyAdapter(List<CourseDetail> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;

    }

    public int getDownloadPosition() {
        return downloadPosition;
    }

    public void setDownloadPosition(int position) {
        this.downloadPosition = position;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return datas.size();
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    @Override
    public CourseDetail getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static final int TYPE_OFFICIAL = 0;
    private static final int TYPE_SUBSCRIBE = 1;

    @Override
    public int getItemViewType(int position) {
        CourseDetail item = datas.get(position);
        int type = item.getCourse_type();
        // A subscribed course (type 1) with a positive stick time becomes type 4, while an
        // unpinned one stays 1; course types must lie from 0 to 2 for the result to stay below
        // getViewTypeCount.
        if(item.getStickTime() > 0)type += TYPE_CNT;
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Twice TYPE_CNT, which is 6, covering the pinned and unpinned form of each base type;
        // ListView needs every type returned to be below this count.
        return (TYPE_CNT<<1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int item_type = getItemViewType(position);

        // Modulo TYPE_CNT recovers the base type, so pinned and unpinned items share the same
        // layout code.
        if(item_type%TYPE_CNT == TYPE_OFFICIAL) {
            OfficialViewHolder holder;

            // Checking tag_first means a recycled view that holds only a subscription holder is
            // inflated afresh as an official row.
            if (convertView == null || convertView.getTag(R.id.tag_first) == null) {
                holder = new OfficialViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fm_study_item, parent, false);
                holder.tv_course_name = (TextView) convertView.findViewById(R.id.tv_course_name);
                holder.tv_study_progress = (TextView) convertView.findViewById(R.id.tv_study_progress);
                holder.tv_audit = (TextView) convertView.findViewById(R.id.tv_audit);
                holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
                holder.pb_course = (ProgressBar) convertView.findViewById(R.id.pb_course);
                holder.img_cover = (ImageView) convertView.findViewById(R.id.img_cover);
                holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
                holder.item = (LinearLayout) convertView.findViewById(R.id.ll_layout);
                holder.img_progress = (ImageView) convertView.findViewById(R.id.img_progress);

                // The official holder goes under tag_first, separate from tag_second, so each
                // layout can be told apart when views are recycled.
                convertView.setTag(R.id.tag_first, holder);
            } else {
                holder = (OfficialViewHolder) convertView.getTag(R.id.tag_first);
            }

            // Types below TYPE_CNT are unpinned and get white; pinned ones get the tab background
            // colour.
            if(item_type<TYPE_CNT)holder.item.setBackgroundColor(Color.WHITE);
            else holder.item.setBackgroundColor(mContext.getResources().getColor(R.color.tab_backgroud));

            CourseDetail course = datas.get(position);
            holder.tv_course_name.setText(String.format(mContext.getString(R.string.talkmate_book1)
                    , course.getName()));
            ImageLoader.show(mContext, course.getFlag(), R.drawable.default_course
                    , R.drawable.default_course, holder.img_cover, false);
            //判断课程当前状态
            if (course.getDownloaded().equals("1")) {
                // A downloaded course shows its progress percentage, its current chapter and the
                // arrow, and hides the download bar.
                holder.tv_audit.setVisibility(View.VISIBLE);
                holder.tv_audit.setText(course.getProgress() + "%");
                holder.img_progress.setVisibility(View.VISIBLE);
                holder.tv_study_progress.setText(String.format(
                        mContext.getString(R.string.Learning_xx)
                        , StringUtil.formatLesson(mContext, course.getChapterLevel())));
                holder.tv_study_progress.setTextColor(mContext.getResources().getColor(R.color.tab_gray));
                holder.arrow.setVisibility(View.VISIBLE);
                holder.pb_course.setVisibility(View.GONE);
            } else {
                // 未下载状态
                holder.tv_study_progress.setText(mContext.getString(R.string.Unload));
                // Rows are recycled, so each view set in the downloaded branch is hidden or reset
                // here, and the reverse holds in that branch.
                holder.tv_study_progress.setTextColor(mContext.getResources().getColor(R.color.font_green));
                holder.tv_audit.setVisibility(View.GONE);
                holder.tvNum.setVisibility(View.GONE);
                holder.img_progress.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.GONE);
                //判断当前是否正在下载
                if (downloadPosition == position)
                    holder.pb_course.setVisibility(View.VISIBLE);
                else
                    holder.pb_course.setVisibility(View.GONE);
            }
        }else if(item_type%TYPE_CNT == TYPE_SUBSCRIBE){
            ViewHolder holder;

            // Types 1 and 2 both use item_subscribe under the tag_second key, so their rows can be
            // reused for each other.
            if (convertView == null || convertView.getTag(R.id.tag_second) == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subscribe, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
                holder.img_cover = (ImageView) convertView.findViewById(R.id.img_cover);
                holder.imgPrice = convertView.findViewById(R.id.img_price);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_layout_bg);

                convertView.setTag(R.id.tag_second, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tag_second);
            }

            if(item_type<TYPE_CNT)holder.itemLayout.setBackgroundColor(Color.WHITE);
            else holder.itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.tab_backgroud));

            CourseDetail course = datas.get(position);
            holder.tv_name.setText(course.getModule_name());
            // Subscribed items must carry author info and update info, because both are
            // dereferenced directly.
            holder.tv_author.setText(course.getAuthor_info().getNickname());

            if (!TextUtils.isEmpty(course.getUpdate_info().getInfo())) {
                holder.tv_content.setVisibility(View.VISIBLE);
                // The update date is multiplied by the long 1000L, so the product is computed as a
                // long before timeToShow receives it.
                holder.tv_content.setText(
                        String.format(mContext.getString(R.string.xx_update_xx)
                                , TimeUtils.timeToShow(course.getUpdate_info().getDate() * 1000L)
                                , course.getUpdate_info().getInfo()));
            } else {
                holder.tv_content.setVisibility(View.GONE);
            }
            // The cover URL is passed through ImageOptimizeUtils before loading, whereas the
            // official row loads the flag URL as it is.
            ImageLoader.show(mContext, ImageOptimizeUtils.getOptimizeUrl(mContext, course.getFlag(), 0, 90, 90, "webp")
                    , R.drawable.default_course, R.drawable.default_course, holder.img_cover, false);

            // The price marker shows only when the money type is exactly "CNY"; null or any other
            // value hides it.
            if("CNY".equals(course.getMoney_type())){
                holder.imgPrice.setVisibility(View.VISIBLE);
            }else{
                holder.imgPrice.setVisibility(View.GONE);
            }
        } else if(item_type%TYPE_CNT == 2){
            ViewHolder holder;

            if (convertView == null || convertView.getTag(R.id.tag_second) == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subscribe, parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
                holder.img_cover = (ImageView) convertView.findViewById(R.id.img_cover);
                holder.imgPrice = convertView.findViewById(R.id.img_price);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_layout_bg);

                convertView.setTag(R.id.tag_second, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tag_second);
            }

            // Every view of the shared holder is set here, so a row recycled from a subscribed
            // item shows no leftover data.
            holder.tv_name.setText(R.string.text_guide);
            holder.tv_author.setText(R.string.text_icoc_introduction);
            holder.tv_content.setText(R.string.text_education_system);
            holder.img_cover.setImageResource(R.drawable.icon_course_introduction);
            holder.imgPrice.setVisibility(View.GONE);
            // A pinned guide row uses a fixed colour literal instead of the tab background
            // resource used by the other row kinds.
            holder.itemLayout.setBackgroundColor(item_type<TYPE_CNT ? Color.WHITE: 0xfff0eff4);
        }

        // A base type other than 0, 1 or 2 matches no branch, and convertView is returned as it
        // was given.
        return convertView;
    }

    /**
     * Holder for subscription rows and guide rows, stored under tag_second.
     */
    private class ViewHolder {
        LinearLayout itemLayout;
        ImageView img_cover;
        TextView tv_name;
        TextView tv_content;
        TextView tv_author;
        View imgPrice;
    }

    /**
     * Holder for official course rows, stored under tag_first.
     */
    private class OfficialViewHolder {
        TextView tv_course_name;
        TextView tv_study_progress;
        TextView tv_audit;
        TextView tvNum;
        ProgressBar pb_course;
        ImageView img_cover;
        public ImageView arrow;
        LinearLayout item;
        ImageView img_progress;
    }
}
