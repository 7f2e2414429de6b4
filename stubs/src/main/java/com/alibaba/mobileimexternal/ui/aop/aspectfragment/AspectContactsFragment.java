// Stand-in for Alibaba OpenIM's AspectContactsFragment: the contacts page the app extends.
package com.alibaba.mobileimexternal.ui.aop.aspectfragment;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;

public class AspectContactsFragment extends Fragment implements Pointcut {
    public void onShow() {
    }

    public void onChange(int type) {
    }

    /** True when the app handled the click on a contact itself. */
    public boolean onListItemClick(com.alibaba.mobileim.contact.IYWContact contact) {
        return false;
    }

    /** Whether online status of contacts is fetched (it comes from the server, so no). */
    public boolean enableSyncContactOnlineStatus() {
        return false;
    }

    /** A title view replacing the default one, or null. */
    public android.view.View getCustomContactsFragmentTitle() {
        return null;
    }

    /** True when the page handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }
}
