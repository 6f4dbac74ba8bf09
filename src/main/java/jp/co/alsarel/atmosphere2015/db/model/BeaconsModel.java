/*
 * Jackson model of the beacon sheet. Each beacon pairs its MAC, UUID, major and minor identifiers
 * and GPS position with the stamp points and the hint text it grants. stampSortId is not marked
 * required and stays 999999 when the JSON leaves it out.
 */
package jp.co.alsarel.atmosphere2015.db.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * スタンプデータモデル
 */
public class BeaconsModel extends BaseDatasheetModel {
    @JsonProperty(required = true)
    public List<Beacon> beacons;

    public static class Beacon {
        @JsonProperty(required = true)
        public String type;

        @JsonProperty(required = true)
        public String beaconMac;

        @JsonProperty(required = true)
        public String beaconUuid;

        @JsonProperty(required = true)
        public int beaconMajor;

        @JsonProperty(required = true)
        public int beaconMinor;

        @JsonProperty(required = true)
        public int stampPoint;

        @JsonProperty(required = true)
        public String stampHintText;

        @JsonProperty(required = true)
        public double gpsLatitude;

        @JsonProperty(required = true)
        public double gpsLongitude;

        /**
         * アプリ内でのスタンプ表示順
         */
        public int stampSortId = 999999;
    }
}
