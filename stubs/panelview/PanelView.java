// Stand-in for the chat panel-switch library's panel view type (the library is not served).
package panelview;

/**
 * A panel that can take the keyboard's place under the chat input.
 */
public interface PanelView {
}
