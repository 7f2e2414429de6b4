/*
 * Shows a full-screen preview of an image whose address comes in the IMG_URL intent extra, and
 * closes at once when that extra is missing or empty. The image is laid out as a full-width
 * square, centred vertically in the visible window, under a black status bar. A tap on the
 * background closes the page, and a long press is swallowed.
 */
package com.evredor.activity.mine;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class HeadImageActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Intent extra key under which callers pass the image address.
     */
    public static final String IMG_URL = "img_url";

    private String url;
    private ImageView imgHead;
    private View rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_head_image);

        initData();
        initView();
    }

    private void initData() {
        url = getIntent().getStringExtra(IMG_URL);
    }

    private void initView() {
        // Finishing before any view lookup or load means an empty address never reaches
        // ImageLoader.
        if (TextUtils.isEmpty(url)){
            finish();
            return;
        }

        imgHead = (ImageView) findViewById(R.id.img_head);
        rl = findViewById(R.id.rl);
        rl.setOnClickListener(this);
        rl.setOnLongClickListener(this);

        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Rect r = new Rect();
        Window window = this.getWindow();
        // The visible frame leaves out system decorations such as the status bar, and r.top is its
        // offset from the top of the screen.
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        int width = r.width();
        int height = r.height();

        // Height is set to the frame width, so the image box is a square as wide as the visible
        // window.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        // The top margin centres the square: with width 1080, height 1920 and top 60, (1920 - 1080
        // - 60) / 2 = 390 pixels. When width exceeds the remaining height, as in landscape, the
        // result is negative.
        layoutParams.setMargins(0, (height - width - r.top) / 2, 0,0);
        imgHead.setLayoutParams(layoutParams);
        ImageLoader.show(this, url, R.color.light_gray, R.color.light_gray, imgHead, false);
        imgHead.setAdjustViewBounds(true);
        // CENTER_INSIDE scales the image down to fit inside the square without cropping it.
        imgHead.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.BLACK);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on either the image id or the background id closes the preview.
        switch (v.getId()) {
            case R.id.img_head:
                finish();
                break;
            case R.id.rl:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void genLogJson() {
        HashMap<String, String> map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so it does not also fire as a click and nothing
        // else happens.
        return true;
    }
}
