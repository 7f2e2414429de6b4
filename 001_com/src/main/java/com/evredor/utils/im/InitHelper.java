/*
 * Other processes skip setup entirely; in the main process CustomSampleHelper.initCustom runs
 * before the login helper's initSDK_Sample, and SDK log output is switched on last.
 */
package com.evredor.utils.im;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.wxlib.util.SysUtil;

/**
 * 初始化类
 *
 */
public class InitHelper {

	/**
	 * 初始化百川SDK的基本信息，仅在主进程中执行。
	 */
	public static void initYWSDK(Application application) {
		boolean isMainProcess = SysUtil.isMainProcess();
		if (isMainProcess) {
			CustomSampleHelper.initCustom();
			// 使用百川SDK登录前必要的sdk初始化操作
			LoginSampleHelper.getInstance().initSDK_Sample(application);
			// 开启sdk log输出
			YWAPI.enableSDKLogOutput(true);
		}
	}

}
