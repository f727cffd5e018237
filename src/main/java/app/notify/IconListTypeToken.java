/*
 * Captures the generic List<IconData> type so Gson can read a cached emoji list back as a typed
 * list.
 */
package app.notify;

import com.google.gson.reflect.TypeToken;
import com.caltarel.remind.bean.IconData;

import java.util.List;

public final class IconListTypeToken extends TypeToken<List<IconData>> {
}
