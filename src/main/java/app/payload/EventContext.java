package app.payload;

import java.util.HashMap;
import java.util.Map;

/**
 * A context sent with an analytics event: data is the pair of the schema name and its values.
 */
public class EventContext {
    public final Map<String, Object> data = new HashMap<>();

    public EventContext(String schema, Map<String, ?> values) {
        data.put("schema", schema);
        data.put("data", values);
    }
}
