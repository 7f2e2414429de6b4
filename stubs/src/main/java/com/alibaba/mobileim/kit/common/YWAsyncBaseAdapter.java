// Stand-in for Alibaba OpenIM's YWAsyncBaseAdapter.
package com.alibaba.mobileim.kit.common;

public abstract class YWAsyncBaseAdapter extends AsyncBaseAdapter {
}
