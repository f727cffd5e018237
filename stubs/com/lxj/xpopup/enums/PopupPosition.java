// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (the library is not served by any registry).
package com.lxj.xpopup.enums;

/** Where an attached popup opens relative to its anchor view. */
public enum PopupPosition {
    Top, Bottom
}
