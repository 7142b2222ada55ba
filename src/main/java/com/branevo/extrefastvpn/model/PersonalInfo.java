/*
 * Plain bean for one IP-geolocation reply, filled through setters and read through getters. No
 * field is validated or derived from another, and no field is checked against the others.
 */
package com.branevo.extrefastvpn.model;

// The IP-geolocation reply: the looked-up IP (query) and its place.
public class PersonalInfo {

    private String query;
    private String country;
    private String countryCode;
    private String city;
    /**
     * lat and lon default to 0.0 when the reply lacks them. That is also a real coordinate, so
     * these fields alone cannot tell an unset location from one at 0,0.
     */
    private double lat;
    private double lon;

    public String getQuery() {
        return query;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
