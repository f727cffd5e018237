/*
 * Shows an app-update prompt whose title, feature text, version line and cancellability come from
 * fields set by setUpdateInfo. setUpdateInfo therefore has to be called before show(). Confirming
 * opens the download address with a view intent from the current activity. Declining stores the
 * server's minor version and closes the listener's dialog. A forced update hides the decline
 * button and cannot be cancelled.
 */
package com.caltarel.remind.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PrefUtils;

import com.caltarel.remind.bean.AppVersion;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.R;

import app.ui.binding.LocationSearchFriendBinding;

import app.common.AppContext;
import app.common.RemindUtils;
import app.common.VersionUpdateListener;

import app.view.finder.ViewFinder;

public class AppUpdateDialog extends Dialog {

    public Context context;
    
    public LocationSearchFriendBinding binding;
    
    /**
     * This default is used only if setUpdateInfo is never called. Otherwise it is replaced by the
     * version's update address.
     */
    public String downloadUrl = "https://www.app-host.example/download/app.apk";
    
    /**
     * Read in onCreate and in setupViews. Setting it after the dialog is shown has no effect until
     * the next show().
     */
    public boolean forceUpdate = false;
    
    public String features;
    
    public String title;
    
    public String majorVersion;
    
    /**
     * The cancel handler casts this to VersionUpdateListener. Any other implementation throws a
     * ClassCastException there.
     */
    public UpdateCallback callback;

    public AppUpdateDialog(Context context) {
        super(context, 2131886316);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131493009, null, false);
        // Each step sets id to the view it looks up next. A null lookup falls through to the
        // exception, which names that resource.
        int id = 2131296535;
        RoundLayout cencelBtn = (RoundLayout) ViewFinder.findChildViewById(view, 2131296535);
        if (cencelBtn != null) {
            id = 2131296536;
            TextView cencelText = (TextView) ViewFinder.findChildViewById(view, 2131296536);
            if (cencelText != null) {
                id = R.id.content;
                TextView contentText = (TextView) ViewFinder.findChildViewById(view, R.id.content);
                if (contentText != null) {
                    id = 2131296598;
                    RoundLayout okBtn = (RoundLayout) ViewFinder.findChildViewById(view, 2131296598);
                    if (okBtn != null) {
                        id = 2131296599;
                        TextView okText = (TextView) ViewFinder.findChildViewById(view, 2131296599);
                        if (okText != null) {
                            id = 2131297396;
                            RelativeLayout okTitle = (RelativeLayout) ViewFinder.findChildViewById(view, 2131297396);
                            if (okTitle != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                                if (title != null) {
                                    id = 2131297489;
                                    RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131297489);
                                    if (topLayout != null) {
                                        id = 2131297719;
                                        TextView version = (TextView) ViewFinder.findChildViewById(view, 2131297719);
                                        if (version != null) {
                                            binding = new LocationSearchFriendBinding((RelativeLayout) view, cencelBtn, cencelText, contentText, okBtn, okText, okTitle, title, topLayout, version);
                                            setContentView(binding.getRoot());
                                            Window window = this.getWindow();
                                            WindowManager.LayoutParams params = window.getAttributes();
                                            params.width = (int) ((double) context.getResources().getDisplayMetrics().widthPixels * 1.0D);
                                            // A dim amount of 0.5 half-darkens the screen behind
                                            // the prompt. The width factor of 1.0 keeps the full
                                            // screen width.
                                            params.dimAmount = 0.5F;
                                            window.setAttributes(params);
                                            setupViews();
                                            setCanceledOnTouchOutside(false);
                                            // A forced update blocks the back button. Outside
                                            // touches are blocked in every case.
                                            setCancelable(!forceUpdate);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public final void setupViews() {
        // An empty title or empty features leave the layout's defaults unchanged. The content view
        // is made visible only when there are features to show.
        if (!TextUtils.isEmpty(title)) ((TextView)this.binding.title).setText(title);
        
        if (!TextUtils.isEmpty(features)) {
            ((TextView)this.binding.content).setText(features);
            ((TextView)this.binding.content).setVisibility(View.VISIBLE);
        }
        
        if (!TextUtils.isEmpty(null)) binding.okText.setText(null);
        
        // a forced update can only be confirmed
        if (forceUpdate) {
            // With the decline button and its spacer hidden, the confirm button is the only way
            // out of the dialog.
            binding.cancelButton.setVisibility(View.GONE);
            ((RelativeLayout) binding.spacerLayout).setVisibility(View.GONE);
        }
        
        // A null majorVersion is written as the text "null" by StringBuilder.
        setCancelable(!forceUpdate);
        ((TextView) binding.version).setText(new StringBuilder().append("版本号：").append(this.majorVersion).toString());
        ((RoundLayout) binding.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog stays open after launching the intent. The intent starts from
                // AppContext's current activity rather than from the dialog's context.
                Uri uri = Uri.parse(AppUpdateDialog.this.downloadUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                AppContext.getCurrentActivity().startActivity(intent);
                UpdateCallback callback = AppUpdateDialog.this.callback;
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppUpdateDialog.this.dismiss();
                if (AppUpdateDialog.this.callback != null) {
                    VersionUpdateListener callback = (VersionUpdateListener)AppUpdateDialog.this.callback;
                    // The minor version must be a plain integer string, or parseInt throws
                    // NumberFormatException. The stored value is kept under the server-version key
                    // for later checks.
                    PrefUtils.putInt(AppContext.getCurrentActivity(), RemindUtils.serverAppVersionKey, Integer.parseInt(callback.appVersion.getMinor()));
                    // The listener's own dialog reference is dismissed too, after the dismiss
                    // above.
                    callback.dialog.dismiss();
                }

            }
        });
    }
    
    @Override
    public final void show() {
        // Calling setupViews after super.show() updates the text and listeners from the current
        // fields each time the dialog is shown.
        super.show();
        setupViews();
    }
    
    /**
     * Copies the version's address, features and major version, and picks the forced or optional
     * title from force.
     */
    public final void setUpdateInfo(boolean force, AppVersion appVersion) {
        forceUpdate = force; 
        downloadUrl = appVersion.getUpdateAddress(); 
        features = appVersion.getFeatures(); 
        majorVersion = appVersion.getMajor(); 
        this.title = force ? "强制升级" : "有新的更新";
    }
    
    /**
     * This interface has no methods. The cancel handler casts an implementation to
     * VersionUpdateListener to reach the version and its dialog.
     */
    public interface UpdateCallback {
        
    }
}
