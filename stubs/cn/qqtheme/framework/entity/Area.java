package cn.qqtheme.framework.entity;

/**
 * Stand-in for AndroidPicker's area entity (not served): an id and the name the pickers show.
 */
public abstract class Area {
    public String areaId;
    public String areaName;

    public String getName() {
        return areaName;
    }
}
