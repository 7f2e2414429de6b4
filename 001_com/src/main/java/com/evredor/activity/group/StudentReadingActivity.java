/*
 * Hosts a class-group reading fragment under a header with back, history and music-indicator
 * controls, and runs two share paths. The share menu calls openShareDialog, which builds the title
 * and image from the fragment's group, starts an asynchronous share-URL request and shows a
 * platform picker. That picker either opens an in-app recipient screen or hands a web link to the
 * Umeng share SDK. A DoneSelectShareOneEvent of page type 1 then opens a comment dialog, and the
 * comment is sent through SendMessageUtils. The fields shareContent, shareImgUrl and
 * readingShareUrl are set by openShareDialog and its request, and read later by the event handler
 * and constructShareBean.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWConversation;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.classmate.StudentReadingHistoryActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.activity.share.MediumAcitivity;
import com.evredor.bean.event.DoneSelectShareOneEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.im.ShareBean;
import com.evredor.fragments.group.SReadingFragment;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.PopupWindowUtils;
import com.evredor.utils.im.SendMessageUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.ShareDialog;
import com.evredor.view.ShareTextDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Description: 班级阅读
 */
public class StudentReadingActivity extends BaseActivity implements View.OnClickListener,PopupWindowUtils.PopupWindowListener{

    private ImageView ivBack, imgHelp;
    /**
     * Comment dialog for in-app sharing; closeShareDialog nulls it only if it is showing at that
     * moment.
     */
    private ShareTextDialog shareDialog;
    private ShareDialog platFormDialog;
    private SReadingFragment fragment;
    private TextView tvTitle;
    /**
     * Holds both the share title and the ShareBean content and title. It is assigned only in
     * openShareDialog and stays null until the share menu has been used.
     */
    private String shareContent;
    private String shareImgUrl;
    /**
     * Written from the Retrofit callback in getShareAddress and read by the external-platform
     * branches of the picker.
     */
    private String readingShareUrl;
    private Bundle bundle;

    /**
     * Comes from the launch extras; the value "teacher" turns the history button into a second
     * back button.
     */
    private String type;
    private int containerId;

    //暂停按钮
    private ImageView imgAudio;
    private RelativeLayout rl_header;

    /**
     * Taken from imgAudio right after audio_anim is set on it, so the cast relies on that resource
     * being an animation list.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Paired by index with names in initOptions, which reads exactly two entries from each.
     */
    private int[] imgs = {R.drawable.imgs_share,R.drawable.img_morning_reading};
    private String[] names = null;
    private ArrayList<HashMap<String,Object>> options = new ArrayList<HashMap<String,Object>>();
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        ivBack = (ImageView) findViewById(R.id.left);
        imgHelp = (ImageView) findViewById(R.id.iv_help);
        // Must run after ivBack and imgHelp are looked up, because it sets click listeners on them
        // and would hit null references earlier.
        initListener();
        imgHelp.setVisibility(View.VISIBLE);
        imgHelp.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_history));
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        names = new String[]{
                getString(R.string.share),
                getString(R.string.practise_history)
        };
        user = KuyuApplication.getUser_2();
        rl_header = (RelativeLayout) findViewById(R.id.header);

        // Opens the card detail screen for the current audio: show type 0 opens
        // CardDetailsActivity, and any other value opens NewCardDetailActivity.
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(StudentReadingActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(StudentReadingActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });

        // The launch intent must carry extras; with none, bundle is null and reading "type"
        // throws. The same bundle becomes the fragment's arguments unchanged.
        bundle = getIntent().getExtras();
        type = bundle.getString("type");

        fragment = new SReadingFragment();
        fragment.setArguments(bundle);
          // 添加fragment
         containerId = R.id.fl_container;
         getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();

        // Registered last, so the two @Subscribe handlers run on the main thread only after the
        // fragment and views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Only events with page type 1 open the comment dialog, and all other page types are ignored.
     * The dialog is pre-filled with shareContent, the fragment's content text and shareImgUrl, and
     * it is closed before the message is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DoneSelectShareOneEvent event) {
        if (event.getPageType() == 1) {
          shareDialog = new ShareTextDialog(this, shareContent, fragment.getTvContent().getText().toString(), shareImgUrl, new ShareTextDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String result) {
              closeShareDialog();
              sendShareMsg(event, result);
            }

            @Override
            public void onCancel() {
              closeShareDialog();
            }
          });
          shareDialog.show();
        }
    }

    /**
     * Chooses the target from the event's param type: 0 uses the given conversation, 1 resolves a
     * contact, and 2 resolves a group (tribe) id. Each target receives the comment text first and
     * then the ShareBean as a custom message, with a success or failure toast from the callback.
     * If a lookup returns null, nothing is sent and the failure toast shows; for example, param
     * type 1 with an unknown contact. Other param types do nothing.
     */
    private void sendShareMsg(final DoneSelectShareOneEvent event,String result) {
        ShareBean shareBean = constructShareBean(result);
        SendMessageUtils sendMessageUtils = new SendMessageUtils();
        switch (event.getParamType()) {
          case 0: // 已有会话

            sendMessageUtils.sendP2PCommentMsg(event.getConversation(), result);
            sendMessageUtils.sendCustomMessage(event.getConversation(), shareBean, event.getType(), new SendMessageUtils.ISendMsgResultListener() {
              @Override
              public void onSuccess() {
                ImageToast.rightToast(getString(R.string.share_success));
              }

              @Override
              public void onError() {
                ImageToast.rightToast(getString(R.string.share_failed));
              }
            });

            break;
          case 1: // 联系人
            YWConversation conversationContact = sendMessageUtils
                .getConversationByContact(event.getContact());
            if (conversationContact != null) {

              sendMessageUtils.sendP2PCommentMsg(conversationContact, result);
              sendMessageUtils
                  .sendCustomMessage(conversationContact, shareBean, event.getType(), new SendMessageUtils.ISendMsgResultListener() {
                    @Override
                    public void onSuccess() {
                      ImageToast.rightToast(getString(R.string.share_success));
                    }

                    @Override
                    public void onError() {
                      ImageToast.rightToast(getString(R.string.share_failed));
                    }
                  });
            } else {
              closeShareDialog();
              ImageToast.rightToast(getString(R.string.share_failed));
            }
            break;
          case 2: // 群
            YWConversation conversationTribe = sendMessageUtils
                .getConversationByTribeId((event.getTribeId()));
            if (conversationTribe != null) {
              sendMessageUtils.sendP2PCommentMsg(conversationTribe, result);
              sendMessageUtils.sendCustomMessage(conversationTribe, shareBean, event.getType(), new SendMessageUtils.ISendMsgResultListener() {
                @Override
                public void onSuccess() {
                  ImageToast.rightToast(getString(R.string.share_success));
                }

                @Override
                public void onError() {
                  ImageToast.rightToast(getString(R.string.share_failed));
                }
              });
            } else {
              closeShareDialog();
              ImageToast.rightToast(getString(R.string.share_failed));
            }
            break;
          default:
            break;
        }
    }

    /**
     * Dismisses only a showing dialog. Calling it again after onConfirm already closed the dialog
     * is a no-op because the reference is null.
     */
    private void closeShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Builds the in-app card with type 1, an empty card id and code, and the user's comment.
     * Content and title both use shareContent and the image uses shareImgUrl, so openShareDialog
     * must have run first or these stay null.
     */
    private ShareBean constructShareBean(String title) {
        ShareBean shareBean = new ShareBean();
        shareBean.setType(1); //阅读
        shareBean.setCardId("");
        shareBean.setCode("");
        shareBean.setComment(title);
        shareBean.setContent(shareContent);
        shareBean.setImageurl(shareImgUrl);
        // The title is the share text title built in openShareDialog.
        shareBean.setReadingId(fragment.getReadingId());
        shareBean.setTitle(shareContent);
        return shareBean;
    }

    /**
     * Same pattern as closeShareDialog, applied to the platform picker.
     */
    private void closePlatFormDialog() {
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    /**
     * The indicator is managed only when isHasPermission() is false. While music plays, the icon
     * is shown and its animation started; otherwise the animation is stopped and the icon hidden.
     * Any exception is printed and the screen carries on.
     */
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {//正在播放
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {//暂停了
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Flag 0 stops the animation and hides the icon. Any other flag shows the icon and starts the
     * animation only if music is playing. Unlike onResume, this leaves the icon visible when
     * nothing is playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event){
        if (!PlayMusicService.isHasPermission()) {
            if(event.getFlag() == 0){
                try {
                    if(animationDrawable!=null && animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if(PlayMusicService.isPlaying){
                        if(!animationDrawable.isRunning()){
                            animationDrawable.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * All three steps share one try, so an exception from unregister skips closing both dialogs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            closeShareDialog();
            closePlatFormDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        imgHelp.setOnClickListener(this);
    }

    /**
     * Appends two maps keyed "img" and "name" to options; each call adds two more entries without
     * clearing earlier ones.
     */
    private void initOptions() {

        for (int i = 0; i < 2; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("img", imgs[i]);
            map.put("name", names[i]);
            options.add(map);
        }

    }

    /**
     * Position 0 starts sharing. Position 1 opens the reading history for the groupId taken from
     * the launch extras. Other positions are ignored.
     */
    @Override
    public void menuClick(int position) {
      if (position == 0) {
        openShareDialog();
      } else if (position == 1) {
        Intent intent = new Intent(this, StudentReadingHistoryActivity.class);
        intent.putExtra("groupId", bundle.getString("groupId"));
        startActivity(intent);
      }
    }

    /**
     * "teacher".equals(type) is false for a null type, so a missing type leads to the history
     * screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                onBackPressed();
                break;
            case R.id.iv_help:
                if ("teacher".equals(type)) {
                    onBackPressed();
                } else {
                    Intent intent = new Intent(StudentReadingActivity.this, StudentReadingHistoryActivity.class);
                    intent.putExtra("groupId", bundle.getString("groupId"));

                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing without a fragment. The title joins the group name, the practise string and the
     * fragment's time text; a group "Class 3" with time "08:00" gives "Class 3" + practise string
     * + "08:00". The URL request starts before the picker is shown, and every handled choice
     * closes the picker after acting.
     */
    private void openShareDialog() {
        if (fragment == null) {
            return;
        }
        //设置分享文本标题
        shareContent = fragment.getJoinGroup().getName() + getString(R.string.practise) + fragment.getTvTime().getText().toString();

        //设置分享图片
        shareImgUrl = fragment.getJoinGroup().getBaseUrl();
        getShareAddress();
        platFormDialog = new ShareDialog(this, true, new ShareDialog.onClickback() {
          @Override
          public void onShare(int which) {
            switch (which) {
              case 1: // 站内好友/群
                // The extra value 1 is the same number the DoneSelectShareOneEvent handler checks
                // as its page type.
                Intent intent = new Intent(StudentReadingActivity.this, MediumAcitivity.class);
                intent.putExtra("sharePage", 1);
                startActivity(intent);
                closePlatFormDialog();
                break;
              case 2:
                // readingShareUrl is set asynchronously by getShareAddress, requested when this
                // dialog opens.
                shareToMedia(SHARE_MEDIA.WEIXIN, shareContent, fragment.getTvContent().getText().toString(), readingShareUrl, new UMImage(StudentReadingActivity.this, shareImgUrl));
                closePlatFormDialog();
                break;
              case 3:
                shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent, fragment.getTvContent().getText().toString(), readingShareUrl, new UMImage(StudentReadingActivity.this, shareImgUrl));
                closePlatFormDialog();
                break;
              case 4:
                shareToMedia(SHARE_MEDIA.SINA, shareContent, fragment.getTvContent().getText().toString(), readingShareUrl, new UMImage(StudentReadingActivity.this, shareImgUrl));
                closePlatFormDialog();
                break;
              case 5:
                shareToMedia(SHARE_MEDIA.QQ, shareContent, fragment.getTvContent().getText().toString(), readingShareUrl, new UMImage(StudentReadingActivity.this, shareImgUrl));
                closePlatFormDialog();
                break;
              case 6:
                shareToMedia(SHARE_MEDIA.QZONE, shareContent, fragment.getTvContent().getText().toString(), readingShareUrl, new UMImage(StudentReadingActivity.this, shareImgUrl));
                closePlatFormDialog();
                break;
              case 7:
                shareToMedia(SHARE_MEDIA.FACEBOOK, shareContent, fragment.getTvContent().getText().toString(), readingShareUrl, new UMImage(StudentReadingActivity.this, shareImgUrl));
                closePlatFormDialog();
                break;
              default:
                break;
            }
          }
        });
        platFormDialog.show();
    }

    /**
     * @param method 分享方式
     * @param title  标题
     * @param text   内容
     * @param url    分享链接
     * @param bmp    缩略图
     */
    private void shareToMedia(SHARE_MEDIA method, String title, String text, String url, UMImage bmp) {
        // Wraps the link in a UMWeb card with the title, thumbnail and description, then sends it
        // to the chosen platform, with umShareListener reporting the outcome. Log.LOG is set to
        // false only after the share call.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(bmp);
        web.setDescription(text);//描述
        new ShareAction(this)
                .setPlatform(method)//传入平台
                .setCallback(umShareListener)//设置回调监听
                .withMedia(web)
                .share();
        Log.LOG = false;
    }

    /**
     * Success and error each show a toast; start and cancel do nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功的回调
            ImageToast.rightToast(StudentReadingActivity.this.getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
            ImageToast.rightToast(StudentReadingActivity.this.getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
        }
    };


    /**
     * Forwards every activity result to UMShareAPI after the superclass, so the Umeng SDK can
     * finish shares that return through another app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果交给友盟分享处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the user's device id, verify value and user id with the fragment's reading id, so user
     * must be non-null. readingShareUrl changes only on a non-null response whose isSuccess() is
     * true; a failure or an unsuccessful reply keeps the previous value, which is null if none
     * arrived yet.
     */
    private void getShareAddress() {
        RestClient.getApiService().get_reading_share_address(user.getDeviceid(), user.getVerify(), user.getUserId(), fragment.getReadingId(), new retrofit.Callback<ShareAddress>() {
            @Override
            public void success(ShareAddress shareAddress, Response response) {
                if (shareAddress == null)
                    return;
                if (shareAddress.isSuccess()) {
                    readingShareUrl = shareAddress.getAddress();
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }
}
