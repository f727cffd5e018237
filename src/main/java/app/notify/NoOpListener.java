package app.notify;

/**
 * Ignores every event and its arguments.
 */
public final class NoOpListener implements tc.a_2.a_3 {
    @Override
    public final void call(Object... objects) {
    }
}
