/*
 * Holds a building id and an ordered list of levels. currentLevel is an index into that list and
 * selects the level whose id and first floorplan are reported. currentLevel starts at 0.
 */
package com.zendabex.position;

import java.util.ArrayList;
import java.util.List;

public class IndoorCredentials {

    private List<IndoorCredentialLevel> levels;
    private String buildingId;
    private int currentLevel;

    /**
     * Starts with no levels, so both current getters return null until a level is added.
     */
    public IndoorCredentials(String buildingId) {
        this.setBuildingId(buildingId);
        this.levels = new ArrayList<IndoorCredentialLevel>();
    }

    public IndoorCredentials(String buildingId, String levelId, String floorplanId) {
        this.setBuildingId(buildingId);
        this.levels = new ArrayList<IndoorCredentialLevel>();
        this.levels.add(new IndoorCredentialLevel(levelId,floorplanId));
    }

    public void addIndoorCredentialLevel(IndoorCredentialLevel l) {
        this.levels.add(l);
    }

    public String getBuildingId() {
        return this.buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public int getCurrentLevel() {
        return this.currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * The index must be non-negative; with two levels, currentLevel 1 gives the second level's id
     * and 2 gives null.
     */
    public String getCurrentLevelId() {

        String result = null;

        if (this.levels.size() > this.currentLevel) {
            result = levels.get(this.currentLevel).getLevelId();
        }

        return result;
    }

    /**
     * Reads only the first floorplan, so the selected level needs a non-empty floorplan list,
     * which the no-argument IndoorCredentialLevel constructor does not provide.
     */
    public String getCurrentFloorplanId() {
        String result = null;

        if (this.levels.size() > this.currentLevel) {
            result = levels.get(this.currentLevel).getFloorplans().get(0);
        }

        return result;
    }
}
