/*
 * Common base for the JSON data sheet models, carrying each sheet's update time.
 */
package jp.co.alsarel.atmosphere2015.db.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class BaseDatasheetModel {
    /**
     * 更新された時刻
     */
    @JsonProperty(required = true)
    public long updatedTime;
}
