/*
 * Plain entity for one venue row: id, sort position, name, capacity and a poi id, set through the
 * five-argument constructor or the setters without validation. PlaceData wraps it so that a
 * session can show its venue name.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

/**
 * Entity mapped to table DB_PLACE.
 */
public class DbPlace {

    private String uniqueId;
    /**
     * Int ordering value that stays 0 when the object is built with the empty constructor, as does
     * maxPeople.
     */
    private int sortId;
    private String name;
    private int maxPeople;
    private String poiId;

    public DbPlace() {
    }

    public DbPlace(String uniqueId, int sortId, String name, int maxPeople, String poiId) {
        this.uniqueId = uniqueId;
        this.sortId = sortId;
        this.name = name;
        this.maxPeople = maxPeople;
        this.poiId = poiId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaxPeople() {
        return maxPeople;
    }

    public void setMaxPeople(int maxPeople) {
        this.maxPeople = maxPeople;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

}
