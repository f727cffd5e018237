// Stand-in for Google Places' com.google.android.libraries.places.widget.AutocompleteActivity (the
// served Places 6.x no longer has this widget).
package com.google.android.libraries.places.widget;

/**
 * The result code of an autocomplete screen that failed.
 */
public final class AutocompleteActivity {
    public static final int RESULT_ERROR = 2;
}
