/*
 * Plain entity for one category row: an id, a display name and an icon URL. It is filled either by
 * the three-argument constructor or by the empty constructor followed by setters, with no checks
 * on any value.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

/**
 * Entity mapped to table DB_CATEGORY.
 */
public class DbCategory {

    /**
     * Key of the row; CategoryData hands this value out as the category's id.
     */
    private String uniqueId;
    private String name;
    private String iconUrl;

    public DbCategory() {
    }

    public DbCategory(String uniqueId, String name, String iconUrl) {
        this.uniqueId = uniqueId;
        this.name = name;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
