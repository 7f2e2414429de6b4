/*
 * Backs a contact list that is grouped by the first pinyin letter of each display name and can
 * switch to a multi-select mode. getAlpha computes the letter on demand. getView uses it to put a
 * heading on the first row of each run of equal letters. updateIndexer records the distinct
 * letters in first-seen order, so an index bar can map a letter to a section and a section to its
 * first row. The selection is kept as user ids in mSelectedList and toggled by onItemClick;
 * getView re-reads it, so it survives row recycling. Heads load through YWContactHeadLoadHelper,
 * capped by maxVisibleCount.
 */
package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.view.azlist.PinyinUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表：按拼音首字母分组（每组第一行显示字母），可切换为勾选模式（选中的 userId 记在 getSelectedList）
 */
public class ContactsAdapter extends YWAsyncBaseAdapter {

    private final Context mContext;
    /**
     * Held by reference; after the list changes, updateIndexer must be called, or mSections keeps
     * the old letters.
     */
    private final List<ComparableContact> mContactlist;
    private final YWContactHeadLoadHelper mHelper;
    /**
     * Holds user ids, not positions, so a selection follows its contact when the list reorders.
     * getSelectedList returns this same list, so callers see and can change live state.
     */
    private final List<String> mSelectedList = new ArrayList<>();
    /** 每个分组的字母，按出现顺序 */
    private final List<String> mSections = new ArrayList<>();
    /**
     * Only controls whether checkboxes are visible; onItemClick toggles the selection either way.
     */
    private boolean showCheckBox;
    /**
     * Zero until setMaxVisibleCount is called; it is handed to the helper at each loadAsyncTask.
     */
    private int maxVisibleCount;
    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick();
    }

    public ContactsAdapter(Context context, List<ComparableContact> contactlist, int type) {
        this.mContext = context;
        this.mContactlist = contactlist;
        // The context is cast to Activity, so any other kind of Context throws ClassCastException
        // here.
        this.mHelper = new YWContactHeadLoadHelper((Activity) context, this);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public boolean getShowCheckBox() {
        return showCheckBox;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
    }

    public List<String> getSelectedList() {
        return mSelectedList;
    }

    /**
     * 名字的拼音首字母，非 A-Z 的归到 "#"
     */
    private String getAlpha(ComparableContact contact) {
        String name = contact.getShowName();
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // When getPingYin gives an empty result, the name's own first character is used instead.
        String spell = PinyinUtils.getPingYin(name);
        String first = TextUtils.isEmpty(spell) ? name.substring(0, 1) : spell.substring(0, 1);
        first = first.toUpperCase();
        // Only a single character from A to Z survives; a first character such as "7" or "é" ends
        // up as "#".
        return first.matches("[A-Z]") ? first : "#";
    }

    /**
     * 列表数据变化后重建分组
     */
    public void updateIndexer() {
        // Clearing first means that with a null list no sections remain, and getSectionForAlpha
        // returns -1 for every letter.
        mSections.clear();
        if (mContactlist == null) {
            return;
        }
        for (ComparableContact contact : mContactlist) {
            String alpha = getAlpha(contact);
            // contains keeps each letter once, in order of first appearance: names giving B, A, B
            // yield sections [B, A].
            if (!mSections.contains(alpha)) {
                mSections.add(alpha);
            }
        }
    }

    /**
     * 字母对应的分组序号，没有该字母时为 -1
     */
    public int getSectionForAlpha(String alpha) {
        // The input is upper-cased to match getAlpha's output, so "a" and "A" find the same
        // section.
        return alpha == null ? -1 : mSections.indexOf(alpha.toUpperCase());
    }

    /**
     * 分组的第一行位置，没有时为 -1
     */
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mSections.size() || mContactlist == null) {
            return -1;
        }
        String alpha = mSections.get(section);
        // A linear scan that recomputes each contact's letter until the first match.
        for (int i = 0; i < mContactlist.size(); i++) {
            if (alpha.equals(getAlpha(mContactlist.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 勾选模式下点一行：切换选中状态，再通知外部
     */
    public void onItemClick(View view, ComparableContact contact) {
        if (contact == null) {
            return;
        }
        // The toggle is keyed by user id, so two rows with the same id select and deselect
        // together.
        boolean checked = !mSelectedList.contains(contact.getUserId());
        if (checked) {
            mSelectedList.add(contact.getUserId());
        } else {
            mSelectedList.remove(contact.getUserId());
        }
        Object tag = view == null ? null : view.getTag();
        // Only the tapped row's checkbox is updated right away, and only if its tag is this
        // adapter's ViewHolder; other rows catch up at their next getView.
        if (tag instanceof ViewHolder) {
            ((ViewHolder) tag).checkBox.setChecked(checked);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick();
        }
    }

    @Override
    public int getCount() {
        return mContactlist != null ? mContactlist.size() : 0;
    }

    @Override
    public ComparableContact getItem(int position) {
        return mContactlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = createRow(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ComparableContact contact = mContactlist.get(position);
        String alpha = getAlpha(contact);
        // 分组第一行显示字母
        boolean first = position == 0 || !alpha.equals(getAlpha(mContactlist.get(position - 1)));
        holder.title.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when the heading is hidden, so a recycled row never shows a stale
        // letter once it is made visible.
        holder.title.setText(alpha);
        holder.name.setText(contact.getShowName());
        mHelper.setHeadView(holder.headView, contact);
        holder.checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // Re-read from mSelectedList on every bind, so a recycled row never carries a tick over to
        // another contact.
        holder.checkBox.setChecked(mSelectedList.contains(contact.getUserId()));
        return convertView;
    }

    /**
     * 一行：分组字母在上，下面是勾选框、头像、名字
     */
    private View createRow(ViewHolder holder) {
        int padding = DensityUtils.dip2px(mContext, 12);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        holder.title = new TextView(mContext);
        holder.title.setPadding(padding, padding / 3, padding, padding / 3);
        holder.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f4f4f4));
        root.addView(holder.title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        holder.checkBox = new CheckBox(mContext);
        // Not clickable, so the box cannot be toggled on its own; its state comes only from
        // mSelectedList and onItemClick.
        holder.checkBox.setClickable(false);
        row.addView(holder.checkBox);
        int size = DensityUtils.dip2px(mContext, 40);
        holder.headView = new CircleImageView(mContext);
        row.addView(holder.headView, new LinearLayout.LayoutParams(size, size));
        holder.name = new TextView(mContext);
        holder.name.setPadding(padding, 0, 0, 0);
        holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
        row.addView(holder.name);
        root.addView(row);
        return root;
    }

    @Override
    public void loadAsyncTask() {
        // The cap is set before each load, so a setMaxVisibleCount call takes effect from the next
        // load on.
        mHelper.setMaxVisible(maxVisibleCount);
        mHelper.loadAyncHead();
    }

    /**
     * Fields are filled by createRow; getView and onItemClick read them back through the view's
     * tag.
     */
    private static class ViewHolder {
        CheckBox checkBox;
        CircleImageView headView;
        TextView title;
        TextView name;
    }
}
