/*
 * Describes one vehicle of a transport company: ids, front and back plate numbers, driver contact
 * and phone, and three document image strings. Only the back plate number has a default value
 * (""), so a new object reads it as empty while every other field reads null. toString prints all
 * nine fields, which makes the difference visible in logs.
 */
package com.zalvara.api.bean;

/*车辆信息*/
public class TruckInfoBean extends BaseBean {
    //车辆id
    private String id;

    //运输公司Id
    private String supplierId;

    //正面车牌号
    private String frontLicenseNumber;

    //反面车牌号，默认为空
    private String backLicenseNumber = "";

    //司机联系人
    private String carContact;

    //司机电话
    private String carPhone;

    //司机驾驶证图片
    private String sendDrivingLicense;

    //司机的行驶证图片
    private String sendRunLicense;

    //司机的身份证图片
    private String sendIdentityCard;

    /**
     * Returns whatever was last set; unlike the initial value, a null passed to the setter is
     * stored and returned as null.
     */
    public String getBackLicenseNumber() {
        return backLicenseNumber;
    }

    public String getCarContact() {
        return carContact;
    }

    public String getCarPhone() {
        return carPhone;
    }

    public String getFrontLicenseNumber() {
        return frontLicenseNumber;
    }

    public String getId() {
        return id;
    }

    public String getSendDrivingLicense() {
        return sendDrivingLicense;
    }

    public String getSendIdentityCard() {
        return sendIdentityCard;
    }

    public String getSendRunLicense() {
        return sendRunLicense;
    }

    public String getSupplierId() {
        return supplierId;
    }

    /**
     * There is no null check here, so passing null replaces the "" default with null.
     */
    public void setBackLicenseNumber(String backLicenseNumber) {
        this.backLicenseNumber = backLicenseNumber;
    }

    public void setCarContact(String carContact) {
        this.carContact = carContact;
    }

    public void setCarPhone(String carPhone) {
        this.carPhone = carPhone;
    }

    public void setFrontLicenseNumber(String frontLicenseNumber) {
        this.frontLicenseNumber = frontLicenseNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSendDrivingLicense(String sendDrivingLicense) {
        this.sendDrivingLicense = sendDrivingLicense;
    }

    public void setSendIdentityCard(String sendIdentityCard) {
        this.sendIdentityCard = sendIdentityCard;
    }

    public void setSendRunLicense(String sendRunLicense) {
        this.sendRunLicense = sendRunLicense;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public String toString() {
        // For a new object this prints id='null' but backLicenseNumber='', because only the back
        // plate field starts non-null.
        return "TruckInfoBean{" +
                "id='" + id + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", frontLicenseNumber='" + frontLicenseNumber + '\'' +
                ", backLicenseNumber='" + backLicenseNumber + '\'' +
                ", carContact='" + carContact + '\'' +
                ", carPhone='" + carPhone + '\'' +
                ", sendDrivingLicense='" + sendDrivingLicense + '\'' +
                ", sendRunLicense='" + sendRunLicense + '\'' +
                ", sendIdentityCard='" + sendIdentityCard + '\'' +
                '}';
    }
}
