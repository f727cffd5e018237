package app.common;

import com.caltarel.remind.bean.remind.RemindHistory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gives Gson the full List<RemindHistory> type for the stored title history.
 */
public final class RemindHistoryListType extends TypeToken<List<RemindHistory>> {
}
