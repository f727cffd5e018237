// Stand-in for the chat panel-switch library's panel container (the library is not served).
package panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area under the chat input that holds the panels.
 */
public class ContainerPanel extends FrameLayout implements PanelView {
    public ContainerPanel(Context context) {
        super(context);
    }

    public ContainerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
