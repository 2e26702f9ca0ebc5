/*
 * Holds a string key, an int value and a third string. All three are set once in the constructor
 * and are read only through getters.
 */
package com.bridenix.shilongfire.Teer.teerModel;

public class PointModel {
    private String key;
    private int value;
    private String isHousingEndign;

    public PointModel(String key, int value, String isHousingEndign) {
        this.key = key;
        this.value = value;
        this.isHousingEndign = isHousingEndign;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public String getIsHousingEndign() {
        return isHousingEndign;
    }
}
