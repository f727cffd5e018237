// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (the library is not served by any registry).
package com.lxj.xpopup.enums;

/** How a popup's content appears; NoAnimation shows it at once. */
public enum PopupAnimation {
    ScaleAlphaFromCenter, ScrollAlphaFromBottom, NoAnimation
}
