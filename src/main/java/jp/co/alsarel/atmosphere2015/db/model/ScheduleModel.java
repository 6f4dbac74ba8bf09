/*
 * Jackson model of the schedule sheet, holding the session list together with speaker profiles in
 * the same shape as SpeakersModel. Each session carries its day, place id, start hour, row, length
 * in minutes, category, category number and detail. It also has a list of speaker entries, each
 * grouping one or more names under an optional title.
 */
package jp.co.alsarel.atmosphere2015.db.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ScheduleModel extends BaseDatasheetModel {
    @JsonProperty(required = true)
    public List<Schedule> schedule;

    @JsonProperty(required = true)
    public List<SpeakersModel.Speaker> speakers;

    public static class Schedule {
        @JsonProperty(required = true)
        public String uniqueId;

        @JsonProperty(required = true)
        public int sortId;

        @JsonProperty(required = true)
        public String title;

        @JsonProperty(required = true)
        public int day;

        @JsonProperty(required = true)
        public String placeId;

        @JsonProperty(required = true)
        public String startHour;

        @JsonProperty(required = true)
        public String sessionRow;

        @JsonProperty(required = true)
        public int sessionTimeMinutes;

        @JsonProperty(required = true)
        public String category;
        /**
         * Starts at -1, so that value remains when the JSON omits it.
         */
        @JsonProperty(required = true)
        public int category_number = -1;

        @JsonProperty(required = true)
        public String sessionDetail;

        @JsonProperty(required = true)
        public List<SpeakerItemModel> speakers;

        /**
         * interpreting and private_only are optional and stay false when the JSON omits them.
         */
        public boolean interpreting;

        public boolean private_only;
    }

    public static class SpeakerItemModel {
        @JsonProperty(required = true)
        public String[] names;

        public String title;
    }
}
