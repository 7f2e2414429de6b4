/*
 * Base RecyclerView holder for live chat rows that turns a sender name and message text into one
 * styled, emoji-aware SpannableString. The constructor wires views through the subclass's
 * initView. init must then supply colours, tag text size and corner radius before any text builder
 * runs. getText, getTeacherText and getAdminText each join a name, a three-space separator, an
 * optional role tag and the content, and pass the whole string through the emoji builder. They
 * then place spans by character offsets counted from the plain strings. Subclasses call these
 * builders from their own bindData methods.
 */
package com.evredor.live.ui.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.view.spannable.RoundedBackgroundSpan;
import com.evredor.live.ui.view.emotion.EmojiSpanBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseLiveMessageHolder extends RecyclerView.ViewHolder {

    public Context context;

    /**
     * Three spaces between name, tag and content; init copies its length into gap, so changing it
     * moves every tag span along with it.
     */
    protected String separator = "   ";
    // 管理员用户与老师背景色，与标签切边半径，标签字体，标签字体颜色
    protected int adminColor, teacherColor, radius, tagTextSize, tagTextColor;
    // 姓名默认颜色
    protected int nameColorNormal;
    // 姓名Member颜色
    protected int nameColorVip;
    // 分隔符长度，用于计算标签位置
    protected int gap;

    public CircleImageView imgAvatar;
    public View item;
    public TextView tvName, tvCoinNum, tvContent, tvTime;


    /**
     * initView runs inside this constructor, before any subclass field initializers, so a subclass
     * must not rely on its own fields there.
     */
    public BaseLiveMessageHolder(Context context, final View itemView) {
        super(itemView);
        this.context = context;
        initView(itemView);
    }

    /**
     * Until this runs every colour, size and radius is 0 and gap is 0, so a tag span built before
     * it would start right after the name and cover the separator.
     */
    public void init(int adminColor, int teacherColor, int tagTextColor, int tagTextSize,
                     int nameColorNormal, int nameColorVip, int radius) {
        this.adminColor = adminColor;
        this.teacherColor = teacherColor;
        this.tagTextColor = tagTextColor;
        this.tagTextSize = tagTextSize;
        this.nameColorNormal = nameColorNormal;
        this.nameColorVip = nameColorVip;
        this.radius = radius;
        gap = separator.length();
    }

    public abstract void initView(final View itemView);

    /**
     * With a name, the bold colour covers only the name, and isMember chooses between the two name
     * colours; with a null or empty name the content comes back with emoji spans only.
     */
    protected SpannableString getText(String name, String content, boolean isMember){
        if(!TextUtils.isEmpty(name)){
            SpannableString spanStr = new SpannableString(getEmotionSpannable(name + separator + content));
            spanStr.setSpan(new ForegroundColorSpan(isMember ? nameColorVip : nameColorNormal),
                    0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new StyleSpan(Typeface.BOLD),
                    0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanStr;
        } else {
            return new SpannableString(getEmotionSpannable(content));
        }
    }

    protected SpannableString getTeacherText(String name, String content){
        String teacher = context.getResources().getString(R.string.Teacher);
        if(!TextUtils.isEmpty(name)){
            SpannableString spanStr = new SpannableString(getEmotionSpannable(
                    name + separator + teacher + separator + content));
            spanStr.setSpan(new ForegroundColorSpan(teacherColor),
                    0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new StyleSpan(Typeface.BOLD),
                    0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tag range example: name "Ann" has length 3 and gap is 3, so a tag of length 2 spans
            // characters 6 to 8, and the content begins at 11.
            spanStr.setSpan(new AbsoluteSizeSpan(tagTextSize),
                    name.length() + gap, name.length() + gap + teacher.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new RoundedBackgroundSpan(tagTextColor, teacherColor, radius),
                    name.length() + gap, name.length() + gap + teacher.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanStr;
        } else {
            // Without a name the tag leads the text at offset 0 and gets only the rounded
            // background, not the size span.
            SpannableString spanStr = new SpannableString(getEmotionSpannable(teacher + separator + content));
            spanStr.setSpan(new RoundedBackgroundSpan(tagTextColor, teacherColor, radius),
                    0, teacher.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanStr;
        }
    }

    /**
     * Same layout as getTeacherText, with the admin string as the tag and adminColor for both the
     * name and the tag background.
     */
    protected SpannableString getAdminText(String name, String content){
        String admin = context.getResources().getString(R.string.live_chat_admin);
        if(!TextUtils.isEmpty(name)){
            SpannableString spanStr = new SpannableString(getEmotionSpannable(
                    name + separator + admin + separator + content));
            spanStr.setSpan(new ForegroundColorSpan(adminColor),
                    0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new StyleSpan(Typeface.BOLD),
                    0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new AbsoluteSizeSpan(tagTextSize),
                    name.length() + gap, name.length() + gap + admin.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new RoundedBackgroundSpan(tagTextColor, adminColor, radius),
                    name.length() + gap, name.length() + gap + admin.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanStr;
        } else {
            SpannableString spanStr = new SpannableString(getEmotionSpannable(admin + separator + content));
            spanStr.setSpan(new RoundedBackgroundSpan(tagTextColor, adminColor, radius),
                    0, admin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanStr;
        }
    }


    /**
     * Every builder routes the full joined text through here, so names and tags get emoji spans as
     * well as the content.
     */
    protected Spannable getEmotionSpannable(String text) {
        return EmojiSpanBuilder.buildEmotionSpannable(context, text);
    }

}
