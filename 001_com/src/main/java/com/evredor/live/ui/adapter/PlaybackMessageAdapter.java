/*
 * Renders a list of LiveComment entries in a RecyclerView and picks one of four holder layouts for
 * each item from the commenter's role and coin count. Colours, tag text size and corner radius are
 * resolved from resources once in the constructor. They are then handed to every holder on each
 * bind, so holders do no resource lookups of their own. The adapter keeps the caller's list
 * reference and changes it in addMessage, which puts new items at index 0 and can scroll the
 * supplied LinearLayoutManager back to that position.
 */
package com.evredor.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.live.model.LiveComment;
import com.evredor.live.ui.holder.LiveAdminMessageHolder;
import com.evredor.live.ui.holder.LiveCoinMessageHolder;
import com.evredor.live.ui.holder.LiveCommonMessageHolder;
import com.evredor.live.ui.holder.LiveTeacherMessageHolder;
import com.evredor.utils.DensityUtils;

import java.util.List;

public class PlaybackMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so all three places must stay in step.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TEACHER = 1;
    public static final int TYPE_COIN = 2;
    public static final int TYPE_ADMIN = 3;

    /**
     * This is the caller's list itself, not a copy: addMessage inserts into it, so the owner sees
     * the same contents the adapter displays.
     */
    private List<LiveComment> messages;
    private Context context;

    private int adminColor;   // 管理员标签背景色
    private int teacherColor; // 老师标签背景色
    private int tagTextColor; // 标签文本白色
    private int tagTextSize;  // 标签字体大小
    private int nameColorNormal; // 普通用户用户名字体颜色
    private int nameColorVip;       // VIP用户用户名字体颜色
    /**
     * Tag corner radius in pixels, converted from 3 dp in init.
     */
    private int radius;

    /**
     * May be null, in which case addMessage skips scrolling.
     */
    private LinearLayoutManager layoutManager;

    public PlaybackMessageAdapter(Context context, List<LiveComment> messages,
                                  LinearLayoutManager layoutManager) {
        this.context = context;
        this.messages = messages;
        this.layoutManager = layoutManager;
        init();
    }

    /**
     * Must run after context is assigned, since every value is read through it.
     */
    private void init() {
        adminColor = ContextCompat.getColor(context, R.color.color_30bb91);
        teacherColor = ContextCompat.getColor(context, R.color.color_ec2b55);
        tagTextColor = ContextCompat.getColor(context, R.color.white);
        // getDimension returns pixels as a float, and the cast truncates it, e.g. 39.6 becomes 39.
        tagTextSize = (int) context.getResources().getDimension(R.dimen.sp13);
        nameColorNormal = ContextCompat.getColor(context, R.color.black);
        nameColorVip = ContextCompat.getColor(context, R.color.color_185fc3);
        radius = DensityUtils.dip2px(context, 3.0F);
    }

    /**
     * Role wins over coins: an admin or teacher comment with coins above zero still gets its role
     * type. A null or unknown role with 0 coins falls through to TYPE_NORMAL, and the same role
     * with 5 coins gets TYPE_COIN.
     */
    @Override
    public int getItemViewType(int position) {
        LiveComment message = messages.get(position);
        String role = message.getRole();
        if ("admin".equals(role)) {
            return TYPE_ADMIN;
        } else if ("teacher".equals(role)) {
            return TYPE_TEACHER;
        } else if (message.getCoins() > 0) {
            return TYPE_COIN;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Each case inflates its own item layout with attachToRoot false and lets RecyclerView add the
     * view itself. The holder class created here must match the cast in onBindViewHolder for the
     * same view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:   // 普通消息
                holder = new LiveCommonMessageHolder(context,
                        LayoutInflater.from(context).inflate(R.layout.item_live_common_message,
                                parent, false));
                break;
            case TYPE_TEACHER:  // 老师
                holder = new LiveTeacherMessageHolder(context,
                        LayoutInflater.from(context).inflate(R.layout.item_live_teacher_message,
                                parent, false));
                break;
            case TYPE_COIN:     // 送代币
                holder = new LiveCoinMessageHolder(context,
                        LayoutInflater.from(context).inflate(R.layout.item_live_coin_message,
                                parent, false));
                break;
            case TYPE_ADMIN:     // 管理员
                holder = new LiveAdminMessageHolder(context,
                        LayoutInflater.from(context).inflate(R.layout.item_live_admin_message,
                                parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item at this position, which selects the same holder
        // class that onCreateViewHolder built for it.
        int viewType = getItemViewType(position);
        LiveComment message = messages.get(position);

        switch (viewType) {
            case TYPE_NORMAL:
                LiveCommonMessageHolder commonHolder = (LiveCommonMessageHolder)holder;
                // Style values are pushed on every bind because a recycled holder can be reused
                // for any position of the same type.
                commonHolder.init(adminColor, teacherColor, tagTextColor, tagTextSize,
                        nameColorNormal, nameColorVip, radius);
                commonHolder.bindData(message);
                break;
            case TYPE_TEACHER:
                LiveTeacherMessageHolder teacherHolder = (LiveTeacherMessageHolder)holder;
                teacherHolder.init(adminColor, teacherColor, tagTextColor, tagTextSize,
                        nameColorNormal, nameColorVip, radius);
                teacherHolder.bindData(message);
                break;
            case TYPE_COIN:
                LiveCoinMessageHolder coinHolder = (LiveCoinMessageHolder)holder;
                coinHolder.init(adminColor, teacherColor, tagTextColor, tagTextSize,
                        nameColorNormal, nameColorVip, radius);
                coinHolder.bindData(message);
                break;
            case TYPE_ADMIN:
                LiveAdminMessageHolder adminHolder = (LiveAdminMessageHolder)holder;
                adminHolder.init(adminColor, teacherColor, tagTextColor, tagTextSize,
                        nameColorNormal, nameColorVip, radius);
                adminHolder.bindData(message);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Adds one comment at the top unless an equal one is already present, so a repeated delivery
     * of the same comment shows only once. Equality comes from LiveComment.equals, and contains
     * scans the whole list, so the cost grows with its size.
     */
    public void addMessage(LiveComment message, boolean scrollToTop) {
        if (messages.contains(message)) {
            return;
        }
        messages.add(0, message);
        // Notifies only the single inserted row, so existing rows keep their state and shift down
        // instead of all being rebound.
        notifyItemRangeInserted(0, 1);
        // Scrolls only when asked to, so a user reading older items otherwise keeps their place.
        if (scrollToTop && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }
}
