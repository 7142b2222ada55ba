/*
 * Holds a country, a procType string and an ArrayList of ServerPointModel entries, each reachable
 * through getters and setters.
 */
package com.branevo.extrefastvpn.model;

import java.util.ArrayList;

public class CountryOrigin {

    /**
     * The fields are public, so code can read or replace them directly and bypass the setters;
     * both routes reach the same values.
     */
    public String country;
    public String procType;
    public ArrayList<ServerPointModel> useServerList;

    public String getCountry () {
        return country;
    }

    public String getProcType () {
        return procType;
    }

    public ArrayList<ServerPointModel> getUseServerList () {
        return useServerList;
    }

    public void setCountry (String country) {
        this.country = country;
    }

    public void setProcType (String procType) {
        this.procType = procType;
    }

    public void setUseServerList (ArrayList<ServerPointModel> useServerList) {
        this.useServerList = useServerList;
    }
}
