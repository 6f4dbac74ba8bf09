/*
 * Plain entity for one speaker row with seven fields, read and written by DbSpeakerDao. The DAO
 * binds the fields in the order uniqueId, name, sortIndex, company, post, detail, iconUrl, and
 * rebuilds entities through the seven-argument constructor in that same order. Every string field
 * must be non-null before an insert, because the DAO binds each one unconditionally and the table
 * declares all columns NOT NULL.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

/**
 * Entity mapped to table DB_SPEAKER.
 */
public class DbSpeaker {

    private String uniqueId;
    private String name;
    /**
     * Stored in the SORT_INDEX INTEGER column; it is 0 after the empty constructor.
     */
    private int sortIndex;
    private String company;
    private String post;
    private String detail;
    private String iconUrl;

    public DbSpeaker() {
    }

    public DbSpeaker(String uniqueId, String name, int sortIndex, String company, String post, String detail, String iconUrl) {
        this.uniqueId = uniqueId;
        this.name = name;
        this.sortIndex = sortIndex;
        this.company = company;
        this.post = post;
        this.detail = detail;
        this.iconUrl = iconUrl;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
