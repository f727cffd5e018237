// Stand-in for vivo's com.vivo.push.IPushActionListener (a vendor push service can't be had here).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
