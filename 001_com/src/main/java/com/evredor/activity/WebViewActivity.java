/*
 * Hosts a web page inside the app and lets the page talk back to native screens. The static
 * newInstance helpers pass url, title, share info and type as intent extras; doInit reads them,
 * appends user identity and a timestamp to the url, wires the views, then checks the url's HTTP
 * status on a worker thread. WebHandler gets that status on the main thread and either shows the
 * error state or loads the page. Page script calls the JavaScriptObject bridge to open native
 * screens, share, or refresh membership and coin data, which then posts EventBus updates.
 * mIsErrorPage decides whether back steps through web history or closes the activity.
 */
package com.evredor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.ShareInfo;
import com.evredor.bean.WalletInfoBean;
import com.evredor.bean.WalletInfoWrapper;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.event.UpdateUserAccountEvent;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.kid.ui.activity.KidCourseDetailActivity;
import com.evredor.mate.CurriculumRecommendDetailActivity;
import com.evredor.mate.MateCurriculumDetailActivity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.member.ui.activity.VoucherActivity;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.share.NewShareDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Only this type value makes doDestroy post an UpdateUserAccountEvent when the activity is
     * torn down.
     */
    public static final String TYPE_NOVICE_GIFT = "typeNoviceGift";

    /**
     * Created with the activity so the status-check thread in loadUrlData can hand its result
     * back; the handler keeps only a weak reference, so a result arriving after the activity is
     * collected is dropped.
     */
    private final WebHandler handler = new WebHandler(this);

    public TextView tvTitle;
    private WebView webview;

    private ShareInfo shareInfo;
    private boolean enableShare;
    private MultipleStatusContainer multipleStatusContainer;
    /**
     * Set true by initParam, by the handler on a 404 and by onReceivedError; cleared when the
     * handler starts a load. The back key and back button read it.
     */
    private boolean mIsErrorPage; // 标识当前网页是否是错误页

    private User user;
    private String title = "";
    private String url = "";
    private String type = "";

    /**
     * With no title extra, onPageFinished fills the title bar from the page's own title.
     */
    public static void newInstance(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * type is only compared with TYPE_NOVICE_GIFT, in doDestroy.
     */
    public static void newInstance(Context context, String url, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

  /**
   * A title given here stays in the title bar, because onPageFinished only replaces an empty
   * title.
   */
  public static void newInstanceBanner(Context context, String url, String title) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  /**
   * 支持分享的链接
   * @param enableShare 是否支持分享
   */
    public static void newInstance(Context context, String url, String title, ShareInfo shareInfo,
                                   boolean enableShare) {
        // ShareInfo is read back with getSerializableExtra in initData. The share icon is wired
        // only when enableShare is true, and a click does nothing if shareInfo is null.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("shareInfo", shareInfo);
        intent.putExtra("enableShare", enableShare);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // Order matters: initData fills the fields, initUrl rewrites url, initView sets the title
        // and configures the WebView, and initParam needs both the final url and the status
        // container before loading starts.
        setContentView(R.layout.activity_web_view);
        initData();
        initUrl();
        initView();
        initParam();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

  private void initData() {
    // user may be null; then initUrl adds only a timestamp, and the bridge calls that need a user
    // return early.
    user = KuyuApplication.getUser_2();
    Intent intent = getIntent();
    url = intent.getStringExtra("url");
    title = intent.getStringExtra("title");
    shareInfo = (ShareInfo) intent.getSerializableExtra("shareInfo");
    enableShare = intent.getBooleanExtra("enableShare", false);
    type = intent.getStringExtra("type");
  }

  private void initUrl() {
    if (user != null) {
      String lang = SysUtils.getLang();
      // The app language code "zh" is sent to the page as "cn"; other codes pass unchanged.
      if (lang.equals("zh")) {
        lang = "cn";
      }

      url += url.contains("?") ? "&" : "?";
      // The millisecond timestamp makes each launch's url differ.
      url += "device_id=" + user.getDeviceid()
        + "&verify=" + user.getVerify()
        + "&user_id=" + user.getUserId()
        + "&lang=" + lang
        + "&time_stamp=" + System.currentTimeMillis();
    } else {
      // 如果用户信息获取失败，也可以访问不需要用户身份标识的网页
      url += url.contains("?") ? "&" : "?";
      url += "time_stamp=" + System.currentTimeMillis();
    }
  }

    private void initView() {
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageView imgRight = (ImageView) findViewById(R.id.img_right);

        multipleStatusContainer = (MultipleStatusContainer) findViewById(R.id.multipleStatusContainer);
        // A retry runs the status check again only when checkNetworkAvailable reports a
        // connection.
        multipleStatusContainer.setOnRetryClickListener(v -> retry());

        tvTitle.setText(title);
        // img_right gets its click listener only here, so the img_right case in onClick is
        // reachable only when sharing is enabled.
        if (enableShare) {
            imgRight.setVisibility(View.VISIBLE);
            imgRight.setOnClickListener(this);
        }

        initWebView();
    }

  private void initWebView() {
    webview = (WebView) findViewById(R.id.webiew);
    webview.getSettings().setJavaScriptEnabled(true);
    webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
    // With LOAD_NO_CACHE every page load goes to the network rather than the local cache.
    webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webview.getSettings().setDomStorageEnabled(true);
    webview.getSettings().setLoadWithOverviewMode(true);
    webview.getSettings().setUseWideViewPort(true);
    webview.setWebViewClient(new WebViewClientCustom());
    // Page script reaches the bridge as window.androidObj. Android runs @JavascriptInterface
    // methods on a WebView background thread, not the main thread.
    webview.addJavascriptInterface(new JavaScriptObject(this), "androidObj");

    // Downloads are handed to an external ACTION_VIEW handler only for http and https links; other
    // schemes and null urls are ignored.
    webview.setDownloadListener(
      (String url, String userAgent, String contentDisposition, String mimetype,
       long contentLength) -> {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
      });
    // Back steps through web history while there is history and the current page is not an error
    // page. Returning false lets the activity handle the key, and onBackPressed then finishes it.
    webview.setOnKeyListener((v, keyCode, event) -> {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack() && !mIsErrorPage) {
          webview.goBack();
          return true;
        }
      }
      return false;
    });

    initLongClickListener();
  }

  private void initLongClickListener() {
    // The long press is consumed only when it hits an image. getExtra then holds the image's src,
    // which is either a URL or an inline data string.
    webview.setOnLongClickListener(v -> {
      WebView.HitTestResult result = webview.getHitTestResult();
      if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
        || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

        final String imgUrl = result.getExtra();

        showSavePhotoDialog(imgUrl);

        return true;
      }

      return false;
    });
  }

  /**
   * The save runs on a new thread because url2bitmap opens a network connection; both save paths
   * show their result toast through runOnUiThread.
   */
  private void showSavePhotoDialog(final String url) {
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);

    String[] items = new String[] { getResources().getString(R.string.save_pic) };
    dialog.setItems(items, (dialog1, which) -> {
      Runnable runnable = () -> {
        // isValidUrl separates fetchable URLs from inline data strings; anything it rejects is
        // treated as base64 text after a comma.
        if (URLUtil.isValidUrl(url)) {
          url2bitmap(url);
        } else {
          // 从 base64 转成图片，然后把图片保存成图片文件
          savePicture(url);
        }
      };

      new Thread(runnable).start();
    });

    dialog.show();
  }

  public void url2bitmap(String url) {

    Bitmap bm = null;
    try {
      URL iconUrl = new URL(url);
      URLConnection conn = iconUrl.openConnection();
      HttpURLConnection httpConn = (HttpURLConnection) conn;
      // The length is read before connect and used as the buffer size. When the server sends no
      // length it is -1, the BufferedInputStream constructor throws, and the catch shows the
      // failure toast.
      int length = httpConn.getContentLength();

      conn.connect();
      InputStream is = conn.getInputStream();
      BufferedInputStream bis = new BufferedInputStream(is, length);
      bm = BitmapFactory.decodeStream(bis);
      bis.close();
      is.close();

      // A stream that does not decode gives a null bitmap, and nothing is saved or toasted.
      if (bm != null) {
        save2Album(bm, url);
      }
    } catch (Exception e) {
      runOnUiThread(() -> CustomToast.showBlackToast(getResources().getString(R.string.save_failed)));
      e.printStackTrace();
    }
  }

  private void save2Album(Bitmap bitmap, String url) {
    // Each save creates a new directory at the external storage root, named from the current time
    // to the second plus ".jpg". The image file is written inside that directory.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("SXS_yyyyMMddHHmmss",
      Locale.getDefault());

    File file =
      new File(Environment.getExternalStorageDirectory(),
        simpleDateFormat.format(new Date()) + ".jpg");
    if (!file.exists()) {
      file.mkdir();
    }

    // The file name is the last path segment, query included: ".../img/a.png?x=1" gives
    // "a.png?x=1". The bytes are JPEG whatever the name says.
    String[] str = url.split("/");

    String imgName = str[str.length - 1];

    File mFile = new File(file, imgName);

    try {
      FileOutputStream fos = new FileOutputStream(mFile);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.flush();
      fos.close();
      // The media scanner broadcast asks the system to index the new file so gallery apps can list
      // it.
      sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mFile)));
      runOnUiThread(() -> CustomToast.showBlackToast(getResources().getString(R.string.saved)));
    } catch (IOException e) {
      runOnUiThread(() -> CustomToast.showBlackToast(getResources().getString(R.string.save_failed)));
      e.printStackTrace();
    }
  }

  private void savePicture(String urlStr) {
    // Keeps everything after the first comma, so "data:image/png;base64,iVBOR…" gives "iVBOR…".
    // With no comma, indexOf returns -1 and the whole string is decoded.
    String imgStr = urlStr.substring(urlStr.indexOf(",") + 1, urlStr.length());

    String imgType = Environment.DIRECTORY_DCIM;

    String picturePath = Environment.getExternalStorageDirectory()
      + File.separator + imgType + File.separator + "Camera"
      + File.separator;
    // The decoded bytes go to DCIM/Camera under a millisecond-based name with a .png extension,
    // whatever the real format.
    File picture = new File(picturePath, System.currentTimeMillis() + ".png");
    String pictureStr = picture.toString();

    // Base64解码
    byte[] b = Base64.decode(imgStr, Base64.DEFAULT);
    for (int i = 0; i < b.length; ++i) {
      if (b[i] < 0) {
        b[i] += 256;
      }
    }

    // saved stays false if the write throws; the finally block still sends the scan broadcast and
    // picks the toast text from it.
    boolean saved = false;
    try {
      OutputStream out = new FileOutputStream(pictureStr);
      out.write(b);
      out.flush();
      out.close();
      saved = true;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      intent.setData(Uri.fromFile(picture));
      mContext.sendBroadcast(intent);
      final int msgId = saved ? R.string.saved : R.string.save_failed;
      Runnable runnable =
        () -> CustomToast.showBlackToast(getResources().getString(msgId));
      runOnUiThread(runnable);
    }
  }

  private void initParam() {
    if (TextUtils.isEmpty(url)) {
      multipleStatusContainer.showError();
      mIsErrorPage = true;
    } else {
      loadUrlData();
    }
  }

  /**
   * 检测 URL 有效性
   */
  private void loadUrlData() {
    // The status check runs off the main thread because Android refuses network access on the main
    // thread. msg.what carries the status code, or -1.
    Runnable runnable = () -> {
      Message msg = new Message();
      msg.what = getRespStatus(url);
      handler.sendMessage(msg);
    };
    new Thread(runnable).start();
  }

    /**
     * Returns the HTTP status code, or -1 when the url is malformed or the connection or request
     * fails.
     */
    private int getRespStatus(String url){
        HttpURLConnection conn;
        int code = -1;
        try {
            URL mURL = new URL(url);
            conn = (HttpURLConnection) mURL.openConnection();

            code = conn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

  public static class WebHandler extends Handler {
    private final WeakReference<WebViewActivity> reference;

    public WebHandler(WebViewActivity activity) {
      reference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      WebViewActivity webViewActivity = reference.get();
      if (webViewActivity == null) {
        return;
      }
      // 404 时显示错误页，否则加载网页
      if (msg.what == 404) {
        webViewActivity.multipleStatusContainer.showError();
        webViewActivity.mIsErrorPage = true;
      } else {
        webViewActivity.multipleStatusContainer.showContent();
        // Puts back the title from the extras, which onPageFinished fills in later if it is empty.
        webViewActivity.tvTitle.setText(webViewActivity.title);
        webViewActivity.mIsErrorPage = false;
        webViewActivity.webview.loadUrl(webViewActivity.url);
      }
    }
  }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics library can track this screen's
        // visible time.
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 重新获取数据
     */
    private void retry() {
        boolean canUse = checkNetworkAvailable();
        if (canUse) {
            loadUrlData();
        }
    }

    /**
     * When offline it shows the network-failed toast and returns false; retry and goToBuyMember
     * both stop on false.
     */
    private boolean checkNetworkAvailable() {
        boolean flag = NetUtil.isNetworkOk(this);
        if (!flag) {
            CustomToast.showNetworkFailed(this);
            return false;
        }
        return true;
    }

    /**
     * 供网页调用的 JS 接口
     */
    public class JavaScriptObject {
        /**
         * Stored but not read; the bridge methods call into the enclosing activity instead.
         */
        Context mContxt;

        public JavaScriptObject(Context context) {
            this.mContxt = context;
        }

        @JavascriptInterface
        public void callbackShare(String title, String description, String thumImage, String linkUrl) {
            openShareDialog(title, description, linkUrl, thumImage);
        }

        @JavascriptInterface
        public void goToTopicPage(String topicType, String topicKey) {
            goToTopic(topicType, topicKey);
        }

        @JavascriptInterface
        public void goToKidCourseDetail(String groupCode, String category) {
            goToKidCourseDetailPage(groupCode, category);
        }

        @JavascriptInterface
        public void appUpdateMembers() {
            WebViewActivity.this.updateUserInfo();
        }

        @JavascriptInterface
        public void giftReceiveCompleted() {

        }

        @JavascriptInterface
        public void updateCourseState(String groupCode, String category) {

        }

        @JavascriptInterface
        public void finishActivity() {
            WebViewActivity.this.onBackPressed();
        }

        /**
         * Two bridge methods share the name pushVideoContent: with an album id it looks up and
         * opens the matching course, and without one it opens the member purchase screen.
         */
        @JavascriptInterface
        public void pushVideoContent(final String albumId) {
            WebViewActivity.this.albumOme(albumId);
        }

        @JavascriptInterface
        public void pushVideoContent() {
            WebViewActivity.this.goToBuyMember();
        }

        @JavascriptInterface
        public void goToHomePage() {
            intentToStudyPage();
        }

        @JavascriptInterface
        public void goToDiscoveryPage() {
            intentToDiscoveryPage();
        }

        @JavascriptInterface
        public void syncCoins() {
            WebViewActivity.this.syncCoinsFromServer();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_back:
                // Same rule as the back key: walk back through web history unless there is none or
                // an error page is showing.
                if (webview.canGoBack() && !mIsErrorPage) {
                    webview.goBack();
                } else {
                    onBackPressed();
                }
                break;

            case R.id.img_right:
                if (shareInfo != null) {
                    openShareDialog(shareInfo.getTitle(), shareInfo.getDescription(),
                            shareInfo.getLinkUrl(), shareInfo.getCoverUrl());
                }
                break;

            default:
                break;

        }
    }

    private void goToKidCourseDetailPage(String groupCode, String category) {
        Intent intent = new Intent(WebViewActivity.this, KidCourseDetailActivity.class);
        intent.putExtra("courseCode", groupCode);
        intent.putExtra("courseName", category);
        startActivity(intent);
    }

    private void updateUserInfo() {
        if (user == null) return;
        // On success the membership fields are copied into the local user, saved, and announced
        // through the chapter list and two EventBus events so other screens refresh. user is
        // checked again because the callback runs later.
        ApiManager.checkMember(user.getUserId(), new HttpCallback<MemberCheck>() {
            @Override
            public void onSuccess(MemberCheck entity) {
                if (entity.getData() == null || user == null) return;
                MemberCheck memberCheck = entity.getData();
                user.setForever(memberCheck.isForever());
                user.setMemberStart(memberCheck.getStartTime());
                user.setMemberState(memberCheck.getMemberType());
                user.setMemberExpire(memberCheck.getEndTime());
                user.setMemberExpireDays(memberCheck.getAvailableDays());
                user.setMemberAvailableSeconds(memberCheck.getAvailableSeconds());
                user.save();
                CourseStudyManager.getInstance().notifyUpdateChapterList();

                EventBus.getDefault().post(new UpdateMemberStateChangedEvent());
                EventBus.getDefault().post(new UpdatePersonInfoEvent());    //修改个人中心
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void albumOme(String groupCode) {
         // An empty code or missing user skips the request, so the page call has no effect.
         if (TextUtils.isEmpty(groupCode) || user == null){
             return;
         }
        ApiManager.albumOme(user.getDeviceid(),user.getUserId(), user.getVerify(), groupCode, new HttpCallback<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity mRecommendList) {
               // Navigates only when the response holds exactly one item; zero or several items do
               // nothing. is_album chooses between the two detail screens.
               if (mRecommendList!=null && mRecommendList.getData() !=null &&  mRecommendList.getData().getList() !=null
               && mRecommendList.getData().getList().size() ==1){
                   MateRecommendEntity.DataDTO.ListDTO listDTO = mRecommendList.getData().getList().get(0);
                   if (listDTO.isIs_album()){
                       MateCurriculumDetailActivity.newIntence(WebViewActivity.this,listDTO);
                   }else {
                       CurriculumRecommendDetailActivity.newIntence(WebViewActivity.this,listDTO);
                   }
               }
            }

            @Override
            public void onFailure() {
                // Closes any progress dialog the base activity may be showing; a success that
                // fails the checks above leaves it unchanged.
                closeProgressDialog();
            }
        });
    }

    private void goToBuyMember(){
        if (!checkNetworkAvailable()) {
            return;
        }
        MemberProductActivity.newInstance(this);
    }

    private void goToTopic(String topicType, String topicKey) {
        Intent intent;
        // Maps the page's topic type to a detail screen; unknown or null types open
        // NormalTopicDetailsActivity. Every screen gets the same topicKey extra.
        if ("dialect".equals(topicType)) {
            intent = new Intent(this, DialectTopicDetailActivity.class);
        } else if ("officialTopicCourse".equals(topicType)) {
            intent = new Intent(this, LanTopicDetailActivity.class);
        } else if ("poem".equals(topicType)) {
            intent = new Intent(this, PoemTopicDetailActivity.class);
        } else if ("dongAo".equals(topicType)) {
            intent = new Intent(this, OlympicTopicDetailActivity.class);
        } else if ("cert".equals(topicType)) {
            intent = new Intent(this, CertTopicDetailActivity.class);
        } else {
            intent = new Intent(this, NormalTopicDetailsActivity.class);
        }
        intent.putExtra("topicKey", topicKey);
        startActivity(intent);
    }

    private void intentToStudyPage() {
        // Posts the account event with code 4113, opens StudyActivity on its "learnTask" page, and
        // finishes this activity so back does not return to the web page.
        EventBus.getDefault().post(new UpdateUserAccountEvent(4113));
        Intent intent = new Intent(this, StudyActivity.class);
        intent.putExtra("learn", "learnTask");
        startActivity(intent);
        finish();
    }

    private void intentToDiscoveryPage() {
        // Same flow as intentToStudyPage, but with event code 4368 and the "discoveryTask" page.
        EventBus.getDefault().post(new UpdateUserAccountEvent(4368));
        Intent intent = new Intent(this, StudyActivity.class);
        intent.putExtra("learn", "discoveryTask");
        startActivity(intent);
        finish();
    }

    private void syncCoinsFromServer() {
        if (user == null) return;
        // Fetches the wallet, stores the coin count on the local user, and posts events so the
        // profile and the coin count refresh.
        ApiManager.getWalletInfo(user.getDeviceid(), user.getUserId(), user.getVerify(),
                new HttpCallback<WalletInfoWrapper>() {
                    @Override
                    public void onSuccess(WalletInfoWrapper wrapper) {
                        WalletInfoBean walletInfoBean = wrapper.getData();
                        if (user != null && walletInfoBean != null) {
                            user.setCoins(walletInfoBean.getCoins());
                            user.save();

                            EventBus.getDefault().post(new UpdatePersonInfoEvent());    //修改个人中心
                            EventBus.getDefault().post(new UpdatePeachEvent());  //更新桃子数量
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                }
        );
    }

    public class WebViewClientCustom extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Coupon links are intercepted: "gotouse" opens VoucherActivity over this page, and
            // "gotocoupon" opens it and closes this page. Other urls return false, so the WebView
            // loads them itself.
            if (url.contains("issue-coupons/gotouse")) {
                Intent intent = new Intent(WebViewActivity.this, VoucherActivity.class);
                startActivity(intent);
                return true;
            } else if (url.contains("issue-coupons/gotocoupon")) {
                Intent intent = new Intent(WebViewActivity.this, VoucherActivity.class);
                startActivity(intent);
                finish();
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Loading empty HTML replaces the WebView's own error page, and the container shows
            // its no-network state. The retry button then runs the status check again.
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            multipleStatusContainer.showNoNetwork();
            mIsErrorPage = true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The page's title is used only when no title extra was given and the page has a
            // non-empty title.
            if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                tvTitle.setText(view.getTitle());
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Every exit through back, the back button or the page's finishActivity call sets result
        // code 101 before closing.
        setResult(101);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            // The novice-gift event is posted first, then the WebView is cleared and destroyed.
            // Last, handler messages already queued are removed so none touch the destroyed view.
            if (TYPE_NOVICE_GIFT.equals(type)) {
                EventBus.getDefault().post(new UpdateUserAccountEvent(4112));
            }
            webview.clearCache(true);
            webview.clearHistory();
            webview.reload();
            webview.removeAllViews();
            webview.destroy();

            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  private void openShareDialog(String title, String txtdesc, String url, String bitmap) {
    // Parameter order differs: openShareDialog takes (title, description, url, image), and
    // NewShareDialog is given image before url. Callers pass arguments in openShareDialog's order.
    NewShareDialog shareDialog = new NewShareDialog(this, title, txtdesc, bitmap, url);
    shareDialog.show();
  }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so share flows started from NewShareDialog get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void genLogJson() {
        // The map stays empty, so this page's log parameters carry no fields.
        HashMap<String, Object> mLogHashMap = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(mLogHashMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
