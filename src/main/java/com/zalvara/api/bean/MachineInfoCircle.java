/*
 * Holds one machine's detail record as a mutable bean, read and written through the accessors
 * below: location, seller, rating, specification, media, ownership, binding and work fields. Most
 * String getters and setters turn null into "", so display code can use them without null checks.
 * Latitude and longitude fall back to "0" instead, and score does so on read only. Some String
 * fields, such as brand, city, createAt, type and reason, have no such guard and can return null.
 * setStar and setYear also accept boxed arguments.
 */
package com.zalvara.api.bean;

import java.util.List;
import java.util.Map;

/**
 * 设备信息详情
 */

public class MachineInfoCircle extends BaseBean{
    private String machineCode;//设备号
    private String address;//设备所在位置
    private String normal;//正常
    private String good;//点赞
    private String bad;//不合格
    /**
     * Entry values are plain Objects, so readers must cast each one. The map is stored and handed
     * back by reference with no null guard, so a caller's later edits show up here.
     */
    private Map<String, Object> items;//积分项详情
    private int time ;//检新时间
    /**
     * Shared by getCount/setCount and getAppraiseCount/setAppraiseCount: setCount(5) followed by
     * getAppraiseCount() returns 5, and the last write through either pair wins.
     */
    private int count ;//评价数量
    private String country;//国家
    private String province;//省
    private String city;//城市
    /**
     * Longitude and latitude are kept as text. Their setters store "0" for null and their getters
     * return "0" for null, but the three-argument constructor assigns them directly, so the field
     * itself can still hold null.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String mid;//机机id
    private String phone;//卖方手机
    private String contact;//卖方
    private String supplierName;//卖方
    private String supplierIcon;//卖方头像
    private String score;//设备评分
    private String brand;//品牌
    private int tonnage;//吨位
    private long year;//生产年度
    private int armLength;//臂长
    /**
     * Kept as text; getDistance and setDistance map null to "" rather than to "0" as the
     * coordinates do.
     */
    private String distance;//设备距离
    private int bucket;//标斗
    private String icon;//大图
    private String bigIcon;//大图
    private String smallIcon;//小图
    private String descript;//设备简介
    private int visitors;//浏览数
    private String specification;//式样规格
    private String updateAt;//更新时间
    private String startAt;//起租时间
    private String endAt;//停租时间
    private String createAt;//日期
    private String changeTime;//更新日期
    private String hasimages;
    private String name;
    private int orderStatus;
    private String appraiseScore;
    private String company;
    private int model;
    private String alias;
    private int isAuth;
    private String authNickname;
    private String authPhone;
    private int authUserCount;
    /**
     * Stored and returned as the given long; nothing in this class converts or checks it.
     */
    private long authAt;
    private int isVideo;
    private String link;
    /**
     * The rating floats (newBucket, machineCondition, serviceAttitude, star, professional) read
     * 0.0 until set and are stored exactly as given; nothing clamps them to a range.
     */
    private float newBucket;
    private float machineCondition;
    private float serviceAttitude;//服务态度
    private float star;//综合星级
    private float professional;//专业评分

    private String ownerId;
    private String ownerName;
    private String ownerAvatar;
    /**
     * Read raw by getIsOwner and as a flag by isOwner, which treats only the value 1 as true.
     */
    private int isOwner;
    private String deviceStatus;
    private String reason;
    private String explanation;
    private int invisible;
    private int workStatus;
    private String bind;
    private int isBind;
    /**
     * Stored and returned as the same array, so writing into the result of getImages changes this
     * bean; it stays null until setImages is called.
     */
    private String[] images;
    /**
     * Starts at -1 instead of the int default 0, so a work time that was never set can be told
     * apart from one set to 0.
     */
    private int workTime = -1;
    private int isWork;
    private int isChina;
    /**
     * Both lists are kept by reference and may be null; no getter substitutes an empty list.
     */
    private List<AppraiseInfo> appraiseList;
    private List<Price> prices;
    private String machineCodeImg;//二维码链接
    private String type;//设备状态
    private int quality;//工作(0)或待机(1)状态
    private int checkStatus;

    /**
     * Leaves every field at its Java default (null, 0, 0.0) except workTime, which its initializer
     * sets to -1. Values then arrive through the setters, several of which turn null into "".
     */
    public MachineInfoCircle() {
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the same count field as getCount, not a separate appraisal tally.
     */
    public int getAppraiseCount() {
        return count;
    }

    public List<AppraiseInfo> getAppraiseList() {
        return appraiseList;
    }

    public String getAppraiseScore() {
        // The null check only matters while the field is unset, since setAppraiseScore already
        // stores "" for null; most other guarded String getters below follow the same pairing.
        return appraiseScore == null ? "" : appraiseScore;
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
        return bad == null ? "" : bad;
    }

    public String getBigIcon() {
        // Returns null when unset; unlike icon, bigIcon and smallIcon have no empty-string
        // fallback.
        return bigIcon;
    }

    public String getBind() {
        return bind == null ? "" : bind;
    }

    public String getBrand() {
        return brand;
    }

    public int getBucket() {
        return bucket;
    }

    public String getChangeTime() {
        return changeTime == null ? "" : changeTime;
    }
    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company == null ? "" : company;
    }

    public String getContact() {
        return contact == null ? "" : contact;
    }

    public int getCount() {
        return count;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDescript() {
        return descript == null ? "" : descript;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public String getEndAt() {
        return endAt == null ? "" : endAt;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getGood() {
        return good == null ? "" : good;
    }

    public String getHasimages() {
        return hasimages == null ? "" : hasimages;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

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

    public Map<String, Object> getItems() {
        return items;
    }

    public String getLatitude() {
        // Returns "0" instead of null, for example after new MachineInfoCircle(null, null, "m"),
        // so Double.parseDouble on the result yields 0.0 rather than throwing.
        if(latitude!=null){
            return latitude;
        }else{
            return "0";
        }

    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getLongitude() {
        // Same "0" fallback as getLatitude, covering a null that came in through the constructor.
        if(longitude!=null){
            return longitude;
        }else{
            return "0";
        }

    }

    public String getMachineCode() {
        return machineCode == null ? "" : machineCode;
    }

    public String getMachineCodeImg() {
        return machineCodeImg == null ? "" : machineCodeImg;
    }

    public float getMachineCondition() {
        return machineCondition;
    }

    public String getMid() {
        return mid == null ? "" : mid;
    }

    public int getModel() {
        return model;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public float getNewBucket() {
        return newBucket;
    }

    public String getNormal() {
        return normal == null ? "" : normal;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOwnerAvatar() {
        return ownerAvatar == null ? "" : ownerAvatar;
    }

    public String getOwnerId() {
        return ownerId == null ? "" : ownerId;
    }

    public String getOwnerName() {
        return ownerName == null ? "" : ownerName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public float getProfessional() {
        return professional;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public int getQuality() {
        return quality;
    }

    public String getReason() {
        return reason;
    }

    public String getScore() {
        // Returns "0" only while no score has been set, because setScore never stores null.
        return score == null ? "0" : score;
    }

    public float getServiceAttitude() {
        return serviceAttitude;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public float getStar() {
        return star;
    }

    public String getStartAt() {
        return startAt == null ? "" : startAt;
    }

    public String getSupplierIcon() {
        return supplierIcon == null ? "" : supplierIcon;
    }

    public String getSupplierName() {
        return supplierName == null ? "" : supplierName;
    }

    public int getTime() {
        return time;
    }

    public int getTonnage() {
        return tonnage;
    }

    public String getType() {
        return type;
    }

    public String getUpdateAt() {
        return updateAt == null ? "" : updateAt;
    }

    public int getVisitors() {
        return visitors;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public int getWorkTime() {
        return workTime;
    }

    public Long getYear() {
        // Autoboxes the primitive field, so the result is never null; an unset year comes back as
        // 0L.
        return year;
    }

    public boolean isOwner() {
        // Uses the same field as getIsOwner: 1 gives true, and every other value, whether 0, 2 or
        // -1, gives false.
        return isOwner == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAppraiseCount(int count) {
        // Also writes the field behind getCount, replacing any value set through setCount.
        this.count = count;
    }

    public void setAppraiseList(List<AppraiseInfo> appraiseList) {
        this.appraiseList = appraiseList;
    }

    public void setAppraiseScore(String appraiseScore) {
        this.appraiseScore = appraiseScore == null ? "" : appraiseScore;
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
        this.bad = bad == null ? "" : bad;
    }

    public void setBigIcon(String bigIcon) {
        this.bigIcon = bigIcon;
    }

    public void setBind(String bind) {
        this.bind = bind == null ? "" : bind;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime == null ? "" : changeTime;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company == null ? "" : company;
    }

    public void setContact(String contact) {
        this.contact = contact == null ? "" : contact;
    }

    public void setCount(int count) {
        // Writes the same field as setAppraiseCount.
        this.count = count;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDescript(String descript) {
        this.descript = descript == null ? "" : descript;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance == null ? "" : distance;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt == null ? "" : endAt;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setGood(String good) {
        this.good = good == null ? "" : good;
    }

    public void setHasimages(String hasimages) {
        this.hasimages = hasimages == null ? "" : hasimages;
    }

    public void setIcon(String icon) {
        this.icon = icon == null ? "" : icon;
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

    public void setItems(Map<String, Object> items) {
        this.items = items;
    }

    public void setLatitude(String latitude) {
        // Null becomes "0", the same default that getLatitude applies, so the two agree whichever
        // path supplied the null.
        this.latitude = latitude == null ? "0" : latitude;
    }

    public void setLink(String link) {
        this.link = link == null ? "" : link;
    }

    public void setLongitude(String longitude) {
        // Mirrors setLatitude: null is stored as "0".
        this.longitude = longitude == null ? "0" : longitude;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode == null ? "" : machineCode;
    }

    public void setMachineCodeImg(String machineCodeImg) {
        this.machineCodeImg = machineCodeImg == null ? "" : machineCodeImg;
    }

    public void setMachineCondition(float machineCondition) {
        this.machineCondition = machineCondition;
    }

    public void setMid(String mid) {
        this.mid = mid == null ? "" : mid;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setNewBucket(float newBucket) {
        this.newBucket = newBucket;
    }

    public void setNormal(String normal) {
        this.normal = normal == null ? "" : normal;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar == null ? "" : ownerAvatar;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId == null ? "" : ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName == null ? "" : ownerName;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public void setProfessional(float professional) {
        this.professional = professional;
    }

    public void setProvince(String province) {
        this.province = province == null ? "" : province;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setScore(String score) {
        // Stores "" for null rather than "0". So setScore(null) followed by getScore() yields "",
        // while a fresh bean's getScore() yields "0".
        this.score = score == null ? "" : score;
    }

    public void setServiceAttitude(float serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setSpecification(String specification) {
        this.specification = specification == null ? "" : specification;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt == null ? "" : startAt;
    }

    public void setSupplierIcon(String supplierIcon) {
        this.supplierIcon = supplierIcon == null ? "" : supplierIcon;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName == null ? "" : supplierName;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTonnage(int tonnage) {
        this.tonnage = tonnage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt == null ? "" : updateAt;
    }

    public void setVisitors(int visitors) {
        this.visitors = visitors;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkTime(int workTime) {
        // Overwrites the -1 start value; passing -1 makes the bean indistinguishable from one
        // never given a work time.
        this.workTime = workTime;
    }

    public void setYear(long year) {
        this.year = year;
    }

    /**
     * Auto-unboxes its argument, so a null Float throws NullPointerException instead of clearing
     * the rating. A primitive float argument selects setStar(float) above.
     */
    public void setStar(Float star) {
        this.star = star;
    }
    /**
     * Unboxes like setStar(Float): null throws NullPointerException, and any other value lands in
     * the primitive field just as setYear(long) would store it.
     */
    public void setYear(Long year) {
        this.year = year;
    }
    /**
     * Assigns longitude, latitude and mid directly, skipping the setters' null handling. A null
     * lati stays null in the field, though getLatitude still reports "0", and a null mid makes
     * getMid return "". Every other field keeps its default, with workTime at -1.
     */
    public MachineInfoCircle(String longi, String lati, String mid) {
    this.longitude=longi;
    this.latitude=lati;
    this.mid=mid;
    }
}
