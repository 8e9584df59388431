/*
 * Gathers settings sent to the app in one object: platform code, app version and update time, an
 * update flag, car brand and machine type lists, URL settings and circle feature settings. It is
 * Serializable, so it can be written out with Java serialization, which also requires that every
 * non-null object it holds, including the list elements, be serializable.
 */
package com.zalvara.api.bean;

import java.io.Serializable;
import java.util.List;

public class StaticInfo implements Serializable {
    //终端类型
    private int plat;
    //APP 当前版本
    private String version;
    //APP 版本更新时间
    private String updateAt;
    //当前汽车品牌信息
    private List<Brands> brands;
    //当前机器类型信息
    private List<MachineParentType> machineTypes;
    //当前APP是否需要更新
    private int isUpdate;
    //URL相关配置信息
    private UrlConf urlConf;
    //圈子功能配置
    private CircleConfig circleConfig;

    public List<Brands> getBrands() {
        return brands;
    }

    public CircleConfig getCircleConfig() {
        return circleConfig;
    }

    /**
     * A plain int flag; this class gives no meaning to particular values, and it defaults to 0.
     */
    public int getIsUpdate() {
        return isUpdate;
    }

    public List<MachineParentType> getMachineTypes() {
        return machineTypes;
    }

    public int getPlat() {
        return plat;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public UrlConf getUrlConf() {
        return urlConf;
    }

    public String getVersion() {
        return version;
    }

    public void setBrands(List<Brands> brands) {
        this.brands = brands;
    }

    public void setCircleConfig(CircleConfig circleConfig) {
        this.circleConfig = circleConfig;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setMachineTypes(List<MachineParentType> machineTypes) {
        this.machineTypes = machineTypes;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUrlConf(UrlConf urlConf) {
        this.urlConf = urlConf;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // circleConfig is not included in this output, and urlConf is printed under the label
        // urlConfig.
        return "StaticInfo{" +
                "plat=" + plat +
                ", version='" + version + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", brands=" + brands +
                ", machineTypes=" + machineTypes +
                ", isUpdate=" + isUpdate +
                ", urlConfig=" + urlConf +
                '}';
    }
}
