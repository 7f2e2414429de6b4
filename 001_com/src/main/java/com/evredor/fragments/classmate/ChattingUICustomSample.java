/*
 * Customizes the chat screen of an IM library by overriding its page-UI hooks: it picks message
 * bubbles, clips images to bubble shapes, builds a title bar for each kind of conversation, shows
 * a tip bar for blocked groups and offers a popup menu in class groups. getCustomTitleView is the
 * hub. It reads a JSON group notice to spot class groups, then picks a teacher-style or
 * student-style title from the manager list and a local created-group record. Its async callbacks
 * fill views and the shared readingInfo field, which later click handlers read. Popup choices
 * return through menuClick, which opens screens or starts the dismiss or quit REST calls.
 */
package com.evredor.fragments.classmate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingBizService;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.aop.model.YWInputViewPlugin;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.fundamental.widget.RecordButton;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.alibaba.mobileim.gingko.model.settings.YWPeerSettingsModel;
import com.alibaba.mobileim.gingko.model.settings.YWTribeSettingsModel;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeRole;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.utility.YWIMImageUtils;
import com.alibaba.mobileim.utility.YWIMPersonalSettings;
import com.evredor.DB.Engine.GroupEngine;
import com.evredor.DB.Engine.PushMessageEngine;
import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.RestClient;
import com.evredor.activity.classmate.ChatDetailActivity;
import com.evredor.activity.classmate.GroupChatDetailActivity;
import com.evredor.activity.classmate.StudentReadingHistoryActivity;
import com.evredor.activity.classmate.TeacherReadingHistoryActivity;
import com.evredor.activity.group.ClassMemberActivity;
import com.evredor.activity.group.CommentGroupActivity;
import com.evredor.activity.group.StudentReadingActivity;
import com.evredor.bean.ReadingInfo;
import com.evredor.bean.ReadingWrapper;
import com.evredor.bean.event.ClassRefreshEvent;
import com.evredor.bean.event.UpdateClassEvent;
import com.evredor.bean.im.TribeNotice;
import com.evredor.utils.DateUtils;
import com.evredor.utils.PopupWindowUtils;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.uilalertview.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The instance is plugged in through the pointcut given to the constructor. It is also the
 * listener for its own popups, so menuClick receives the tapped row position and the popup type:
 * the title buttons pass 1 with the student options and 2 with the teacher options to
 * PopupWindowUtils.showPopup.
 */
public class ChattingUICustomSample extends IMChattingPageUI implements PopupWindowUtils.ChattingPopupWindowListener {

    /**
     * Icon ids and labels are parallel arrays read with the same index. initStudentOptions loops
     * over exactly 3 entries, pairing setting, evaluate and quit in that order, and menuClick's
     * student cases 0, 1 and 2 follow the same order. Adding a row means growing both arrays, the
     * loop bound and the switch together.
     */
    private int[] imgsStudent = {R.drawable.class_setting, R.drawable.class_pingjia, R.drawable.class_quit};
    /**
     * Labels are resolved once through the application object when this instance is built, so
     * later string lookups are not repeated on each popup.
     */
    private String[] namesStudent = {KuyuApplication.application.getString(R.string.class_setting), KuyuApplication.application.getString(R.string.evaluate_class), KuyuApplication.application.getString(R.string.quit_class)};
    /**
     * Rebuilt from the arrays on each tap of the more button. The tap handlers clear it first, so
     * it holds exactly three maps whenever a student popup is shown.
     */
    private ArrayList<HashMap<String, Object>> optionsStudent = new ArrayList<>();

    /**
     * 班长弹窗菜单
     */
    private int[] imgsTeacher = {R.drawable.class_setting, R.drawable.class_dismiss};
    /**
     * Two labels, matching menuClick's teacher cases 0 (class setting) and 1 (dismiss class), read
     * with the same index as imgsTeacher.
     */
    private String[] namesTeacher = {KuyuApplication.application.getString(R.string.class_setting), KuyuApplication.application.getString(R.string.class_dismiss)};
    /**
     * Rebuilt on each tap like optionsStudent and cleared first, so it holds exactly two maps
     * while a teacher popup is shown.
     */
    private ArrayList<HashMap<String, Object>> optionsTeacher = new ArrayList<>();

    /**
     * 学员最近晨读信息
     */
    private ReadingInfo readingInfo;

    /**
     * Hands the pointcut straight to the superclass. No field is set here, because the option
     * lists are built lazily on the first popup tap.
     */
    public ChattingUICustomSample(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * 初始化学员弹窗的选项
     */
    private void initStudentOptions() {
        // The fixed bound of 3 must match the length of both student arrays, since a larger bound
        // would throw ArrayIndexOutOfBoundsException. Each row is a map with the keys "img"
        // (drawable id) and "name" (label), the shape handed to showPopup. It appends without
        // clearing, so callers clear optionsStudent first.
        for (int i = 0; i < 3; i++) {
            HashMap<String, Object> option = new HashMap<>();
            option.put("img", imgsStudent[i]);
            option.put("name", namesStudent[i]);
            optionsStudent.add(option);
        }
    }

    /**
     * 初始化班长弹窗的选项
     */
    private void initTeacherOptions() {
        // Same as the student loop but bounded by 2, the length of both teacher arrays. It appends
        // to optionsTeacher, which callers clear before each call.
        for (int i = 0; i < 2; i++) {
            HashMap<String, Object> option = new HashMap<>();
            option.put("img", imgsTeacher[i]);
            option.put("name", namesTeacher[i]);
            optionsTeacher.add(option);
        }
    }

    /**
     * 你可以根据消息来设置不同的消息背景。
     * ywMessage.getSubType()是用于区分是文本还是图片或者视频等不同消息
     */
    @Override
    public int getMsgBackgroundResId(YWConversation conversation,
                                     YWMessage ywMessage, boolean isUserSelf) {
        // Chooses the bubble drawable from the message subtype and the sender side. Subtypes 0, 2
        // and 8 get the comment bubble, 1 and 3 the picture bubble, 66 and 17 look at the message
        // body, and every other subtype defers to the superclass. Example: a subtype 1 image sent
        // by the user gets demo_talk_pic_pop_r_bg, while the same image from the peer gets
        // demo_talk_pic_pop_l_bg.
        int resId;
        int sub_type = ywMessage.getSubType();
        if (sub_type == 0 || sub_type == 2) { // 纯文本消息,复杂消息
            resId = isUserSelf ? R.drawable.aliwx_comment_r_bg : R.drawable
                    .aliwx_comment_l_bg;
        } else if (sub_type == 1) { // 图片消息
            resId = isUserSelf ? R.drawable.demo_talk_pic_pop_r_bg : R
                    .drawable.demo_talk_pic_pop_l_bg;
        } else if (sub_type == 3) { // 视频消息
            resId = isUserSelf ? R.drawable.demo_talk_pic_pop_r_bg : R.drawable.demo_talk_pic_pop_l_bg;
        } else if (sub_type == 8) {//显示评价
            resId = isUserSelf ? R.drawable.aliwx_comment_r_bg : R.drawable
                    .aliwx_comment_l_bg;
        } else if (sub_type == 66 || sub_type == 17) {
            // For subtypes 66 and 17 the body content is parsed as JSON and its im_msg_type
            // decides. The sign-in and share types return -1 instead of a drawable id, and any
            // other non-empty type gets the comment bubble. Content that is not JSON, lacks the
            // key or has an empty type falls through to the peer check below, because the
            // exception is swallowed.
            try {
                String value = ywMessage.getMessageBody().getContent();
                String im_msg_type = new JSONObject(value).getString("im_msg_type");
                if (!TextUtils.isEmpty(im_msg_type)) {
                    /**班级签到消息*/
                    if (im_msg_type.equals("daily_group_sign_in")) {
                        return -1;
                    }
                    /**分享文章消息*/
                    else if (im_msg_type.equals("im_msg_type_share")) {
                        return -1;
                    } else {
                        return isUserSelf ? R.drawable.aliwx_comment_r_bg : R.drawable
                                .aliwx_comment_l_bg;
                    }
                }
            } catch (Exception e) {
            }
            // The peer check casts the body to a one-to-one body. In a group conversation the cast
            // throws ClassCastException, which is caught, so such messages end at return -1. When
            // the contact has no user id, the contact service profile is consulted, and its id is
            // used only if that profile also has a non-empty show name.
            try {
                String userId = "";
                YWP2PConversationBody conversationBody = (YWP2PConversationBody)conversation.getConversationBody();
                if (!TextUtils.isEmpty(conversationBody.getContact().getUserId())){
                    userId = conversationBody.getContact().getUserId();
                } else {
                    YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
                    if (null != imKit) {
                        IYWContact contact = imKit.getContactService().getContactProfileInfo(conversationBody.getContact().getUserId(), conversationBody.getContact().getAppKey());
                        if ((null != contact) && !TextUtils.isEmpty(contact.getShowName())) {
                            userId = contact.getUserId();
                        }
                    }
                }
                // Only the one hard-coded peer id gets a bubble here; every other peer, and every
                // exception above, ends at return -1. Example: a subtype 17 message whose content
                // is plain text, in a chat with any other user, returns -1.
                if (!TextUtils.isEmpty(userId)) {
                    /**自动应答账号的消息使用评论气泡*/
                    if ("ba1d6d97522818d8e3809a9174c222d7".equals(userId)) {
                        return isUserSelf ? R.drawable.aliwx_comment_r_bg : R.drawable
                                .aliwx_comment_l_bg;
                    }
                }
            } catch (Exception e) {
            }

            return -1;
        } else {
            // Subtypes not listed above (for example 4 or 9) keep whatever background the
            // superclass picks for that message.
            resId = super.getMsgBackgroundResId(conversation, ywMessage,
                    isUserSelf);
        }
        return resId;
    }

    /**
     * 聊天图片是否使用圆角
     */
    @Override
    public boolean needRoundChattingImage() {
        // Turns on rounded corners for chat images; the corner size comes from getRoundRadiusDps.
        return true;
    }

    @Override
    public float getRoundRadiusDps() {
        // Corner radius for chat images, in dp as the method name says, used because
        // needRoundChattingImage returns true.
        return 12.6f;
    }

    /**
     * 获取聊天界面背景resid
     *
     * @return 聊天界面背景资源id，如果返回大于0，则使用背景图片；否则不使用背景图片
     */
    @Override
    public int getChattingBackgroundResId() {
        // 0 is not greater than 0, so by the contract above the chat screen uses no background
        // image.
        return 0;
    }

    /**
     * 将对方发送的图片裁剪为左侧气泡形状
     *
     * @param leftBitmap
     * @return
     */
    @Override
    public Bitmap processBitmapOfLeftImageMsg(Bitmap leftBitmap) {
        // Clips the peer's image to the left bubble outline. The output is a new transparent
        // ARGB_8888 bitmap the size of the input. The nine-patch bubble is stretched to fill it
        // first, then the image is drawn with SRC_ATOP, which keeps only pixels where the bubble
        // is already opaque. Reversing those two draws would give an empty result, because
        // SRC_ATOP over transparent pixels leaves them transparent.
        Bitmap outputBitmap = Bitmap.createBitmap(
                leftBitmap.getWidth(), leftBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The bubble bitmap is taken from the image cache when present, otherwise decoded from the
        // resource. Its nine-patch chunk lets NinePatch stretch only the marked regions, so the
        // bubble corners and tail keep their shape at any image size.
        Bitmap distBitmap = YWIMImageUtils.getFromCacheOrDecodeResource(R
                .drawable.left_bubble);
        NinePatch np = new NinePatch(distBitmap,
                distBitmap.getNinePatchChunk(), null);
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        // Source and destination use the same full-size rect, so the image is copied 1:1 onto the
        // bubble with no scaling; only the alpha of the bubble trims it.
        Rect rectSrc = new Rect(0, 0, leftBitmap.getWidth(),
                leftBitmap.getHeight());
        RectF rectDist = new RectF(0, 0, leftBitmap.getWidth(),
                leftBitmap.getHeight());
        // The bubble must be drawn before the image: it supplies the destination alpha that
        // SRC_ATOP uses as the clipping mask.
        np.draw(canvas, rectDist);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(leftBitmap, rectSrc, rectSrc, paint);
        return outputBitmap;
    }

    /**
     * 将本人发送的图片裁剪为右侧气泡形状
     *
     * @param rightBitmap
     * @return
     */
    @Override
    public Bitmap processBitmapOfRightImageMsg(Bitmap rightBitmap) {
        // Mirror of the left-image method using right_bubble. A new bitmap the size of the input
        // gets the stretched bubble first, then the image drawn with SRC_ATOP, so only pixels
        // inside the right bubble shape survive.
        Bitmap outputBitmap = Bitmap.createBitmap(
                rightBitmap.getWidth(), rightBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Bitmap distBitmap = YWIMImageUtils.getFromCacheOrDecodeResource(R
                .drawable.right_bubble);
        NinePatch np = new NinePatch(distBitmap,
                distBitmap.getNinePatchChunk(), null);
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        Rect rectSrc = new Rect(0, 0, rightBitmap.getWidth(),
                rightBitmap.getHeight());
        RectF rectDist = new RectF(0, 0, rightBitmap.getWidth(),
                rightBitmap.getHeight());
        // Draw order matters here as well: the bubble alpha has to exist before the SRC_ATOP draw
        // below, or nothing of the image would remain.
        np.draw(canvas, rectDist);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(rightBitmap, rectSrc, rectSrc, paint);
        return outputBitmap;
    }

    /**
     * 是否需要隐藏聊天设置区中的顶部标题区域
     *
     * @param fragment
     * @param conversation
     * @return
     */
    @Override
    public boolean needHideTitleView(Fragment fragment,
                                     YWConversation conversation) {
        // Returning false keeps the title area in place for every fragment and conversation.
        return false;
    }

    /**
     * 通过inflter提供自定义的title对应的View对象，便于完全更换自定义title。
     *
     * @param fragment
     * @param context
     * @param conversation
     */
    @Override
    public View getCustomTitleView(Fragment fragment,
                                   final Context context, LayoutInflater inflater,
                                   final YWConversation conversation) {
        // Builds the title bar for each kind of conversation and wires its clicks. One-to-one
        // chats get the simple layout with a contact button. Group bodies are checked for a class
        // notice; class groups split into a manager without a local creator record, a creator or a
        // missing manager list, and a plain student, while other groups get the simple layout with
        // a group-detail button. Any remaining type reuses the one-to-one layout. Every branch
        // assigns titleView, which Java's definite assignment requires.
        View titleView;
        ImageView backView;//返回按钮
        ImageView btn;//自定义按钮（持有头像跳转个人信息、分类信息跳转群详情）
        TextView textView;//显示title
        ImageView imgIgnore;//免打扰图标
        // One-to-one chat: the simple layout. The detail button opens the peer's profile, and the
        // mute icon is hidden unless the peer settings below mark the chat as muted.
        if (conversation.getConversationType() == YWConversationType.P2P) {
            /**单聊界面的显示*/
            titleView = inflater.inflate(
                    R.layout.demo_custom_chatting_title,
                    new RelativeLayout(context), false);
            /**显示聊天对象名字的控件*/
            textView = (TextView) titleView.findViewById(R.id.tv_lable);
            /**左上角的返回按钮*/
            backView = (ImageView) titleView.findViewById(R.id.img_back);
            /**右上角自定义的按钮*/
            btn = (ImageView) titleView.findViewById(R.id.img_detail);
            /**显示消息免打扰的图标*/
            imgIgnore = (ImageView) titleView.findViewById(R.id.img_ignore_msg);
            // The title is resolved in order: the contact's own show name, then the show name from
            // the contact service profile, then the overrides for the two hard-coded ids below. If
            // none gives text, the title stays empty.
            String title = "";
            // Finishing the hosting activity is what closes the chat screen, since the title is
            // part of a fragment inside it.
            backView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //从Fragment中获取当前的Activity，并结束它，即退出当前聊天对话框
                    fragment.getActivity().finish();
                }
            });
            btn.setVisibility(View.VISIBLE);
            btn.setImageResource(R.drawable.personal_data);
            imgIgnore.setVisibility(View.GONE);
            // Opens ChatDetailActivity with the peer's userId and appKey as extras. The body is
            // read again at tap time from the captured conversation.
            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    YWP2PConversationBody conversationBody
                            = (YWP2PConversationBody) conversation.getConversationBody();
                    Intent intent = new Intent(fragment.getActivity(), ChatDetailActivity.class);
                    intent.putExtra("userId", conversationBody.getContact().getUserId());
                    intent.putExtra("appKey", conversationBody.getContact().getAppKey());
                    fragment.getActivity().startActivity(intent);
                }
            });
            YWP2PConversationBody self = (YWP2PConversationBody)conversation.getConversationBody();
            if (!TextUtils.isEmpty(self.getContact().getShowName())){
                title = self.getContact().getShowName();
            } else {
                YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
                if (null != imKit) {
                    IYWContact contact = imKit.getContactService().getContactProfileInfo(self.getContact().getUserId(), self.getContact().getAppKey());
                    if ((null != contact) && !TextUtils.isEmpty(contact.getShowName())) {
                        title = contact.getShowName();
                    }
                }
            }
            /**处理消息助手的显示*/
            YWP2PConversationBody body = (YWP2PConversationBody)conversation.getConversationBody();
            String userId = body.getContact().getUserId();
            // The two fixed peer ids replace the title with app strings and hide the detail
            // button, so those accounts get no profile entry point from the title.
            if (userId.equals("5c4692a616405582527532f22ec79691")){
                /**消息助手*/
                title = KuyuApplication.application.getString(R.string.message_assistant_name);
                btn.setVisibility(View.GONE);
            } else if (userId.equals("ba1d6d97522818d8e3809a9174c222d7")){
                /**自动应答账号*/
                title = KuyuApplication.application.getString(R.string.app_name);
                btn.setVisibility(View.GONE);
            }
            textView.setText(title);
            // Peer settings are keyed by conversation id, and flag 1 shows the mute icon with the
            // nosound image. A missing entry or any other flag leaves the icon GONE as set above,
            // and any exception is swallowed with the same result.
            try {
                HashMap <String, YWPeerSettingsModel> mPeerSettingCache = YWIMPersonalSettings.getInstance().getPeerSettingCache();
                YWPeerSettingsModel peerSettings = mPeerSettingCache.get(conversation.getConversationId());
                /**判断此人是否已被屏蔽*/
                if ((null != peerSettings) && (peerSettings.getFlag() == 1)){
                    imgIgnore.setImageResource(R.drawable.nosound);
                    imgIgnore.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        } else {
            /**群聊界面*/
            if ((conversation.getConversationBody() instanceof YWTribeConversationBody)) {
                YWTribeConversationBody tribeBody = (YWTribeConversationBody) conversation.getConversationBody();
                final YWTribe ywTribe = tribeBody.getTribe();
                TribeNotice tribeNotice = getTribeNotice(ywTribe.getTribeNotice());
                /**显示班级的聊天界面*/
                if (null != tribeNotice && "class".equals(tribeNotice.getGroup_type())) {
                    // The login id stays empty when the IM kit is absent, and the
                    // managers.contains checks below then treat the user as a plain member.
                    String loginUserId = "";
                    YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
                    if (null != imKit) {
                        loginUserId = imKit.getIMCore().getLoginUserId();
                    }
                    List<String> managers = tribeNotice.getManagers();
                    if (null != managers) {
                        /**管理员(非创建者)标题视窗*/
                        if (managers.contains(loginUserId) && getLoginTribeRole(ywTribe) != YWTribeRole.TRIBE_HOST.type) {
                            titleView = inflater.inflate(R.layout.demo_custom_teacher_chatting_title, new RelativeLayout(context), false);
                            final RelativeLayout popArcView = (RelativeLayout) titleView.findViewById(R.id.custom_title_bar_layout);
                            textView = (TextView) titleView.findViewById(R.id.tv_lable);
                            backView = (ImageView) titleView.findViewById(R.id.img_back);
                            btn = (ImageView) titleView.findViewById(R.id.img_detail);
                            LinearLayout chenyuanLayout = (LinearLayout) titleView.findViewById(R.id.chengyuan_layout);
                            LinearLayout chenduLayout = (LinearLayout) titleView.findViewById(R.id.chendu_layout);
                            imgIgnore = (ImageView) titleView.findViewById(R.id.img_ignore_msg);

                            KuyuApplication application = KuyuApplication.application;
                            User user = KuyuApplication.getUser_2();
                            String groupId = "";
                            if (null != user) {
                                // groupId is the app's group id looked up from the local database
                                // by tribe id and user. The two-argument getSomeDayReading call
                                // only stores today's reading in readingInfo, which the
                                // reading-area click below reads later.
                                groupId = GroupEngine.getGroupImId(String.valueOf(ywTribe.getTribeId()), user.getUserId());
                                getSomeDayReading(fragment.getActivity(), groupId);
                            }

                            // The red dot shows when a reading reply is stored for this group and
                            // hides when none is. With an empty groupId it keeps its layout
                            // default. Lookup errors are printed and ignored so the rest of the
                            // title still builds.
                            try {
                                ImageView imgRedDot = (ImageView)titleView.findViewById(R.id.iv_redbot1);
                                if (null != imgRedDot) {
                                    if (!TextUtils.isEmpty(groupId)) {
                                        PushMessageEngine engine = new PushMessageEngine();
                                        String replyId = engine.getReadingReply(groupId);
                                        if (!TextUtils.isEmpty(replyId)) {
                                            imgRedDot.setVisibility(View.VISIBLE);
                                        } else {
                                            imgRedDot.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Opens the member list with the tribe id as a string and type 2. This
                            // is the only branch passing 2; the creator branches pass 1.
                            chenyuanLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(fragment.getActivity(), ClassMemberActivity.class);
                                    intent.putExtra("groupId", String.valueOf(ywTribe.getTribeId()));
                                    intent.putExtra("type", 2);
                                    fragment.getActivity().startActivity(intent);
                                }
                            });
                            /**
                             * 点击学员晨读记录时，跳转至晨读页面
                             */
                            chenduLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    KuyuApplication application = KuyuApplication.application;
                                    User user = KuyuApplication.getUser_2();
                                    if (null != readingInfo) {
                                        if (null != user) {
                                            String groupId4 = GroupEngine.getGroupImId(String.valueOf(ywTribe.getTribeId()), user.getUserId());
                                            if (!TextUtils.isEmpty(groupId4)) {
                                                Intent intent4 = new Intent(fragment.getActivity(), StudentReadingActivity.class);
                                                Bundle bar = new Bundle();
                                                bar.putString("sDate", DateUtils.getNowDate());
                                                bar.putString("groupId", groupId4);
                                                intent4.putExtras(bar);
                                                fragment.getActivity().startActivity(intent4);
                                            }
                                        }
                                    } else {
                                        String groupId4 = GroupEngine.getGroupImId(String.valueOf(ywTribe.getTribeId()), user.getUserId());
                                        Intent intent4 = new Intent(fragment.getActivity(), StudentReadingHistoryActivity.class);
                                        intent4.putExtra("groupId", groupId4);
                                        fragment.getActivity().startActivity(intent4);
                                    }
                                }
                            });
                            backView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    fragment.getActivity().finish();
                                }
                            });
                            // The more button shows the more_chatting icon, and the title starts
                            // as the bare tribe name until the member count arrives.
                            btn.setVisibility(View.VISIBLE);
                            btn.setImageResource(R.drawable.more_chatting);
                            String title = "";
                            title = ((YWTribeConversationBody) conversation
                                    .getConversationBody()).getTribe()
                                    .getTribeName();
                            textView.setText(title);

                            // 获取群人数
                            if (conversation.getConversationBody() instanceof YWTribeConversationBody) {
                                // The member count is fetched from the server. The callback may
                                // come after the screen has gone, so a null activity ends it, and
                                // the title update is done through runOnUiThread. Example: a tribe
                                // named "Class A" with 42 members is shown as "Class A(42)".
                                // Errors leave the bare name.
                                IYWTribeService mTribeService = LoginSampleHelper.getInstance().getIMKit().getTribeService();
                                mTribeService.getTribeFromServer(new IWxCallback() {
                                    @Override
                                    public void onSuccess(Object... objects) {
                                        final YWTribe mTribe = (YWTribe) objects[0];
                                        final int memberCount = mTribe.getMemberCount();
                                        Activity activity = fragment.getActivity();
                                        if (null == activity) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String title = ((YWTribeConversationBody) conversation.getConversationBody())
                                                        .getTribe().getTribeName() + "(" + memberCount + ")";
                                                textView.setText(title);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }

                                    @Override
                                    public void onProgress(int i) {

                                    }
                                }, ((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeId());
                            }
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing before rebuilding keeps the list at three rows.
                                    // Without it each tap would append three more entries, giving
                                    // 3, 6, 9 rows on successive taps.
                                    optionsStudent.clear();
                                    initStudentOptions();
                                    // The popup is anchored to the title bar layout and passes
                                    // type 1, so menuClick handles these rows with the student
                                    // cases even in this manager branch.
                                    PopupWindowUtils.showPopup(fragment.getActivity(), popArcView, optionsStudent, ChattingUICustomSample.this, 1, conversation);
                                }
                            });
                            try {
                                // The code takes the characters after the first five of the
                                // conversation id as the numeric tribe id, e.g. "abcde12345" gives
                                // 12345. The tribe settings cache is keyed by that long. Flag 1
                                // shows the mute icon, and 2 or no cached entry hides it. Any
                                // other flag leaves the layout default, and a parse failure is
                                // printed with the icon left as inflated.
                                long tribeId = Long.parseLong(conversation.getConversationId().substring(5));
                                YWTribeSettingsModel myObj = (YWTribeSettingsModel)YWIMPersonalSettings.getInstance().getTribeSettingCache().get(tribeId);
                                int msgRecType = 2;
                                if (myObj != null) {
                                    msgRecType = myObj.getFlag();
                                }
                                /**根据返回的消息提示相应的图标*/
                                if (msgRecType == 1) {
                                    imgIgnore.setVisibility(View.VISIBLE);
                                } else if (msgRecType == 2) {
                                    imgIgnore.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            /**区分创建者和学员*/
                            if (managers.contains(loginUserId)) {//创建者
                                titleView = inflater.inflate(R.layout.demo_custom_teacher_chatting_title, new RelativeLayout(context), false);
                                final RelativeLayout popArcView = (RelativeLayout) titleView.findViewById(R.id.custom_title_bar_layout);
                                textView = (TextView) titleView.findViewById(R.id.tv_lable);
                                backView = (ImageView) titleView.findViewById(R.id.img_back);
                                btn = (ImageView) titleView.findViewById(R.id.img_detail);
                                LinearLayout chenyuanLayout = (LinearLayout) titleView.findViewById(R.id.chengyuan_layout);
                                LinearLayout chenduLayout = (LinearLayout) titleView.findViewById(R.id.chendu_layout);
                                imgIgnore = (ImageView) titleView.findViewById(R.id.img_ignore_msg);

                                KuyuApplication application = KuyuApplication.application;
                                User user = KuyuApplication.getUser_2();
                                String groupId = "";
                                if (null != user) {
                                    groupId = GroupEngine.getGroupImId(String.valueOf(ywTribe.getTribeId()), user.getUserId());
                                }
                                try {
                                    ImageView imgRedDot = (ImageView)titleView.findViewById(R.id.iv_redbot1);
                                    if (null != imgRedDot) {
                                        if (!TextUtils.isEmpty(groupId)) {
                                            PushMessageEngine engine = new PushMessageEngine();
                                            String readingId = engine.getReadingDone(groupId);
                                            String replyId = engine.getReadingReply(groupId);
                                            // The dot is hidden only when both the done lookup and
                                            // the reply lookup are empty. Either one alone is
                                            // enough to show it.
                                            if (TextUtils.isEmpty(readingId) && TextUtils.isEmpty(replyId)) {
                                                imgRedDot.setVisibility(View.INVISIBLE);
                                            } else {
                                                imgRedDot.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                chenyuanLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(fragment.getActivity(), ClassMemberActivity.class);
                                        intent.putExtra("groupId", String.valueOf(ywTribe.getTribeId()));
                                        // The creator opens the member list with type 1, unlike
                                        // the type 2 of the non-creator manager branch.
                                        intent.putExtra("type", 1);
                                        fragment.getActivity().startActivity(intent);
                                    }
                                });
                                // The teacher history receives the tribe id as a long under
                                // "groupId", not the string group id used by the student screens.
                                chenduLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(fragment.getActivity(), TeacherReadingHistoryActivity.class);
                                        intent.putExtra("groupId", ywTribe.getTribeId());
                                        fragment.getActivity().startActivity(intent);
                                    }
                                });
                                backView.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        fragment.getActivity().finish();
                                    }
                                });
                                btn.setVisibility(View.VISIBLE);
                                btn.setImageResource(R.drawable.more_chatting);
                                String title = "";
                                title = ((YWTribeConversationBody) conversation
                                        .getConversationBody()).getTribe()
                                        .getTribeName();
                                textView.setText(title);

                                // 获取群人数
                                if (conversation.getConversationBody() instanceof YWTribeConversationBody) {
                                    // Same member-count update as above: the activity null check
                                    // guards a detached fragment, and the count is appended as
                                    // "Name(count)" on the UI thread.
                                    IYWTribeService mTribeService = LoginSampleHelper.getInstance().getIMKit().getTribeService();
                                    mTribeService.getTribeFromServer(new IWxCallback() {

                                        @Override
                                        public void onError(int code, String info) {

                                        }

                                        @Override
                                        public void onSuccess(Object... results) {
                                            final YWTribe mTribe = (YWTribe) results[0];
                                            final int count = mTribe.getMemberCount();
                                            Activity activity = fragment.getActivity();
                                            if (null == activity) {
                                                return;
                                            }
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String title = ((YWTribeConversationBody) conversation
                                                            .getConversationBody()).getTribe()
                                                            .getTribeName() + "(" + count + ")";
                                                    textView.setText(title);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onProgress(int arg0) {
                                        }
                                    }, ((YWTribeConversationBody) conversation
                                            .getConversationBody()).getTribe()
                                            .getTribeId());
                                }
                                // The teacher popup passes type 2, so menuClick offers class
                                // setting at position 0 and dismiss class at position 1.
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        optionsTeacher.clear();
                                        initTeacherOptions();
                                        PopupWindowUtils.showPopup(fragment.getActivity(), popArcView, optionsTeacher, ChattingUICustomSample.this, 2, conversation);
                                    }
                                });
                                try {
                                    // Same mute-icon logic as the other class branches: the id
                                    // after the five-character prefix keys the tribe settings
                                    // cache, flag 1 shows the icon, and 2 or no entry hides it.
                                    long tribeId = Long.parseLong(conversation.getConversationId().substring(5));
                                    YWTribeSettingsModel myObj = (YWTribeSettingsModel)YWIMPersonalSettings.getInstance().getTribeSettingCache().get(tribeId);
                                    int msgRecType = 2;
                                    if (myObj != null) {
                                        msgRecType = myObj.getFlag();
                                    }
                                    /**根据返回的消息提示相应的图标*/
                                    if (msgRecType == 1) {
                                        imgIgnore.setVisibility(View.VISIBLE);
                                    } else if (msgRecType == 2) {
                                        imgIgnore.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {//(学员 角色)
                                // A plain member gets the student layout, whose reading area shows
                                // today's reading text with an arrow. The five-argument
                                // getSomeDayReading fills tvReading, the arrow and the red dot,
                                // and stores readingInfo.
                                titleView = inflater.inflate(R.layout.demo_custom_student_chatting_title, new RelativeLayout(context), false);
                                final RelativeLayout popArcView = (RelativeLayout) titleView.findViewById(R.id.custom_title_bar_layout);
                                textView = (TextView) titleView.findViewById(R.id.tv_lable);
                                backView = (ImageView) titleView.findViewById(R.id.img_back);
                                btn = (ImageView) titleView.findViewById(R.id.img_detail);
                                LinearLayout chenduLayout = (LinearLayout) titleView.findViewById(R.id.custom_chendu_layout);
                                final TextView tvReading = (TextView) titleView.findViewById(R.id.tv_chendu_content);
                                ImageView arrow = (ImageView) titleView.findViewById(R.id.img_arrow_settings);
                                imgIgnore = (ImageView) titleView.findViewById(R.id.img_ignore_msg);

                                // The engine and the red dot are final so the reading-area click
                                // handler below can use the same instances.
                                final PushMessageEngine engine = new PushMessageEngine();
                                final ImageView imgRedDot = (ImageView) titleView.findViewById(R.id.iv_redbot1);

                                KuyuApplication application = KuyuApplication.application;
                                User user = KuyuApplication.getUser_2();
                                if (null != user) {
                                    String groupId2 = GroupEngine.getGroupImId(String.valueOf(ywTribe.getTribeId()), user.getUserId());
                                    getSomeDayReading(imgRedDot, tvReading, arrow, fragment.getActivity(), groupId2);
                                }


                                // A tap hides the dot first. When a group id and today's reading
                                // are known, it deletes the stored reply record for that reading
                                // id. It then opens today's reading when readingInfo is set, or
                                // the history otherwise. When no group id can be resolved, an
                                // UpdateClassEvent is posted on EventBus instead of opening a
                                // screen.
                                chenduLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        KuyuApplication application = KuyuApplication.application;
                                        User user = KuyuApplication.getUser_2();
                                        String groupId = "";
                                        if (null != user) {
                                            groupId = GroupEngine.getGroupImId(String.valueOf(ywTribe.getTribeId()), user.getUserId());
                                        }

                                        try {
                                            if (null != imgRedDot) {
                                                imgRedDot.setVisibility(View.INVISIBLE);
                                            }
                                            // The reply record is deleted only when both the group
                                            // id and the reading are known. Exceptions from the
                                            // engine are printed so the navigation below still
                                            // runs.
                                            if (!TextUtils.isEmpty(groupId) && null != readingInfo) {
                                                engine.deleteReadingReply(readingInfo.getReading_id(), groupId);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        if (null != readingInfo) {
                                            if (null != user) {
                                                if (!TextUtils.isEmpty(groupId)) {
                                                    Intent intent = new Intent(fragment.getActivity(), StudentReadingActivity.class);
                                                    Bundle bar = new Bundle();
                                                    bar.putString("sDate", DateUtils.getNowDate());
                                                    bar.putString("groupId", groupId);
                                                    intent.putExtras(bar);
                                                    fragment.getActivity().startActivity(intent);
                                                } else {
                                                    EventBus.getDefault().post(new UpdateClassEvent());
                                                }
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(groupId)) {
                                                groupId = GroupEngine.getGroupImId(String.valueOf(ywTribe.getTribeId()), user.getUserId());
                                                Intent intent = new Intent(fragment.getActivity(), StudentReadingHistoryActivity.class);
                                                intent.putExtra("groupId", groupId);
                                                fragment.getActivity().startActivity(intent);
                                            } else {
                                                EventBus.getDefault().post(new UpdateClassEvent());
                                            }
                                        }
                                    }
                                });
                                backView.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        fragment.getActivity().finish();
                                    }
                                });
                                btn.setVisibility(View.VISIBLE);
                                btn.setImageResource(R.drawable.more_chatting);
                                String title = "";
                                title = ((YWTribeConversationBody) conversation
                                        .getConversationBody()).getTribe()
                                        .getTribeName();
                                textView.setText(title);

                                // In this branch the IM kit is null-checked before the
                                // member-count request, so without a kit the title keeps the bare
                                // tribe name.
                                if (conversation.getConversationBody() instanceof YWTribeConversationBody) {
                                    YWIMKit ywimKit = LoginSampleHelper.getInstance().getIMKit();
                                    if (null != ywimKit) {
                                        IYWTribeService mTribeService = ywimKit.getTribeService();
                                        mTribeService.getTribeFromServer(new IWxCallback() {
                                            @Override
                                            public void onSuccess(Object... objects) {
                                                final YWTribe mTribe = (YWTribe) objects[0];
                                                final int memberCount = mTribe.getMemberCount();
                                                Activity activity = fragment.getActivity();
                                                if (null == activity) {
                                                    return;
                                                }
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        String title = ((YWTribeConversationBody) conversation.getConversationBody())
                                                                .getTribe().getTribeName() + "(" + memberCount + ")";
                                                        textView.setText(title);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(int i, String s) {

                                            }

                                            @Override
                                            public void onProgress(int i) {

                                            }
                                        }, ((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeId());
                                    }
                                }

                                // Student popup, type 1, rebuilt from a cleared list on each tap
                                // so it always shows three rows.
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        optionsStudent.clear();
                                        initStudentOptions();
                                        PopupWindowUtils.showPopup(fragment.getActivity(), popArcView, optionsStudent, ChattingUICustomSample.this, 1, conversation);
                                    }
                                });

                                // The mute icon follows the same rule as above: the tribe settings
                                // flag 1 shows it, and 2 or no cached entry hides it.
                                try {
                                    long tribeId = Long.parseLong(conversation.getConversationId().substring(5));
                                    YWTribeSettingsModel myObj = (YWTribeSettingsModel) YWIMPersonalSettings.getInstance().getTribeSettingCache().get(tribeId);
                                    int msgRecType = 2;
                                    if (null != myObj) {
                                        msgRecType = myObj.getFlag();
                                    }
                                    /**根据返回的消息提示相应的图标*/
                                    if (msgRecType == 1) {
                                        imgIgnore.setVisibility(View.VISIBLE);
                                    } else if (msgRecType == 2) {
                                        imgIgnore.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        /**没有管理员列表时使用班长标题视窗*/
                        titleView = inflater.inflate(R.layout.demo_custom_teacher_chatting_title, new RelativeLayout(context), false);
                        final RelativeLayout popArcView = (RelativeLayout) titleView.findViewById(R.id.custom_title_bar_layout);
                        textView = (TextView) titleView.findViewById(R.id.tv_lable);
                        backView = (ImageView) titleView.findViewById(R.id.img_back);
                        btn = (ImageView) titleView.findViewById(R.id.img_detail);
                        LinearLayout chenyuanLayout = (LinearLayout) titleView.findViewById(R.id.chengyuan_layout);
                        LinearLayout chenduLayout = (LinearLayout) titleView.findViewById(R.id.chendu_layout);
                        imgIgnore = (ImageView) titleView.findViewById(R.id.img_ignore_msg);

                        KuyuApplication application = KuyuApplication.application;
                        User user = KuyuApplication.getUser_2();
                        String groupId = "";
                        if (null != user) {
                            groupId = GroupEngine.getGroupImId(String.valueOf(ywTribe.getTribeId()), user.getUserId());
                        }
                        try {
                            ImageView imgRedDot = (ImageView)titleView.findViewById(R.id.iv_redbot1);
                            if (null != imgRedDot) {
                                if (!TextUtils.isEmpty(groupId)) {
                                    PushMessageEngine engine = new PushMessageEngine();
                                    String readingId = engine.getReadingDone(groupId);
                                    String replyId = engine.getReadingReply(groupId);
                                    // As in the creator branch, the red dot hides only when
                                    // neither a finished-reading record nor a reply record is
                                    // stored for the group.
                                    if (TextUtils.isEmpty(readingId) && TextUtils.isEmpty(replyId)) {
                                        imgRedDot.setVisibility(View.INVISIBLE);
                                    } else {
                                        imgRedDot.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        chenyuanLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(fragment.getActivity(), ClassMemberActivity.class);
                                intent.putExtra("groupId", String.valueOf(ywTribe.getTribeId()));
                                intent.putExtra("type", 1);
                                fragment.getActivity().startActivity(intent);
                            }
                        });
                        chenduLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(fragment.getActivity(), TeacherReadingHistoryActivity.class);
                                intent.putExtra("groupId", ywTribe.getTribeId());
                                fragment.getActivity().startActivity(intent);
                            }
                        });
                        backView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                fragment.getActivity().finish();
                            }
                        });
                        btn.setVisibility(View.VISIBLE);
                        btn.setImageResource(R.drawable.more_chatting);
                        String title = "";
                        title = ((YWTribeConversationBody) conversation
                                .getConversationBody()).getTribe()
                                .getTribeName();
                        textView.setText(title);

                        // 获取群人数
                        if (conversation.getConversationBody() instanceof YWTribeConversationBody) {
                            IYWTribeService mTribeService = LoginSampleHelper.getInstance().getIMKit().getTribeService();
                            // Member-count refresh identical to the other branches: it returns
                            // early if the activity is gone and appends "(count)" on the UI
                            // thread.
                            mTribeService.getTribeFromServer(new IWxCallback() {

                                @Override
                                public void onError(int code, String info) {

                                }

                                @Override
                                public void onSuccess(Object... results) {
                                    final YWTribe mTribe = (YWTribe) results[0];
                                    final int count = mTribe.getMemberCount();
                                    Activity activity = fragment.getActivity();
                                    if (null == activity) {
                                        return;
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String title = ((YWTribeConversationBody) conversation
                                                    .getConversationBody()).getTribe()
                                                    .getTribeName() + "(" + count + ")";
                                            textView.setText(title);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int arg0) {
                                }
                            }, ((YWTribeConversationBody) conversation
                                    .getConversationBody()).getTribe()
                                    .getTribeId());
                        }
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsTeacher.clear();
                                initTeacherOptions();
                                // Teacher popup, type 2, backed by a freshly rebuilt two-row
                                // optionsTeacher.
                                PopupWindowUtils.showPopup(fragment.getActivity(), popArcView, optionsTeacher, ChattingUICustomSample.this, 2, conversation);
                            }
                        });
                        try {
                            long tribeId = Long.parseLong(conversation.getConversationId().substring(5));
                            YWTribeSettingsModel myObj = (YWTribeSettingsModel)YWIMPersonalSettings.getInstance().getTribeSettingCache().get(tribeId);
                            int msgRecType = 2;
                            if (myObj != null) {
                                msgRecType = myObj.getFlag();
                            }
                            /**根据返回的消息提示相应的图标*/
                            if (msgRecType == 1) {
                                imgIgnore.setVisibility(View.VISIBLE);
                            } else if (msgRecType == 2) {
                                imgIgnore.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    /**其他群的聊天界面*/
                    titleView = inflater.inflate(R.layout.demo_custom_chatting_title, new RelativeLayout(context), false);
                    /**显示聊天对象名字的控件*/
                    textView = (TextView) titleView.findViewById(R.id.tv_lable);
                    /**左上角的返回按钮*/
                    backView = (ImageView) titleView.findViewById(R.id.img_back);
                    /**右上角自定义的按钮*/
                    btn = (ImageView) titleView.findViewById(R.id.img_detail);
                    /**显示消息免打扰的图标*/
                    imgIgnore = (ImageView) titleView.findViewById(R.id.img_ignore_msg);
                    // Plain group (not a class): the simple layout with a back button that
                    // finishes the activity and a detail button with the group_detail icon.
                    backView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fragment.getActivity().finish();
                        }
                    });
                    btn.setVisibility(View.VISIBLE);
                    btn.setImageResource(R.drawable.group_detail);
                    String title = "";
                    title = ((YWTribeConversationBody) conversation
                            .getConversationBody()).getTribe()
                            .getTribeName();
                    textView.setText(title);

                    // The member count is fetched only when the IM kit exists. The count is
                    // appended to the tribe name on the UI thread, provided the activity is still
                    // attached.
                    if (conversation.getConversationBody() instanceof YWTribeConversationBody) {
                        YWIMKit ywimKit = LoginSampleHelper.getInstance().getIMKit();
                        if (null != ywimKit) {
                            // 获取群人数
                            IYWTribeService mTribeService = ywimKit.getTribeService();
                            mTribeService.getTribeFromServer(new IWxCallback() {

                                @Override
                                public void onError(int code, String info) {

                                }

                                @Override
                                public void onSuccess(Object... results) {
                                    final YWTribe mTribe = (YWTribe) results[0];
                                    final int count = mTribe.getMemberCount();
                                    Activity activity = fragment.getActivity();
                                    if (null == activity) {
                                        return;
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String title = ((YWTribeConversationBody) conversation
                                                    .getConversationBody()).getTribe()
                                                    .getTribeName() + "(" + count + ")";
                                            textView.setText(title);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int arg0) {
                                }
                            }, ((YWTribeConversationBody) conversation
                                    .getConversationBody()).getTribe()
                                    .getTribeId());
                        }
                    }

                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // The one-to-one check stays inside the click handler, but this branch
                            // is built only for group bodies. Groups take the tribe id after the
                            // five-character prefix.
                            if (conversation.getConversationType() == YWConversationType.P2P) {
                                YWP2PConversationBody self = (YWP2PConversationBody) conversation.getConversationBody();
                                Intent intent = new Intent(fragment.getActivity(), ChatDetailActivity.class);
                                intent.putExtra("userId", self.getContact().getUserId());
                                intent.putExtra("appKey", self.getContact().getAppKey());
                                fragment.getActivity().startActivity(intent);
                            } else {
                                // Opens group details with type 1, while menuClick's class setting
                                // uses type 2. The chat activity is finished right after starting
                                // the detail screen.
                                long tribeId = Long.parseLong(conversation.getConversationId().substring(5));
                                Intent intent = new Intent(fragment.getActivity(), GroupChatDetailActivity.class);
                                intent.putExtra("tribe_id", tribeId);
                                intent.putExtra("type", 1);
                                fragment.getActivity().startActivity(intent);
                                fragment.getActivity().finish();
                            }

                        }
                    });
                    try {
                        // The mute icon for plain groups uses the same tribe settings rule as the
                        // class branches.
                        long tribeId = Long.parseLong(conversation.getConversationId().substring(5));
                        YWTribeSettingsModel myObj = (YWTribeSettingsModel) YWIMPersonalSettings.getInstance().getTribeSettingCache().get(tribeId);
                        int msgRecType = 2;
                        if (null != myObj) {
                            msgRecType = myObj.getFlag();
                        }
                        /**根据返回的消息提示相应的图标*/
                        if (msgRecType == 1) {
                            imgIgnore.setVisibility(View.VISIBLE);
                        } else if (msgRecType == 2) {
                            imgIgnore.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                /**其他会话按单聊样式显示*/
                titleView = inflater.inflate(
                        R.layout.demo_custom_chatting_title,
                        new RelativeLayout(context), false);
                /**显示聊天对象名字的控件*/
                textView = (TextView) titleView.findViewById(R.id.tv_lable);
                /**左上角的返回按钮*/
                backView = (ImageView) titleView.findViewById(R.id.img_back);
                /**右上角自定义的按钮*/
                btn = (ImageView) titleView.findViewById(R.id.img_detail);
                /**显示消息免打扰的图标*/
                imgIgnore = (ImageView) titleView.findViewById(R.id.img_ignore_msg);
                // Conversation types that are neither one-to-one nor carry a group body are built
                // exactly like a one-to-one chat: the same layout, title lookup, special ids and
                // peer mute flag.
                String title = "";
                backView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        fragment.getActivity().finish();
                    }
                });
                btn.setVisibility(View.VISIBLE);
                btn.setImageResource(R.drawable.personal_data);
                imgIgnore.setVisibility(View.GONE);
                btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        YWP2PConversationBody conversationBody
                                = (YWP2PConversationBody) conversation.getConversationBody();
                        Intent intent = new Intent(fragment.getActivity(), ChatDetailActivity.class);
                        intent.putExtra("userId", conversationBody.getContact().getUserId());
                        intent.putExtra("appKey", conversationBody.getContact().getAppKey());
                        fragment.getActivity().startActivity(intent);
                    }
                });
                YWP2PConversationBody self = (YWP2PConversationBody)conversation.getConversationBody();
                if (!TextUtils.isEmpty(self.getContact().getShowName())){
                    title = self.getContact().getShowName();
                } else {
                    YWIMKit imKit = LoginSampleHelper.getInstance().getIMKit();
                    if (null != imKit) {
                        IYWContact contact = imKit.getContactService().getContactProfileInfo(self.getContact().getUserId(), self.getContact().getAppKey());
                        if ((null != contact) && !TextUtils.isEmpty(contact.getShowName())) {
                            title = contact.getShowName();
                        }
                    }
                }
                /**处理消息助手的显示*/
                YWP2PConversationBody body = (YWP2PConversationBody)conversation.getConversationBody();
                String userId = body.getContact().getUserId();
                // Same fixed-id overrides as the one-to-one branch: those two accounts get an
                // app-string title and no detail button.
                if (userId.equals("5c4692a616405582527532f22ec79691")){
                    /**消息助手*/
                    title = KuyuApplication.application.getString(R.string.message_assistant_name);
                    btn.setVisibility(View.GONE);
                } else if (userId.equals("ba1d6d97522818d8e3809a9174c222d7")){
                    /**自动应答账号*/
                    title = KuyuApplication.application.getString(R.string.app_name);
                    btn.setVisibility(View.GONE);
                }
                textView.setText(title);
                // The peer settings cache is keyed by conversation id. Flag 1 shows the nosound
                // icon, and anything else, or an exception, leaves it GONE.
                try {
                    HashMap <String, YWPeerSettingsModel> mPeerSettingCache = YWIMPersonalSettings.getInstance().getPeerSettingCache();
                    YWPeerSettingsModel peerSettings = mPeerSettingCache.get(conversation.getConversationId());
                    /**判断此人是否已被屏蔽*/
                    if ((null != peerSettings) && (peerSettings.getFlag() == 1)){
                        imgIgnore.setImageResource(R.drawable.nosound);
                        imgIgnore.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }
        }
        return titleView;
    }

    /**
     * Parses the group notice JSON into a TribeNotice. For group_type "class" the keys icon,
     * notice and managers are all required, and managers is copied string by string. Any other
     * type keeps only group_type and notice. An empty message, invalid JSON or any missing key
     * returns null, because the catch drops the partly filled object. Example:
     * {"group_type":"class","icon":"x","notice":"n","managers":["u1"]} gives managers [u1]; the
     * same without "icon" gives null.
     */
    private TribeNotice getTribeNotice(String message) {
        TribeNotice tribeNotice = null;
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject object = new JSONObject(message);
                tribeNotice = new TribeNotice();
                List<String> managers = new ArrayList<>();
                String group_type = object.getString("group_type");
                if ("class".equals(group_type)) {
                    tribeNotice.setGroup_type(object.getString("group_type"));
                    tribeNotice.setIcon(object.getString("icon"));
                    tribeNotice.setNotice(object.getString("notice"));
                    JSONArray jsonArray = object.getJSONArray("managers");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        managers.add(jsonArray.getString(i));
                    }
                    tribeNotice.setManagers(managers);
                } else {
                    tribeNotice.setGroup_type(group_type);
                    tribeNotice.setNotice(object.getString("notice"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                tribeNotice = null;
            }

        }
        return tribeNotice;
    }

    /**
     * 获取当前登录用户在群里的角色
     *
     * @return
     */
    private int getLoginUserTribeRole(YWTribe mTribe) {
        int tribeRole = mTribe.getTribeRole() == null ? YWTribeRole.TRIBE_MEMBER.type : mTribe.getTribeRole().type;
        return tribeRole;
    }

    /**
     * 自己在指定群的角色
     *
     * @param mTribe
     * @return
     */
    private int getLoginTribeRole(YWTribe mTribe) {
        // The role comes from the local database, not from the IM server. A created-group row for
        // this tribe id and the current user means host; anything else means member. Any
        // exception, including a missing user, also gives member, so a failed lookup sends a
        // manager to the non-creator branch.
        int role;
        try {
            KuyuApplication application = KuyuApplication.application;
            User user = KuyuApplication.getUser_2();
            long tribeId = mTribe.getTribeId();
            JoinGroup joinGroup = GroupEngine.getCreatedGroups(String.valueOf(tribeId), user.getUserId());
            if (null != joinGroup) {
                role = YWTribeRole.TRIBE_HOST.type;
            } else {
                role = YWTribeRole.TRIBE_MEMBER.type;
            }
        } catch (Exception e) {
            e.printStackTrace();
            role = YWTribeRole.TRIBE_MEMBER.type;
        }
        return role;
    }

    @Override
    public boolean onImagePreviewTitleButtonClick(Fragment fragment,
                                                  YWMessage arg1) {
        fragment.getActivity();
        return false;
    }


    /**
     * 根据message获取图片的保存路径
     */
    @Override
    public String getImageSavePath(Fragment arg0, YWMessage arg1) {
        return null;
    }

    /**
     * 默认头像资源id
     */
    @Override
    public int getDefaultHeadImageResId() {
        return 0;
    }

    /**
     * 指定头像的形状
     */
    @Override
    public boolean isNeedRoundRectHead() {
        return false;
    }

    @Override
    public int getRoundRectRadius() {
        return 10;
    }


    /**
     * 聊天界面顶部提示View
     */
    @Override
    public View getChattingFragmentCustomViewAdvice(final Fragment fragment, Intent bundle) {
        // Builds the tip bar only for a group chat opened with both extras, a positive tribe id,
        // an available IM kit, and a tribe known locally whose msgRecType is 0. Every other case
        // returns null and no bar is shown. Example: an intent carrying extraTribeId 0 returns
        // null at the id check.
        if (bundle == null) {
            return null;
        }
        if (!bundle.hasExtra("extraTribeId")
                || !bundle.hasExtra("conversationType")) {
            return null;
        }
        long tribeId = bundle.getLongExtra("extraTribeId", 0);
        int conversationType = bundle.getIntExtra("conversationType", -1);
        if (tribeId <= 0 || (conversationType != YWConversationType.Tribe.getValue())) {
            return null;
        }
        YWIMKit mIMKit = LoginSampleHelper.getInstance().getIMKit();
        if (null == mIMKit) {
            return null;
        }
        IYWTribeService mTribeService = mIMKit.getTribeService();
        final YWTribe tribe = mTribeService.getTribe(tribeId);
        // msgRecType 0 is the only state that gets the tip. A tribe not yet in the local service
        // also returns null.
        if (tribe == null || tribe.getMsgRecType() != 0) {
            return null;
        }
        final Activity context = fragment.getActivity();
        TextView tipView = new TextView(context);
        // Full width at hint_text_view_height tall. The top margin equals title_bar_height, which
        // puts the bar just below the title.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.hint_text_view_height));
        lp.setMargins(0, (int) context.getResources().getDimension(R.dimen.title_bar_height), 0, 0);
        tipView.setLayoutParams(lp);
        tipView.setGravity(Gravity.CENTER);
        tipView.setBackgroundResource(R.color.third_text_color);
        tipView.setText("你屏蔽了本群的消息，点击接收群消息");
        tipView.setTextColor(context.getResources().getColor(R.color.aliwx_common_bg_white_color));
        // A final copy of the bar so the dialog's confirm handler can hide this exact view once
        // unblocking succeeds.
        final TextView view = tipView;
        tipView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap asks for confirmation first. Cancel only dismisses, while confirm starts
                // receiveTribeMsg and dismisses at once without waiting for the server's answer.
                android.app.AlertDialog alertDialog = new WxAlertDialog.Builder(context)
                        .setTitle("提示").setMessage("接收群消息可能会产生较大数据流量，您确定接收吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                receiveTribeMsg(tribe, view);
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
            }
        });
        return tipView;
    }

    /**
     * 是否在聊天界面顶部显示自定义View
     *
     * @return
     */
    @Override
    public boolean isUseChattingCustomViewAdvice(Fragment fragment, Intent intent) {
        // The same intent checks as getChattingFragmentCustomViewAdvice, but without the IM kit
        // and tribe-state checks. It can therefore return true for a group chat while the advice
        // method still returns null because the group is not blocked.
        if (intent == null) {
            return false;
        }
        if (!intent.hasExtra("extraTribeId")
                || !intent.hasExtra("conversationType")) {
            return false;
        }
        long tribeId = intent.getLongExtra("extraTribeId", 0);
        int conversationType = intent.getIntExtra("conversationType", -1);
        if (tribeId <= 0 || (conversationType != YWConversationType.Tribe.getValue())) {
            return false;
        }
        return true;
    }

    @Override
    public void modifyRightItemParentViewAfterSetValue(YWMessage arg0,
                                                       RelativeLayout arg1, Fragment arg2, YWConversation arg3) {

    }

    @Override
    public void modifyLeftItemParentViewAfterSetValue(YWMessage arg0,
                                                      RelativeLayout arg1, Fragment arg2, YWConversation arg3) {

    }

    /**
     * 接收群消息
     *
     * @param tribe
     * @param view
     */
    private void receiveTribeMsg(YWTribe tribe, final View view) {
        // Unblocks the tribe through the IM core. Only success hides the tip bar, and the change
        // is posted to the main looper so it runs on the UI thread whatever thread calls back.
        // Errors and progress are ignored, so the bar stays visible and can be tapped again.
        LoginSampleHelper.getInstance().getIMKit().getIMCore().getTribeService().unblockTribe(tribe, new IWxCallback() {

            @Override
            public void onSuccess(Object... result) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int code, String info) {

            }
        });
    }

    /**
     * 聊天界面中是否隐藏底部聊天区域
     *
     * @return
     */
    @Override
    public boolean needHideChattingReplyBar() {
        // The no-argument variant never hides the reply bar; the per-conversation overload below
        // decides for the special account.
        return false;
    }

    /**
     * 消息助手的会话隐藏底部聊天区域
     *
     * @param conversation
     * @return
     */
    @Override
    public boolean needHideChattingReplyBar(YWConversation conversation) {
        // The reply bar is hidden when the conversation id contains the fixed id, so a chat with
        // that account gets no input area. The test uses contains, not equals, so the id may sit
        // inside a longer conversation id. An exception prints and falls back to showing the bar.
        try {
            if (conversation.getConversationId().contains("5c4692a616405582527532f22ec79691")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean needHideFaceView() {
        return false;
    }

    @Override
    public boolean needHideVoiceView() {
        return false;
    }

    @Override
    public int getCustomChattingReplyBarHeight() {
        return 0;
    }

    @Override
    public int getCustomChattingInputEditTextHeight() {
        return 0;
    }

    @Override
    public int getFaceViewBgResId() {
        return 0;
    }

    @Override
    public int getExpandViewCheckedBgResId() {
        return 0;
    }

    @Override
    public int getExpandViewUnCheckedBgResId() {
        return 0;
    }

    @Override
    public int getSendButtonBgId() {
        return 0;
    }

    @Override
    public int getVoiceViewBgResId() {
        return 0;
    }

    @Override
    public int getKeyboardViewBgResId() {
        return 0;
    }

    @Override
    public boolean onlySupportAudio() {
        return false;
    }

    @Override
    public void onCustomDrawRecordButton(Canvas canvas, RecordButton recordButton) {
    }

    @Override
    public void onSetAudioContentImage(ImageView arg0, int arg1, int arg2) {
    }

    @Override
    public List<YWInputViewPlugin> adjustCustomInputViewPlugins(Fragment arg0, YWConversation arg1, List<YWInputViewPlugin> arg2) {
        // Keeps the input plugins exactly as supplied by the chat framework.
        return arg2;
    }

    @Override
    public void onInitFinished(IMChattingBizService service) {
        WeakReference<IMChattingBizService> imBizService = null;
        if (null != service) {
            imBizService = new WeakReference<IMChattingBizService>(service);
        }
    }

    @Override
    public int getCustomTextColor(YWConversation conversation, boolean isUserSelf, int type) {
        // Delegates to the superclass, so text colours are the framework's for every conversation
        // and side.
        return super.getCustomTextColor(conversation, isUserSelf, type);
    }

    /**
     * Handles a tapped popup row. Type 1 means the student list and any other type the teacher
     * list; position is the row index in the array order used to build the rows. The tribe id from
     * the conversation id and the group id from the local database are resolved before any branch
     * runs. context is cast to Activity for finish and Crouton, so it must be an Activity.
     */
    @Override
    public void menuClick(Context context, int position, int type, YWConversation conversation) {
        KuyuApplication application = KuyuApplication.application;
        User user = KuyuApplication.getUser_2();
        String shortConversationId = conversation.getConversationId();
        long tribeId = Long.valueOf(shortConversationId.substring(5));
        String groupId = GroupEngine.getGroupImId(String.valueOf(tribeId), user.getUserId());

        if (type == 1) {//学生弹窗
            switch (position) {
                case 0://班级设置
                    // Class setting opens group details with type 2 and finishes the chat
                    // activity, the same as teacher position 0.
                    Intent intent = new Intent(context, GroupChatDetailActivity.class);
                    intent.putExtra("tribe_id", tribeId);
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                    break;
                // Rating opens CommentGroupActivity only when the local joined-group row has
                // commentFlag 0. Any other flag shows the already-rated alert, and with no row or
                // no user nothing happens.
                case 1://评价本班（跳转至评论界面）
                    if (null != user) {
                        JoinGroup group = GroupEngine.getJoinGroupWithIM(String.valueOf(tribeId), user.getUserId());
                        if (null != group) {
                            int commentFlag = group.getCommentFlag();
                            if (commentFlag == 0) {
                                Intent intent2 = new Intent(context, CommentGroupActivity.class);
                                intent2.putExtra("groupid", groupId);
                                context.startActivity(intent2);
                            } else {
                                Crouton.makeText((Activity) context, R.string.rated_class_prompt, Style.ALERT).show();
                            }
                        }

                    }

                    break;
                // Quitting goes through a confirmation dialog; the REST call is made only when the
                // user confirms.
                case 2://退出班级
                    showQuitClassTip(context, groupId);
                    break;
                default:
                    break;
            }
        } else {//班长弹窗
            // The teacher switch has no default, so positions other than 0 and 1 do nothing.
            switch (position) {
                case 0://班级设置
                    Intent intent = new Intent(context, GroupChatDetailActivity.class);
                    intent.putExtra("tribe_id", tribeId);
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                    break;
                case 1://解散班级
                    // Dismissing also waits for confirmation in showDismissDialog before
                    // dismissClass sends anything.
                    showDismissDialog(context, groupId);
                    break;
            }
        }
    }

    /**
     * 解散班级
     */
    private void showDismissDialog(final Context context, final String groupId) {
        // Confirmation dialog for dismissing the class. Only the positive button calls
        // dismissClass; the negative button's listener is empty.
        new AlertDialog(context).builder()
                .setTitle(KuyuApplication.application.getString(R.string.tip))
                .setMsg(KuyuApplication.application.getString(R.string.dissolve_group_prompt))
                .setPositiveButton(KuyuApplication.application.getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissClass(context, groupId);
                    }
                })
                .setNegativeButton(KuyuApplication.application.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    private void showQuitClassTip(final Context context, final String groupId) {
        // Confirmation dialog for leaving the class. Only the positive button calls quitClass with
        // the group id resolved in menuClick.
        new AlertDialog(context).builder()
                .setTitle(KuyuApplication.application.getString(R.string.tip))
                .setMsg(KuyuApplication.application.getString(R.string.quit_class_prompt))
                .setPositiveButton(KuyuApplication.application.getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quitClass(context, groupId);
                    }
                })
                .setNegativeButton(KuyuApplication.application.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    /**
     * Requires a logged-in user and a non-empty group id; otherwise nothing is sent. The server's
     * isSuccess flag decides the outcome: true deletes the local group row, posts
     * ClassRefreshEvent on EventBus and finishes the chat activity, while false shows an alert.
     * Network failures are ignored.
     */
    private void dismissClass(final Context context, final String groupId) {
        KuyuApplication application = KuyuApplication.application;
        final User user = KuyuApplication.getUser_2();
        if (null != user) {
            if (!TextUtils.isEmpty(groupId)) {
                RestClient.getApiService().delete_group(user.getDeviceid(), user.getVerify(), user.getUserId(), groupId, new Callback<GeneralResult>() {
                    @Override
                    public void success(GeneralResult result, Response response) {
                        boolean isSucess = result.isSuccess();
                        if (isSucess) {
                            GroupEngine.deleteGroup(groupId, user.getUserId());
                            EventBus.getDefault().post(new ClassRefreshEvent());
                            ((Activity) context).finish();
                        } else {
                            Crouton.makeText((Activity) context, R.string.delete_class_failed, Style.ALERT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
            }
        }
    }

    /**
     * Unlike dismissClass, any successful HTTP response counts: the body is not inspected. The
     * local row is deleted and ClassRefreshEvent posted, and the chat activity is left open.
     */
    private void quitClass(final Context context, final String groupId) {
        KuyuApplication application = KuyuApplication.application;
        final User user = KuyuApplication.getUser_2();
        if (null != user) {
            if (!TextUtils.isEmpty(groupId)) {
                RestClient.getApiService().quit_group_course(user.getDeviceid(), user.getVerify(), user.getUserId(), groupId, new Callback<Object>() {
                    @Override
                    public void success(Object jsonObject, Response response) {
                        GroupEngine.deleteGroup(groupId, user.getUserId());
                        EventBus.getDefault().post(new ClassRefreshEvent());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
            }
        }
    }

    /**
     * 获取当天的学员晨读
     *
     * @param readingView
     * @param arrow
     */
    private void getSomeDayReading(final TextView readingView, final ImageView arrow, final Context context, final String groupId) {
        KuyuApplication application = KuyuApplication.application;
        User user = KuyuApplication.getUser_2();
        if (null != user) {
            String oDate = DateUtils.getNowDate();
            if (!TextUtils.isEmpty(groupId)) {
                RestClient.getApiService().get_someday_reading(user.getDeviceid(), user.getVerify(), user.getUserId(), groupId, oDate, new Callback<ReadingWrapper>() {
                    @Override
                    public void success(ReadingWrapper result, Response response) {
                        if (null != result) {
                            ReadingInfo readingInfo = result.getReading_info();
                            if ((null != readingInfo) && !TextUtils.isEmpty(readingInfo.getContent())) {
                                //有晨读信息
                                ChattingUICustomSample.this.readingInfo = readingInfo;
                                readingView.setText(readingInfo.getContent());
                                arrow.setVisibility(View.VISIBLE);
                            } else {
                                //没有晨读信息
                                readingView.setText(R.string.empty_click_practise_record);
                                arrow.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        arrow.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }

    /**
     * 获取当天的学员晨读，并根据回复记录显示红点
     *
     * @param readingView
     * @param arrow
     */
    private void getSomeDayReading(final ImageView imgRedDot, final TextView readingView, final ImageView arrow, final Context context, final String groupId) {
        // Fetches today's reading (DateUtils.getNowDate) for the group and fills the student
        // title. With content, the red dot shows only if the stored reply string contains this
        // reading's id. The reading goes into readingInfo, the text and arrow are shown, and the
        // early return skips the empty-state text. Example: stored reply "17,23" with reading id
        // "23" shows the dot, and reading id "30" hides it.
        KuyuApplication application = KuyuApplication.application;
        User user = KuyuApplication.getUser_2();
        if (null != user) {
            String oDate = DateUtils.getNowDate();
            if (!TextUtils.isEmpty(groupId)) {
                RestClient.getApiService().get_someday_reading(user.getDeviceid(), user.getVerify(), user.getUserId(), groupId, oDate, new Callback<ReadingWrapper>() {
                    @Override
                    public void success(ReadingWrapper result, Response response) {
                        // A null wrapper changes nothing, so the views keep whatever state they
                        // already have.
                        if (null != result) {
                            ReadingInfo readingInfo = result.getReading_info();
                            if ((null != readingInfo)) {
                                if (!TextUtils.isEmpty(readingInfo.getContent())) {
                                    //有晨读信息
                                    try{
                                        PushMessageEngine engine = new PushMessageEngine();
                                        String replyId = engine.getReadingReply(groupId);
                                        if (!TextUtils.isEmpty(replyId)) {
                                            if ((!TextUtils.isEmpty(readingInfo.getReading_id()))
                                                    && (replyId.contains(readingInfo.getReading_id()))) {
                                                imgRedDot.setVisibility(View.VISIBLE);
                                            } else {
                                                imgRedDot.setVisibility(View.INVISIBLE);
                                            }
                                        } else {
                                            imgRedDot.setVisibility(View.INVISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ChattingUICustomSample.this.readingInfo = readingInfo;
                                    readingView.setText(readingInfo.getContent());
                                    arrow.setVisibility(View.VISIBLE);
                                    return;
                                }
                            } else {
                                // A null reading hides the dot, while a reading with empty content
                                // leaves the dot as it is. Both paths then show the empty-practice
                                // text and hide the arrow.
                                if (null != imgRedDot) {
                                    imgRedDot.setVisibility(View.INVISIBLE);
                                }
                            }
                            //没有晨读信息
                            readingView.setText(R.string.empty_click_practise_record);
                            arrow.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On a request failure the arrow and the dot are hidden, and the reading
                        // text keeps its layout default.
                        arrow.setVisibility(View.INVISIBLE);
                        if (null != imgRedDot) {
                            imgRedDot.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取当天的学员晨读
     *
     * @param context
     */
    private void getSomeDayReading(final Context context, final String groupId) {
        // Only stores today's reading in readingInfo when it has content, for the manager branch's
        // reading click; nothing is shown. An empty answer does not reset readingInfo in this
        // method, so a value stored earlier on this instance stays.
        KuyuApplication application = KuyuApplication.application;
        User user = KuyuApplication.getUser_2();
        if (null != user) {
            String oDate = DateUtils.getNowDate();
            if (!TextUtils.isEmpty(groupId)) {
                RestClient.getApiService().get_someday_reading(user.getDeviceid(), user.getVerify(), user.getUserId(), groupId, oDate, new Callback<ReadingWrapper>() {
                    @Override
                    public void success(ReadingWrapper result, Response response) {
                        if (null != result) {
                            ReadingInfo readingInfo = result.getReading_info();
                            // A reading counts only when it is non-null and has non-empty content.
                            // Otherwise readingInfo is left as it was, and the click handler opens
                            // the history screen if it is still null.
                            if ((null != readingInfo) && !TextUtils.isEmpty(readingInfo.getContent())) {
                                //有晨读信息
                                ChattingUICustomSample.this.readingInfo = readingInfo;
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
            }
        }
    }
}
