/*
 * Wraps one schedule row and, optionally, its place and category, and turns the row's packed start
 * time into display text. The start time is stored as hours*100+minutes. The getters convert it to
 * minutes since midnight, add the session length to get the end, and format the result as H:mm.
 * sort orders a list in place by start time, then by sortId.
 */
package jp.co.alsarel.atmosphere2015.data;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;

/**
 * セッション1件と、その会場・カテゴリ
 */
public class SessionData {
    public final DbSchedule raw;

    CategoryData category;

    /**
     * Null until setPlace is called; getPlaceName then returns an empty string.
     */
    PlaceData place;

    public SessionData(DbSchedule raw) {
        this.raw = raw;
    }

    public void setCategory(CategoryData category) {
        this.category = category;
    }

    public void setPlace(PlaceData place) {
        this.place = place;
    }

    public String getUniqueId() {
        return raw.getUniqueId();
    }

    /**
     * The schedule stores the category name, while categories are keyed by the id made from it.
     */
    public String getCategoryId() {
        return ApplicationDatabase.nameToUniqueId(raw.getCategoryId());
    }

    public String getPlaceId() {
        return raw.getPlaceId();
    }

    public String getPlaceName() {
        return place != null ? place.getName() : "";
    }

    /**
     * 開始時刻 "H:mm"
     */
    public String getStartTimeText() {
        // Example: a start of 930 gives 930/100*60 + 930%100 = 540 + 30 = 570 minutes, formatted
        // as "9:30".
        return toTimeText(raw.getStartTime() / 100 * 60 + raw.getStartTime() % 100);
    }

    /**
     * 終了時刻 "H:mm"
     */
    public String getEndTimeText() {
        // Example: a start of 930 with 40 minutes gives 570 + 40 = 610, shown as "10:10". Totals
        // past 1440 are not wrapped, so an end after midnight reads as 24:xx or later.
        return toTimeText(raw.getStartTime() / 100 * 60 + raw.getStartTime() % 100 + raw.getSessionTimeMinutes());
    }

    /**
     * "DAY 1 9:30 - 10:10"
     */
    public String getDateStartEndText() {
        return String.format("DAY %d %s - %s", raw.getDay(), getStartTimeText(), getEndTimeText());
    }

    static String toTimeText(int minutes) {
        return String.format("%d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * 開始時刻順、同時刻ならsortId順に並べる
     */
    public static void sort(List<SessionData> sessions) {
        Collections.sort(sessions, new Comparator<SessionData>() {
            @Override
            public int compare(SessionData a, SessionData b) {
                // Comparing the packed values directly orders sessions by time of day, because
                // hours*100+minutes rises with the clock; Integer.compare avoids the overflow that
                // subtraction could cause.
                if (a.raw.getStartTime() != b.raw.getStartTime()) {
                    return Integer.compare(a.raw.getStartTime(), b.raw.getStartTime());
                }
                return Integer.compare(a.raw.getSortId(), b.raw.getSortId());
            }
        });
    }
}
