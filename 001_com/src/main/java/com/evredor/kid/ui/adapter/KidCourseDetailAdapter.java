/*
 * Shows a list of string-keyed maps as numbered course-description rows in a RecyclerView. Each
 * map supplies a title string under ItemTitle, a body string under ItemText and a Drawable under
 * ItemImg, and each row's number is its position plus one. The holder looks up its four views once
 * when it is created, and binding only sets their contents.
 */
package com.evredor.kid.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KidCourseDetailAdapter extends RecyclerView.Adapter{

    private List<HashMap<String, Object>> datas = new ArrayList<>();
    private LayoutInflater inflater;

    public KidCourseDetailAdapter(Context context,List<HashMap<String, Object>> datas){
        inflater = LayoutInflater.from(context);
        // The caller's list replaces the empty default and is kept by reference, so a null list
        // makes getItemCount throw.
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout_ attributes are not resolved against
        // the RecyclerView.
        View view = inflater.inflate(R.layout.item_course_desc,null);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder)holder;
        // Position 0 shows "1"; concatenating with the empty string turns the int into text, so
        // setText does not read it as a resource id.
        viewholder.tvNum.setText((position + 1) + "");
        // These casts throw ClassCastException if a map holds another type under the key.
        viewholder.tvTitle.setText((String) datas.get(position).get("ItemTitle"));
        viewholder.tvText.setText((String) datas.get(position).get("ItemText"));
        viewholder.img_desc.setImageDrawable((Drawable) datas.get(position).get("ItemImg"));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class Viewholder extends RecyclerView.ViewHolder {

        public Viewholder(View view){
            super(view);
            tvNum = view.findViewById(R.id.tv_num);
            tvTitle = view.findViewById(R.id.tv_title);
            tvText = view.findViewById(R.id.tv_desc);
            img_desc = view.findViewById(R.id.img_desc);
        }

        private TextView tvTitle;
        private TextView tvText;
        private ImageView img_desc;
        private TextView tvNum;

        public TextView getTvTitle() {
            return tvTitle;
        }

        public TextView getText() {
            return tvText;
        }
    }
}
