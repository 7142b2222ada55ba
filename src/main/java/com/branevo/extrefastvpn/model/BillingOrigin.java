/*
 * Holds one entry as adId and adName strings, adPlace and adType ints, and a platForm string; the
 * strings read null and the ints 0 until set, and nothing is checked on set.
 */
package com.branevo.extrefastvpn.model;

public class BillingOrigin {

    private String adId;
    private String adName;
    /**
     * Int fields default to 0, so an unset place cannot be told apart from a place that was set to
     * 0.
     */
    private int adPlace;
    private int adType;
    private String platForm;

    public String getAdId () {
        return adId;
    }

    public String getAdName () {
        return adName;
    }

    public int getAdPlace () {
        return adPlace;
    }

    public int getAdType () {
        return adType;
    }

    public String getPlatForm () {
        return platForm;
    }

    public void setAdId (String adId) {
        this.adId = adId;
    }

    public void setAdName (String adName) {
        this.adName = adName;
    }

    public void setAdPlace (int adPlace) {
        this.adPlace = adPlace;
    }

    public void setAdType (int adType) {
        this.adType = adType;
    }

    public void setPlatForm (String platForm) {
        this.platForm = platForm;
    }
}
