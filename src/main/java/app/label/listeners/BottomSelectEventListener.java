/*
 * Forwards the tags chosen in the bottom select view to the app's event bus as one event, so other
 * screens can react without holding a reference to this view.
 */
package app.label.listeners;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.view.label.BottomSelectView;

import java.util.List;

import app.event.EventBusHelper;

public final class BottomSelectEventListener implements BottomSelectView.SelectCallback {

    @Override
    public void onSelected(List<String> selectedTags) {
        // Each selection builds a fresh event with code 92 and the tag list; the Object cast picks
        // the constructor overload that takes a general payload.
        new EventBusHelper().dispatch(new EventData(92, (Object) selectedTags));
    }

}
