// Stand-in for the QQ Open SDK's com.tencent.tauth.IUiListener (QQ sign-in needs the QQ app).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
