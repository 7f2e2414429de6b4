// Stand-in for Aliyun phone-number sign-in's AuthRegisterViewConfig: a view the app adds to the sign-in page.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    public enum RootViewId {
        ROOT_VIEW_ID_BODY, ROOT_VIEW_ID_TITLE_BAR, ROOT_VIEW_ID_NUMBER
    }

    private View view;
    private RootViewId rootViewId = RootViewId.ROOT_VIEW_ID_BODY;
    private CustomInterface customInterface;

    public View getView() {
        return view;
    }

    public RootViewId getRootViewId() {
        return rootViewId;
    }

    public CustomInterface getCustomInterface() {
        return customInterface;
    }

    public static class Builder {
        private final AuthRegisterViewConfig c = new AuthRegisterViewConfig();

        public Builder setView(View view) {
            c.view = view;
            return this;
        }

        public Builder setRootViewId(RootViewId id) {
            c.rootViewId = id;
            return this;
        }

        public Builder setCustomInterface(CustomInterface ci) {
            c.customInterface = ci;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return c;
        }
    }
}
