/*
 * Holds three measurements for a calculation: angle, arm height and arm length. They are kept as
 * strings with no null default or number parsing, so callers must convert and validate them.
 */
package com.zalvara.api.bean;

public class CalculatorData extends BaseBean {
    private String angle;//角度
    private String armHeight;//最低点高度（臂高）臂高
    private String armLength;//斗杆长度 臂长

    public String getAngle() {
        return this.angle;
    }

    public String getArmHeight() {
        return this.armHeight;
    }

    public String getArmLength() {
        return this.armLength;
    }

    public void setAngle(String str) {
        this.angle = str;
    }

    public void setArmHeight(String str) {
        this.armHeight = str;
    }

    public void setArmLength(String str) {
        this.armLength = str;
    }
}
