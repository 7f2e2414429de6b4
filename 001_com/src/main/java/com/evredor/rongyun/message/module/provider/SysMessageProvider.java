/*
 * Renders system notification messages as rows in the chat list and routes taps on them to detail
 * pages. The constructor turns off the base provider's portrait, bubble, progress and warning
 * decorations. onCreateMessageContentViewHolder inflates a title-and-date row, and
 * bindMessageContentViewHolder fills it from the SysMessage, reading the JSON in its extra field
 * to replace the title for live-room notices. onItemClick picks a route from im_msg_type, and each
 * navigation helper parses that same extra JSON for the ids it needs, catching any parse failure
 * so a malformed message opens nothing. isMessageViewType claims every SysMessage that is not
 * self-destructing.
 */
package com.evredor.rongyun.message.module.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.activity.feed.detail.FeedAudioDetailActivity;
import com.evredor.activity.feed.detail.FeedCourseDetailActivity;
import com.evredor.activity.feed.detail.FeedForwardCourseDetailActivity;
import com.evredor.activity.feed.detail.FeedForwardDetailActivity;
import com.evredor.activity.feed.detail.FeedHomeworkDetailActivity;
import com.evredor.activity.feed.detail.FeedImageDetailActivity;
import com.evredor.activity.feed.detail.FeedTextDetailActivity;
import com.evredor.activity.feed.detail.FeedVideoDetailActivity;
import com.evredor.activity.feed.dialect.FeedDialectCourseDetailActivity;
import com.evredor.activity.feed.dialect.FeedForwardDialectDetailActivity;
import com.evredor.activity.feed.lantopic.FeedForwardLanCourseDetailActivity;
import com.evredor.activity.feed.lantopic.FeedLanCourseDetailActivity;
import com.evredor.rongyun.message.module.SysMessage;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.json.JSONObject;

public class SysMessageProvider extends BaseMessageItemProvider<SysMessage> {

    /**
     * Runs before any binding, so every row this provider produces is a plain full-width item with
     * no avatar or content bubble around it.
     */
    public SysMessageProvider() {
        mConfig.showSummaryWithName = false;
        mConfig.showProgress = false;
        mConfig.showWarning = false;

        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        // attachToRoot is false because the list adapter attaches the view itself; group is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_message_normal, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, SysMessage sysMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView textView = (TextView) viewHolder.getView(R.id.tv_title);
        // The server title is set first and may be overwritten below for live-room notices.
        textView.setText(sysMessage.getTitle());
        TextView tv_date = (TextView) viewHolder.getView(R.id.tv_date);
        LinearLayout ll_date = (LinearLayout) viewHolder.getView(R.id.ll_date);
        tv_date.setText(DateUtils.getDetailTimeByLan(sysMessage.getTime_stamp()));
        ImageView img_enter = (ImageView) viewHolder.getView(R.id.img_enter);
        // onItemClick has no route for feedback_reply, so its arrow is hidden; INVISIBLE rather
        // than GONE keeps the arrow's space so the row layout does not shift.
        if ("feedback_reply".equals(sysMessage.getIm_msg_type())) {
            img_enter.setVisibility(View.INVISIBLE);
        } else {
            img_enter.setVisibility(View.VISIBLE);
        }

        // getString throws if msgFor or operation is missing, so such messages go straight to the
        // catch and keep the title and date set above.
        try {
            String extra = sysMessage.getExtra();
            JSONObject jsonObject = new JSONObject(extra);
            String msgFor = jsonObject.getString("msgFor");
            String operation = jsonObject.getString("operation");
            //特殊情况
            if (TextUtils.equals(msgFor, "talkShow")) {
                // talkShow notices drop the date row and swap the title for a localized text
                // chosen by operation; an operation not listed here keeps the server title.
                ll_date.setVisibility(View.GONE);

                if (TextUtils.equals(operation, "RoomForbidSet")) {
                    textView.setText(R.string.forbid_live_tips);
                } else if (TextUtils.equals(operation, "RoomForbidCancel")) {
                    textView.setText(R.string.roomforbidcancel_tips);
                } else if (TextUtils.equals(operation, "RoomWarn")) {
                    textView.setText(R.string.roomwarn_tips);
                } else if (TextUtils.equals(operation, "RoomLiveStopSet")) {
                    textView.setText(R.string.stop_live_tips);
                } else if (TextUtils.equals(operation, "RoomLiveStopCancel")) {
                    textView.setText(R.string.roomlivestopcancel_tips);
                }
            } else {
                // Rows are reused across messages, so the date row must be shown again explicitly
                // after a talkShow message has hidden it.
                ll_date.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder parent, SysMessage data, UiMessage uiMessage, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        // A tap within 500 ms of the previous one is dropped but still reported as handled.
        if (ClickCheckUtils.isFastClick(500)) {
            return true;
        }

        String imMsgType = data.getIm_msg_type();
        // Types without a case fall through and open nothing; true is returned either way, so the
        // click is always treated as consumed.
        switch (imMsgType) {
            case "course_subscribe":
                gotoUserCoursePage(parent.getContext(), data);
                break;
            case "dynamic_comment":
            case "dynamic_praise":
            case "dynamic_comment_reply":
            case "dynamic_comment_reward":
            case "dynamic_homework_reward":
                goToDynamicPage(parent.getContext(), data);
                break;
            case "radioCommentReply":
                goToCardDetailPage(parent.getContext(), data);
                break;
        }
        return true;
    }

    /**
     * Reads the course id from the key "code", unlike gotoUserCoursePage which uses "course_code";
     * for example extra {"code":"c1","course_type":2} opens CustomCourseDetailActivity with ("c1",
     * 2).
     */
    private void goToCardDetailPage(Context context, SysMessage msg) {
        try {
            String extra = msg.getExtra();
            JSONObject jsonObject = new JSONObject(extra);
            int course_type = jsonObject.getInt("course_type");
            String course_code = jsonObject.getString("code");
            CustomCourseDetailActivity.newInstance(context, course_code, course_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * is_shared picks between the pages for an original post and the pages for a forwarded one; a
     * missing dynamic_type_info or is_shared key throws into the catch and nothing opens.
     */
    private void goToDynamicPage(Context context, SysMessage msg) {
        try {
            String extra = msg.getExtra();
            JSONObject jsonObject = new JSONObject(extra);
            String dynamic_type_info = jsonObject.getString("dynamic_type_info");
            boolean is_shared = jsonObject.getBoolean("is_shared");
            if (!is_shared) {
                Intent intent = null;
                switch (dynamic_type_info) {
                    case "userSoundCourse":
                        intent = new Intent(context, FeedCourseDetailActivity.class);
                        break;
                    case "dialectCourse":
                        intent = new Intent(context, FeedDialectCourseDetailActivity.class);
                        break;
                    case "langTopicCourse":
                        intent = new Intent(context, FeedLanCourseDetailActivity.class);
                        break;
                    case "homework":
                        intent = new Intent(context, FeedHomeworkDetailActivity.class);
                        break;
                    case "sound":
                        intent = new Intent(context, FeedAudioDetailActivity.class);
                        break;
                    case "video":
                        intent = new Intent(context, FeedVideoDetailActivity.class);
                        break;
                    case "image":
                        intent = new Intent(context, FeedImageDetailActivity.class);
                        break;
                    case "text":
                        intent = new Intent(context, FeedTextDetailActivity.class);
                        break;
                }
                // An unrecognized dynamic_type_info for an unshared post leaves intent null, and
                // the method returns without navigating.
                if (intent == null) {
                    return;
                }
                // dynamic_id is read only after a page has been chosen, so a missing id aborts
                // here through the catch, before startActivity.
                String dynamic_id = jsonObject.getString("dynamic_id");
                intent.putExtra("feedId", dynamic_id);
                intent.putExtra("isShowComment", false);
                context.startActivity(intent);
            } else {
                // share_pub_id is read before the switch, so it is required even for the default
                // page, which never receives it.
                String share_pub_id = jsonObject.getString("share_pub_id");
                Intent intent;
                switch (dynamic_type_info) {
                    case "userSoundCourse":
                        intent = new Intent(context, FeedForwardCourseDetailActivity.class);
                        intent.putExtra("sharePubId", share_pub_id);
                        break;
                    case "dialectCourse":
                        intent = new Intent(context, FeedForwardDialectDetailActivity.class);
                        intent.putExtra("sharePubId", share_pub_id);
                        break;
                    case "langTopicCourse":
                        intent = new Intent(context, FeedForwardLanCourseDetailActivity.class);
                        intent.putExtra("sharePubId", share_pub_id);
                        break;
                    // Every other type, including unknown ones, goes to the generic forwarded-post
                    // page without a sharePubId extra.
                    default:
                        intent = new Intent(context, FeedForwardDetailActivity.class);
                        break;
                }
                String dynamic_id = jsonObject.getString("dynamic_id");
                intent.putExtra("feedId", dynamic_id);
                intent.putExtra("isForwarded", false);
                intent.putExtra("isShowComment", false);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the course named in a course_subscribe message; both course_code and course_type must
     * be present, or the catch swallows the error and nothing opens.
     */
    private void gotoUserCoursePage(Context context, SysMessage msg) {
        try {
            String extra = msg.getExtra();
            JSONObject jsonObject = new JSONObject(extra);
            String course_code = jsonObject.getString("course_code");
            int course_type = jsonObject.getInt("course_type");
            CustomCourseDetailActivity.newInstance(context, course_code, course_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Self-destructing SysMessages are left for other providers.
        return messageContent instanceof SysMessage && !messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(final Context context, final SysMessage data) {
        // The conversation-list summary is just the message title.
        return new SpannableString(data.getTitle());
    }
}
