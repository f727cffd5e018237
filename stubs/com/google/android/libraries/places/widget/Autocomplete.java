// Stand-in for Google Places' com.google.android.libraries.places.widget.Autocomplete (the served
// Places 6.x no longer has this widget).
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

/**
 * Reads the autocomplete screen's result: the Place under the extra "place", or with
 * AutocompleteActivity.RESULT_ERROR the message under "status_message".
 */
public final class Autocomplete {
    public static Place getPlaceFromIntent(Intent intent) {
        return (Place) intent.getSerializableExtra("place");
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(CommonStatusCodes.ERROR, intent == null ? null : intent.getStringExtra("status_message"));
    }
}
