/*
 * Holds one machine record as plain mutable fields with a getter and setter for each, adding no
 * logic beyond null handling. Many String getters and setters turn null into an empty string, and
 * longitude and latitude into "0", so callers of those getters never see null. The getScore getter
 * also falls back to "0", but setScore stores an empty string for null. One int field, count,
 * backs both the appraise-count and count accessors. The only other shared state is the lists and
 * the images array, which are kept by reference, not copied.
 */
package com.zalvara.api.bean;

import java.util.List;

public class MachineInfo extends BaseBean {

    /**
     * Each String field starts as null. Some are guarded on both read and write, such as bad,
     * icon, phone and mid. Others, such as brand, city, remark and createAt, pass null straight
     * through their getter and setter.
     */
    private String longitude, latitude, mid, firstTypeId, brand, firstTypeName
            , secondTypeId, secondTypeName, icon, normal
            , good, bad, explanation, ownerName, ownerAvatar
            , ownerId, changeTime, deviceStatus, link, supplierIcon
            , address, phone, machineCode, remark, supplierName, alias
            , score, company, reason, endAt, startAt, country, province
            , city, iconSmall, distance, updateAt, createAt, bind
            , authPhone, authNickname, contact, hasimages, appraiseScore, name;
    /**
     * Both longs start at 0 and are stored raw, with no conversion between units or formats.
     */
    private long year, authAt;
    /**
     * The initializer binds only to workTime, so workTime starts at -1 while every other int here
     * starts at 0 until a setter runs.
     */
    private int armLength, time, bucket, isVideo, visitors, isBind, quality
            , invisible, isChina, count, authUserCount, isOwner, workStatus
            , isAuth, checkStatus, isWork, workTime = -1;
    /**
     * These floats start at 0.0f and have no range check, so any float a caller passes is kept as
     * is.
     */
    private float machineCondition, star, professional, serviceAttitude;
    /**
     * The array and the three lists stay null until their setters run, and their getters return
     * them unchanged.
     */
    private String[] images;
    private List<MachineDetail> items;
    private List<Price> prices;
    private List<AppraiseInfo> appraiseList;

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Reads the same count field as getCount, so the two getters always return the same number.
     */
    public int getAppraiseCount() {
        return count;
    }

    public List<AppraiseInfo> getAppraiseList() {
        return appraiseList;
    }

    /**
     * Returns an empty string when the field is null, which can only happen if setAppraiseScore
     * was never called, since that setter also maps null to an empty string.
     */
    public String getAppraiseScore() {
        return null == appraiseScore ? "" : appraiseScore;
    }

    public int getArmLength() {
        return armLength;
    }

    public long getAuthAt() {
        return authAt;
    }

    public String getAuthNickname() {
        return authNickname;
    }

    public String getAuthPhone() {
        return authPhone;
    }

    public int getAuthUserCount() {
        return authUserCount;
    }

    public String getBad() {
        return null == bad ? "" : bad;
    }

    public String getBind() {
        return null == bind ? "" : bind;
    }

    public String getBrand() {
        return brand;
    }

    public int getBucket() {
        return bucket;
    }

    public String getChangeTime() {
        return null == changeTime ? "" : changeTime;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return null == company ? "" : company;
    }

    public String getContact() {
        return null == contact ? "" : contact;
    }

    /**
     * Shares its field with getAppraiseCount, so a value set through either setAppraiseCount or
     * setCount shows up here.
     */
    public int getCount() {
        return count;
    }

    public String getCountry() {
        return null == country ? "" : country;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDistance() {
        return null == distance ? "" : distance;
    }

    public String getEndAt() {
        return null == endAt ? "" : endAt;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getFirstTypeId() {
        return firstTypeId;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public String getGood() {
        return null == good ? "" : good;
    }

    public String getHasimages() {
        return null == hasimages ? "" : hasimages;
    }

    public String getIcon() {
        return null == icon ? "" : icon;
    }

    public String getIconSmall() {
        return iconSmall;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this object, and the
     * result is null if setImages was never called or was given null.
     */
    public String[] getImages() {
        return images;
    }

    public int getInvisible() {
        return invisible;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsBind() {
        return isBind;
    }

    public int getIsChina() {
        return isChina;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public int getIsWork() {
        return isWork;
    }

    /**
     * Returns the stored list reference, which may be null. Adding to or removing from it changes
     * the list this object holds.
     */
    public List<MachineDetail> getItems() {
        return items;
    }

    /**
     * Falls back to "0" instead of an empty string, so a caller parsing the result as a number
     * gets 0 rather than a parse failure on an empty string.
     */
    public String getLatitude() {
        return null == latitude ? "0" : latitude;
    }

    public String getLink() {
        return null == link ? "" : link;
    }

    public String getLongitude() {
        return null == longitude ? "0" : longitude;
    }

    public String getMachineCode() {
        return null == machineCode ? "" : machineCode;
    }

    public float getMachineCondition() {
        return machineCondition;
    }

    public String getMid() {
        return null == mid ? "" : mid;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public String getNormal() {
        return null == normal ? "" : normal;
    }

    public String getOwnerAvatar() {
        return null == ownerAvatar ? "" : ownerAvatar;
    }

    public String getOwnerId() {
        return null == ownerId ? "" : ownerId;
    }

    public String getOwnerName() {
        return null == ownerName ? "" : ownerName;
    }

    public String getPhone() {
        return null == phone ? "" : phone;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public float getProfessional() {
        return professional;
    }

    public String getProvince() {
        return null == province ? "" : province;
    }

    public int getQuality() {
        return quality;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns "0" only while the field is still null. After setScore(null) the field holds an
     * empty string, and this returns that empty string.
     */
    public String getScore() {
        return null == score ? "0" : score;
    }

    public String getSecondTypeId() {
        return secondTypeId;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public float getServiceAttitude() {
        return serviceAttitude;
    }

    public float getStar() {
        return star;
    }

    public String getStartAt() {
        return null == startAt ? "" : startAt;
    }

    public String getSupplierIcon() {
        return null == supplierIcon ? "" : supplierIcon;
    }

    public String getSupplierName() {
        return null == supplierName ? "" : supplierName;
    }

    public int getTime() {
        return time;
    }

    public String getUpdateAt() {
        return null == updateAt ? "" : updateAt;
    }

    public int getVisitors() {
        return visitors;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    /**
     * Returns -1 until setWorkTime is called, because of the field initializer. Every other int
     * getter returns 0 in that state.
     */
    public int getWorkTime() {
        return workTime;
    }

    /**
     * The long field is autoboxed, so this never returns null. A field that was never set comes
     * back as a Long with value 0.
     */
    public Long getYear() {
        return year;
    }

    /**
     * True only when the isOwner field is exactly 1. The default 0, and any other value such as 2
     * or -1, gives false.
     */
    public boolean isOwner() {
        return isOwner == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Writes the same count field as setCount, so whichever of the two runs last decides what both
     * getters return.
     */
    public void setAppraiseCount(int count) {
        this.count = count;
    }

    public void setAppraiseList(List<AppraiseInfo> appraiseList) {
        this.appraiseList = appraiseList;
    }

    public void setAppraiseScore(String appraiseScore) {
        this.appraiseScore = null == appraiseScore ? "" : appraiseScore;
    }

    public void setArmLength(int armLength) {
        this.armLength = armLength;
    }

    public void setAuthAt(long authAt) {
        this.authAt = authAt;
    }

    public void setAuthNickname(String authNickname) {
        this.authNickname = authNickname;
    }

    public void setAuthPhone(String authPhone) {
        this.authPhone = authPhone;
    }

    public void setAuthUserCount(int authUserCount) {
        this.authUserCount = authUserCount;
    }

    public void setBad(String bad) {
        this.bad = null == bad ? "" : bad;
    }

    public void setBind(String bind) {
        this.bind = null == bind ? "" : bind;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = null == changeTime ? "" : changeTime;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = null == company ? "" : company;
    }

    public void setContact(String contact) {
        this.contact = null == contact ? "" : contact;
    }

    /**
     * Overwrites any value stored earlier through setAppraiseCount, since both setters assign the
     * count field.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCountry(String country) {
        this.country = null == country ? "" : country;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDistance(String distance) {
        this.distance = null == distance ? "" : distance;
    }

    public void setEndAt(String endAt) {
        this.endAt = null == endAt ? "" : endAt;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setFirstTypeId(String firstTypeId) {
        this.firstTypeId = firstTypeId;
    }

    public void setFirstTypeName(String firstTypeName) {
        this.firstTypeName = firstTypeName;
    }

    public void setGood(String good) {
        this.good = null == good ? "" : good;
    }

    public void setHasimages(String hasimages) {
        this.hasimages = null == hasimages ? "" : hasimages;
    }

    public void setIcon(String icon) {
        this.icon = null == icon ? "" : icon;
    }

    public void setIconSmall(String iconSmall) {
        this.iconSmall = iconSmall;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setInvisible(int invisible) {
        this.invisible = invisible;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setIsChina(int isChina) {
        this.isChina = isChina;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setIsWork(int isWork) {
        this.isWork = isWork;
    }

    public void setItems(List<MachineDetail> items) {
        this.items = items;
    }

    /**
     * A null argument is stored as "0", matching the getter's fallback, so getLatitude returns "0"
     * whether the value was never set or was set to null.
     */
    public void setLatitude(String latitude) {
        this.latitude = null == latitude ? "0" : latitude;
    }

    public void setLink(String link) {
        this.link = null == link ? "" : link;
    }

    public void setLongitude(String longitude) {
        this.longitude = null == longitude ? "0" : longitude;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = null == machineCode ? "" : machineCode;
    }

    public void setMachineCondition(float machineCondition) {
        this.machineCondition = machineCondition;
    }

    public void setMid(String mid) {
        this.mid = null == mid ? "" : mid;
    }

    public void setName(String name) {
        this.name = null == name ? "" : name;
    }

    public void setNormal(String normal) {
        this.normal = null == normal ? "" : normal;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = null == ownerAvatar ? "" : ownerAvatar;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = null == ownerId ? "" : ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = null == ownerName ? "" : ownerName;
    }

    public void setPhone(String phone) {
        this.phone = null == phone ? "" : phone;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public void setProfessional(float professional) {
        this.professional = professional;
    }

    public void setProvince(String province) {
        this.province = null == province ? "" : province;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Null is stored as an empty string here, unlike getScore's "0" fallback. For example,
     * setScore(null) followed by getScore() returns "".
     */
    public void setScore(String score) {
        this.score = null == score ? "" : score;
    }

    public void setSecondTypeId(String secondTypeId) {
        this.secondTypeId = secondTypeId;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public void setServiceAttitude(float serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setStartAt(String startAt) {
        this.startAt = null == startAt ? "" : startAt;
    }

    public void setSupplierIcon(String supplierIcon) {
        this.supplierIcon = null == supplierIcon ? "" : supplierIcon;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = null == supplierName ? "" : supplierName;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = null == updateAt ? "" : updateAt;
    }

    public void setVisitors(int visitors) {
        this.visitors = visitors;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * No check is made, so passing -1 puts the field back into its initial state.
     */
    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }

    public void setYear(long year) {
        this.year = year;
    }

    /**
     * Java picks this overload when the argument's static type is Float, and the primitive one for
     * a float. Unboxing a null Float here throws a NullPointerException.
     */
    public void setStar(Float star) {
        this.star = star;
    }

    /**
     * Unboxes into the primitive field, so a null Long throws a NullPointerException. A primitive
     * long argument goes to the other setYear overload instead.
     */
    public void setYear(Long year) {
        this.year = year;
    }

    /**
     * Leaves every field at its declared default: null for objects, 0 for numbers, and -1 for
     * workTime.
     */
    public MachineInfo() {

    }

    /**
     * Assigns the three fields directly without the setters' null mapping. Their getters still
     * return "0" for a null longitude or latitude and an empty string for a null mid.
     */
    public MachineInfo(String longitude, String latitude, String mid) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.mid = mid;
    }
}
