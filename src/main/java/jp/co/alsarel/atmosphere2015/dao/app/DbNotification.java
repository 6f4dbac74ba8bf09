/*
 * Plain entity for one notification row: an id, a timestamp, a title, a message, a read flag and a
 * number. It is set through the six-argument constructor or through setters after the empty
 * constructor, with no validation. The Date is stored by reference, so later changes to the passed
 * Date object show up in this entity's time.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

import java.util.Date;

/**
 * Entity mapped to table DB_NOTIFICATION.
 */
public class DbNotification {

    private String uniqueId;
    private Date time;
    private String title;
    private String message;
    private boolean readed;
    private int dbNumber;

    /**
     * Leaves readed false, dbNumber 0 and every object field null until the setters are called.
     */
    public DbNotification() {
    }

    public DbNotification(String uniqueId, Date time, String title, String message, boolean readed, int dbNumber) {
        this.uniqueId = uniqueId;
        this.time = time;
        this.title = title;
        this.message = message;
        this.readed = readed;
        this.dbNumber = dbNumber;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public int getDbNumber() {
        return dbNumber;
    }

    public void setDbNumber(int dbNumber) {
        this.dbNumber = dbNumber;
    }

}
