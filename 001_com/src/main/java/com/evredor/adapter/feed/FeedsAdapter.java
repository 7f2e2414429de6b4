/*
 * Drives a RecyclerView of Dynamic items, choosing a holder and layout for each. Shared items
 * become forward rows, the others are matched on their type_info string, and null, missing or
 * unknown data gets an empty placeholder. The TYPE_ constants tie the three steps together:
 * getItemViewType picks one, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * finds the holder by class and calls initView. Menu and topic clicks reach the AdapterListener
 * with the item's index in datas at click time. The last-view-position holder instead receives
 * whatever listener is set when it is created.
 */
package com.evredor.adapter.feed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.feed.Dynamic;
import com.evredor.fragments.feed.architecture.AdapterListener;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.feed.FeedTopicView;
import com.evredor.view.feed.holder.AudioHolder;
import com.evredor.view.feed.holder.CourseHolder;
import com.evredor.view.feed.holder.DialectCourseHolder;
import com.evredor.view.feed.holder.EmptyHolder;
import com.evredor.view.feed.holder.FeedItemClickListener;
import com.evredor.view.feed.holder.ForwardHolder;
import com.evredor.view.feed.holder.HomeworkHolder;
import com.evredor.view.feed.holder.ImageViewHolder;
import com.evredor.view.feed.holder.LanCourseHolder;
import com.evredor.view.feed.holder.LastViewPositionHolder;
import com.evredor.view.feed.holder.TextViewHolder;
import com.evredor.view.feed.holder.TopListHolder;
import com.evredor.view.feed.holder.TopTopicHolder;
import com.evredor.view.feed.holder.TopicHolder;
import com.evredor.view.feed.holder.VideoHolder;

import java.util.List;

/**
 * 动态列表：按 type_info 选取每一行的动态视图，行内的点击交给 AdapterListener（参数为列表下标）
 */
public class FeedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The values only need to be distinct, because they pair getItemViewType with
     * onCreateViewHolder; 0 doubles as the fallback for null or unknown data.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_AUDIO = 3;
    private static final int TYPE_VIDEO = 4;
    private static final int TYPE_FORWARD = 5;
    private static final int TYPE_HOMEWORK = 6;
    private static final int TYPE_COURSE = 7;
    private static final int TYPE_DIALECT_COURSE = 8;
    private static final int TYPE_LAN_COURSE = 9;
    private static final int TYPE_TOPIC = 10;
    private static final int TYPE_TOP_TOPIC = 11;
    private static final int TYPE_TOP_LIST = 12;
    private static final int TYPE_LAST_VIEW_POSITION = 13;

    /**
     * Held by reference and not copied, so outside edits must be followed by a notify call; the
     * two delete methods notify for themselves.
     */
    private final List<Dynamic> datas;
    private final Activity activity;
    private final FeedItemClickListener itemClickListener;
    /**
     * May stay null: every forward checks it first, and clicks made while it is null are dropped.
     */
    private AdapterListener adapterListener;

    public FeedsAdapter(List<Dynamic> datas, Activity activity, FeedItemClickListener itemClickListener) {
        this.datas = datas;
        this.activity = activity;
        this.itemClickListener = itemClickListener;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * 删除一条动态，列表外有一个刷新头，所以行位置为下标+1
     */
    public void deleteFeed(int position) {
        // An index outside the list is ignored instead of throwing.
        if (position < 0 || position >= datas.size()) {
            return;
        }
        datas.remove(position);
        // With 5 items, deleteFeed(2) leaves 4, removes row 3 and marks rows 3 and 4 changed, the
        // 2 items that moved up, so their rebinds see new positions.
        notifyItemRemoved(position + 1);
        notifyItemRangeChanged(position + 1, datas.size() - position);
    }

    /**
     * 删除一条动态，行位置即下标
     */
    public void deleteFeedWithoutHeader(int position) {
        // Same guard as deleteFeed: a bad index does nothing.
        if (position < 0 || position >= datas.size()) {
            return;
        }
        datas.remove(position);
        notifyItemRemoved(position);
        // With 5 items, deleteFeedWithoutHeader(2) removes row 2 and refreshes rows 2 and 3, since
        // 4 − 2 = 2 items shifted.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        Dynamic dynamic = datas.get(position);
        // A null item or info gives an empty row, and onBindViewHolder then matches none of its
        // holder branches, so nothing is bound.
        if (dynamic == null || dynamic.getInfo() == null) {
            return TYPE_EMPTY;
        }
        // Checked before type_info, so a shared item is always a forward row, whatever its own
        // type.
        if (dynamic.getInfo().is_shared()) {
            return TYPE_FORWARD;
        }
        String type = dynamic.getInfo().getType_info();
        // A null type_info would make the string switch throw, so it is turned into an empty row
        // first.
        if (type == null) {
            return TYPE_EMPTY;
        }
        // Matching is exact and case-sensitive, so "Video" falls through to the default and gets
        // an empty row.
        switch (type) {
            case "text":
                return TYPE_TEXT;
            case "image":
                return TYPE_IMAGE;
            case "sound":
                return TYPE_AUDIO;
            case "video":
                return TYPE_VIDEO;
            case "homework":
                return TYPE_HOMEWORK;
            case "userSoundCourse":
                return TYPE_COURSE;
            case "dialectCourse":
                return TYPE_DIALECT_COURSE;
            case "langTopicCourse":
                return TYPE_LAN_COURSE;
            case "topic":
                return TYPE_TOPIC;
            case "top_topic":
                return TYPE_TOP_TOPIC;
            case "top_list":
                return TYPE_TOP_LIST;
            case "last_view_position":
                return TYPE_LAST_VIEW_POSITION;
            default:
                return TYPE_EMPTY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_TEXT:
                return new TextViewHolder(inflater.inflate(R.layout.item_feed_text, parent, false), itemClickListener);
            case TYPE_IMAGE:
                return new ImageViewHolder(inflater.inflate(R.layout.item_feed_image, parent, false), itemClickListener);
            case TYPE_AUDIO:
                return new AudioHolder(inflater.inflate(R.layout.item_feed_audio, parent, false), itemClickListener);
            case TYPE_VIDEO:
                return new VideoHolder(inflater.inflate(R.layout.item_feed_video, parent, false), itemClickListener);
            case TYPE_FORWARD:
                return new ForwardHolder(inflater.inflate(R.layout.item_feed_forward, parent, false), itemClickListener);
            case TYPE_HOMEWORK:
                return new HomeworkHolder(inflater.inflate(R.layout.item_feed_homework, parent, false), itemClickListener);
            case TYPE_COURSE:
                return new CourseHolder(inflater.inflate(R.layout.item_feed_course, parent, false), itemClickListener);
            case TYPE_DIALECT_COURSE:
                return new DialectCourseHolder(inflater.inflate(R.layout.item_feed_dialect_course, parent, false), itemClickListener);
            case TYPE_LAN_COURSE:
                return new LanCourseHolder(inflater.inflate(R.layout.item_feed_lan_course, parent, false), itemClickListener);
            case TYPE_TOPIC:
                // The topic, top-topic and top-list holders get no itemClickListener. Topic clicks
                // are wired up in onBindViewHolder instead, and the other two get no click wiring
                // here.
                return new TopicHolder(inflater.inflate(R.layout.item_feed_topic, parent, false));
            case TYPE_TOP_TOPIC:
                return new TopTopicHolder(inflater.inflate(R.layout.item_feed_top_topic, parent, false));
            case TYPE_TOP_LIST:
                return new TopListHolder(inflater.inflate(R.layout.item_feed_top_list, parent, false));
            case TYPE_LAST_VIEW_POSITION:
                // The listener is handed over once, at creation. A later setAdapterListener does
                // not reach holders that already exist, and a null passed now stays null in that
                // holder.
                return new LastViewPositionHolder(inflater.inflate(R.layout.item_feed_last_view_position, parent, false), adapterListener);
            default:
                // Unknown types get a plain View that binding never touches.
                return new EmptyHolder(new View(activity));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read at bind time, so it must still be in datas at this position; the delete
        // methods' notifications keep the two in step.
        Dynamic dynamic = datas.get(position);
        // Filled only by the nine holders whose views take the shared menu listener; the topic,
        // top-topic, top-list and empty rows leave it null and get no MenuClickListener.
        BaseFeedView feedView = null;
        if (holder instanceof TextViewHolder) {
            feedView = ((TextViewHolder) holder).feedTextView;
            ((TextViewHolder) holder).feedTextView.initView(dynamic);
        } else if (holder instanceof ImageViewHolder) {
            feedView = ((ImageViewHolder) holder).feedImageView;
            ((ImageViewHolder) holder).feedImageView.initView(dynamic);
        } else if (holder instanceof AudioHolder) {
            feedView = ((AudioHolder) holder).feedAudioView;
            ((AudioHolder) holder).feedAudioView.initView(dynamic);
        } else if (holder instanceof VideoHolder) {
            feedView = ((VideoHolder) holder).feedVideoView;
            ((VideoHolder) holder).feedVideoView.initView(dynamic);
        } else if (holder instanceof ForwardHolder) {
            feedView = ((ForwardHolder) holder).feedForwardView;
            ((ForwardHolder) holder).feedForwardView.initView(dynamic);
        } else if (holder instanceof HomeworkHolder) {
            feedView = ((HomeworkHolder) holder).feedHomeworkView;
            ((HomeworkHolder) holder).feedHomeworkView.initView(dynamic);
        } else if (holder instanceof CourseHolder) {
            feedView = ((CourseHolder) holder).feedCourseView;
            ((CourseHolder) holder).feedCourseView.initView(dynamic);
        } else if (holder instanceof DialectCourseHolder) {
            feedView = ((DialectCourseHolder) holder).feedDialectCourseView;
            ((DialectCourseHolder) holder).feedDialectCourseView.initView(dynamic);
        } else if (holder instanceof LanCourseHolder) {
            feedView = ((LanCourseHolder) holder).feedLanCourseView;
            ((LanCourseHolder) holder).feedLanCourseView.initView(dynamic);
        } else if (holder instanceof TopicHolder) {
            FeedTopicView topicView = ((TopicHolder) holder).feedTopicView;
            topicView.initView(dynamic);
            // A new listener is set on each bind and replaces the one left from the holder's
            // previous item, so a recycled topic row reports for its current item.
            topicView.setOnMenuClickListener(new FeedTopicView.OnMenuClickListener() {
                @Override
                public void onTopicClicked(String topic_key) {
                    if (adapterListener != null) {
                        // The index is looked up when the click happens; if the item has since
                        // left datas, indexOf gives -1 and that value is passed on unchanged.
                        adapterListener.onTopicClicked(datas.indexOf(dynamic), topic_key);
                    }
                }

                @Override
                public void onAllTopicClicked() {
                    if (adapterListener != null) {
                        adapterListener.onAllTopicClicked();
                    }
                }
            });
        } else if (holder instanceof TopTopicHolder) {
            ((TopTopicHolder) holder).feedTopTopicView.initView(dynamic);
        } else if (holder instanceof TopListHolder) {
            ((TopListHolder) holder).feedTopListView.initView(dynamic);
        }
        // Only the nine menu-capable rows reach this step; topic rows got their own listener
        // above.
        if (feedView != null) {
            // A fresh listener holding this Dynamic replaces any earlier one, so a recycled view
            // never reports clicks for the item it showed before.
            feedView.setOnMenuClickListener(new MenuClickListener(dynamic));
        }
    }

    /**
     * 行内按钮点击时再查下标，增删之后也能对上
     */
    private class MenuClickListener implements BaseFeedView.OnMenuClickListener {
        /**
         * Holds the item itself rather than a position, which is what lets index() find it after
         * other rows are inserted or removed.
         */
        private final Dynamic dynamic;

        MenuClickListener(Dynamic dynamic) {
            this.dynamic = dynamic;
        }

        private int index() {
            // indexOf returns the first element equal to this item, so with two equal items both
            // report the first one's index; an item no longer in datas gives -1.
            return datas.indexOf(dynamic);
        }

        @Override
        public void onFollowClicked() {
            // Every forward here checks for a missing AdapterListener, so a click before
            // setAdapterListener does nothing.
            if (adapterListener != null) {
                adapterListener.onFollowClicked(index());
            }
        }

        @Override
        public void onMoreClicked() {
            if (adapterListener != null) {
                adapterListener.onMoreClicked(index());
            }
        }

        @Override
        public void onCommentClicked() {
            if (adapterListener != null) {
                adapterListener.onCommentClicked(index());
            }
        }

        @Override
        public void onRewardClicked() {
            if (adapterListener != null) {
                adapterListener.onRewardClicked(index());
            }
        }

        @Override
        public void onUserClicked(String user_id) {
            if (adapterListener != null) {
                // The user id comes from the feed view; this adapter adds only the item's current
                // index.
                adapterListener.onUserClicked(index(), user_id);
            }
        }

        @Override
        public void onForwardClicked() {
            if (adapterListener != null) {
                adapterListener.onForwardClicked(index());
            }
        }

        @Override
        public void onForwardLayoutClicked() {
            if (adapterListener != null) {
                adapterListener.onForwardLayoutClicked(index());
            }
        }
    }
}
