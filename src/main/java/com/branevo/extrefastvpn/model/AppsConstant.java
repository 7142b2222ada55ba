/*
 * Shared constants: a default speed value, two string keys, and seven int codes kept in one place.
 */
package com.branevo.extrefastvpn.model;

public class AppsConstant {
    public final static int DEFAULT_SERVER_SPEED = 9999;
    public final static String PRIORITY_SERVER_STRING="priority_server_string";
    public final static String UPDATE_STRING="update_string";

    /**
     * Seven distinct codes running 0 to 6 in order; a new code needs a value none of these use,
     * since equal values cannot be told apart.
     */
    public final static int OPEN_BILLING = 0, INTER_BILLING=1,MAIN_BILLING = 2, LOCATION_BILLING = 3, DIS_BILLION = 4,
            NODE_RETURN_BILLION = 5,CON_RETURN_BILLION = 6;
}
