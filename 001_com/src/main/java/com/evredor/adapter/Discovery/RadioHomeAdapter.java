/*
 * Lays out a vertical list of menu sections, each with a title, a view-all control and a
 * horizontal list of RadioAdapter course cards. A section whose menu type is "course_latest" uses
 * a second layout that also holds a horizontal AuthorsAdapter list of the shared authors, and
 * tapping an author opens that user's home page. Every other section is bound through bindData and
 * setJoinedListAdapter, which share one RecycledViewPool across those sections' inner lists. In
 * both layouts, the view-all control appears once a section has 16 or more radios and opens
 * RadioListActivity for that menu.
 */
package com.evredor.adapter.Discovery;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.Discovery.RadioListActivity;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.bean.AuthorsBean;
import com.evredor.bean.MenuRadiosBean;
import com.evredor.bean.RadiosBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RadioHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument.
     */
    private List<MenuRadiosBean> list= new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until the first plain section is bound. That section's own pool is then kept and
     * handed to every later plain section.
     */
    private RecyclerView.RecycledViewPool pool;
    /**
     * One authors list, shared by every "course_latest" section.
     */
    private List<AuthorsBean> authors = new ArrayList<>();

    /**
     * Any section that is not "course_latest" gets TYPE_RADIO, which is also the fallback for an
     * invalid position.
     */
    private static int TYPE_AUTHORS = 1;
    private static int TYPE_RADIO = 0;
    public RadioHomeAdapter(List<MenuRadiosBean> list,List<AuthorsBean> authors, Context context) {
        this.list = list;
        this.authors = authors;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AUTHORS) {
            // Despite its name, RadioHolder wraps the two-list author layout.
            return new RadioHolder(inflater.inflate(R.layout.author_type_list, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.radio_type_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The section is fetched before the type check, so both branches use it.
        final MenuRadiosBean courses = list.get(position);
        if (getItemViewType(position) == TYPE_AUTHORS) {
            RadioHolder radioHolder = ((RadioHolder) viewHolder);
            if (list == null || authors == null) {
                return;
            }
            radioHolder.tvType.setText(courses.getMenu_title());
            //设置内容
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // A new RadioAdapter and new layout managers are built on every bind, so a recycled
            // holder always shows the section now at this position.
            final List <RadiosBean> radios = courses.getRadios();
            RadioAdapter adapter =new RadioAdapter(radios,context);
            // The threshold is 16 radios. With 15 the control is INVISIBLE, which keeps its space
            // in the layout, unlike GONE; with 16 it is VISIBLE.
            if (courses != null && radios.size() >= 16) {
                radioHolder.viewAll.setVisibility(View.VISIBLE);
            } else {

                radioHolder.viewAll.setVisibility(View.INVISIBLE);
            }
            // The listener captures this bind's section, so a recycled holder opens the right
            // menu.
            radioHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToAllCourseActivity(courses);
                }
            });
            radioHolder.rvRadioOne.setAdapter(adapter);
            radioHolder.rvRadioOne.setLayoutManager(layoutManager);

            //最新开课
            final AuthorsAdapter mAdapter = new AuthorsAdapter(authors,context, new AuthorsAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The index reported by AuthorsAdapter is checked against the authors list
                    // before get is called, and only then is the author's user id passed on.
                    if (CommonUtils.isPositionValid(authors, position)) {
                        goToUserHomePage(authors.get(position).getUser_id());
                    }
                }
            });
            LinearLayoutManager linearLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            radioHolder.rvRadioTwo.setAdapter(mAdapter);
            radioHolder.rvRadioTwo.setLayoutManager(linearLayout);
        }else {
            final ViewHolder holder = ((ViewHolder) viewHolder);
            // bindData runs only for a position inside the list.
            if (CommonUtils.isPositionValid(list, position)) {
                bindData(courses,holder);
            }
        }
    }
    private void bindData(final MenuRadiosBean bean,final ViewHolder holder) {
        holder.tvType.setText(bean.getMenu_title());
        setJoinedListAdapter(bean,holder);

    }
    /**
     * Fills a plain section's horizontal list. It builds a new adapter each time but reuses the
     * shared pool.
     */
    private void setJoinedListAdapter(final MenuRadiosBean model,final ViewHolder holder) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        final List <RadiosBean> radios = model.getRadios();
        RadioAdapter adapter = new RadioAdapter(radios,context);
        if (model != null && model.getRadios().size() >= 16) {
            holder.viewAll.setVisibility(View.VISIBLE);
        } else {
            holder.viewAll.setVisibility(View.INVISIBLE);
        }
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToAllCourseActivity(model);
            }
        });

        // The layout manager and pool are set before the adapter is attached.
        holder.rv.setLayoutManager(layoutManager);
        // share one view pool across the horizontal lists
        if (pool == null) {
            // The first plain section donates its pool, and later ones adopt it. The inner lists
            // of "course_latest" sections are never joined to it.
            pool = holder.rv.getRecycledViewPool();
        }else {
            holder.rv.setRecycledViewPool(pool);
        }
        holder.rv.setAdapter(adapter);
    }
    private void goToUserHomePage(String userId) {
        // Passes the author's id as "other_user_id" and a fixed "place" value of 2.
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("other_user_id",userId);
        intent.putExtra("place", 2);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public int getItemViewType(int position) {

        if (CommonUtils.isPositionValid(list, position)){
            // The view type is chosen by exact string match on the menu type. Any other value, or
            // an invalid position, gives TYPE_RADIO.
            if (list.get(position).getMenu_type().equals("course_latest")){
                return TYPE_AUTHORS;
            }else {
                return TYPE_RADIO;
            }
        }
        return TYPE_RADIO;
    }

    /**
     * Opens RadioListActivity with the menu's title, id and type as "menuName", "menuId" and
     * "menuType". A null menu is ignored, and the tap is dropped when isFastClick(500) returns
     * true.
     */
    public void goToAllCourseActivity(MenuRadiosBean menu){

        if (menu != null) {
            if (!ClickCheckUtils.isFastClick(500)) {
                Intent intent = new Intent(context, RadioListActivity.class);
                intent.putExtra("menuName", menu.getMenu_title());
                intent.putExtra("menuId", menu.getMenu_id());
                intent.putExtra("menuType", menu.getMenu_type());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Holder for plain sections from radio_type_list. rv holds the course cards, and viewAll is
     * the view-all control.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rv;
        private TextView tvType;
        private View viewAll;

        public ViewHolder(View view) {
            super(view);
            rv = (RecyclerView) view.findViewById(R.id.rv);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            viewAll = view.findViewById(R.id.ll_view_all);
        }
    }

    /**
     * Holder for author_type_list. rvRadioOne shows the section's course cards and rvRadioTwo
     * shows the authors.
     */
    public class RadioHolder extends RecyclerView.ViewHolder{
        private View viewAll;
        private TextView tvType;
        private RecyclerView rvRadioOne;
        private RecyclerView rvRadioTwo;
        public RadioHolder(View view) {
            super(view);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            viewAll = view.findViewById(R.id.ll_view_all);
            rvRadioOne = (RecyclerView) view.findViewById(R.id.rv_one);
            rvRadioTwo = (RecyclerView) view.findViewById(R.id.rv_two);
        }
    }
}
