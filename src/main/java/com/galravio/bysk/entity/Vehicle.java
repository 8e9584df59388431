/*
 * Plain mutable record of one vehicle; DataService reads its terminalNo, type, SpecialSign and
 * token-free fields when building device requests.
 */
package com.galravio.bysk.entity;

public class Vehicle {

    public int vehicleId;
    public int groupId;
    public int sosocar;
    public int state;
    public int ACC;
    public String type;
    public String terminalNo;
    public String plate; //车牌号
    public int vid;
    public int vehicleState;
    public int isAcc;
    public String token;
    public int SpecialSign;
}
