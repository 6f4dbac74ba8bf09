/* Stand-in (README: stubs/) for the Google Maps API's IndoorBuilding (2015 API): Google's own indoor data, which this stand-in has none of. */
package com.google.android.gms.maps.model;

import java.util.List;

public interface IndoorBuilding {
    int getActiveLevelIndex();

    int getDefaultLevelIndex();

    List<IndoorLevel> getLevels();
}
