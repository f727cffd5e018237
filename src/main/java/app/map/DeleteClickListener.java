package app.map;

/**
 * Posted shortly after the first own fix: puts the user's own avatar on the map at that fix.
 * updateAvatar does nothing outside avatar mode.
 */
public final class DeleteClickListener implements Runnable {
    public final MapController controller;

    public DeleteClickListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        MapController c = controller;
        if (c.lastLocation != null) {
            c.updateAvatar(c.lastLocation.getLatitude(), c.lastLocation.getLongitude(), null);
        }
    }
}
