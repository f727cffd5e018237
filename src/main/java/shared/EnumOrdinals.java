package shared;

/**
 * Switch mapping of the enums kept as numbered ints (values counted from 1).
 */
public final class EnumOrdinals {

    /**
     * The 0-based ordinal of the value numbered value.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
