/*
 * Abstract callback that a connection notifies of socket events, and that also carries a
 * content-provider query template. queryAll takes uri, projection, selection and arguments from
 * the subclass, calls beforeQuery, and queries the ContentResolver of the stored Context. The rows
 * come back sorted by datetaken, newest first, and each is turned into a list item by mapRow.
 * queryAll needs context to hold a Context, which only the Context constructor sets.
 */
package app.notify;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

public abstract class SocketCallback {
    public Object context;
    public String url;

    public SocketCallback(Context context) {
        this.context = context;
    }

    /**
     * Returns whatever mapRow produces, null entries included, in the cursor's order.
     */
    public final ArrayList queryAll() {
        ArrayList list = new ArrayList<>();
        ContentResolver contentResolver = ((Context) context).getContentResolver();
        Uri uri = contentUri();
        String[] projection = projection();
        String selection = selection();
        String[] selectionArgs = selectionArgs();
        beforeQuery();
        // A null cursor yields an empty list rather than an error.
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, "datetaken desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(mapRow(cursor));
            }
            cursor.close();
        }
        return list;
    }

    public SocketCallback() {
    }

    public abstract void beforeQuery();
    public abstract String[] projection();
    public abstract Uri contentUri();
    public abstract String selection();
    public abstract String[] selectionArgs();
    public abstract void onOpen();
    public abstract void onMessage(String text);
    public abstract void onDisconnect();
    public abstract void onClose();
    public abstract void onError(Throwable cause);
    public abstract void onConnected();
    public abstract void onReconnecting();
    public abstract Object mapRow(Cursor cursor);
}
