/*
 * Fragment lifecycle stages, declared in callback order from attach through detach.
 */
package app.lifecycle;

public enum FragmentLifecycleState {
    // @formatter:off
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH;
    // @formatter:on
}
