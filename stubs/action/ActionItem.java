// Stand-in for the overlay library's action item (an action button of its notice overlay); the
// app's overlay only keeps an array of them and reads no member.
package action;

/**
 * One action button of an overlay notice.
 */
public final class ActionItem {
}
