/*
 * Static Realm helpers for reminders, chat messages, point logs and offline messages. Several of
 * them close the Realm the caller passes in before returning, so that Realm is handed over rather
 * than borrowed. Writes either join a transaction already open on that Realm or open their own.
 * The main routine reads reminders, works out the next occurrence of each repeating one, and
 * returns detached copies carrying that time as startDate.
 */
package remind.data;

import android.app.Activity;

import app.util.AppUtils;
import app.util.CalendarUtils;
import app.util.DateUtils;

import com.caltarel.remind.bean.msg.OfflineMsg;
import com.caltarel.remind.database.PointLogUpload;
import com.caltarel.remind.database.RealmRemindModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class RemindUtils {
    /**
     * Calls CalendarUtils.deleteEvent for eventId and title first, then runs DeleteClickListener
     * with the Realm and remindId as a synchronous write transaction; the Realm stays open.
     */
    public static void addRemind(Activity activity, Realm realm, long remindId, long eventId, String title) {
        CalendarUtils.deleteEvent(activity, eventId, title);
        realm.executeTransaction(new DeleteClickListener(realm, remindId));
    }

    /**
     * Gathers one-off reminders (null frequency) that start now or later, sorted by startDate,
     * then every reminder with frequency 0, 1, 2 or 3. Each row is a copyFromRealm copy, so
     * setStartDate below changes only the returned object, not the database. A repeating reminder
     * is kept only if it has a next occurrence within its end date. Rows with any other frequency
     * are never queried.
     */
    public static List<RealmRemindModel> queryUpcomingReminders(Realm realm) {
        ArrayList result = new ArrayList();
        new ArrayList();
        // This single clock reading serves as "now" for every comparison below.
        long currentTimeMillis = System.currentTimeMillis();
        RealmQuery query = realm.where(RealmRemindModel.class);
        query.isNull("frequency");
        query.greaterThanOrEqualTo("startDate", currentTimeMillis);
        query.sort("startDate", Sort.ASCENDING);
        List results = realm.copyFromRealm(query.findAll());
        RealmQuery query2 = realm.where(RealmRemindModel.class);
        query2.equalTo("frequency", 0);
        results.addAll(realm.copyFromRealm(query2.findAll()));
        RealmQuery query3 = realm.where(RealmRemindModel.class);
        query3.equalTo("frequency", 1);
        results.addAll(realm.copyFromRealm(query3.findAll()));
        RealmQuery query4 = realm.where(RealmRemindModel.class);
        query4.equalTo("frequency", 2);
        results.addAll(realm.copyFromRealm(query4.findAll()));
        RealmQuery query5 = realm.where(RealmRemindModel.class);
        query5.equalTo("frequency", 3);
        results.addAll(realm.copyFromRealm(query5.findAll()));
        Iterator it = results.iterator();
        while (it.hasNext()) {
            RealmRemindModel realmRemindModel = (RealmRemindModel) it.next();
            // A null frequency marks a one-off; the query already limited these to startDate >=
            // now, so they are kept unchanged.
            if (realmRemindModel.getFrequency() == null) {
                result.add(realmRemindModel);
            } else if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate() >= currentTimeMillis) {
                // The candidate is today's date joined with the reminder's own hour and minute: a
                // 08:30 reminder checked at 14:00 yields today 08:30, which has already passed.
                StringBuilder builder = new StringBuilder().append(DateUtils.formatMillis(currentTimeMillis, "yyyy-MM-dd")).append(" ");
                builder.append(DateUtils.formatMillis(realmRemindModel.getStartDate(), "HH:mm"));
                long nextTime = DateUtils.parseDateWithPattern(builder.toString(), "yyyy-MM-dd HH:mm");
                Calendar calendar = Calendar.getInstance();
                switch (realmRemindModel.getFrequency()) {
                    case 0:
                        // When today's slot has passed, the calendar (starting at now) moves one
                        // day ahead (field 5, DAY_OF_MONTH) at a time and date plus HH:mm is
                        // rebuilt until it is later than now; in the 08:30 example this stops at
                        // tomorrow 08:30. The loop stops after 365 steps.
                        if (nextTime < currentTimeMillis) {
                            for (int i = 0; i < 365; i++) {
                                calendar.add(5, 1);
                                StringBuilder dayBuilder = new StringBuilder().append(DateUtils.formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd")).append(" ");
                                dayBuilder.append(DateUtils.formatMillis(realmRemindModel.getStartDate(), "HH:mm"));
                                nextTime = DateUtils.parseDateWithPattern(dayBuilder.toString(), "yyyy-MM-dd HH:mm");
                                if (nextTime > currentTimeMillis) {
                                    break;
                                }
                            }
                        }
                        // The chosen daily time must also fall on or before the end date,
                        // otherwise the reminder is left out.
                        if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate() >= nextTime) {
                            realmRemindModel.setStartDate(nextTime);
                            result.add(realmRemindModel);
                        }
                        break;
                    case 1:
                        // daysOfTheWeek is split on commas and each entry is parsed as an integer;
                        // each entry yields one candidate date, and a non-numeric entry makes
                        // Integer.valueOf throw.
                        String[] days = realmRemindModel.getDaysOfTheWeek().split(",");
                        ArrayList times = new ArrayList();
                        Calendar calendar2 = Calendar.getInstance();
                        for (String day : days) {
                            // Resetting to today's slot for every entry keeps the shifts from
                            // adding up.
                            calendar2.setTimeInMillis(nextTime);
                            // DAY_OF_WEEK (field 7) runs from Sunday=1 to Saturday=7; subtracting
                            // 1 and mapping 0 to 7 gives Monday=1 through Sunday=7.
                            int weekday = calendar2.get(7) - 1;
                            if (weekday == 0) {
                                weekday = 7;
                            }
                            // The shift is day - weekday + 1 days: with today a Wednesday (3) and
                            // entry "5", the date moves 3 days ahead; a negative shift moves back.
                            calendar2.add(5, Integer.valueOf(day).intValue() - weekday + 1);
                            // A candidate that is earlier than now is pushed one week later.
                            if (calendar2.getTimeInMillis() < currentTimeMillis) {
                                calendar2.add(5, 7);
                            }
                            if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate() >= calendar2.getTimeInMillis()) {
                                times.add(Long.valueOf(calendar2.getTimeInMillis()));
                            }
                        }
                        // Ascending sort puts the soonest candidate at index 0; if every candidate
                        // fell past the end date, the list is empty and the reminder is dropped.
                        times.sort(new Comparator() {
                            @Override // java.util.Comparator
                            public final int compare(Object obj, Object obj2) {
                                return ((Long) obj).longValue() > ((Long) obj2).longValue() ? 1 : -1;
                            }
                        });
                        if (times.size() > 0) {
                            realmRemindModel.setStartDate((Long) times.get(0));
                            result.add(realmRemindModel);
                        }
                        break;
                    case 2:
                        // Monthly: the stored daysOfTheMonth text is placed in the format pattern
                        // after the current year and month, then the reminder's HH:mm is appended.
                        builder = new StringBuilder().append(DateUtils.formatMillis(currentTimeMillis, "yyyy-MM-" + realmRemindModel.getDaysOfTheMonth())).append(" ");
                        builder.append(DateUtils.formatMillis(realmRemindModel.getStartDate(), "HH:mm"));
                        nextTime = DateUtils.parseDateWithPattern(builder.toString(), "yyyy-MM-dd HH:mm");
                        // If that slot has passed, exactly one month (field 2, MONTH) is added and
                        // the end date is checked; a slot still ahead is used without an end-date
                        // check.
                        if (nextTime < currentTimeMillis) {
                            calendar.setTimeInMillis(nextTime);
                            calendar.add(2, 1);
                            nextTime = calendar.getTimeInMillis();
                            if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate() >= nextTime) {
                                realmRemindModel.setStartDate(nextTime);
                                result.add(realmRemindModel);
                            }
                        } else {
                            realmRemindModel.setStartDate(nextTime);
                            result.add(realmRemindModel);
                        }
                        break;
                    case 3:
                        String daysOfTheMonth = realmRemindModel.getDaysOfTheMonth();
                        // Yearly: the stored months and daysOfTheMonth both go into the pattern
                        // after the current year, followed by the reminder's HH:mm.
                        StringBuilder yearBuilder = new StringBuilder().append(DateUtils.formatMillis(currentTimeMillis, ("yyyy-" + realmRemindModel.getMonths() + "-" + daysOfTheMonth))).append(" ");
                        yearBuilder.append(DateUtils.formatMillis(realmRemindModel.getStartDate(), "HH:mm"));
                        long yearlyTime = DateUtils.parseDateWithPattern(yearBuilder.toString(), "yyyy-MM-dd HH:mm");
                        // A past slot moves one year ahead (field 1, YEAR) and must then pass the
                        // end-date check; a future slot is used as it is.
                        if (yearlyTime < currentTimeMillis) {
                            calendar.setTimeInMillis(yearlyTime);
                            calendar.add(1, 1);
                            yearlyTime = calendar.getTimeInMillis();
                            if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate() >= yearlyTime) {
                                realmRemindModel.setStartDate(yearlyTime);
                                result.add(realmRemindModel);
                            }
                        } else {
                            realmRemindModel.setStartDate(yearlyTime);
                            result.add(realmRemindModel);
                        }
                        break;
                }
            }
        }
        // The combined list goes through AppUtils.sortList with true before it is returned.
        AppUtils.sortList(result, true);
        return result;
    }

    /**
     * Inserts or replaces the point log. The finally block closes the Realm even if the write
     * throws, so the caller must not reuse it.
     */
    public static void savePointLog(Realm realm, PointLogUpload pointLogUpload) {
        try {
            // Outside a write transaction the save gets one of its own; otherwise it is saved
            // directly.
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
                realm.insertOrUpdate(pointLogUpload);
                realm.commitTransaction();
            } else {
                realm.insertOrUpdate(pointLogUpload);
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Queues the offline-message write on Realm's background thread and returns at once. The Realm is
     * handed to the callback rather than closed here.
     */
    public static void sendOfflineMsg(String userId, OfflineMsg offlineMsg) {
        // The same list goes to both the transaction and the success callback, so the async write
        // and the callback share it.
        ArrayList messages = new ArrayList();
        Realm realm = Realm.getDefaultInstance();
        OfflineMsgTransaction transaction = new OfflineMsgTransaction(offlineMsg, messages, userId);
        OfflineMsgSuccessCallback callback = new OfflineMsgSuccessCallback(offlineMsg, messages, realm);
        realm.executeTransactionAsync(transaction, callback);
    }

    /**
     * Sets readStatus on the first ChatMessage and the first FriendListItem that carry this msgId;
     * either may be missing, and a missing one is skipped.
     */
    public static void markMsgRead(Realm realm, String msgId, String readStatus) {
        // If a transaction is already open, the edits run inside it; otherwise
        // chat.MsgStatusTransaction runs as a synchronous transaction with the same Realm, msgId
        // and readStatus.
        if (realm.isInTransaction()) {
            RealmQuery query = realm.where(ChatMessage.class);
            query.equalTo("msgId", msgId);
            ChatMessage chatMessage = (ChatMessage) query.findFirst();
            if (chatMessage != null) {
                chatMessage.setReadStatus(readStatus);
                realm.insertOrUpdate(chatMessage);
            }
            RealmQuery query2 = realm.where(FriendListItem.class);
            query2.equalTo("msgId", msgId);
            FriendListItem friendListItem = (FriendListItem) query2.findFirst();
            if (friendListItem != null) {
                friendListItem.setReadStatus(readStatus);
                realm.insertOrUpdate(friendListItem);
            }
        } else {
            realm.executeTransaction(new chat.MsgStatusTransaction(realm, msgId, readStatus));
        }
        // The Realm is closed on both paths, so the caller hands it over.
        realm.close();
    }

    /**
     * Sets the data of the message with this msgId, if it is stored, and closes the Realm.
     */
    public static void updateMsgData(Realm realm, String msgId, String data) {
        try {
            // Unlike savePointLog, this always begins its own transaction, so the Realm must not
            // already be inside one.
            realm.beginTransaction();
            RealmQuery query = realm.where(ChatMessage.class);
            query.equalTo("msgId", msgId);
            ChatMessage chatMessage = (ChatMessage) query.findFirst();
            if (chatMessage != null) {
                chatMessage.setData(data);
                realm.insertOrUpdate(chatMessage);
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Returns true when a reminder matches both id and userId; the Realm is left open for the
     * caller.
     */
    public static boolean isRemindExists(Realm realm, String id, String userId) {
        RealmQuery query = realm.where(RealmRemindModel.class);
        query.equalTo("id", id);
        query.equalTo("userId", userId);
        return ((RealmRemindModel) query.findFirst()) != null;
    }
}
