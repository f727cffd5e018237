/*
 * Carries the full List<LabelInfo> type so Gson can parse label JSON.
 */
package app.common;

import com.google.gson.reflect.TypeToken;
import com.caltarel.remind.bean.label.LabelInfo;

import java.util.List;

public final class LabelListType extends TypeToken<List<LabelInfo>> {
}
