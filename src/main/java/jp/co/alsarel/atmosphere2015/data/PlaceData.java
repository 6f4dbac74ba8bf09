/*
 * Wraps a DbPlace row and forwards its id and name; SessionData uses getName for its place text.
 */
package jp.co.alsarel.atmosphere2015.data;

import jp.co.alsarel.atmosphere2015.dao.app.DbPlace;

/**
 * セッションの会場
 */
public class PlaceData {
    public final DbPlace raw;

    public PlaceData(DbPlace raw) {
        this.raw = raw;
    }

    public String getUniqueId() {
        return raw.getUniqueId();
    }

    public String getName() {
        return raw.getName();
    }
}
