/*
 * Jackson model of the speaker sheet: a list of speaker profiles with name, post and company, plus
 * an optional icon URL and detail.
 */
package jp.co.alsarel.atmosphere2015.db.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class SpeakersModel extends BaseDatasheetModel {
    /**
     * Starts as an empty list, so an instance made without JSON holds no null list.
     */
    @JsonProperty(required = true)
    public List<Speaker> speakers = new ArrayList<>();

    public static class Speaker {
        @JsonProperty(required = true)
        public String name;
        /**
         * アット・マークのようなの名前の後につくテキスト
         */
        public String nameFooter = "";

        @JsonProperty(required = true)
        public String post;

        @JsonProperty(required = true)
        public String company;

        public String iconUrl;

        public String detail;
    }
}
