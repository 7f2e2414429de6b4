/*
 * Turns a feed item or a course detail into a share card and shows a dialog that either opens the
 * in-app forward screen or sends the card to WeChat, WeChat Moments, Sina Weibo, QQ or Qzone. The
 * card is sent through the Umeng share SDK. Both dialog methods build the title, description,
 * thumbnail and link the same way and differ only in where the thumbnail comes from and which
 * forward overload they call. Two fields are shared state. Each dialog call stores the item id in
 * dynamicId, which appendShareNum reads when the share listener reports a result.
 * closePlatFormDialog dismisses the dialog and drops the reference held in dynamicDialog.
 */
package com.evredor.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.feed.FeedForwardActivity;
import com.evredor.bean.SoundRecordsBean;
import com.evredor.bean.feed.CourseDetailBean;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.view.share.ShareDynamicDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class SharePlatformHelper {

    /**
     * These type_info values choose how the title and description are built; any other type takes
     * the default branches.
     */
    private static final String TYPE_USERSOUNDCOURSE = "userSoundCourse";
    private static final String TYPE_DIALECTCOURSE = "dialectCourse";
    private static final String TYPE_LANGTOPICCOURSE = "langTopicCourse";

    private Activity activity;
    private ShareDynamicDialog dynamicDialog;

    /**
     * Starts empty and is overwritten by each dialog call, so a share count sent before any dialog
     * call carries an empty id.
     */
    private String dynamicId = "";

    /**
     * Read once in the constructor; when it is null, appendShareNum returns without reporting
     * anything.
     */
    private User user;

    public SharePlatformHelper(Activity activity) {
        this.activity = activity;
        user = KuyuApplication.getUser_2();
    }

    /**
     * The position is only passed on to the forward screen. A null item returns before dynamicId
     * or the dialog is touched, so any earlier dialog and id stay as they were.
     */
    public void showDialogWithList(int position, FeedInfo dynamic) {
        if (dynamic == null) {
            return;
        }
        dynamicId = dynamic.getId();
        // The link carries the item id and type, plus the current time in milliseconds, so each
        // call produces a distinct URL.
        final String shareUrl = "http://mobile-file.sharehost.example" + "/share"
                + "/dynamicShare/index.html?dynamic_id="
                + dynamic.getId() + "&type=" + dynamic.getType_info()
                + "&timestamp=" + System.currentTimeMillis();
        final UMImage image;
        // Uses the first image URL when the list is valid; otherwise the thumbnail is built from
        // an empty path.
        if (CommonUtils.isListValid(dynamic.getImage_urls())) {
            image = new UMImage(activity, dynamic.getImage_urls().get(0));
        } else {
            image = new UMImage(activity, "");
        }
        final String shareTitle;
        // A voice-record item with a code gets a title made from the nickname and a course name.
        // The name is an optional level label (only when the code contains "Level") followed by a
        // language string resource looked up from the code's first three characters. The code must
        // therefore be at least three characters long.
        if (TYPE_USERSOUNDCOURSE.equals(dynamic.getType_info()) && dynamic.getCode() != null) {
            StringBuilder nameBuilder = new StringBuilder();
            String code = dynamic.getCode().getActivity_code();
            if (code.contains("Level")) {
                nameBuilder.append(StringUtil.getLevel(activity, code));
            }
            nameBuilder.append(activity.getResources().getString((StringUtil.getLanguage(code.substring(0, 3)))));
            String nickname = dynamic.getNickname();
            // An empty or null nickname is replaced by a default nickname string formatted with
            // the talkmate id.
            if (TextUtils.isEmpty(nickname)) {
                nickname = String.format(
                        activity.getResources().getString(R.string.default_user_nickname),
                        dynamic.getTalkmate_id());
            }
            shareTitle = String.format(activity.getResources().getString(R.string.record_share_xx),
                    nickname, nameBuilder.toString());
        } else {
            // This branch does not check topic_info, so every item type that reaches it must carry
            // topic info.
            shareTitle = dynamic.getTopic_info().getTopic_title();
        }
        String content;
        // For dialect courses, every "#topic title#" tag is removed from the text; without a match
        // the content is used unchanged.
        if (TYPE_DIALECTCOURSE.equals(dynamic.getType_info()) && dynamic.getTopic_info() != null) {
            String shareTopic = "#" + dynamic.getTopic_info().getTopic_title() + "#";
            if (dynamic.getContent().contains(shareTopic)) {
                content = dynamic.getContent().replace(shareTopic, "");
            } else {
                content = dynamic.getContent();
            }
        } else if (TYPE_LANGTOPICCOURSE.equals(dynamic.getType_info()) && dynamic.getTopic_info() != null) {
            String shareTopic = "#" + dynamic.getTopic_info().getTopic_title() + "#";
            String oldTitle;
            String newTitle;
            if (dynamic.getContent().contains(shareTopic)) {
                content = dynamic.getContent().replace(shareTopic, "");
            } else {
                content = dynamic.getContent();
            }
            // Example: content "Read 《lily-ball》" with topic title "Tom" gives start at 《 and end
            // at the first "-", so oldTitle is "lily". Every "lily" in the text then becomes
            // "Tom", giving "Read 《Tom-ball》".
            if (content.contains("《") && content.contains("-")) {
                //文本中包含了一条《lily-ball》的格式，要替换掉
                int start = content.indexOf("《");
                int end = content.indexOf("-");
                // If the first "-" comes before the first 《, the substring would have a negative
                // length, so the replacement is skipped.
                if (end > start) {
                    oldTitle = content.substring(start + 1, end);
                    newTitle = dynamic.getTopic_info().getTopic_title();
                    if (content.contains(oldTitle)) {
                        content = content.replace(oldTitle, newTitle);
                    }
                }
            }
        } else {
            content = dynamic.getContent();
        }
        final String shareContent = content;

        // Button type 0 opens the forward screen, and types 1 to 5 share to the listed platforms.
        // Each handled type closes the dialog afterwards; any other type does nothing and leaves
        // it open.
        dynamicDialog = new ShareDynamicDialog(activity, new ShareDynamicDialog.onClickback() {
            @Override
            public void onShare(int type) {
                switch (type) {
                    case 0:
                        goForwardFeed(position, dynamic.getId(), true);
                        closePlatFormDialog();
                        break;
                    case 1:
                        shareToMedia(SHARE_MEDIA.WEIXIN, shareTitle, shareContent, shareUrl, image);
                        closePlatFormDialog();
                        break;
                    case 2:
                        shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareContent, shareUrl, image);
                        closePlatFormDialog();
                        break;
                    case 3:
                        // Sina Weibo receives the description with one space appended; the other
                        // platforms receive it unchanged.
                        shareToMedia(SHARE_MEDIA.SINA, shareTitle, shareContent + " ", shareUrl, image);
                        closePlatFormDialog();
                        break;
                    case 4:
                        shareToMedia(SHARE_MEDIA.QQ, shareTitle, shareContent, shareUrl, image);
                        closePlatFormDialog();
                        break;
                    case 5:
                        shareToMedia(SHARE_MEDIA.QZONE, shareTitle, shareContent, shareUrl, image);
                        closePlatFormDialog();
                        break;
                }
            }
        });
        // The dialog has just been created, so this shows it unless it already reports itself as
        // showing.
        if (dynamicDialog != null && !dynamicDialog.isShowing()) {
            dynamicDialog.show();
        }
    }

    /**
     * Builds the same card as showDialogWithList. The thumbnail comes from the image of the first
     * sound record, and the forward action passes no list position.
     */
    public void showDialogWithDetail(CourseDetailBean dynamic, List<SoundRecordsBean.SoundRecord> imgList) {
        if (dynamic == null) {
            return;
        }
        dynamicId = dynamic.getId();
        final String shareUrl = "http://mobile-file.sharehost.example" + "/share"
                + "/dynamicShare/index.html?dynamic_id="
                + dynamic.getId() + "&type=" + dynamic.getType_info() + "&timestamp="
                + System.currentTimeMillis();
        final UMImage image;
        // An invalid or empty record list falls back to a thumbnail built from an empty path.
        if (CommonUtils.isListValid(imgList)) {
            image = new UMImage(activity, imgList.get(0).getImage());
        } else {
            image = new UMImage(activity, "");
        }
        final String shareTitle;
        if (TYPE_USERSOUNDCOURSE.equals(dynamic.getType_info()) && dynamic.getCode() != null) {
            StringBuilder nameBuilder = new StringBuilder();
            String code = dynamic.getCode().getActivity_code();
            if (code.contains("Level")) {
                nameBuilder.append(StringUtil.getLevel(activity, code));
            }
            nameBuilder.append(activity.getResources().getString((StringUtil.getLanguage(code.substring(0, 3)))));
            String nickname = dynamic.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                nickname = String.format(
                        activity.getResources().getString(R.string.default_user_nickname),
                        dynamic.getTalkmate_id());
            }
            shareTitle = String.format(activity.getResources().getString(R.string.record_share_xx),
                    nickname, nameBuilder.toString());
        } else {
            // As in the list version, topic_info must be non-null for every type that reaches this
            // line.
            shareTitle = dynamic.getTopic_info().getTopic_title();
        }
        String content;
        if (TYPE_DIALECTCOURSE.equals(dynamic.getType_info()) && dynamic.getTopic_info() != null) {
            String shareTopic = "#" + dynamic.getTopic_info().getTopic_title() + "#";
            if (dynamic.getContent().contains(shareTopic)) {
                content = dynamic.getContent().replace(shareTopic, "");
            } else {
                content = dynamic.getContent();
            }
        } else if (TYPE_LANGTOPICCOURSE.equals(dynamic.getType_info()) && dynamic.getTopic_info() != null) {
            String shareTopic = "#" + dynamic.getTopic_info().getTopic_title() + "#";
            String oldTitle;
            String newTitle;
            if (dynamic.getContent().contains(shareTopic)) {
                content = dynamic.getContent().replace(shareTopic, "");
            } else {
                content = dynamic.getContent();
            }
            if (content.contains("《") && content.contains("-")) {
                //文本中包含了一条《lily-ball》的格式，要替换掉
                int start = content.indexOf("《");
                int end = content.indexOf("-");
                if (end > start) {
                    oldTitle = content.substring(start + 1, end);
                    newTitle = dynamic.getTopic_info().getTopic_title();
                    if (content.contains(oldTitle)) {
                        content = content.replace(oldTitle, newTitle);
                    }
                }
            }
        } else {
            content = dynamic.getContent();
        }
        final String shareContent = content;

        dynamicDialog = new ShareDynamicDialog(activity, new ShareDynamicDialog.onClickback() {
            @Override
            public void onShare(int type) {
                switch (type) {
                    case 0:
                        // Uses the overload without a position, so the forward screen receives no
                        // position extra.
                        goForwardFeed(dynamic.getId(), true);
                        closePlatFormDialog();
                        break;
                    case 1:
                        shareToMedia(SHARE_MEDIA.WEIXIN, shareTitle, shareContent, shareUrl, image);
                        closePlatFormDialog();
                        break;
                    case 2:
                        shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareContent, shareUrl, image);
                        closePlatFormDialog();
                        break;
                    case 3:
                        shareToMedia(SHARE_MEDIA.SINA, shareTitle, shareContent + " ", shareUrl, image);
                        closePlatFormDialog();
                        break;
                    case 4:
                        shareToMedia(SHARE_MEDIA.QQ, shareTitle, shareContent, shareUrl, image);
                        closePlatFormDialog();
                        break;
                    case 5:
                        shareToMedia(SHARE_MEDIA.QZONE, shareTitle, shareContent, shareUrl, image);
                        closePlatFormDialog();
                        break;
                }
            }
        });
        if (dynamicDialog != null && !dynamicDialog.isShowing()) {
            dynamicDialog.show();
        }
    }

    /**
     * Wraps the link in a web card with title, thumbnail and description and starts the share from
     * the activity. The outcome arrives asynchronously at umShareListener.
     */
    private void shareToMedia(SHARE_MEDIA medial, String title, String content, String url, UMImage image) {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription(content);//描述

        new ShareAction(activity)
                .setPlatform(medial)
                .setCallback(umShareListener)
                .withMedia(umWeb)
                .share();
    }

    /**
     * A success result reports the share to the server first. The success toast is skipped for the
     * platforms named "wxsession" and "wxtimeline", while every other platform shows it. Errors
     * show a failure toast; start and cancel are ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            appendShareNum();
            if (!("wxsession".equals(share_media.getName()) || "wxtimeline".equals(share_media.getName()))) {
                CustomToast.showBlackToast(activity.getResources().getString(R.string.share_success));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The reference is cleared only when the dialog was showing; a dialog that is not showing
     * keeps its reference.
     */
    private void closePlatFormDialog() {
        if (dynamicDialog != null && dynamicDialog.isShowing()) {
            dynamicDialog.dismiss();
            dynamicDialog = null;
        }
    }

    /**
     * Starts the forward screen with the feed id, list position and bottom flag as extras. When
     * isFormBottom is true, the screen slides in from the bottom while the current one slides out
     * to the top.
     */
    public void goForwardFeed(int position, String feedId, boolean isFormBottom) {
        Intent intent = new Intent(activity, FeedForwardActivity.class);
        intent.putExtra("feedId", feedId);
        intent.putExtra("position", position);
        intent.putExtra("isFormBottom", isFormBottom);
        activity.startActivity(intent);
        if (isFormBottom) {
            activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
        }
    }

    /**
     * Same as the overload above but without a position extra, so the receiving screen has to do
     * without one.
     */
    public void goForwardFeed(String feedId, boolean isFormBottom) {
        Intent intent = new Intent(activity, FeedForwardActivity.class);
        intent.putExtra("feedId", feedId);
        intent.putExtra("isFormBottom", isFormBottom);
        activity.startActivity(intent);
        if (isFormBottom) {
            activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
        }
    }

    /**
     * Sends the share count for the id held in dynamicId, using the device id, verify value and
     * user id of the stored user. A successful response tells FeedManager that this id was
     * forwarded; failures are ignored.
     */
    private void appendShareNum() {
        if (user == null) {
            return;
        }
        ApiManager.appendShareNum(user.getDeviceid(), user.getVerify(), user.getUserId(), dynamicId,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        // dynamicId is read when the response arrives, not when the request was
                        // sent.
                        FeedManager.getInstance().notifyForwardFeed(dynamicId);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

}
