package app.map;

/**
 * Posted shortly after map setup, once the map view is laid out: moves the camera to the own fix
 * (nothing happens while there is none).
 */
public final class DelayedMapInit implements Runnable {
    public final MapController controller;

    public DelayedMapInit(MapController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.zoomToLocation(false);
    }
}
