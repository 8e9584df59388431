// Stand-in for the Baidu Location SDK's Address (not served): the address parts of a fix.
package com.baidu.location;

public class Address {
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String town;
    public final String street;
    public final String streetNumber;
    public final String address;

    public Address(String country, String province, String city, String district, String town,
            String street, String streetNumber) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.street = street;
        this.streetNumber = streetNumber;
        StringBuilder all = new StringBuilder();
        for (String part : new String[] {country, province, city, district, town, street, streetNumber}) {
            if (part != null) {
                all.append(part);
            }
        }
        this.address = all.toString();
    }
}
