/*
 * Jackson model of the place sheet. Each place has a sort order, name, unique id and maximum head
 * count; poiId is optional and stays null when absent.
 */
package jp.co.alsarel.atmosphere2015.db.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PlacesModel extends BaseDatasheetModel {
    @JsonProperty(required = true)
    public List<Place> places;

    public static class Place {
        @JsonProperty(required = true)
        public int sortId;

        public String poiId;

        @JsonProperty(required = true)
        public String name;

        @JsonProperty(required = true)
        public String uniqueId;

        @JsonProperty(required = true)
        public int maxPeople;
    }
}
