// Stand-in for Umeng's com.umeng.umverify.view.UMAbstractPnsViewDelegate (one-click login is a carrier service).
package com.umeng.umverify.view;

import android.view.View;

/**
 * Binds an extra layout that UMAuthRegisterXmlConfig registers on the login page.
 */
public abstract class UMAbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View view) {
        rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
