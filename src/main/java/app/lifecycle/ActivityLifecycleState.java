/*
 * Activity lifecycle stages, declared in callback order from create to destroy.
 */
package app.lifecycle;

public enum ActivityLifecycleState {
    // @formatter:off
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY;
    // @formatter:on
}
