/*
 * Builds the discovery screen as a vertical list of sections, one per Category, where each
 * category's channel type picks the section layout: live courses, teacher picks, guess-you-like,
 * recommended or member courses. onCreateViewHolder inflates the holder for that type.
 * onBindViewHolder casts to the same holder, wires its buttons and hands it the category plus the
 * liveCourse flag. "View all" on the teacher, recommended and member sections opens
 * RadioTypeListActivity through viewAll. The live section's "view all" and the guess section's
 * refresh button are passed on to the ItemClickListener set with setListener.
 */
package com.evredor.discovery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.discovery.model.Category;
import com.evredor.discovery.ui.activity.RadioTypeListActivity;
import com.evredor.discovery.ui.holder.GuessViewHolder;
import com.evredor.discovery.ui.holder.LiveViewHolder;
import com.evredor.discovery.ui.holder.MemberViewHolder;
import com.evredor.discovery.ui.holder.RecommendViewHolder;
import com.evredor.discovery.ui.holder.TeacherViewHolder;
import com.evredor.utils.AnimUtils;

import java.util.List;

/**
 * 发现界面-复杂版适配器
 */
public class ComplexDiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants must equal the values Category.getChannelType returns, since getItemViewType
     * returns that value unchanged.
     */
    private static final int TYPE_LIVE = 1; //直播课
    private static final int TYPE_TEACHER = 2;  //老师推荐
    private static final int TYPE_GUESS = 3;    //猜你喜欢
    private static final int TYPE_RECOMMEND = 4;    //推荐课程
    private static final int TYPE_MEMBER = 5;    //会员课程

    private Context context;
    private ItemClickListener listener;
    /**
     * Held by reference, so the constructor's list is the one indexed for positions and counted
     * for the item total.
     */
    private List<Category> channels;    //标记电台的viewtype
    private RecyclerView.RecycledViewPool pool;

    /**
     * Language code passed through to RadioTypeListActivity when a section's full list is opened.
     */
    private String lanCode;

    /**
     * Passed unchanged to every holder's bindData.
     */
    private boolean liveCourse = false;

    public ComplexDiscoverAdapter(Context context, String lanCode, List<Category> channels, boolean liveCourse) {
        this.context = context;
        this.channels = channels;
        this.lanCode = lanCode;

        this.liveCourse = liveCourse;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the category's own channel type, so section order and layout follow the
        // channels list exactly. Example: channel types [1, 3, 4] give a live section, a guess
        // section and a recommended section.
        return channels.get(position).getChannelType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Each case inflates its own layout with attachToRoot false, because RecyclerView attaches
        // the item view itself.
        switch (viewType) {
            case TYPE_LIVE:     //直播课

                viewHolder = new LiveViewHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_discover_live, parent, false));
                break;

            case TYPE_TEACHER:  //老师推荐
                viewHolder = new TeacherViewHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_discover_teacher, parent, false));
                break;

            case TYPE_GUESS:    //猜你喜欢

                viewHolder = new GuessViewHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_discover_guess, parent, false));
                break;

            case TYPE_RECOMMEND:    //推荐课程
                viewHolder = new RecommendViewHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_discover_recommend, parent, false));
                break;
            case TYPE_MEMBER:    //会员课程
                viewHolder = new MemberViewHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_discover_member, parent, false));
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Reading the type again here keeps the cast below in step with the holder class created
        // in onCreateViewHolder.
        int type = getItemViewType(position);
        final Category category = channels.get(position);

        switch (type) {
            case TYPE_LIVE:     //直播课

                LiveViewHolder liveViewHolder = (LiveViewHolder) holder;
                // This action is delegated to the listener, so setListener must be called before
                // the button is tapped.
                liveViewHolder.viewAll.setOnClickListener(view -> listener.onLiveViewAllListener());

                liveViewHolder.bindData(category, liveCourse);
                break;

            case TYPE_TEACHER:  //老师推荐

                TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
                teacherViewHolder.viewAll.setOnClickListener(view -> viewAll(category));

                teacherViewHolder.bindData(category, liveCourse);
                break;

            case TYPE_GUESS:    //猜你喜欢
                GuessViewHolder guessViewHolder = (GuessViewHolder) holder;
                // The refresh tap first spins imgUpdate and then asks the listener for new
                // guesses, so the listener must already be set.
                guessViewHolder.llUpdate.setOnClickListener(view -> {
                    //换一换
                    AnimUtils.startRotationAnim(guessViewHolder.imgUpdate);
                    listener.onChangeLikeListener();
                });

                guessViewHolder.bindData(category, liveCourse);
                break;

            case TYPE_RECOMMEND:    //推荐课程
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
                recommendViewHolder.viewAll.setOnClickListener(view -> viewAll(category));

                recommendViewHolder.bindData(category, liveCourse);
                break;
            case TYPE_MEMBER:    //会员课程
                MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
                memberViewHolder.viewAll.setOnClickListener(view -> viewAll(category));

                memberViewHolder.bindData(category, liveCourse);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Opens the full list for one section, keyed by the channel UUID and titled with the title's
     * getSysLanged text.
     */
    private void viewAll(Category category) {
        RadioTypeListActivity.newInstance(context, lanCode, category.getChannelUUID(),
                category.getTitle().getSysLanged());
    }

    /**
     * Callbacks for the two actions the adapter does not finish itself: showing all live courses
     * and refreshing the guess section.
     */
    public interface ItemClickListener {
        void onLiveViewAllListener();
        void onChangeLikeListener();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
