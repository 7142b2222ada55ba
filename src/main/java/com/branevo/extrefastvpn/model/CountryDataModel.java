/*
 * Describes one server entry with a location, city, file name, port, IP, an int type and an int
 * speed. It is filled from seven separate values, copied from a ServerPointModel, or left empty
 * and set field by field. The ServerPointModel constructor maps short field names onto these
 * descriptive ones, and the sl value is not kept.
 */
package com.branevo.extrefastvpn.model;

public class CountryDataModel {

    private int agreementType;
    private String fileName;
    private String networkIP;
    /**
     * The port is kept as a String and not parsed, so no range check happens here.
     */
    private String networkPortNumber;
    private String serverCity;
    private String serverLocation;
    private int speed;

    /**
     * Parameters run serverLocation, fileName, serverCity, networkPortNumber, networkIP, which is
     * not the field order; passing the city before the file name still compiles and swaps the two.
     */
    public CountryDataModel(String serverLocation,String fileName,String serverCity,String networkPortNumber,String networkIP,int agreementType,int speed){
        this.serverLocation=serverLocation;
        this.serverCity=serverCity;
        this.fileName=fileName;
        this.networkPortNumber=networkPortNumber;
        this.networkIP=networkIP;
        this.agreementType=agreementType;
        this.speed=speed;
    }

    /**
     * Copies to into serverLocation, lw into serverCity, ne into fileName, mo into
     * networkPortNumber, iv into networkIP and modeType into agreementType; a null model throws
     * NullPointerException.
     */
    public CountryDataModel(ServerPointModel model){
        serverLocation=model.getTo();
        serverCity=model.getLw();
        fileName=model.getNe();
        networkPortNumber=model.getMo();
        networkIP=model.getIv();
        agreementType=model.getModeType();
        speed=model.getSpeed();
    }

    /**
     * Leaves the strings null and both ints 0.
     */
    public CountryDataModel(){}

    public int getAgreementType(){
        return agreementType;
    }

    public String getFileName(){
        return fileName;
    }

    public String getNetworkIP(){
        return networkIP;
    }

    public String getNetworkPortNumber(){
        return networkPortNumber;
    }

    public String getServerCity(){
        return serverCity;
    }

    public String getServerLocation(){
        return serverLocation;
    }

    public int getSpeed(){
        return speed;
    }

    public void setAgreementType(int param){
        agreementType=param;
    }

    public void setFileName(String fileName){
        this.fileName=fileName;
    }

    public void setNetworkIP(String networkIP){
        this.networkIP=networkIP;
    }

    public void setNetworkPortNumber(String networkPortNumber){
        this.networkPortNumber=networkPortNumber;
    }

    public void setServerCity(String serverCity){
        this.serverCity=serverCity;
    }

    public void setServerLocation(String serverLocation){
        this.serverLocation = serverLocation;
    }

    public void setSpeed(int speed){
        this.speed = speed;
    }
}
