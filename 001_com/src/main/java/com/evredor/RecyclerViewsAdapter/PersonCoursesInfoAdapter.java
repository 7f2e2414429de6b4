/*
 * Shows one row per course, and binding only loads the course's flag image into the row's
 * ivCourses view.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.PersonCoursesHolders;
import com.evredor.Rest.Model.Store.Course;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class PersonCoursesInfoAdapter extends RecyclerView.Adapter<PersonCoursesHolders>{

    private Context context;
    private List<Course> data;


    public PersonCoursesInfoAdapter(Context context, List<Course> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public PersonCoursesHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's XML layout params are dropped and
        // RecyclerView supplies default ones.
        View item = LayoutInflater.from(context).inflate(R.layout.person_courses_info_item, null);
        PersonCoursesHolders holders = new PersonCoursesHolders(item);
        return holders;
    }

    @Override
    public void onBindViewHolder(PersonCoursesHolders personCoursesHolders, int i) {
        Course course = data.get(i);
        // The flag string is parsed into a Uri. head_default_yixin is passed for both of the
        // loader's drawable arguments.
        ImageLoader.show(context,
                Uri.parse(course.getFlag()),
                R.drawable.head_default_yixin,
                R.drawable.head_default_yixin,
                personCoursesHolders.ivCourses, false);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
