/*
 * Pairs an array of BillingOrigin entries with one ConfigOrigin; both read null until set, and
 * getAds hands back the stored array itself, so changes to it show through.
 */
package com.branevo.extrefastvpn.model;

public class BillingGlobalModel {

    private BillingOrigin[] ads;
    private ConfigOrigin global;

    public BillingOrigin[] getAds () {
        return ads;
    }

    public ConfigOrigin getGlobal () {
        return global;
    }

    public void setAds (BillingOrigin[] ads) {
        this.ads = ads;
    }

    public void setGlobal (ConfigOrigin global) {
        this.global = global;
    }
}
