/*
 * Observer for MainActivity's active-log upload; both the result and any ApiException are ignored.
 */
package com.caltarel.remind.activity;

import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

/**
 * 上传活跃日志
 */
public final class UploadLogObserver extends BaseObserver<Object> {

    @Override
    public final void onError(ApiException error) {
    }

    @Override
    public final void onNext(Object response) {

    }
}
