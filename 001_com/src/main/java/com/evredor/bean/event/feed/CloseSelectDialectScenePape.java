package com.evredor.bean.event.feed;

/**
 * @Description: 更新个人信息页面，选择完口音和地区之后销毁
 */
public class CloseSelectDialectScenePape {
}
