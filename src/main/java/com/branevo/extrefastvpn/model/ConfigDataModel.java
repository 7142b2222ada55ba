/*
 * Holds six int settings, built in one of three ways: from six ints given in order, from a
 * ConfigOrigin, or empty with every field 0. The ConfigOrigin constructor renames fields as it
 * copies, so a value read here under one name came from a differently named field there. Setters
 * change one field each and the getters read it back.
 */
package com.branevo.extrefastvpn.model;

public class ConfigDataModel {

    private int loadParam;
    private int networkParam;
    private int splashTime;
    private int serverTime;
    private int loadTimes;
    private int googleStatus;

    /**
     * Arguments are taken in field order; all are ints, so swapping two still compiles and
     * silently stores values in the wrong fields.
     */
    public ConfigDataModel(int loadParam, int networkParam, int splashTime, int serverTime, int loadTimes, int googleStatus){
        this.loadParam=loadParam;
        this.networkParam=networkParam;
        this.splashTime=splashTime;
        this.serverTime=serverTime;
        this.loadTimes=loadTimes;
        this.googleStatus=googleStatus;
    }

    /**
     * splashTime takes openStayTime, serverTime takes connectTime and loadTimes takes preloadCount.
     * flushTime and ConfigOrigin's own splashTime are not kept. A null argument throws
     * NullPointerException.
     */
    public ConfigDataModel(ConfigOrigin configModel){
        // loadParam takes loadingTime and networkParam takes network; for example a ConfigOrigin
        // holding loadingTime 3 gives getLoadParam() 3.
        loadParam=configModel.getLoadingTime();
        networkParam=configModel.getNetwork();
        splashTime=configModel.getOpenStayTime();
        serverTime=configModel.getConnectTime();
        loadTimes = configModel.getPreloadCount();
        // googleStatus takes gmsStatus unchanged.
        googleStatus=configModel.getGmsStatus();
    }

    /**
     * Leaves every field at 0 until the setters are called.
     */
    public ConfigDataModel(){}

    public int getGoogleStatus(){
        return googleStatus;
    }

    public int getLoadParam(){
        return loadParam;
    }

    public int getLoadTimes() {
        return loadTimes;
    }

    public int getNetworkParam(){
        return networkParam;
    }

    public int getServerTime(){
        return serverTime;
    }

    public int getSplashTime(){
        return splashTime;
    }

    public void setGoogleStatus(int googleStatus){
        this.googleStatus=googleStatus;
    }

    public void setLoadParam(int loadParam){
        this.loadParam=loadParam;
    }

    public void setLoadTimes(int loadTimes){
        this.loadTimes=loadTimes;
    }

    public void setNetworkParam(int networkParam){
        this.networkParam=networkParam;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    public void setSplashTime(int splashTime) {
        this.splashTime = splashTime;
    }
}
