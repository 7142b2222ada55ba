/*
 * Groups a list of CountryDataModel entries under one location name; the list is stored and
 * returned as the same ArrayList, and is null until set.
 */
package com.branevo.extrefastvpn.model;

import java.util.ArrayList;

public class CountryModel {

    /**
     * The capitalized field is read and written only through the accessors below.
     */
    private ArrayList<CountryDataModel> CountryDataList;
    private String locationName;

    public ArrayList<CountryDataModel> getCountryDataList(){
        return CountryDataList;
    }

    public String getLocationName(){
        return locationName;
    }

    public void setCountryDataList(ArrayList<CountryDataModel> list){
        CountryDataList=list;
    }

    public void setLocationName(String param){
        locationName=param;
    }
}
