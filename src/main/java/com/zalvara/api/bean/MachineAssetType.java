/*
 * Holds an int id with a typeName and a typeColor string, read and written through plain
 * accessors.
 */
package com.zalvara.api.bean;

public class MachineAssetType extends BaseBean {
    /**
     * id is a primitive int, so an unset id reads as 0.
     */
    private int id;
    private String typeName;
    private String typeColor;

    public MachineAssetType() {
    }

    public int getId() {
        return this.id;
    }

    public String getTypeColor() {
        return this.typeColor;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTypeColor(String typeColor) {
        this.typeColor = typeColor;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Prints id bare and the two strings quoted.
     */
    public String toString() {
        return "MachineAssetType{id=" + this.id + ", typeName='" + this.typeName + '\'' + ", typeColor='" + this.typeColor + '\'' + '}';
    }
}
