package app.overlay;

/**
 * One shared instance, created on the first Spotlight construction. SpotlightView reads its label.
 */
public final class OverlayHolder {
    public static OverlayHolder instance;
    public int sequence;
    public String label;
    /** The icon shown above the label. */
    public int iconRes;
}
