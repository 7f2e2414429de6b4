/*
 * Lists a user's courses in two layouts. Courses with course_type 0 use a study-progress row that
 * shows download state; every other course uses a subscription row with author, update note and
 * price mark. getView picks a holder by view type, creates it once per recycled view and binds the
 * matching fields. The visible count is the smaller of the list size and minCount.
 * downloadPosition marks the one official row that shows a download bar.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.utils.CourseUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

import java.util.List;

public class MoreSubscribeCourseAdapter extends BaseAdapter {

	private Context mContext;
    private List<CourseDetail> datas;
    /**
     * Starts at 0, so getCount reports no rows until setMinCount is called with a positive value.
     */
    private int minCount;
    /**
     * -1 matches no position, so no row shows the download bar until setDownloadPosition picks
     * one; a change appears on the next bind.
     */
    private int downloadPosition = -1;
	
	public MoreSubscribeCourseAdapter(List<CourseDetail> subCourses,Context mContext) {
        this.datas = subCourses;
        this.mContext = mContext;
	}

    public int getDownloadPosition() {
        return downloadPosition;
    }

    public void setDownloadPosition(int downloadPosition) {
        this.downloadPosition = downloadPosition;
    }

    @Override
	public int getCount() {
		// With 8 courses and minCount 3 this returns 3; with 2 courses and minCount 3 it returns
		// 2.
		return Math.min(datas.size(), minCount);
	}

    public void setMinCount(int count) {
        this.minCount = count;
    }

    @Override
	public CourseDetail getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		CourseDetail course = datas.get(position);
		// Only course_type 0 maps to type 0 and every other value maps to 1, matching the two
		// types declared by getViewTypeCount.
		return course.getCourse_type() == 0 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		// Declaring two types makes ListView pass back only a convertView created for the same
		// type, so the holder casts below match.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        OfficialViewHolder officialViewHolder = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			if (type == 0) {
				officialViewHolder = new OfficialViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.fm_study_item, null);
				officialViewHolder.tv_course_name = (TextView) convertView.findViewById(R.id.tv_course_name);
				officialViewHolder.tv_study_progress = (TextView) convertView.findViewById(R.id.tv_study_progress);
				officialViewHolder.tv_audit = (TextView) convertView.findViewById(R.id.tv_audit);
				officialViewHolder.pb_course = (ProgressBar) convertView.findViewById(R.id.pb_course);
				officialViewHolder.img_cover = (ImageView) convertView.findViewById(R.id.img_cover);
                officialViewHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
				convertView.setTag(officialViewHolder);
			} else {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subscribe,
                        null);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				holder.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
                holder.img_cover = (ImageView) convertView.findViewById(R.id.img_cover);
				holder.imgPrice = convertView.findViewById(R.id.img_price);
				convertView.setTag(holder);
			}
		} else {
			if (type == 0) {
				officialViewHolder = (OfficialViewHolder) convertView.getTag();
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

		}
		if (type == 0) {
			CourseDetail course = datas.get(position);
			officialViewHolder.tv_course_name.setText(String.format(mContext.getString(R.string.course_xx),course.getName()));
			ImageLoader.show(mContext, course.getFlag(), R.drawable.default_course,
					R.drawable.default_course, officialViewHolder.img_cover, false);
			// Compared as a string: only "1" counts as downloaded, and a null value throws here.
			if(course.getDownloaded().equals("1")){
                officialViewHolder.tv_audit.setVisibility(View.VISIBLE);
                officialViewHolder.tv_audit.setText(course.getProgress() + "%");
                // Downloaded courses show the progress percentage, the current chapter name from
                // CourseUtils.getChapterNameAlias, a gray label and the arrow, but never the
                // download bar.
                officialViewHolder.tv_study_progress.setText(String.format(mContext.getString(R.string.Learning_xx),CourseUtils.getChapterNameAlias(course.getChapterLevel(),course.getCode())));
                officialViewHolder.tv_study_progress.setTextColor(mContext.getResources().getColor(R.color.gray));
                officialViewHolder.arrow.setVisibility(View.VISIBLE);
				officialViewHolder.pb_course.setVisibility(View.GONE);
			} else {
				officialViewHolder.tv_study_progress.setText(mContext.getString(R.string.Unload));
				officialViewHolder.tv_study_progress.setTextColor(mContext.getResources().getColor(R.color.font_green));
				officialViewHolder.tv_audit.setVisibility(View.GONE);
                officialViewHolder.arrow.setVisibility(View.GONE);
				// Among courses not yet downloaded, only the row at downloadPosition shows its
				// progress bar; every other row hides it, so a recycled view drops an old bar.
				if (downloadPosition == position) {
					officialViewHolder.pb_course.setVisibility(View.VISIBLE);
				} else {
					officialViewHolder.pb_course.setVisibility(View.GONE);
				}
			}
			
		} else {
			CourseDetail course = datas.get(position);
			holder.tv_name.setText(course.getModule_name());
			holder.tv_author.setText(course.getAuthor_info().getNickname());
            if (!TextUtils.isEmpty(course.getUpdate_info().getInfo())) {
                holder.tv_content.setVisibility(View.VISIBLE);
                // The update date is in seconds; multiplying by 1000L turns it into milliseconds
                // as a long, so large timestamps do not overflow int.
                holder.tv_content.setText(String.format(mContext.getString(R.string.xx_update_xx),
                        TimeUtils.timeToShow(course.getUpdate_info().getDate() * 1000L),
                        course.getUpdate_info().getInfo()));
            } else {
                holder.tv_content.setVisibility(View.GONE);
            }
			ImageLoader.show(mContext, course.getFlag(), R.drawable.default_course,
					R.drawable.default_course, holder.img_cover, false);
			// The price mark shows only when the money type is exactly "CNY"; TextUtils.equals
			// treats a null type as not matching.
			holder.imgPrice.setVisibility(
					TextUtils.equals("CNY", course.getMoney_type()) ? View.VISIBLE : View.GONE);
		}
		return convertView;
	}

	private class OfficialViewHolder {
		TextView tv_course_name;
		TextView tv_study_progress;
		TextView tv_audit;
		ImageView img_cover;
		ProgressBar pb_course;
		ImageView img_progress;
        public ImageView arrow;
    }

	private class ViewHolder {
		TextView tv_name;
		TextView tv_content;
		TextView tv_author;
		ImageView img_cover;
		View imgPrice;
	}

}
