// Stand-in for AndroidPicker's (cn.qqtheme.framework) area entity, which no registry serves: a
// named place as the app's server sends it (areaId, areaName).
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
