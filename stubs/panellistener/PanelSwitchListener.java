// Stand-in for the chat panel-switch library's change listener (the library is not served).
package panellistener;

import panelview.PanelView;

/**
 * Told when the keyboard opens, when neither keyboard nor panel is shown, when a panel opens and
 * when a panel's size changes.
 */
public interface PanelSwitchListener {
    void onKeyboard();

    void onNone();

    void onPanel(PanelView panelView);

    void onPanelSizeChange(PanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height);
}
