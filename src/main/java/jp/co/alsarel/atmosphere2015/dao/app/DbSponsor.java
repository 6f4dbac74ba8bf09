/*
 * Holds one sponsor record as plain mutable fields with getters and setters. The full constructor
 * fills all nine fields at once. The empty constructor leaves the strings null and sortIndex at 0,
 * to be filled through the setters. No method checks or converts a value.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

/**
 * Entity mapped to table DB_SPONSOR.
 */
public class DbSponsor {

    /**
     * Nothing here checks uniqueId for null or duplicates, and setUniqueId can replace it at any
     * time.
     */
    private String uniqueId;
    /**
     * Being an int, sortIndex is 0 rather than null on a record built with the empty constructor.
     */
    private int sortIndex;
    private String name;
    private String level;
    private String boothId;
    private String iconUrl;
    private String linkUrl;
    private String detail;
    /**
     * This is kept as one unparsed string; nothing here reads the ids inside it.
     */
    private String sessionIdJson;

    public DbSponsor() {
    }

    /**
     * Eight of the nine parameters are Strings, so swapping two of them still compiles and
     * silently fills the wrong fields.
     */
    public DbSponsor(String uniqueId, int sortIndex, String name, String level, String boothId, String iconUrl, String linkUrl, String detail, String sessionIdJson) {
        this.uniqueId = uniqueId;
        this.sortIndex = sortIndex;
        this.name = name;
        this.level = level;
        this.boothId = boothId;
        this.iconUrl = iconUrl;
        this.linkUrl = linkUrl;
        this.detail = detail;
        this.sessionIdJson = sessionIdJson;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBoothId() {
        return boothId;
    }

    public void setBoothId(String boothId) {
        this.boothId = boothId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSessionIdJson() {
        return sessionIdJson;
    }

    public void setSessionIdJson(String sessionIdJson) {
        this.sessionIdJson = sessionIdJson;
    }

}
