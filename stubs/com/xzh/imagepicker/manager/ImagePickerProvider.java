// Stand-in for the xzh image picker's com.xzh.imagepicker.manager.ImagePickerProvider (no registry
// serves the library).
package com.xzh.imagepicker.manager;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * The picker's FileProvider; its authority is the app's package name plus ".FileProvider".
 */
public class ImagePickerProvider extends FileProvider {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".FileProvider";
    }
}
