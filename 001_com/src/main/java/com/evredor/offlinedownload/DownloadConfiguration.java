package com.evredor.offlinedownload;

/**
 * Settings of the chapter download machinery. None are adjustable yet: InitTaskManager runs a
 * fixed pool of INIT_THREAD_NUM threads.
 */
public class DownloadConfiguration {
}
