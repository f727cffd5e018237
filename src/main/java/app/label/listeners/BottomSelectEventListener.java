package app.label.listeners;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.view.label.BottomSelectView;

import java.util.List;

import event.EventBusHelper;

public final class BottomSelectEventListener implements BottomSelectView.OnTagsSelectedListener {

    @Override
    public void onTagsSelected(List<String> selectedTags) {
        // The selected tag list is forwarded as-is in event 92; no copy is made here.
        new EventBusHelper().post(new EventData(92, (Object) selectedTags));
    }

}
