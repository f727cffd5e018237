package app.notify;

public final class PauseListener implements tc.a_2.a_3 {
    public final ConnectionHub hub;

    @Override
    public final void call(Object... objects) {
        // Pausing makes ConnectionHub.connect a no-op and lets disconnect act.
        this.hub.paused = true;
    }

    public PauseListener(ConnectionHub hub) {
        this.hub = hub;
    }
}
