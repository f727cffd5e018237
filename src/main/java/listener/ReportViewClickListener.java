package listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap on the report screen's title closes the soft keyboard.
 */
public final class ReportViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
