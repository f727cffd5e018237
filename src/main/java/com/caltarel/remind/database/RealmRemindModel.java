/*
 * Realm-persisted reminder record: title, notes, url, pic and teamMember, schedule fields
 * (startDate, endDate, the daysOfTheWeek, daysOfTheMonth and months strings, frequency), the
 * advance and quadratic remind minutes with first and second remind dates, location and calendar
 * data, and sync bookkeeping. oid is the primary key, and every new object gets a fresh ObjectId.
 * Each persisted field is read and written through a realmGet$/realmSet$ pair, and the public
 * getters and setters only delegate to those. msgId and isUpdate are @Ignore fields held only in
 * memory. clone gives a shallow field-by-field copy.
 */
package com.caltarel.remind.database;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import org.bson.types.ObjectId;

public class RealmRemindModel extends RealmObject implements Serializable, Cloneable {

    /**
     * id is a plain String, separate from the oid primary key. Nothing in this class assigns it,
     * so it stays null until setId is called.
     */
    private String id;
    private String userId;

    private String title;
    private String url;
    private String notes;

    @Ignore
    private String msgId;

    private String pic;
    private String teamMember;
    /**
     * startDate is a primitive long that starts at 0; unlike endDate it can never be null.
     */
    private long startDate;

    /**
     * These three schedule values are free-form Strings. No format is checked here, so whatever is
     * passed to their setters is stored unchanged.
     */
    private String daysOfTheWeek;
    private String daysOfTheMonth;
    private String months;

    /**
     * endDate and shareNumber are boxed, so unlike the long and int fields they can be null.
     * Callers that unbox getEndDate() or getShareNumber() must check for null first.
     */
    private Long endDate;
    private Integer shareNumber;

    private int priority;
    private long advanceRemindMinute;

    private long quadraticRemindMinute;
    private long firstRemindDate;
    private long secondRemindDate;

    private int invalid;
    /**
     * syncVersion is a double, and the constructor sets it to 2.0 on every new object.
     */
    private double syncVersion;

    /**
     * Realm allows only one stored record per primary key, and the constructor fills it with a new
     * ObjectId so each fresh model has a distinct key.
     */
    @PrimaryKey
    private ObjectId oid;
    private String groupId;

    /**
     * itemID and frequency are boxed and may be null. location and locationName are separate
     * strings, each set on its own.
     */
    private Integer itemID;
    private Integer frequency;
    private String location;
    private long calendarID;
    private String sound;
    private String locationName;

    @Ignore
    private boolean isUpdate;


    /**
     * Example: new RealmRemindModel() gives advanceRemindMinute 0, quadraticRemindMinute -1,
     * firstRemindDate 0, secondRemindDate -1 and syncVersion 2.0. Every other field except oid
     * keeps its Java default (null, 0 or false).
     */
    public RealmRemindModel() {
        realmSet$oid(new ObjectId());
        realmSet$advanceRemindMinute(0);
        realmSet$quadraticRemindMinute(-1);
        realmSet$firstRemindDate(0);
        realmSet$secondRemindDate(-1);
        realmSet$syncVersion(2.0);
    }

    public String getLocationName() {
        return realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public ObjectId getOid() {
        return realmGet$oid();
    }

    /**
     * Replacing oid changes the primary key, so the new value must not match the oid of another
     * stored record.
     */
    public void setOid(ObjectId id) {
        realmSet$oid(id);
    }

    public String getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(String id) {
        realmSet$groupId(id);
    }

    public long getCalendarID() {
        return realmGet$calendarID();
    }

    public void setCalendarID(long calendarID) {
        realmSet$calendarID(calendarID);
    }

    public long getAdvanceRemindMinute() {
        return realmGet$advanceRemindMinute();
    }

    public void setAdvanceRemindMinute(long advanceRemindMinute) {
        realmSet$advanceRemindMinute(advanceRemindMinute);
    }

    public int getInvalid() {
        return realmGet$invalid();
    }

    /**
     * Despite the is-prefix, returns the stored int, the same value as getInvalid(), so callers
     * compare it against a number rather than a boolean.
     */
    public int isInvalid() {
        return realmGet$invalid();
    }

    public void setInvalid(int invalid) {
        realmSet$invalid(invalid);
    }

    public double getSyncVersion() {
        return realmGet$syncVersion();
    }

    public void setSyncVersion(double syncVersion) {
        realmSet$syncVersion(syncVersion);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getNotes() {
        return realmGet$notes();
    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public int getPriority() {
        return realmGet$priority();
    }

    public void setPriority(int priority) {
        realmSet$priority(priority);
    }

    public void setItemID(Integer itemID) {
        realmSet$itemID(itemID);
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public void setTeamMember(String teamMember) {
        realmSet$teamMember(teamMember);
    }

    public void setFrequency(Integer frequency) {
        realmSet$frequency(frequency);
    }

    public void setStartDate(long startDate) {
        realmSet$startDate(startDate);
    }

    public Integer getItemID() {
        return realmGet$itemID();
    }

    public String getPic() {
        return realmGet$pic();
    }

    public String getTeamMember() {
        return realmGet$teamMember();
    }

    public long getStartDate() {
        return realmGet$startDate();
    }

    public Integer getFrequency() {
        return realmGet$frequency();
    }

    /**
     * null is accepted and kept, after which getEndDate returns null.
     */
    public void setEndDate(Long endDate) {
        realmSet$endDate(endDate);
    }

    public Long getEndDate() {
        return realmGet$endDate();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public void setSound(String sound) {
        realmSet$sound(sound);
    }

    public String getSound() {
        return realmGet$sound();
    }

    public void setSecondRemindDate(long secondRemindDate) {
        realmSet$secondRemindDate(secondRemindDate);
    }

    public void setFirstRemindDate(long firstRemindDate) {
        realmSet$firstRemindDate(firstRemindDate);
    }

    public long getFirstRemindDate() {
        return realmGet$firstRemindDate();
    }

    public long getSecondRemindDate() {
        return realmGet$secondRemindDate();
    }

    public long getQuadraticRemindMinute() {
        return realmGet$quadraticRemindMinute();
    }

    public void setQuadraticRemindMinute(long quadraticRemindMinute) {
        realmSet$quadraticRemindMinute(quadraticRemindMinute);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public Integer getShareNumber() {
        return realmGet$shareNumber();
    }

    public void setShareNumber(Integer shareNumber) {
        realmSet$shareNumber(shareNumber);
    }

    public String getDaysOfTheWeek() {
        return realmGet$daysOfTheWeek();
    }

    public void setDaysOfTheWeek(String daysOfTheWeek) {
        realmSet$daysOfTheWeek(daysOfTheWeek);
    }

    public String getDaysOfTheMonth() {
        return realmGet$daysOfTheMonth();
    }

    public void setDaysOfTheMonth(String daysOfTheMonth) {
        realmSet$daysOfTheMonth(daysOfTheMonth);
    }

    public String getMonths() {
        return realmGet$months();
    }

    public void setMonths(String months) {
        realmSet$months(months);
    }

    /**
     * Returns the in-memory flag, which is false on every new object and is not part of the stored
     * record.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    @Override
    public RealmRemindModel clone() throws CloneNotSupportedException {
        return (RealmRemindModel) super.clone();
    }

    /**
     * Each realmGet$ accessor returns its backing field directly. The public getters above call
     * these instead of reading the fields, so overriding an accessor changes what the matching
     * getter returns.
     */
    public long realmGet$advanceRemindMinute() {
        return advanceRemindMinute;
    }

    public long realmGet$calendarID() {
        return calendarID;
    }

    public String realmGet$daysOfTheMonth() {
        return daysOfTheMonth;
    }

    public String realmGet$daysOfTheWeek() {
        return daysOfTheWeek;
    }

    public Long realmGet$endDate() {
        return endDate;
    }

    public long realmGet$firstRemindDate() {
        return firstRemindDate;
    }

    public Integer realmGet$frequency() {
        return frequency;
    }

    public String realmGet$groupId() {
        return groupId;
    }

    public String realmGet$id() {
        return id;
    }

    public int realmGet$invalid() {
        return invalid;
    }

    public Integer realmGet$itemID() {
        return itemID;
    }

    public String realmGet$location() {
        return location;
    }

    public String realmGet$locationName() {
        return locationName;
    }

    public String realmGet$months() {
        return months;
    }

    public String realmGet$notes() {
        return notes;
    }

    public ObjectId realmGet$oid() {
        return oid;
    }

    public String realmGet$pic() {
        return pic;
    }

    public int realmGet$priority() {
        return priority;
    }

    public long realmGet$quadraticRemindMinute() {
        return quadraticRemindMinute;
    }

    public long realmGet$secondRemindDate() {
        return secondRemindDate;
    }

    public Integer realmGet$shareNumber() {
        return shareNumber;
    }

    public String realmGet$sound() {
        return sound;
    }

    public long realmGet$startDate() {
        return startDate;
    }

    public double realmGet$syncVersion() {
        return syncVersion;
    }

    public String realmGet$teamMember() {
        return teamMember;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$url() {
        return url;
    }

    public String realmGet$userId() {
        return userId;
    }

    /**
     * Each realmSet$ accessor assigns its backing field with no validation, so null, negative or
     * out-of-range values are stored as given. Both the public setters and the constructor go
     * through these.
     */
    public void realmSet$advanceRemindMinute(long advanceRemindMinute) {
        this.advanceRemindMinute = advanceRemindMinute;
    }

    public void realmSet$calendarID(long calendarID) {
        this.calendarID = calendarID;
    }

    public void realmSet$daysOfTheMonth(String daysOfTheMonth) {
        this.daysOfTheMonth = daysOfTheMonth;
    }

    public void realmSet$daysOfTheWeek(String daysOfTheWeek) {
        this.daysOfTheWeek = daysOfTheWeek;
    }

    public void realmSet$endDate(Long endDate) {
        this.endDate = endDate;
    }

    public void realmSet$firstRemindDate(long firstRemindDate) {
        this.firstRemindDate = firstRemindDate;
    }

    public void realmSet$frequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$invalid(int invalid) {
        this.invalid = invalid;
    }

    public void realmSet$itemID(Integer itemID) {
        this.itemID = itemID;
    }

    public void realmSet$location(String location) {
        this.location = location;
    }

    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    public void realmSet$months(String months) {
        this.months = months;
    }

    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    /**
     * Called by the constructor with a fresh ObjectId and by setOid.
     */
    public void realmSet$oid(ObjectId oid) {
        this.oid = oid;
    }

    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    public void realmSet$quadraticRemindMinute(long quadraticRemindMinute) {
        this.quadraticRemindMinute = quadraticRemindMinute;
    }

    public void realmSet$secondRemindDate(long secondRemindDate) {
        this.secondRemindDate = secondRemindDate;
    }

    public void realmSet$shareNumber(Integer shareNumber) {
        this.shareNumber = shareNumber;
    }

    public void realmSet$sound(String sound) {
        this.sound = sound;
    }

    public void realmSet$startDate(long startDate) {
        this.startDate = startDate;
    }

    public void realmSet$syncVersion(double syncVersion) {
        this.syncVersion = syncVersion;
    }

    public void realmSet$teamMember(String teamMember) {
        this.teamMember = teamMember;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
