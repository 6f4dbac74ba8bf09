/*
 * Names one level by id, together with its list of floorplan ids.
 */
package com.zendabex.position;

import java.util.ArrayList;
import java.util.List;

public class IndoorCredentialLevel {
    private String levelId;
    private List<String> floorplans;


    /**
     * Leaves both fields null until the setters are called.
     */
    public IndoorCredentialLevel() {

    }

    /**
     * Starts the floorplan list with exactly the given id.
     */
    public IndoorCredentialLevel(String levelId, String floorplanId) {
        this.levelId = levelId;
        this.floorplans = new ArrayList<String>();
        this.floorplans.add(floorplanId);

    }

    public List<String> getFloorplans() {
        return floorplans;
    }

    public void setFloorplans(List<String> aFloorplans) {
        floorplans = aFloorplans;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String aLevelId) {
        levelId = aLevelId;
    }
}
