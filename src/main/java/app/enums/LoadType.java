/*
 * Five load-type constants: initialize, click, page, click-page and API.
 */
package app.enums;

public enum LoadType {
    INITIALIZE,
    CLICK,
    PAGE,
    CLICK_PAGE,
    API
}
