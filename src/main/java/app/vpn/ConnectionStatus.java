/*
 * Only two levels exist, so every reported state maps to connected or not connected.
 */
package app.vpn;

/** Level of the VPN connection that VpnStatus reports with each state. */
public enum ConnectionStatus {
    LEVEL_CONNECTED, LEVEL_NOTCONNECTED
}
