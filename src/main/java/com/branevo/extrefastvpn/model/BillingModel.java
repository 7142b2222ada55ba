/*
 * Holds one ad slot's four values. They are either copied in one step from a BillingOrigin or set
 * one at a time through the setters. Nothing is validated, so every value is whatever the source
 * held.
 */
package com.branevo.extrefastvpn.model;

/**
 * One ad slot as the ad managers use it: param1 the ad unit id, param2 the place (slot), param3 the
 * platform and param4 the format (2 = interstitial, otherwise app-open or native).
 */
public class BillingModel {
    private String param1;
    private int param2;
    private String param3;
    private int param4;

    /**
     * Leaves param1 and param3 null and both ints 0 until the setters run.
     */
    public BillingModel() {
    }

    /** The slot as the ad config sends it. */
    public BillingModel(BillingOrigin origin) {
        // There is no null check, so a null origin throws NullPointerException before any field is
        // set.
        this.param1 = origin.getAdId();
        this.param2 = origin.getAdPlace();
        this.param3 = origin.getPlatForm();
        this.param4 = origin.getAdType();
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public int getParam2() {
        return param2;
    }

    public void setParam2(int param2) {
        this.param2 = param2;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public int getParam4() {
        return param4;
    }

    public void setParam4(int param4) {
        this.param4 = param4;
    }
}
