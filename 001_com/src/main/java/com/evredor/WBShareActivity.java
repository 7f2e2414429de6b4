package com.evredor;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * Description 微博回调分享
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
