package com.evredor.bean.event;

/**
 * 某个文件下载完成
 */

public class DownloadedOneFileResEvent {
}
