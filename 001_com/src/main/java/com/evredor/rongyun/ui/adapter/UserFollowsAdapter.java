/*
 * Shows a list of users as rows with an avatar, a nickname, a follow button and a horizontal strip
 * of language badges, and passes taps on to a listener. Each ViewHolder sends taps on the whole
 * row and on the follow button to one handler, which throttles them and forwards the adapter
 * position. A full bind redraws everything and builds a fresh language adapter for the row. A bind
 * with a payload treats the first payload as the updated item and refreshes only the follow button
 * and the name. The signed-in user's id, read once in the constructor, decides whether the follow
 * button appears at all.
 */
package com.evredor.rongyun.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.profile.model.LanguageCodeItem;
import com.evredor.profile.ui.adapter.LanguageCodeAdapter;
import com.evredor.rongyun.model.UserFollowItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserFollowsAdapter extends RecyclerView.Adapter<UserFollowsAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Held by reference, so the caller must use the notify methods after changing this list for
     * rows to match it.
     */
    private List<UserFollowItem> data;

    private MyItemClickListener itemClickListener;

    /**
     * Read once here, so a later login or logout is not seen until a new adapter is built.
     */
    private String userId;

    public interface MyItemClickListener {
        //点击整个item的回调
        void onItemClick(int position);

        //点击关注按钮的回调
        void onItemFollowClick(int position);
    }

    public UserFollowsAdapter(Context context, List<UserFollowItem> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        userId = KuyuApplication.getUserId_2();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_follow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        UserFollowItem item = data.get(position);
        holder.tvName.setText(item.getNickname());

        ImageLoader.show(context, item.getPhoto(), R.drawable.icon_person_load_fail,
                R.drawable.icon_person_load_fail, holder.imgAvatar, false);

        updateFollowState(item, holder);
        updateLanguage(holder.rvLanguage, item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {

        // An empty payload list means a full rebind; any payload takes the lighter path, which
        // leaves the avatar and language strip as they were.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is used and it is cast directly, so callers must pass the
            // changed UserFollowItem itself as the payload.
            UserFollowItem item = (UserFollowItem) payloads.get(0);
            updateFollowState(item, holder);
            holder.tvName.setText(item.getNickname());
        }
    }

    //更新关注状态
    private void updateFollowState(UserFollowItem item, ViewHolder holder) {

        // Hides the button when nobody is signed in or when the row is the signed-in user.
        // getUser_id() is dereferenced, so it must not be null.
        if (TextUtils.isEmpty(userId) || item.getUser_id().equals(userId)) {
            holder.tvFollow.setVisibility(View.GONE);
        } else {
            holder.tvFollow.setVisibility(View.VISIBLE);
            if (item.isFollowed()) {
                holder.tvFollow.setText(context.getResources().getString(R.string.has_followed));
                holder.tvFollow.setTextColor(ContextCompat.getColor(context, R.color.color_a3a8b8));
                holder.tvFollow.setBackgroundResource(R.drawable.shape_gray_40dp);
            } else {
                holder.tvFollow.setText(context.getResources().getString(R.string.following));
                holder.tvFollow.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvFollow.setBackgroundResource(R.drawable.shape_red_40dp);
            }
        }
    }

    //显示技能语言和期望语言
    private void updateLanguage(RecyclerView rvLang, UserFollowItem item) {

        // A new layout manager and a new badge adapter are created on every full bind, replacing
        // whatever a recycled holder carried.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLang.setLayoutManager(manager);

        // Badge order is the skill badge (type 1), then an arrow (type 2), then one badge per
        // preferred language (type 3). For example, skill [en, fr] and prefer [ja, ko] give [1:en,
        // 2, 3:ja, 3:ko].
        ArrayList<LanguageCodeItem> list = new ArrayList<>();
        processSkillLanguage(list, item.getSkillLangs());
        processPreferLanguage(list, item.getPreferLangs());

        LanguageCodeAdapter adapter = new LanguageCodeAdapter(list);
        rvLang.setAdapter(adapter);
    }

    //技能语言
    private void processSkillLanguage(List<LanguageCodeItem> list, List<String> skillLangs) {

        // Only the first skill language is shown; the rest are ignored.
        if (CommonUtils.isListValid(skillLangs)) {
            //技能语言优先取第一个
            LanguageCodeItem lang = new LanguageCodeItem(1, skillLangs.get(0));
            list.add(lang);
        }
    }

    //期望学习语言
    private void processPreferLanguage(List<LanguageCodeItem> list, List<String> preferLangs) {

        // The arrow is added only together with at least one preferred language. A user with
        // skills but no preferences shows a single badge.
        if (CommonUtils.isListValid(preferLangs)) {
            //加一个箭头
            list.add(new LanguageCodeItem(2));
            for (String langCode : preferLangs) {
                LanguageCodeItem lang = new LanguageCodeItem(3, langCode);
                list.add(lang);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView imgAvatar;
        public TextView tvName;
        public RecyclerView rvLanguage;
        public TextView tvFollow;

        public ViewHolder(View view) {
            super(view);
            imgAvatar = (CircleImageView) view.findViewById(R.id.imageAvatar);
            tvName = view.findViewById(R.id.tvName);
            rvLanguage = view.findViewById(R.id.rvLanguage);
            tvFollow = view.findViewById(R.id.tvFollow);

            view.setOnClickListener(this);
            tvFollow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Taps are dropped until setItemClickListener has been called.
            if (itemClickListener == null) {
                return;
            }

            // A tap that ClickCheckUtils reports as fast within its 500 ms window is dropped, so a
            // double tap cannot toggle follow twice.
            if (ClickCheckUtils.isFastClick(500)) {
                return;
            }

            if (v.getId() == R.id.tvFollow) {
                // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed, so the listener must check the index before using it.
                itemClickListener.onItemFollowClick(getAdapterPosition());
            } else {
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
