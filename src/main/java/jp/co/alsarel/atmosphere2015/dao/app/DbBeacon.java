/*
 * Holds one row of the DB_BEACON table as a mutable object with a getter and setter per column;
 * DbBeaconDao copies the fields to and from SQLite by position. Only stampHint maps to a nullable
 * column, so the String fields type, beaconUuid and beaconMac must be non-null before insert,
 * since bindString rejects null.
 */
package jp.co.alsarel.atmosphere2015.dao.app;

/**
 * Entity mapped to table DB_BEACON.
 */
public class DbBeacon {

    /**
     * Primary key; DbBeaconDao returns it as the entity key and never derives it from the SQLite
     * row id.
     */
    private String uniqueId;
    private String type;
    private String beaconUuid;
    private int beaconMajor;
    private int beaconMinor;
    private String beaconMac;
    private double gpsLatitude;
    private double gpsLongitude;
    /**
     * The only field stored as SQL NULL when unset; every other column is declared NOT NULL.
     */
    private String stampHint;
    /**
     * Numeric fields left unset stay 0 and are written as 0, since the DAO binds them
     * unconditionally.
     */
    private int stampPoint;
    private int stampFoundCount;
    private int stampSortIndex;

    /**
     * Leaves every String null and every number 0; readEntity(Cursor, DbBeacon, int) can then fill
     * the object in place.
     */
    public DbBeacon() {
    }

    /**
     * Sets only the key; the other non-null String columns still need setting before the row can
     * be inserted.
     */
    public DbBeacon(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Argument order follows the column order 0 to 11 that readEntity(Cursor, int) reads, so
     * reordering the parameters here breaks that call.
     */
    public DbBeacon(String uniqueId, String type, String beaconUuid, int beaconMajor, int beaconMinor, String beaconMac, double gpsLatitude, double gpsLongitude, String stampHint, int stampPoint, int stampFoundCount, int stampSortIndex) {
        this.uniqueId = uniqueId;
        this.type = type;
        this.beaconUuid = beaconUuid;
        this.beaconMajor = beaconMajor;
        this.beaconMinor = beaconMinor;
        this.beaconMac = beaconMac;
        this.gpsLatitude = gpsLatitude;
        this.gpsLongitude = gpsLongitude;
        this.stampHint = stampHint;
        this.stampPoint = stampPoint;
        this.stampFoundCount = stampFoundCount;
        this.stampSortIndex = stampSortIndex;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBeaconUuid() {
        return beaconUuid;
    }

    public void setBeaconUuid(String beaconUuid) {
        this.beaconUuid = beaconUuid;
    }

    public int getBeaconMajor() {
        return beaconMajor;
    }

    public void setBeaconMajor(int beaconMajor) {
        this.beaconMajor = beaconMajor;
    }

    public int getBeaconMinor() {
        return beaconMinor;
    }

    public void setBeaconMinor(int beaconMinor) {
        this.beaconMinor = beaconMinor;
    }

    public String getBeaconMac() {
        return beaconMac;
    }

    public void setBeaconMac(String beaconMac) {
        this.beaconMac = beaconMac;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public String getStampHint() {
        return stampHint;
    }

    public void setStampHint(String stampHint) {
        this.stampHint = stampHint;
    }

    public int getStampPoint() {
        return stampPoint;
    }

    public void setStampPoint(int stampPoint) {
        this.stampPoint = stampPoint;
    }

    public int getStampFoundCount() {
        return stampFoundCount;
    }

    public void setStampFoundCount(int stampFoundCount) {
        this.stampFoundCount = stampFoundCount;
    }

    public int getStampSortIndex() {
        return stampSortIndex;
    }

    public void setStampSortIndex(int stampSortIndex) {
        this.stampSortIndex = stampSortIndex;
    }

}
