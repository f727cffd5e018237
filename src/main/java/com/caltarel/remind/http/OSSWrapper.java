/*
 * Uploads files to Alibaba Cloud OSS through a single shared instance. initClient builds an
 * OSSClient from the STS key, secret and token in an OssConfig and keeps both. isTokenExpiration
 * checks that config, and loadFile sends a PutObjectRequest asynchronously. A successful upload is
 * announced on the event bus with the URL from urlOf, and failures are shown as toasts.
 */
package com.caltarel.remind.http;

import app.event.EventBusHelper;

import app.util.ToastUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.OssConfig;

/**
 * 阿里云OSS 帮助类
 */
public class OSSWrapper {
    /**
     * 上传头像图片路径
     */
    public static final String AVATAR_FILE_TYPE = "image/avatar/";
    /**
     * 上传语音文件路径
     */
    public final static String SOUND_FILE_TYPE = "file/interphone/";
    /**
     * 上传反馈图片路径
     */
    public final static String FEED_BACK_FILE_TYPE = "image/feedback/";


    public final static String BUCKET_NAME = "noteheadpic";

    /**
     * Created eagerly when the class loads; with the private constructor, this is the only
     * instance, reached through getInstance.
     */
    private final static OSSWrapper WRAPPER = new OSSWrapper();

    /**
     * Both are set together by initClient and stay null until it gets a non-null config;
     * isTokenExpiration and loadFile depend on them.
     */
    private OSSClient mClient = null;
    private OssConfig config = null;

    private OSSWrapper() {

    }

    /**
     * A null config leaves the current client untouched and returns it, which is null before any
     * successful call; otherwise a new client replaces the old one.
     */
    public OSSClient initClient(OssConfig config) {
        if (config == null) {
            return this.mClient;
        }
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider
                (config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken());
        mClient = new OSSClient(MyApplication.instance, RetrofitApiFactory.serverUrl("https://oss-cn-hangzhou.aliyuncs.com"), credentialProvider);
        this.config = config;
        return this.mClient;
    }


    public boolean isTokenExpiration() {
        if (mClient == null) {
            return true;
        }
        if (config == null) {
            return true;
        }
        // Expiration is read as epoch milliseconds: a stored value of 1000 is earlier than any
        // current time, so the token counts as expired; a non-numeric value throws
        // NumberFormatException.
        return Long.parseLong(config.getExpiration()) < System.currentTimeMillis();
    }

    /** The public URL of an uploaded object: the upload host and the object key. */
    public static String urlOf(String objectKey) {
        return RetrofitApiFactory.serverUrl("https://uploads.remind.example") + "/" + objectKey;
    }

    public static OSSWrapper getInstance() {
        return WRAPPER;
    }

    public OSSClient getClient() {
        return mClient;
    }

    public void loadFile(final PutObjectRequest requestPost) {
        // mClient is null until initClient gets a config, so calling this earlier throws
        // NullPointerException.
        this.mClient.asyncPutObject(requestPost, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                new EventBusHelper().dispatch(new EventData(27, urlOf(request.getObjectKey())));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    ToastUtils.showToast(clientException.getMessage());
                }
                // Both client and service errors are shown to the user.
                if (serviceException != null) {
                    serviceException.printStackTrace();
                    ToastUtils.showToast(serviceException.getMessage());
                }
            }
        });
    }

}
