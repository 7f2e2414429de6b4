/*
 * Holds typed references to the views of the item_snippet layout so callers do not repeat
 * findViewById lookups. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by id in a fixed order. It then either wraps them all in a new instance
 * or throws an exception naming the first one it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

/**
 * {@link ViewBinding} 的具体实现类，专门用于管理 `item_snippet.xml` 布局文件。
 */
public final class ItemSnippetBinding implements ViewBinding {

    // 对整个布局文件根视图的引用（ConstraintLayout）
    @NonNull
    private final ConstraintLayout rootView;

    // 对各个子 View 的引用
    @NonNull
    public final RoundAngleImageView imgCover;
    @NonNull
    public final ImageView imgState;
    @NonNull
    public final LinearLayout stateBg;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTitle;

    /**
     * 私有的构造函数
     * 限制外部直接通过 new ItemSnippetBinding() 创建实例，只能通过 inflate/bind 工厂方法获取。
     */
    private ItemSnippetBinding(@NonNull ConstraintLayout rootView, @NonNull RoundAngleImageView imgCover,
            @NonNull ImageView imgState, @NonNull LinearLayout stateBg, @NonNull TextView tvDesc,
            @NonNull TextView tvState, @NonNull TextView tvTitle) {
        // bind has already checked every argument, so each public field is non-null for the life
        // of the instance.
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.imgState = imgState;
        this.stateBg = stateBg;
        this.tvDesc = tvDesc;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSnippetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that match it.
        // Attaching, when asked for, is done separately by addView, so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.item_snippet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSnippetBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing view; it is set just before each break out of the
        // labeled block.
        int id;
        missingId: {
            // 获取到所有标 android:id 的子视图的引用
            RoundAngleImageView imgCover = rootView.findViewById(R.id.imgCover);
            // The lookups are nested so the search stops at the first absent view. For example, if
            // imgCover and imgState are found but stateBg is not, id becomes R.id.stateBg and the
            // later views are never looked up.
            if (imgCover != null) {
                ImageView imgState = rootView.findViewById(R.id.imgState);
                if (imgState != null) {
                    LinearLayout stateBg = rootView.findViewById(R.id.stateBg);
                    if (stateBg != null) {
                        TextView tvDesc = rootView.findViewById(R.id.tvDesc);
                        if (tvDesc != null) {
                            TextView tvState = rootView.findViewById(R.id.tvState);
                            if (tvState != null) {
                                TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                // Reaching here means all six lookups succeeded. The cast of
                                // rootView to ConstraintLayout below throws ClassCastException if
                                // bind is handed a view of another type.
                                if (tvTitle != null) {
                                    // 将查到的 View 引用全部塞进新创建的 ItemSnippetBinding 对象中返回
                                    return new ItemSnippetBinding((ConstraintLayout) rootView, imgCover, imgState, stateBg, tvDesc, tvState, tvTitle);
                                }
                                id = R.id.tvTitle;
                                break missingId;
                            }
                            id = R.id.tvState;
                            break missingId;
                        }
                        id = R.id.tvDesc;
                        break missingId;
                    }
                    id = R.id.stateBg;
                    break missingId;
                }
                id = R.id.imgState;
                break missingId;
            }
            id = R.id.imgCover;
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view instead of showing a bare number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
