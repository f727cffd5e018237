package remind.data;

import android.app.Activity;

import app.util.AppUtils;
import app.util.CalendarUtils;
import app.util.DateUtils;

import com.caltarel.remind.bean.msg.OfflineMsg;
import com.caltarel.remind.database.PointLogUpload;
import com.caltarel.remind.database.RealmRemindModel;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmCache;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.internal.RealmNotifier;
import io.realm.z_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.AbstractExecutorService;

public final class RemindUtils {
    /**
     * Syncs the calendar event before the Realm transaction runs, so the calendar is updated even
     * if the transaction later fails.
     */
    public static void addRemind(Activity activity, Realm realm, long remindId, long eventId, String title) {
        CalendarUtils.syncEvent(activity, eventId, title);
        realm.y(new DeleteClickListener(realm, remindId));
    }

    /**
     * Returns reminders with startDate overwritten by the next occurrence after now. Entries
     * without a frequency are kept as stored. Expired or unschedulable repeating entries are
     * dropped.
     */
    public static List<RealmRemindModel> queryUpcomingReminders(Realm realm) {
        ArrayList result = new ArrayList();
        new ArrayList();
        long currentTimeMillis = System.currentTimeMillis();
        RealmQuery query = realm.where(RealmRemindModel.class);
        query.g();
        query.f(currentTimeMillis);
        query.a.f();
        query.j("startDate", 1);
        List results = realm.x(query.c());
        // The four follow-up queries pass 0 to 3, the same frequency values the switch below
        // handles, and all their results are appended to one list.
        RealmQuery query2 = realm.where(RealmRemindModel.class);
        query2.a(0);
        results.addAll(realm.x(query2.c()));
        RealmQuery query3 = realm.where(RealmRemindModel.class);
        query3.a(1);
        results.addAll(realm.x(query3.c()));
        RealmQuery query4 = realm.where(RealmRemindModel.class);
        query4.a(2);
        results.addAll(realm.x(query4.c()));
        RealmQuery query5 = realm.where(RealmRemindModel.class);
        query5.a(3);
        results.addAll(realm.x(query5.c()));
        Iterator it = results.iterator();
        while (it.hasNext()) {
            RealmRemindModel realmRemindModel = (RealmRemindModel) it.next();
            if (realmRemindModel.getFrequency() == null) {
                result.add(realmRemindModel);
            } else if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate() >= currentTimeMillis) {
                // Today's date plus the reminder's own time of day, for example "2024-05-10 " plus
                // "08:30".
                StringBuilder builder = android.support.v4.media.c_2.s(DateUtils.formatDate(currentTimeMillis, "yyyy-MM-dd"), " ");
                builder.append(DateUtils.formatDate(realmRemindModel.getStartDate(), "HH:mm"));
                long nextTime = DateUtils.parseDate(builder.toString(), "yyyy-MM-dd HH:mm");
                Calendar calendar = Calendar.getInstance();
                switch (realmRemindModel.getFrequency()) {
                    case 0:
                        // When today's time has passed, step forward one day at a time (Calendar
                        // field 5 is DATE), for at most 365 days, until a time after now is found.
                        if (nextTime < currentTimeMillis) {
                            for (int i = 0; i < 365; i++) {
                                calendar.add(5, 1);
                                StringBuilder dayBuilder = android.support.v4.media.c_2.s(DateUtils.formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd"), " ");
                                dayBuilder.append(DateUtils.formatDate(realmRemindModel.getStartDate(), "HH:mm"));
                                nextTime = DateUtils.parseDate(dayBuilder.toString(), "yyyy-MM-dd HH:mm");
                                if (nextTime > currentTimeMillis) {
                                    break;
                                }
                            }
                        }
                        if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate() >= nextTime) {
                            realmRemindModel.setStartDate(nextTime);
                            result.add(realmRemindModel);
                        }
                        break;
                    case 1:
                        // Day entries are 0-based from Monday. Example: on a Wednesday (weekday
                        // 3), "0" shifts by 0-3+1 = -2 to Monday, and a past Monday moves on by 7
                        // days. A null list or a non-numeric entry throws.
                        String[] days = realmRemindModel.getDaysOfTheWeek().split(",");
                        ArrayList times = new ArrayList();
                        Calendar calendar2 = Calendar.getInstance();
                        for (String day : days) {
                            calendar2.setTimeInMillis(nextTime);
                            // Field 7 is DAY_OF_WEEK, Sunday=1; this remaps it to Monday=1 through
                            // Sunday=7.
                            int weekday = calendar2.get(7) - 1;
                            if (weekday == 0) {
                                weekday = 7;
                            }
                            calendar2.add(5, Integer.valueOf(day).intValue() - weekday + 1);
                            if (calendar2.getTimeInMillis() < currentTimeMillis) {
                                calendar2.add(5, 7);
                            }
                            if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate() >= calendar2.getTimeInMillis()) {
                                times.add(Long.valueOf(calendar2.getTimeInMillis()));
                            }
                        }
                        times.sort(new Comparator() {
                            @Override // java.util.Comparator
                            public final int compare(Object obj, Object obj2) {
                                return ((Long) obj).longValue() > ((Long) obj2).longValue() ? 1 : -1;
                            }
                        });
                        // No time is added when every candidate falls after the end date, and the
                        // reminder is then dropped.
                        if (times.size() > 0) {
                            realmRemindModel.setStartDate((Long) times.get(0));
                            result.add(realmRemindModel);
                        }
                        break;
                    case 2:
                        // The stored day of the month replaces dd. Example: day "15" on 20 June
                        // gives 15 June, which has passed, so it becomes 15 July (field 2 is
                        // MONTH).
                        builder = android.support.v4.media.c_2.s(DateUtils.formatDate(currentTimeMillis, "yyyy-MM-" + realmRemindModel.getDaysOfTheMonth()), " ");
                        builder.append(DateUtils.formatDate(realmRemindModel.getStartDate(), "HH:mm"));
                        nextTime = DateUtils.parseDate(builder.toString(), "yyyy-MM-dd HH:mm");
                        // The end date is only rechecked when the date rolls forward; a date still
                        // ahead this month is kept unchecked.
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
                        // Same scheme as monthly, using the stored month and day; a past date
                        // rolls forward one year (field 1 is YEAR).
                        StringBuilder yearBuilder = android.support.v4.media.c_2.s(DateUtils.formatDate(currentTimeMillis, android.support.v4.media.c_2.j("yyyy-", realmRemindModel.getMonths(), "-", daysOfTheMonth)), " ");
                        yearBuilder.append(DateUtils.formatDate(realmRemindModel.getStartDate(), "HH:mm"));
                        long yearlyTime = DateUtils.parseDate(yearBuilder.toString(), "yyyy-MM-dd HH:mm");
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
        AppUtils.sortList(result, true);
        return result;
    }

    /**
     * Saves one point-log row and always closes the given Realm, even on exception, so the caller
     * must not reuse it.
     */
    public static void savePointLog(Realm realm, PointLogUpload pointLogUpload) {
        try {
            // When w() is false, the save is wrapped in a() and g(); otherwise it is saved
            // directly.
            if (!realm.w()) {
                realm.a();
                realm.J(pointLogUpload);
                realm.g();
            } else {
                realm.J(pointLogUpload);
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Queues the offline-message write on BaseRealm's executor and returns at once. The Realm is
     * handed to the callback rather than closed here.
     */
    public static void sendOfflineMsg(String userId, OfflineMsg offlineMsg) {
        ArrayList messages = new ArrayList();
        RealmConfiguration defaultRealmConfiguration;
        // The default configuration is read under Realm's lock. The two errors separate a missing
        // Realm.init from a missing default configuration.
        synchronized (Realm.l) {
            defaultRealmConfiguration = Realm.m;
        }
        if (defaultRealmConfiguration == null) {
            if (BaseRealm.h == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        Realm realm = RealmCache.c(defaultRealmConfiguration, Realm.class);
        // The same messages list is given to the transaction and the callback, so both see what
        // the transaction collects.
        OfflineMsgTransaction transaction = new OfflineMsgTransaction(offlineMsg, messages, userId);
        OfflineMsgSuccessCallback callback = new OfflineMsgSuccessCallback(offlineMsg, messages, realm);
        Objects.requireNonNull(realm);
        realm.f();
        if (realm.l()) {
            throw new IllegalStateException("Write transactions on a frozen Realm is not allowed.");
        }
        boolean canDeliver = ((capability.ThreadCapabilities) realm.e.capabilities).canDeliverCallback();
        ((capability.ThreadCapabilities) realm.e.capabilities).checkCanDeliverCallback("Callback cannot be delivered on current thread.");
        RealmConfiguration configuration = realm.c;
        RealmNotifier realmNotifier = realm.e.realmNotifier;
        AbstractExecutorService executor = BaseRealm.i;
        z_2 asyncTransaction = new z_2(realm, configuration, transaction, canDeliver, callback, realmNotifier);
        Objects.requireNonNull(executor);
        executor.submit(new task.BackgroundRunnable(asyncTransaction, 1));
    }

    /**
     * Sets the read status on the message and friend-list entry with this msgId; missing records
     * are skipped. Closes the Realm on both paths, but not if an exception is thrown.
     */
    public static void markMsgRead(Realm realm, String msgId, String readStatus) {
        if (realm.w()) {
            RealmQuery query = realm.where(ChatMessage.class);
            query.b("msgId", msgId);
            ChatMessage chatMessage = (ChatMessage) query.d();
            if (chatMessage != null) {
                chatMessage.setReadStatus(readStatus);
                realm.J(chatMessage);
            }
            RealmQuery query2 = realm.where(FriendListItem.class);
            query2.b("msgId", msgId);
            FriendListItem friendListItem = (FriendListItem) query2.d();
            if (friendListItem != null) {
                friendListItem.setReadStatus(readStatus);
                realm.J(friendListItem);
            }
        } else {
            realm.y(new chat.MsgStatusTransaction(realm, msgId, readStatus));
        }
        realm.close();
    }

    /**
     * True only when one reminder matches both id and userId.
     */
    public static boolean isRemindExists(Realm realm, String id, String userId) {
        RealmQuery query = realm.where(RealmRemindModel.class);
        query.b("id", id);
        query.b("userId", userId);
        return ((RealmRemindModel) query.d()) != null;
    }
}
