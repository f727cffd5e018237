/*
 * Wraps any non-null object as a Glide cache key, so equality, hashing and the disk-cache digest
 * all come from the wrapped object.
 */
package app.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        super();
        // A null argument fails here with a NullPointerException, so later methods can use object
        // without checks.
        this.object = Objects.requireNonNull(obj, "Argument must not be null");
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey)obj).object);
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObjectKey{object=");
        sb.append(this.object);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // The disk key is the Key.CHARSET bytes of toString(), so two objects with equal strings
        // share a disk entry even when equals would tell them apart.
        digest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }
}
