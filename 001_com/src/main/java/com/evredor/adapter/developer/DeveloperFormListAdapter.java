/*
 * Binds each EditForm to an item_form_list row. The row shows a cover image, the template
 * sentence, the dialect sentence, a short index cut from the form code, and a voice area. The look
 * of the voice area depends on the adapter-wide type given at construction. RecyclerView calls
 * onCreateViewHolder to inflate rows and onBindViewHolder to fill them, and a tap on a whole row
 * reaches ItemClick with that row's adapter position. The list is held as passed in, so the caller
 * must notify the adapter after changing it.
 */
package com.evredor.adapter.developer;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.R;
import com.evredor.bean.developer.AuditAdvice;
import com.evredor.utils.ImageLoader;
import com.evredor.view.PlayVoiceCircleView;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 著作权人数据列表适配器
 */
public class DeveloperFormListAdapter extends RecyclerView.Adapter<DeveloperFormListAdapter.ViewHolder> {

    private Context context;
    private ItemClick itemClick;
    /**
     * Replaced by the constructor argument; getItemCount and onBindViewHolder both read that same
     * list object.
     */
    private List<EditForm> data = new ArrayList<>();
    /**
     * Display mode for every row: 0 shows only the plain voice label, -1 shows the voice player
     * plus the audit reason, and any other value shows the player without a reason.
     */
    private int type;

    public DeveloperFormListAdapter(Context context, List<EditForm> data , int type, ItemClick itemClick) {
        this.itemClick = itemClick;
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_form_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        EditForm editForm = data.get(position);

        // Both fallback images are talkmate_bg, so a missing or failed cover still leaves a
        // background in recycled rows.
        ImageLoader.show(context, editForm.getTemplateImage(), R.drawable.talkmate_bg, R.drawable.talkmate_bg, holder.imgCover, false);

        String origin = context.getString(R.string.map_origin); //原文
        String tempSentence = editForm.getTemplateSentence(); //模板句子
        holder.tvOriginal.setText(origin + ": " + tempSentence);

        String dialect = editForm.getCourse_province(); //方言类型
        String sentence = editForm.getSentence(); //句子
        holder.tvDialect.setText(dialect + ": " + sentence);

        String temp = editForm.getCode();//53-1
        // Keeps only the trailing digits-dash-digits group. For "12-53-1" the lazy prefix grows
        // until "53-1" ends the string, so "53-1" is shown. A code without such an ending is left
        // unchanged, and getCode must not return null here.
        String index = temp.replaceAll("^.*?(\\d+-\\d+)$", "$1");//正则表达式 截取编号末尾的 数字-数字 部分
        holder.tvIndex.setText(index);

        // Each branch sets the visibility of all three voice views, because a recycled row may
        // still carry the state of a row bound in another mode.
        if (type == 0) {//初始状态只有语音
            holder.tvVoice.setVisibility(View.VISIBLE);
            holder.plvVoice.setVisibility(View.GONE);
            holder.tvDesc.setVisibility(View.GONE);
        } else {
            holder.tvVoice.setVisibility(View.GONE);
            holder.plvVoice.setVisibility(View.VISIBLE);
            holder.plvVoice.setSoundUrl(editForm.getSound());//上传中和审核未通过都有
            if (type == -1) {//审核未通过，显示原因
                holder.tvDesc.setVisibility(View.VISIBLE);
                // The stored audit advice value is turned into readable text by
                // AuditAdvice.getReasonStr.
                holder.tvDesc.setText(AuditAdvice.getReasonStr(editForm.getAudit_advice()));
            }else{
                holder.tvDesc.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundAngleImageView imgCover;
        private TextView tvIndex;
        private TextView tvProgress;
        private TextView tvOriginal;
        private TextView tvDialect;
        private PlayVoiceCircleView plvVoice;
        private TextView tvDesc;
        private TextView tvVoice;

        public ViewHolder(View itemView) {
            super(itemView);

            imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            tvOriginal = (TextView) itemView.findViewById(R.id.tv_original);
            tvDialect = (TextView) itemView.findViewById(R.id.tv_dialect);
            plvVoice = (PlayVoiceCircleView) itemView.findViewById(R.id.plv_voice);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvVoice = (TextView) itemView.findViewById(R.id.tv_voice);

            // Whole-row taps go to onClick below, which forwards only when a callback was
            // supplied.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClick != null) {
                itemClick.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Implemented by the host screen to receive the tapped row view and its adapter position.
     */
    public interface ItemClick {
        void onItemClick(View v, int position);
    }
}
