package listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.common.AppContext;

import com.caltarel.remind.activity.label.GroupSearchActivity;

/**
 * Title-bar button of the member search: empties the search box of the screen in front.
 */
public final class GroupSearchClearListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Activity activity = AppContext.getCurrentActivity();
        if (activity instanceof GroupSearchActivity) {
            ((EditText) ((GroupSearchActivity) activity).viewBinding.searchEdit).setText("");
        }
    }
}
