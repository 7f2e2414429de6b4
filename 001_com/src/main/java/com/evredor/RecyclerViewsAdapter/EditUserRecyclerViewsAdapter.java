/*
 * Renders a fixed-order profile settings list where each row's layout is chosen by its position,
 * not by its content. Position 0 shows a label with a head image, positions 1 and 2 show a label
 * with a value, position 5 is a feedback row, and all other positions show a plain padded label.
 * Rows are filled from EditUserAdapterContent items through getLeft, getRight and getImg.
 * updateItemlist copies new values into an existing item and redraws only that row.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.EditUserViewsHolders;
import com.evredor.utils.EditUserAdapterContent;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class EditUserRecyclerViewsAdapter extends RecyclerView.Adapter<EditUserViewsHolders>{

    private List<EditUserAdapterContent> itemList;
    private Context context;

    public EditUserRecyclerViewsAdapter(Context context, List<EditUserAdapterContent> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public EditUserViewsHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_layout_edit_user_item, null);
        EditUserViewsHolders rcv = new EditUserViewsHolders(layoutView);
        return rcv;
    }

    /**
     * Loads the image through ImageLoader, using default_icon both as placeholder and as error
     * image.
     */
    private void headMenu(EditUserViewsHolders holder, int pos){
        holder.leftText.setVisibility(View.VISIBLE);
        holder.leftText.setText(itemList.get(pos).getLeft());
        holder.rightText.setVisibility(View.GONE);
        holder.head.setVisibility(View.VISIBLE);

        // The image string picks the source: "http..." loads a URL, an empty string shows the
        // built-in anonymous icon, and anything else, such as "/sdcard/a.jpg", is read as a local
        // file path. getImg must not be null, since startsWith is called on it directly.
        if (itemList.get(pos).getImg().startsWith("http")) {
            ImageLoader.show(context, itemList.get(pos).getImg(),
                    R.drawable.default_icon, R.drawable.default_icon, holder.head, false);
        } else if (itemList.get(pos).getImg().equals("")) {
            ImageLoader.show(context, R.drawable.anonymousicon, R.drawable.default_icon,
                    R.drawable.default_icon, holder.head, false);
        } else {
            ImageLoader.show(context, new File(itemList.get(pos).getImg()),
                    R.drawable.default_icon, R.drawable.default_icon, holder.head, false);
        }
    }

    /**
     * Copies the three fields into the item already in the list instead of replacing it, so other
     * holders of that object see the change too. position must be a valid index. notifyItemChanged
     * rebinds only that one row.
     */
    public void updateItemlist(int position, EditUserAdapterContent newitem){
        itemList.get(position).setImg(newitem.getImg());
        itemList.get(position).setLeft(newitem.getLeft());
        itemList.get(position).setRight(newitem.getRight());
        notifyItemChanged(position);
    }

    private void userName(EditUserViewsHolders holder, int pos){
        holder.leftText.setVisibility(View.VISIBLE);
        holder.leftText.setText(itemList.get(pos).getLeft());
        holder.rightText.setVisibility(View.VISIBLE);
        holder.rightText.setText(itemList.get(pos).getRight());
        holder.head.setVisibility(View.GONE);
        // Runs after the raw value is set, so an empty value is overridden by the "unknown"
        // string; getRight must not be null.
        if (itemList.get(pos).getRight().equals("")){
            holder.rightText.setText(R.string.unknown);
        }
    }

    private void talkmateId(EditUserViewsHolders holder, int pos){
        holder.leftText.setVisibility(View.VISIBLE);
        holder.leftText.setText(itemList.get(pos).getLeft());
        holder.rightText.setVisibility(View.VISIBLE);
        // Same empty-value rule as userName, written as an if/else, so the raw value is set only
        // when it is non-empty.
        if (itemList.get(pos).getRight().equals("")){
            holder.rightText.setText(R.string.unknown);
        } else {
            holder.rightText.setText(itemList.get(pos).getRight());
        }
        holder.head.setVisibility(View.GONE);
    }

    private void defaultDisplay(EditUserViewsHolders holder, int pos){
        holder.leftText.setVisibility(View.VISIBLE);
        holder.leftText.setText(itemList.get(pos).getLeft());
        holder.rightText.setVisibility(View.GONE);
        holder.head.setVisibility(View.GONE);
        // setPadding takes pixels, so this padding does not scale with screen density.
        holder.leftText.setPadding(0, 32, 0, 50);
        // The row at position 6 hides its bottom line; other default rows do not change the line's
        // visibility.
        if (pos == 6){
            holder.botomline.setVisibility(View.GONE);
        }
    }

    private void feedBack(EditUserViewsHolders holder, int pos){
        holder.leftText.setVisibility(View.VISIBLE);
        holder.leftText.setText(itemList.get(pos).getLeft());
        holder.rightText.setVisibility(View.GONE);
        holder.head.setVisibility(View.GONE);
        // The feedback row explicitly shows its bottom line.
        holder.botomline.setVisibility(View.VISIBLE);
        holder.leftText.setPadding(0, 32, 0, 50);
    }

    @Override
    public void onBindViewHolder(EditUserViewsHolders holder, int position) {
        // Positions 3 and 4, and 6 onward, fall to defaultDisplay. For example, position 5 goes to
        // feedBack and position 7 to defaultDisplay.
        switch (position){
            case 0:
                this.headMenu(holder, position);
                break;
            case 1:
                this.userName(holder, position);
                break;
            case 2:
                this.talkmateId(holder, position);
                break;
            case 5:
                this.feedBack(holder, position);
                break;
            default:
                this.defaultDisplay(holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
