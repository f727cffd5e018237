// Stand-in for the QQ Open SDK's com.tencent.connect.auth.QQAuth (QQ sign-in needs the QQ app).
package com.tencent.connect.auth;

import android.content.Context;

/**
 * The sign-in state of one app id.
 */
public final class QQAuth {
    public final String appId;
    private final AuthAgent authAgent = new AuthAgent();

    public QQAuth(String appId, Context context) {
        this.appId = appId;
    }

    public AuthAgent getAuthAgent() {
        return authAgent;
    }
}
