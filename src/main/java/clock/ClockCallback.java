package clock;

/**
 * Callback a ClockSource is given; the code declares it and calls nothing on it.
 */
public interface ClockCallback {
}
