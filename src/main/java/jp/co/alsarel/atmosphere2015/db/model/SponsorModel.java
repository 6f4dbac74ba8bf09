/*
 * Jackson model of the sponsor sheet. It has two lists of the same sponsor shape, one under
 * sponsors and one under google_booth. Each sponsor links to a booth id and optionally to session
 * ids. The LevelType enum maps each sponsorship level to a fixed label.
 */
package jp.co.alsarel.atmosphere2015.db.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SponsorModel extends BaseDatasheetModel {
    @JsonProperty(required = true)
    public List<Sponsor> sponsors;

    @JsonProperty(required = true)
    public List<Sponsor> google_booth;

    public static class Sponsor {
        @JsonProperty(required = true)
        public String logoUrl;

        @JsonProperty(required = true)
        public String name;

        @JsonProperty(required = true)
        public String detail;

        @JsonProperty(required = true)
        public String linkUrl;

        /**
         * Optional and null when absent. With Jackson's default enum handling, the JSON text must
         * equal one of the lowercase constant names.
         */
        public LevelType level;

        /**
         * ひも付けるブースのID
         */
        @JsonProperty(required = true)
        public String boothId;

        /**
         * ひも付けるセッションのID
         */
        public String[] sessionId;
    }

    /**
     * Each constant overrides getJapaneseText with a fixed display label, and the google level
     * returns "Google" rather than a Japanese phrase. The label does not change with the context
     * that is passed in.
     */
    public enum LevelType {
        platinum {
            @Override
            public String getJapaneseText(Context context) {
                return "プラチナスポンサー";
            }
        },
        gold {
            @Override
            public String getJapaneseText(Context context) {
                return "ゴールドスポンサー";
            }
        },
        silver {
            @Override
            public String getJapaneseText(Context context) {
                return "シルバースポンサー";
            }
        },
        media {
            @Override
            public String getJapaneseText(Context context) {
                return "メディアスポンサー";
            }
        },
        special {
            @Override
            public String getJapaneseText(Context context) {
                return "特別スポンサー";
            }
        },

        google {
            @Override
            public String getJapaneseText(Context context) {
                return "Google";
            }
        },;

        public abstract String getJapaneseText(Context context);
    }
}
