// Stand-in for Realm Java's io.realm.Realm (10.x), whose real library needs its native Android
// library: the same public API over an in-memory store, one store per configuration in the process.
// As in Realm, each thread has one instance per configuration, counted: getDefaultInstance() adds a
// reference, close() takes one away, and the instance is closed when none is left.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });
    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final RealmStore store;
    private int references;
    /** The tables as they were at beginTransaction; null outside a write transaction. */
    private Map<Class<?>, List<RealmModel>> rollback;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    /** Sets the default configuration to the default builder's, the first time only. */
    public static synchronized void init(Context context) {
        if (!initialized) {
            initialized = true;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
            if (configuration == null) {
                throw new IllegalStateException(initialized
                        ? "Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`."
                        : "Call `Realm.init(Context)` before calling this method.");
            }
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = OPEN.get().computeIfAbsent(configuration.getRealmFileName(), name -> new Realm(configuration));
        realm.references++;
        return realm;
    }

    public boolean isClosed() {
        return references == 0;
    }

    /** Takes one reference away; the last one cancels an open write transaction and closes. */
    @Override
    public void close() {
        if (references > 0 && --references == 0) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            OPEN.get().remove(configuration.getRealmFileName(), this);
        }
    }

    void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkIfValid();
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public boolean isInTransaction() {
        return rollback != null;
    }

    /** Waits while another thread writes, as Realm does. */
    public void beginTransaction() {
        checkIfValid();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getRealmFileName());
        }
        store.writeLock.lock();
        rollback = store.snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        rollback = null;
        store.writeLock.unlock();
    }

    /** Undoes the objects added and deleted since beginTransaction; field changes stay. */
    public void cancelTransaction() {
        checkInTransaction();
        store.restore(rollback);
        rollback = null;
        store.writeLock.unlock();
    }

    /** Runs the transaction and commits it; if it throws, cancels it and rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Runs the transaction on a background thread with that thread's own instance, then calls
     * onSuccess on this thread's Looper; a failure is rethrown there.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        checkIfValid();
        Looper looper = Looper.myLooper();
        if (onSuccess != null && looper == null) {
            throw new IllegalStateException("Callback cannot be delivered on current thread.");
        }
        Handler handler = looper == null ? null : new Handler(looper);
        ASYNC.execute(() -> {
            Realm realm = getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
                if (onSuccess != null) {
                    handler.post(onSuccess::onSuccess);
                }
            } catch (RuntimeException e) {
                if (handler != null) {
                    handler.post(() -> {
                        throw e;
                    });
                }
            } finally {
                realm.close();
            }
        });
    }

    /** Stores a copy and returns it; the object itself stays unmanaged. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (store.indexOf(object) >= 0) {
            return object;
        }
        Field key = RealmStore.primaryKey(object.getClass());
        if (key != null && store.byKey(object.getClass(), key, RealmStore.get(object, key)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + RealmStore.get(object, key));
        }
        E copy = RealmStore.copy(object);
        store.add(copy);
        return copy;
    }

    /** Overwrites the stored object with the same @PrimaryKey value, or stores a copy. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (store.indexOf(object) >= 0) {
            return object;
        }
        Field key = RealmStore.primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        @SuppressWarnings("unchecked")
        E stored = (E) store.byKey(object.getClass(), key, RealmStore.get(object, key));
        if (stored == null) {
            return copyToRealm(object);
        }
        RealmStore.copyFields(object, stored);
        return stored;
    }

    /** Like copyToRealmOrUpdate; a model without @PrimaryKey is added. */
    public void insertOrUpdate(RealmModel object) {
        if (RealmStore.primaryKey(object.getClass()) == null) {
            copyToRealm(object);
        } else {
            copyToRealmOrUpdate(object);
        }
    }

    /** Unmanaged copies: changing them changes nothing stored. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.clear(clazz);
    }
}
