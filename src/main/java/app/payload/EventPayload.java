package app.payload;

import java.util.HashMap;
import java.util.Map;

/**
 * The key-value body of one analytics event. Text values that are null or empty are left out.
 */
public class EventPayload {
    public final HashMap<String, Object> map = new HashMap<>();

    public void add(String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    public void addObject(String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    public void addMap(Map<String, ?> values) {
        if (values != null) {
            map.putAll(values);
        }
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
