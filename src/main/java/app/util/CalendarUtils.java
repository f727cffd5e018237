/*
 * Writes a reminder into the system calendar provider as one event with up to two alert rows, and
 * removes events that match a title and time. insertEvent builds the event columns from the model
 * and turns its frequency and weekday list into an RRULE string. It inserts the event, then uses
 * the returned event id to attach reminders. It returns that id, or -1 when there is no context or
 * the insert fails. deleteEvent scans all event rows and deletes those whose title and dtend equal
 * the arguments, matching insertEvent setting DTEND to the start time.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.caltarel.remind.database.RealmRemindModel;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    public static long insertEvent(Context context, RealmRemindModel remindModel) {
        if (context == null) {
            return -1;
        }
        // The Calendar round-trip leaves the value unchanged, so start is the model's start date
        // in epoch milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(remindModel.getStartDate());
        long start = calendar.getTime().getTime();
        ContentValues event = new ContentValues();
        //设置事件标题
        event.put(CalendarContract.Events.TITLE, remindModel.getTitle());
        //设置事件内容
        event.put(CalendarContract.Events.DESCRIPTION, TextUtils.isEmpty(remindModel.getNotes()) ? "" : remindModel.getNotes() + "\n请前往小在乎APP查看详情");
        // Events always go into calendar id 1. STATUS 1 is the provider's confirmed status.
        event.put(CalendarContract.Events.CALENDAR_ID, 1);
        event.put(CalendarContract.Events.STATUS, 1);
        event.put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, true);
        event.put(CalendarContract.Events.DTSTART, start);
        //添加事件结束时间
        event.put(CalendarContract.Events.DTEND, start);
        event.put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
        event.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        //添加事件时区
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        // A null frequency writes no RRULE, so the event occurs once. Codes are 0 daily, 1 weekly
        // on listed days, 2 monthly and 3 yearly. Any other code leaves recurring empty, and it is
        // still written, with UNTIL appended when an end date exists.
        if (remindModel.getFrequency() != null) {
            String recurring = "";
            switch (remindModel.getFrequency()) {
                case 0:
                    recurring = "FREQ=DAILY";
                    break;
                case 1:
                    // Weekly rules start weeks on Sunday and end with ';' so BYDAY can be appended
                    // directly.
                    recurring = "FREQ=WEEKLY;WKST=SU;";
                    StringBuilder days = new StringBuilder("BYDAY=");
                    // daysOfTheWeek is a comma list of digits, with 0 for Monday through 6 for
                    // Sunday. For example, "0,2,4" becomes FREQ=WEEKLY;WKST=SU;BYDAY=MO,WE,FR.
                    String[] frequencyDays = remindModel.getDaysOfTheWeek().split(",");
                    for (int i = 0; i < frequencyDays.length; i++) {
                        String day = frequencyDays[i];
                        switch (day) {
                            case "0":
                                day = "MO";
                                break;
                            case "1":
                                day = "TU";
                                break;
                            case "2":
                                day = "WE";
                                break;
                            case "3":
                                day = "TH";
                                break;
                            case "4":
                                day = "FR";
                                break;
                            case "5":
                                day = "SA";
                                break;
                            case "6":
                                day = "SU";
                                break;
                            default:
                                // An unrecognized token contributes nothing except its separating
                                // comma.
                                day = "";
                                break;
                        }
                        if (i != frequencyDays.length - 1) {
                            day = day + ",";
                        }
                        days.append(day);
                    }
                    recurring += days;
                    break;
                case 2:
                    recurring = "FREQ=MONTHLY";
                    break;
                case 3:
                    recurring = "FREQ=YEARLY";
                    break;
                default:
                    break;
            }
            // Both null and 0 mean no end date. UNTIL takes the end date's local calendar day as
            // yyyyMMdd and appends T000000Z.
            if (remindModel.getEndDate() != null && remindModel.getEndDate() != 0) {
                String endDate;
                endDate = DateUtils.formatMillis(remindModel.getEndDate(), "yyyyMMdd") + "T000000Z";
                recurring += ";UNTIL=" + endDate;
            }
            event.put(CalendarContract.Events.RRULE, recurring);
        }
        Uri newEvent = context.getContentResolver()
                .insert(Uri.parse("content://com.android.calendar/events"), event);
        // A null URI means the insert failed. Otherwise the URI's trailing id is used for both
        // reminder rows and the return value.
        if (newEvent == null) {
            return -1;
        }
        ContentValues advanceValues;
        /*
         * Android 12 及以上系统，若提醒时间为0则改为提前1分钟. 其他情况保持用户自定义时间.
         * */
        boolean handle4HuaweiAndroid12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        /*
         * 若提醒的时间不为-1则添加至系统日历的提醒中
         * */
        if (remindModel.getAdvanceRemindMinute() != -1) {
            // A minute value of -1 means no reminder of that kind. On Android 12 (API 31) and
            // above, a 0-minute reminder is written as 1 minute ahead; below that, 0 is kept.
            advanceValues = new ContentValues();
            advanceValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
            advanceValues.put(CalendarContract.Reminders.MINUTES,
                    handle4HuaweiAndroid12 && remindModel.getAdvanceRemindMinute() == 0 ? 1 :
                            remindModel.getAdvanceRemindMinute());
            advanceValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // Reminder insert results are not checked, so the event id is returned even if a
            // reminder row fails.
            context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), advanceValues);
        }
        if (remindModel.getQuadraticRemindMinute() != -1) {
            ContentValues quadraticValues = new ContentValues();
            quadraticValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
            // This applies the same rule as the first reminder in negated form: keep the stored
            // minutes unless the device is on API 31 or above and the value is 0, in which case
            // use 1.
            quadraticValues.put(CalendarContract.Reminders.MINUTES,
                    !handle4HuaweiAndroid12 || remindModel.getQuadraticRemindMinute() != 0 ? remindModel.getQuadraticRemindMinute() : 1L);
            quadraticValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), quadraticValues);
        }
        return ContentUris.parseId(newEvent);
    }

    public static void deleteEvent(Context context, long dateTime, String title) {
        if (context == null) return;
        Uri calendarUri = Uri.parse("content://com.android.calendar/events");
        // Queries every event row without a selection and filters in Java. A null cursor ends the
        // method with nothing deleted.
        Cursor eventCursor = context.getContentResolver().query(calendarUri, null, null, null, null);
        if (eventCursor == null) {
            if (eventCursor != null)
                eventCursor.close();
            return;
        }
        try {
            // An empty result returns early, and the finally block still closes the cursor.
            if (eventCursor.getCount() <= 0) return;
            eventCursor.moveToFirst();
            while (!eventCursor.isAfterLast()) {
                final int columnIndex = eventCursor.getColumnIndex("_id");
                @SuppressLint("Range") final int id = eventCursor.getInt(columnIndex);
                final String oldTitle = eventCursor.getString(eventCursor.getColumnIndex("title"));
                final long oldDateTime = eventCursor.getLong(eventCursor.getColumnIndex("dtend"));

                // A match needs an equal, non-null title and a dtend exactly equal to dateTime in
                // milliseconds. Callers must therefore pass the same start value that insertEvent
                // used.
                if (oldTitle != null && oldTitle.equals(title) && dateTime == oldDateTime) {
                    Uri uri = ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/events"), id);
                    // delete returns the number of rows removed. A result of -1 stops the scan;
                    // any other result continues on to later matches.
                    if (context.getContentResolver().delete(uri, null, null) == -1)
                        break;
                }
                eventCursor.moveToNext();
            }
        } finally {
            eventCursor.close();
        }
    }
}
