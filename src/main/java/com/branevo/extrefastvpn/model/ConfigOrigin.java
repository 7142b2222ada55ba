/*
 * Carries eight int settings with a getter and a setter for each, and serves as the source that
 * ConfigDataModel copies from.
 */
package com.branevo.extrefastvpn.model;

/**
 * Plain holder of int settings, and any field not set reads 0. ConfigDataModel(ConfigOrigin) reads
 * connectTime, gmsStatus, loadingTime, network, openStayTime and preloadCount, but not flushTime
 * or splashTime.
 */
public class ConfigOrigin {

    /**
     * connectTime becomes serverTime in ConfigDataModel.
     */
    private int connectTime;
    /**
     * flushTime is kept only here; a ConfigDataModel built from this object has no field that
     * receives it.
     */
    private int flushTime;
    private int gmsStatus;
    private int loadingTime;
    private int network;
    private int openStayTime;
    private int preloadCount;
    /**
     * This splashTime is not what ConfigDataModel.getSplashTime returns, since that value comes
     * from openStayTime, so setting this one leaves a copied model unchanged.
     */
    private int splashTime;

    public int getConnectTime () {
        return connectTime;
    }

    public int getFlushTime () {
        return flushTime;
    }

    public int getGmsStatus () {
        return gmsStatus;
    }

    public int getLoadingTime () {
        return loadingTime;
    }

    public int getNetwork () {
        return network;
    }

    /**
     * Source of ConfigDataModel's splashTime; for example openStayTime 5 gives getSplashTime() 5
     * after copying.
     */
    public int getOpenStayTime () {
        return openStayTime;
    }

    /**
     * preloadCount becomes loadTimes in ConfigDataModel.
     */
    public int getPreloadCount () {
        return preloadCount;
    }

    public int getSplashTime () {
        return splashTime;
    }

    public void setConnectTime (int connectTime) {
        this.connectTime = connectTime;
    }

    public void setFlushTime (int flushTime) {
        this.flushTime = flushTime;
    }

    public void setGmsStatus (int gmsStatus) {
        this.gmsStatus = gmsStatus;
    }

    public void setLoadingTime (int loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setNetwork (int network) {
        this.network = network;
    }

    public void setOpenStayTime (int openStayTime) {
        this.openStayTime = openStayTime;
    }

    public void setPreloadCount (int preloadCount) {
        this.preloadCount = preloadCount;
    }

    public void setSplashTime (int splashTime) {
        this.splashTime = splashTime;
    }
}
