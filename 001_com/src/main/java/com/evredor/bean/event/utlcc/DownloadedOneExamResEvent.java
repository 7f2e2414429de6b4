package com.evredor.bean.event.utlcc;

/**
 * 完成单个utlcc试题资源下载事件
 */
public class DownloadedOneExamResEvent {
}
