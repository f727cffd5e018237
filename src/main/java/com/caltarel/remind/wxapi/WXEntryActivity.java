package com.caltarel.remind.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.caltarel.remind.MyApplication;
import com.caltarel.remind.bean.EventData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.event.EventBusHelper;

/**
 * WeChat opens this screen with its answer. A granted sign-in hands its code on as event 30
 * (MainActivity logs in with it; the account-safety screen binds it).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            new EventBusHelper().dispatch(new EventData(30, ((SendAuth.Resp) resp).code));
        }
    }
}
