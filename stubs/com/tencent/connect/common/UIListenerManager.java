// Stand-in for the QQ Open SDK's com.tencent.connect.common.UIListenerManager (QQ sign-in needs the QQ app).
package com.tencent.connect.common;

import com.tencent.tauth.IUiListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The listeners of QQ requests that wait for a result, by request code; each is given out once.
 */
public final class UIListenerManager {
    private static final UIListenerManager instance = new UIListenerManager();
    private final Map<Integer, IUiListener> listeners = new HashMap<>();

    public static UIListenerManager getInstance() {
        return instance;
    }

    public synchronized void setListenerWithRequestCode(int requestCode, IUiListener listener) {
        listeners.put(requestCode, listener);
    }

    public synchronized IUiListener getListenerWithRequestCode(int requestCode) {
        return listeners.remove(requestCode);
    }
}
