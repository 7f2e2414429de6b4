/*
 * Shows a list of Area records as rows with a localized title and a picture, and opens
 * AreaCourseActivity when a row is tapped. The picture is picked by row position rather than by
 * any field of the Area, so the list order has to match the eight fixed drawables. Each tap also
 * reports the area key through DiscoveryFragment.uploadKeyFindClick after starting the activity.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Store.Area;
import com.evredor.activity.AreaCourseActivity;
import com.evredor.fragments.Discovery.DiscoveryFragment;

import java.util.List;

public class CourseAreaAdapter extends RecyclerView.Adapter<CourseAreaAdapter.MyViewHolderLeft> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference. getItemCount treats null as empty, so no row is bound while it is null.
     */
    private List<Area> list;

    public CourseAreaAdapter(Context context,List<Area> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public MyViewHolderLeft onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's root params apply.
        return new MyViewHolderLeft(inflater.inflate(R.layout.item_course_area_left,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolderLeft holder, final int position) {
        holder.tvTitle.setText(list.get(position).getLang_area_name().getSysLanged());
        // Positions 0 to 7 each get a fixed image. From position 8 on no case matches and no image
        // is set, so a recycled holder keeps the image it showed before.
        switch (position){
            case 0:
                holder.imgArea.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.img_east_asia));
                break;
            case 1:
                holder.imgArea.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.img_southeast_asia));
                break;
            case 2:
                holder.imgArea.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.img_south_asia));
                break;
            case 3:
                holder.imgArea.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.img_middle_east));
                break;
            case 4:
                holder.imgArea.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.img_middle_asia));
                break;
            case 5:
                holder.imgArea.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.img_europe));
                break;
            case 6:
                holder.imgArea.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.img_africa));
                break;
            case 7:
                holder.imgArea.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.img_artificial));
                break;
        }
        // A new listener is set on every bind, so the captured position always matches the current
        // binding; for example, tapping the row bound at position 3 sends list.get(3)'s name and
        // key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AreaCourseActivity.class);
                // The screen title extra is the same localized name shown in the row, and
                // lang_area_key identifies the area for the next screen.
                intent.putExtra("menuTypeName",list.get(position).getLang_area_name().getSysLanged());
                intent.putExtra("lang_area_key",list.get(position).getLang_area_key());
                context.startActivity(intent);
                // Reported under the type "lang_area" with the same key passed to the activity.
                DiscoveryFragment.uploadKeyFindClick("lang_area", list.get(position).getLang_area_key());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the image and title views once per inflated row so binding doesn't search the layout
     * again.
     */
    public static class MyViewHolderLeft extends RecyclerView.ViewHolder{

        public ImageView imgArea;
        public TextView tvTitle;

        public MyViewHolderLeft(View itemView) {
            super(itemView);
            imgArea = (ImageView) itemView.findViewById(R.id.img_area);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_area_name);
        }
    }
}
