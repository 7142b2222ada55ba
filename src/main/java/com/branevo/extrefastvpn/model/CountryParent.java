/*
 * Holds a string list, one string and two separate ServerPointModel lists, each null until set and
 * returned as the stored ArrayList itself.
 */
package com.branevo.extrefastvpn.model;

import java.util.ArrayList;

// Field names match the keys of the serialized server data.
public class CountryParent {

    private ArrayList<String> px;
    private String sm;
    /**
     * vl and we are separate lists of the same type; adding an entry to one does not change the
     * other.
     */
    private ArrayList<ServerPointModel> vl;
    private ArrayList<ServerPointModel> we;

    public ArrayList<String> getPx() {
        return px;
    }

    public String getSm(){
        return sm;
    }

    public ArrayList<ServerPointModel> getVl() {
        return vl;
    }

    public ArrayList<ServerPointModel> getWe() {
        return we;
    }

    public void setPx(ArrayList<String> px){
        this.px=px;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public void setVl(ArrayList<ServerPointModel> vl) {
        this.vl = vl;
    }

    public void setWe(ArrayList<ServerPointModel> we){
        this.we=we;
    }
}
