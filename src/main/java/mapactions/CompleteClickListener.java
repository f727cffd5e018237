package mapactions;

import android.view.View;

import com.caltarel.remind.activity.map.MapSelectActivity;

/**
 * The toolbar's left area: closes the picker without handing back a place.
 */
public final class CompleteClickListener implements View.OnClickListener {
    public final MapSelectActivity activity;

    public CompleteClickListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
