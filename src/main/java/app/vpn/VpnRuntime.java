/*
 * Static fields shared across the process, holding the running service and a process reference;
 * nothing in this class sets them.
 */
package app.vpn;

import com.branevo.extrefastvpn.extreservice.ExtreService;

/** The running VPN engine: the service while it exists; no separate engine process is started. */
public final class VpnRuntime {
    public static ExtreService service;
    public static Process process;
}
