package remind.data;

import io.realm.Realm;

/**
 * Gives the app's Realm.
 */
public final class AppContextProvider {

    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
