/*
 * Sorts intents into activity starts or broadcasts and supplies a request code.
 */
package app.push;

import android.content.Intent;

public interface PushIntentChecker {

    boolean isStartActivityIntent(Intent intent);

    boolean isBroadcastIntent(Intent intent);

    int getRequestCode();
}
