/*
 * Carries one user's profile values, role flags and counters as mutable fields, with a public
 * clone so callers can take a copy. Java initializes ints to 0, so a fresh instance reports every
 * flag as 0 and every counter as zero. The String fields follow two rules. uid, phone, nickname,
 * authId, avatar, birthday, idCard, password, serverId and wechatName turn null into an empty
 * string in both setter and getter. name, stageName, supplierId, supplierName and leaseeName pass
 * null straight through. A caller that compares or concatenates these values must know which group
 * a field is in.
 */
package com.zalvara.api.bean;

/**
 * Implementing Cloneable marks the class as copyable for the clone method below.
 */
public class UserInfo extends BaseBean implements Cloneable {
    private int addAllotOrder;          // 新增调度单   0：表示否    1：表示是
    private int businessManager;        // 业务员标识  0：表示否    1：表示是
    private int cancelTransportSingle;  // 取消货运单   0：表示否    1：表示是
    private int continueCarLoading;     // 继续装车    0：表示否    1：表示是
    private int goodwill;
    private int isLogin;                // 登录标识  0：表示否    1：表示是
    private int isOwner;                // 车主标识   0：表示否    1：表示是
    private int leasee;                 // 承租方标识  0：表示否    1：表示是
    private int markedInvoice;          // 标记发票  0：表示否    1：表示是
    private int sex;
    private int signIn;                 // 签发调度单  0：表示否    1：表示是
    private int startCarLoading;        // 开始装车  0：表示否    1：表示是
    private int supplier;               // 资产持有人标识 0：表示否    1：表示是
    private int supplierAdmin;          // 管理员标识  0：表示否    1：表示是
    private int updateTransportSingle;  // 更新货运单   0：表示否    1：表示是
    private int vip;
    private String authId;
    private String avatar;              // 头像地址
    private String birthday;
    private String idCard;
    private String name;                //真实姓名
    private String nickname;            //用户昵称
    private String password;
    private String phone;
    private String serverId;
    private String stageName;           //业务员名称
    private String supplierId;          // 资产持有人ID
    private String supplierName;        // 资产持有人名称
    private String uid;
    private String wechatName;
    /**
     * Held as a double and returned unchanged, with no rounding or range check, so its scale is
     * whatever the setter was given.
     */
    private double praiseRate;          // 当前好评率
    private int perfect;          // 是否完善信息   0：未完善    1：完善信息
    /**
     * Counters start at 0 and change only through their setters. Nothing here increments or bounds
     * them, so a negative value passed in is stored and returned as is.
     */
    private int appraiseNum;     // 评价数量
    private int reserveNum;    // 预约记录数量
    private int ownerReserveNum;    // 车主提交的预约数量
    private int favoriteCount;    // 车辆收藏数量
    private int circleUnreadCount;     //圈子消息未读数量
    private int truckLease;           //货运租车资格
    private String leaseeName;           //承租方名称

    /**
     * Widens clone to public and returns whatever super.clone() builds, so callers cast the result
     * to UserInfo and must still handle CloneNotSupportedException. With the default Object.clone,
     * primitives are copied by value and String references are shared. Later setter calls on
     * either object then do not change the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getAddAllotOrder() {
        return addAllotOrder;
    }

    public int getBusinessManager() {
        return businessManager;
    }

    public int getCancelTransportSingle() {
        return cancelTransportSingle;
    }

    public int getContinueCarLoading() {
        return continueCarLoading;
    }

    public int getGoodwill() {
        return goodwill;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getLeasee() {
        return leasee;
    }

    public String getLeaseeName() {
        return leaseeName;
    }

    public int getMarkedInvoice() {
        return markedInvoice;
    }

    /**
     * Can return null, for example on a fresh instance or after setName(null), because neither
     * accessor replaces null.
     */
    public String getName() {
        return name;
    }

    public int getPerfect() {
        return perfect;
    }

    public int getSex() {
        return sex;
    }

    public int getSignIn() {
        return signIn;
    }

    public String getStageName() {
        return stageName;
    }

    public int getStartCarLoading() {
        return startCarLoading;
    }

    public int getSupplier() {
        return supplier;
    }

    public int getSupplierAdmin() {
        return supplierAdmin;
    }

    public int getTruckLease() {
        return truckLease;
    }

    public int getUpdateTransportSingle() {
        return updateTransportSingle;
    }

    /**
     * The getter repeats the null check because the field starts as null before any setter runs.
     * For example, new UserInfo().getAuthId() returns an empty string, not null.
     */
    public String getAuthId() {
        return authId == null ? "" : authId;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getServerId() {
        return serverId == null ? "" : serverId;
    }

    /**
     * Unlike the guarded getters, this can return null. new UserInfo().getSupplierId() gives null,
     * while getUid() on the same object gives an empty string.
     */
    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getWechatName() {
        return wechatName == null ? "" : wechatName;
    }

    /**
     * Like every flag setter, this stores the int with no check that it is 0 or 1. A value such as
     * 2 is kept and returned unchanged by the getter.
     */
    public void setAddAllotOrder(int addAllotOrder) {
        this.addAllotOrder = addAllotOrder;
    }

    public void setBusinessManager(int businessManager) {
        this.businessManager = businessManager;
    }

    public void setCancelTransportSingle(int cancelTransportSingle) {
        this.cancelTransportSingle = cancelTransportSingle;
    }

    public void setContinueCarLoading(int continueCarLoading) {
        this.continueCarLoading = continueCarLoading;
    }

    public void setGoodwill(int goodwill) {
        this.goodwill = goodwill;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setLeasee(int leasee) {
        this.leasee = leasee;
    }

    public void setLeaseeName(String leaseeName) {
        this.leaseeName = leaseeName;
    }

    public void setMarkedInvoice(int markedInvoice) {
        this.markedInvoice = markedInvoice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerfect(int perfect) {
        this.perfect = perfect;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStartCarLoading(int startCarLoading) {
        this.startCarLoading = startCarLoading;
    }

    public void setSupplier(int supplier) {
        this.supplier = supplier;
    }

    public void setSupplierAdmin(int supplierAdmin) {
        this.supplierAdmin = supplierAdmin;
    }

    public void setTruckLease(int truckLease) {
        this.truckLease = truckLease;
    }

    public void setUpdateTransportSingle(int updateTransportSingle) {
        this.updateTransportSingle = updateTransportSingle;
    }

    /**
     * Normalizing in the setter means the field itself holds an empty string after
     * setAuthId(null), so a clone taken afterwards carries the empty string, not null.
     */
    public void setAuthId(String authId) {
        this.authId = authId == null ? "" : authId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar == null ? "" : avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday == null ? "" : birthday;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard == null ? "" : idCard;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public void setReserveNum(int reserveNum) {
        this.reserveNum = reserveNum;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId == null ? "" : serverId;
    }

    /**
     * Stores null as given, so getSupplierId returns null afterwards.
     */
    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setAppraiseNum(int appraiseNum) {
        this.appraiseNum = appraiseNum;
    }

    public void setPraiseRate(double praiseRate) {
        this.praiseRate = praiseRate;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setOwnerReserveNum(int ownerReserveNum) {
        this.ownerReserveNum = ownerReserveNum;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName == null ? "" : wechatName;
    }

    public int getAppraiseNum() {
        return appraiseNum;
    }

    public double getPraiseRate() {
        return praiseRate;
    }

    public int getReserveNum() {
        return reserveNum;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getOwnerReserveNum() {
        return ownerReserveNum;
    }

    public int getCircleUnreadCount() {
        return circleUnreadCount;
    }

    public void setCircleUnreadCount(int circleUnreadCount) {
        this.circleUnreadCount = circleUnreadCount;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getVip() {
        return vip;
    }
}
