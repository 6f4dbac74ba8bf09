/*
 * Holds one DB_SCHEDULE row as plain fields with getters and setters. DbScheduleDao fills it from
 * cursors and reads it back when binding insert and update statements. Every field maps to a NOT
 * NULL column, so all eight String fields must be non-null before the object is saved.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

/**
 * Entity mapped to table "DB_SCHEDULE".
 */
public class DbSchedule {

    /**
     * Primary key. It is set by the caller and not generated by the database, and the DAO returns
     * it after insert.
     */
    private String uniqueId;
    /**
     * Stored as a plain INTEGER, with no unit or range checked here.
     */
    private int day;
    private String sessionRow;
    private int startTime;
    private int sessionTimeMinutes;
    private String placeId;
    private String title;
    private String categoryId;
    private int categoryNumber;
    /**
     * Stored by the DAO as 1 for true and 0 for false. When reading, any non-zero value becomes
     * true.
     */
    private boolean interpreting;
    private String speakerIds;
    /**
     * Kept as an opaque string; nothing in this class parses it.
     */
    private String speakerInfoJson;
    private String detail;
    private int sortId;
    /**
     * Stored as 1 or 0 in the AUDIT column, the last of the fifteen.
     */
    private boolean audit;

    /**
     * Leaves every String field null, every int 0 and both booleans false. All strings must be set
     * before binding, or bindString fails.
     */
    public DbSchedule() {
    }

    /**
     * Sets only the key; the other seven String fields stay null.
     */
    public DbSchedule(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Parameters follow column order 0 to 14. DbScheduleDao.readEntity passes cursor values to
     * this constructor by position, so reordering them would silently swap data.
     */
    public DbSchedule(String uniqueId, int day, String sessionRow, int startTime, int sessionTimeMinutes, String placeId, String title, String categoryId, int categoryNumber, boolean interpreting, String speakerIds, String speakerInfoJson, String detail, int sortId, boolean audit) {
        this.uniqueId = uniqueId;
        this.day = day;
        this.sessionRow = sessionRow;
        this.startTime = startTime;
        this.sessionTimeMinutes = sessionTimeMinutes;
        this.placeId = placeId;
        this.title = title;
        this.categoryId = categoryId;
        this.categoryNumber = categoryNumber;
        this.interpreting = interpreting;
        this.speakerIds = speakerIds;
        this.speakerInfoJson = speakerInfoJson;
        this.detail = detail;
        this.sortId = sortId;
        this.audit = audit;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getSessionRow() {
        return sessionRow;
    }

    public void setSessionRow(String sessionRow) {
        this.sessionRow = sessionRow;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getSessionTimeMinutes() {
        return sessionTimeMinutes;
    }

    public void setSessionTimeMinutes(int sessionTimeMinutes) {
        this.sessionTimeMinutes = sessionTimeMinutes;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryNumber() {
        return categoryNumber;
    }

    public void setCategoryNumber(int categoryNumber) {
        this.categoryNumber = categoryNumber;
    }

    /**
     * The getter uses the get prefix rather than is, and DbScheduleDao calls it under this name.
     */
    public boolean getInterpreting() {
        return interpreting;
    }

    public void setInterpreting(boolean interpreting) {
        this.interpreting = interpreting;
    }

    public String getSpeakerIds() {
        return speakerIds;
    }

    public void setSpeakerIds(String speakerIds) {
        this.speakerIds = speakerIds;
    }

    public String getSpeakerInfoJson() {
        return speakerInfoJson;
    }

    public void setSpeakerInfoJson(String speakerInfoJson) {
        this.speakerInfoJson = speakerInfoJson;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public boolean getAudit() {
        return audit;
    }

    public void setAudit(boolean audit) {
        this.audit = audit;
    }

}
