/*
 * Holds a priced order's detail: identity and title, origin and destination, contacts, timestamps
 * for creation, offer, start, finish and abandonment, a numeric type and status, the quoted total,
 * and three lists of offer lines, contract entries and truck orders. Offer lines and truck orders
 * are modelled by the two inner classes, each a plain holder of its own fields. All values pass
 * through setters and getters unchanged. Nothing here derives total from the offer lines or
 * orderCount from the truck list, so those values agree only if the source sends them that way.
 */
package com.zalvara.api.bean;

import java.util.List;

public class PriceOrderDetailBean extends BaseBean{

    private String id;
    /**
     * type and status are raw int codes with no mapping in this class. Both read 0 when never set,
     * which cannot be told apart from a real code of 0.
     */
    private int type;

    /**
     * orderCount is stored as given and is not taken from truckOrderList.size().
     */
    private int orderCount;
    private String title;
    private String working;
    private String no;
    /**
     * createAt, offerAt, finishAt, startAt and abandonAt are primitive longs. An order that was
     * never abandoned therefore still reports an abandonAt of 0 unless the source sets another
     * value.
     */
    private long createAt;
    private int weight;
    /**
     * total is independent of offerList. For two lines with amounts 100.0 and 50.0, this class
     * still returns whatever total was set, not 150.0.
     */
    private double total;
    private String origin;
    private String destination;
    private long offerAt;
    private long finishAt;
    private String servicePhone;
    private String contact;
    private String phone;
    private String model;
    private int status;
    private long startAt;
    private String remark;
    private long abandonAt;
    private String abandonReason;
    /**
     * The offer, contract and truck lists are held by reference and stay null until they are set.
     */
    private List<OfferList> offerList;
    private List<String> contract;
    private List<TruckOrderList> truckOrderList;

    public long getAbandonAt() {
        return abandonAt;
    }

    public String getAbandonReason() {
        return abandonReason;
    }

    public String getContact() {
        return contact;
    }

    public List<String> getContract() {
        return contract;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getDestination() {
        return destination;
    }

    public long getFinishAt() {
        return finishAt;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getNo() {
        return no;
    }

    public long getOfferAt() {
        return offerAt;
    }

    public List<OfferList> getOfferList() {
        return offerList;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public long getStartAt() {
        return startAt;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public double getTotal() {
        return total;
    }

    public List<TruckOrderList> getTruckOrderList() {
        return truckOrderList;
    }

    public int getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public String getWorking() {
        return working;
    }

    public void setAbandonAt(long abandonAt) {
        this.abandonAt = abandonAt;
    }

    public void setAbandonReason(String abandonReason) {
        this.abandonReason = abandonReason;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContract(List<String> contract) {
        this.contract = contract;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFinishAt(long finishAt) {
        this.finishAt = finishAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOfferAt(long offerAt) {
        this.offerAt = offerAt;
    }

    public void setOfferList(List<OfferList> offerList) {
        this.offerList = offerList;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTruckOrderList(List<TruckOrderList> truckOrderList) {
        this.truckOrderList = truckOrderList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWorking(String working) {
        this.working = working;
    }

    /**
     * A non-static inner class, so each TruckOrderList instance belongs to an enclosing
     * PriceOrderDetailBean, and creating one directly needs that outer object.
     */
    public class TruckOrderList{

        private String id;
        private String name;
        private String driver;
        private String phone;
        private String plate;
        /**
         * This status is the truck order's own int code, separate from the outer order's status.
         */
        private int status;

        private String icon;
        /**
         * Each document kind (vehicle licence, driver's licence, guarantee slip, id card,
         * transport) is its own list of strings, returned as stored and null until set.
         */
        private List<String> vehicleLicense;
        private List<String> driversLicense;
        private List<String> guaranteeSlip;
        private List<String> idCard;
        private List<String> transport;

        public String getDriver() {
            return driver;
        }

        public List<String> getDriversLicense() {
            return driversLicense;
        }

        public List<String> getGuaranteeSlip() {
            return guaranteeSlip;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public List<String> getIdCard() {
            return idCard;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPlate() {
            return plate;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getTransport() {
            return transport;
        }

        public List<String> getVehicleLicense() {
            return vehicleLicense;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public void setDriversLicense(List<String> driversLicense) {
            this.driversLicense = driversLicense;
        }

        public void setGuaranteeSlip(List<String> guaranteeSlip) {
            this.guaranteeSlip = guaranteeSlip;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCard(List<String> idCard) {
            this.idCard = idCard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransport(List<String> transport) {
            this.transport = transport;
        }

        public void setVehicleLicense(List<String> vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }
    }

    /**
     * Also non-static, so an OfferList belongs to an enclosing order instance. Each line keeps its
     * price, quantity and amount side by side.
     */
    public class OfferList{

        private String title;
        private double price;
        private int quantity;
        /**
         * amount is not computed from price and quantity. With price 100.0 and quantity 3, the
         * bean holds whatever amount was set, which may or may not be 300.0.
         */
        private double amount;

        public double getAmount() {
            return amount;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
