/*
 * Pairs an address type's id with its label; unlike AddressInfo, the accessors pass null through
 * unchanged.
 */
package com.zalvara.api.bean;

public class AddressTypeBean extends BaseBean {
    private String id;
    private String addressType;

    public String getAddressType() {
        return addressType;
    }

    public String getId() {
        return id;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unset fields print as null inside the quotes, for example AddressTypeBean{id='null',
     * addressType='x'}.
     */
    @Override
    public String toString() {
        return "AddressTypeBean{" +
                "id='" + id + '\'' +
                ", addressType='" + addressType + '\'' +
                '}';
    }
}
