/*
 * Holds one server point as five strings and three ints, each with a getter and a setter; the
 * strings read null and the ints 0 until set.
 */
package com.branevo.extrefastvpn.model;

// Field names match the keys of the serialized server data.
public class ServerPointModel {

    /**
     * iv becomes networkIP when a CountryDataModel is built from this object.
     */
    private String iv;
    private String lw;
    private String mo;
    /**
     * modeType is copied into CountryDataModel.agreementType.
     */
    private int modeType;
    private String ne;
    /**
     * sl is the one field that CountryDataModel(ServerPointModel) does not copy, so a value set
     * here stays only in this object.
     */
    private int sl;
    /**
     * speed is copied unchanged into CountryDataModel.speed.
     */
    private int speed;
    /**
     * to becomes CountryDataModel.serverLocation.
     */
    private String to;

    public String getIv () {
        return iv;
    }

    public String getLw () {
        return lw;
    }

    public String getMo () {
        return mo;
    }

    public int getModeType () {
        return modeType;
    }

    public String getNe () {
        return ne;
    }

    public int getSl () {
        return sl;
    }

    public int getSpeed () {
        return speed;
    }

    public String getTo () {
        return to;
    }

    public void setIv (String iv) {
        this.iv = iv;
    }

    public void setLw (String lw) {
        this.lw = lw;
    }

    public void setMo (String mo) {
        this.mo = mo;
    }

    public void setModeType (int modeType) {
        this.modeType = modeType;
    }

    public void setNe (String ne) {
        this.ne = ne;
    }

    public void setSl (int sl) {
        this.sl = sl;
    }

    public void setSpeed (int speed) {
        this.speed = speed;
    }

    public void setTo (String to) {
        this.to = to;
    }
}
