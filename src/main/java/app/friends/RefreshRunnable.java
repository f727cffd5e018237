/*
 * Runnable that calls the owner fragment's loadAllFriendLocations when run.
 */
package app.friends;

public final class RefreshRunnable implements Runnable {

    public final LocationShareFragment owner;

    public RefreshRunnable(LocationShareFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadAllFriendLocations();
    }
}
