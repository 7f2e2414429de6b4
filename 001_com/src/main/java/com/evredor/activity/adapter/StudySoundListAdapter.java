/*
 * Lists voice roles in a RecyclerView, each with an avatar, name, description and an audio sample
 * player. A check icon marks the currently chosen role. Tapping a check icon stores that role,
 * redraws only the check icons through a payload bind, and reports the role to
 * OnItemClickListener. Membership, read once from the application user, decides both the unchecked
 * icon (locked for non-members) and whether check icons respond to taps.
 */
package com.evredor.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.sound.SoundRole;
import com.evredor.databinding.ItemStudySoundBinding;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class StudySoundListAdapter extends RecyclerView.Adapter<StudySoundListAdapter.ViewHolder> {

    private List<SoundRole> datas;
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Fixed in the constructor: checked always uses icon_sound_checked, and unchecked depends on
     * membership at creation.
     */
    private int checkedImageRecource, unCheckImageResource;
    /**
     * The role that counts as chosen. Each row compares its own role against it with equals.
     */
    private String soundRole;
    private User user;

    private IPlayerClickListener playerClickListener;

    public StudySoundListAdapter(Context context, List<SoundRole> datas, String soundRole) {
        this.datas = datas;
        this.context = context;
        this.soundRole = soundRole;
        user = KuyuApplication.getUser_2();
        checkedImageRecource = R.drawable.icon_sound_checked;
        // Non-members see a locked icon, and the imgCheck of every row is made non-clickable for
        // them in onBindViewHolder.
        unCheckImageResource =  user.isMemberValid() ?
                R.drawable.icon_sound_uncheck : R.drawable.icon_sound_locked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemStudySoundBinding binding =
                ItemStudySoundBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SoundRole soundRole = datas.get(position);

        ImageLoader.show(context, soundRole.getPhoto(), holder.binding.imgAvatar, false);
        holder.binding.tvName.setText(soundRole.getName());
        holder.binding.tvDesc.setText(soundRole.getDesc());
        holder.binding.audioPlayer.setAudioUrl(soundRole.getSound());
        holder.binding.audioPlayer.setPlayerClickListener(playerClickListener);

        holder.binding.imgCheck.setImageResource(
                soundRole.getRole().equals(this.soundRole) ? checkedImageRecource : unCheckImageResource);
        // Tapping anywhere on the sound area forwards the tap to the audio player, so it plays the
        // sample.
        holder.binding.llSound.setOnClickListener(v -> holder.binding.audioPlayer.performClick());
        holder.binding.imgCheck.setOnClickListener(v -> {
            // The position is captured at bind time, so it is checked against the current list
            // before use.
            if (CommonUtils.isListPositionValid(datas, position)) {
                this.soundRole = datas.get(position).getRole();
                // Payload 1 sends every row through the three-argument onBindViewHolder, which
                // swaps only the check icon and leaves players and images untouched.
                notifyItemRangeChanged(0, datas.size(), 1);
                // Called without a null check, so setItemClickListener must be called before a
                // check icon can be tapped.
                itemClickListener.onItemChoiceClick(this.soundRole);
            }
        });
        // Set on every bind so recycled rows follow the membership state read at construction.
        holder.binding.imgCheck.setClickable(user.isMemberValid());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload means a full rebind. Any payload, such as the 1 sent after a choice,
        // only refreshes the check icon.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            SoundRole soundRole = datas.get(position);
            holder.binding.imgCheck.setImageResource(
                    soundRole.getRole().equals(this.soundRole) ? checkedImageRecource : unCheckImageResource);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemStudySoundBinding binding;
        public ViewHolder(ItemStudySoundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemChoiceClick(String soundRole);
    }

    public void setPlayerClickListener(IPlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }
}
