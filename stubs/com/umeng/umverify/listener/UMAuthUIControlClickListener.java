// Stand-in for Umeng's com.umeng.umverify.listener.UMAuthUIControlClickListener (one-click login is a carrier service).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
