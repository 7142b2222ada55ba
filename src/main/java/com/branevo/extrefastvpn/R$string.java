package com.branevo.extrefastvpn;

/**
 * String IDs use the 0x7f12 range. 2131886107 is 0x7f12001b, entry 27. Text is resolved for the
 * active locale, so one ID can give different text in different languages. The ID never contains
 * the text itself.
 */
public final class R$string {
  public static final int ad_click_event = 2131886107;

  public static final int ad_text = 2131886108;

  public static final int ad_url = 2131886109;

  /**
   * Several entries, such as this one and the keys and IDs that follow, are ordinary string
   * resources. Their values live in the resource table and not in this class.
   */
  public static final int admob_app_id = 2131886110;

  public static final int agree = 2131886111;

  public static final int allowed_vpn_apps_info = 2131886112;

  public static final int app_is_starting = 2131886114;

  public static final int app_name = 2131886115;

  public static final int app_no_longer_exists = 2131886116;

  public static final int auto_text = 2131886118;

  public static final int bf_cbc_requires_legacy = 2131886119;

  public static final int bits_per_second = 2131886120;

  public static final int building_configration = 2131886123;

  public static final int built_by = 2131886124;

  public static final int button_click_event = 2131886125;

  public static final int cancel_connection = 2131886126;

  public static final int cannotparsecert = 2131886127;

  public static final int channel_description_status = 2131886128;

  public static final int channel_name_background = 2131886129;

  public static final int channel_name_status = 2131886130;

  public static final int check_internet_connection = 2131886134;

  public static final int clear_and_specific_description_help_us_solve_your_problem_quickly = 2131886136;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886138;

  public static final int connect = 2131886180;

  public static final int connected = 2131886181;

  public static final int connecting = 2131886182;

  public static final int connection_cancel_confirm = 2131886183;

  public static final int connection_close_confirm = 2131886184;

  public static final int contact_information_phone_number_or_mailbox = 2131886185;

  public static final int creating_notification_channel = 2131886188;

  public static final int crtext_requested = 2131886189;

  public static final int custom_route_format_error = 2131886190;

  public static final int data_download_text = 2131886191;

  public static final int data_upload_text = 2131886192;

  public static final int debug_build = 2131886193;

  public static final int default_web_client_id = 2131886194;

  public static final int deprecated_tls_remote = 2131886195;

  public static final int dialog_cancel_text = 2131886196;

  public static final int dialog_event = 2131886197;

  public static final int dialog_ok_text = 2131886198;

  public static final int dis_inter_id = 2131886199;

  public static final int disallowed_vpn_apps_info = 2131886200;

  public static final int disconnect = 2131886201;

  public static final int dns_add_error = 2131886202;

  public static final int dns_server_info = 2131886203;

  public static final int down_fail = 2131886205;

  public static final int duration_text = 2131886206;

  public static final int error = 2131886214;

  public static final int error1 = 2131886215;

  public static final int error_orbot_and_proxy_options = 2131886217;

  public static final int error_rsa_sign = 2131886218;

  public static final int establishing_vpn_connection = 2131886219;

  public static final int establishing_vpn_connection_completed = 2131886220;

  public static final int event_url = 2131886221;

  public static final int exit_application = 2131886222;

  public static final int facebook_client_token = 2131886227;

  public static final int faq_text = 2131886231;

  public static final int fb_id = 2131886232;

  public static final int file_url = 2131886233;

  public static final int gbits_per_second = 2131886234;

  public static final int gcm_defaultSenderId = 2131886235;

  public static final int get_ip_url = 2131886236;

  public static final int get_time = 2131886237;

  public static final int getproxy_error = 2131886238;

  public static final int getting_app_details = 2131886239;

  public static final int getting_app_details_completed = 2131886240;

  public static final int getting_connection_details = 2131886241;

  public static final int getting_connection_details_completed = 2131886242;

  public static final int google_api_key = 2131886243;

  public static final int google_app_id = 2131886244;

  public static final int google_crash_reporting_api_key = 2131886245;

  public static final int google_storage_bucket = 2131886246;

  public static final int help = 2131886248;

  public static final int ignore_multicast_route = 2131886251;

  public static final int init_fail = 2131886252;

  public static final int initing = 2131886253;

  public static final int inter_id = 2131886254;

  public static final int internet_is_available = 2131886255;

  public static final int internet_is_not_available = 2131886256;

  public static final int ip_add_error = 2131886257;

  public static final int ip_looks_like_subnet = 2131886258;

  public static final int ip_not_cidr = 2131886259;

  public static final int ipv4_format_error = 2131886260;

  public static final int jelly_keystore_alphanumeric_bug = 2131886262;

  public static final int kbits_per_second = 2131886263;

  public static final int keyChainAccessError = 2131886264;

  public static final int keychain_access = 2131886265;

  public static final int keychain_nocacert = 2131886266;

  public static final int last_openvpn_tun_config = 2131886268;

  public static final int load_failed_event = 2131886269;

  public static final int load_success_event = 2131886270;

  public static final int loading_text = 2131886271;

  public static final int local_ip_info = 2131886272;

  public static final int m_native_id = 2131886288;

  public static final int main_get_date = 2131886289;

  public static final int map_host = 2131886290;

  public static final int mbits_per_second = 2131886311;

  public static final int memory_name = 2131886312;

  public static final int minidump_generated = 2131886316;

  public static final int missing_ca_certificate = 2131886317;

  public static final int missing_certificates = 2131886318;

  public static final int missing_tlsauth = 2131886319;

  public static final int mobile_info = 2131886320;

  public static final int my_feedback_title = 2131886357;

  public static final int native_market_uri = 2131886360;

  public static final int navigation_drawer_close = 2131886364;

  public static final int navigation_drawer_open = 2131886365;

  public static final int netstatus = 2131886366;

  public static final int next_refresh_text = 2131886367;

  public static final int no = 2131886368;

  public static final int no_allowed_app = 2131886369;

  public static final int no_ca_cert_selected = 2131886370;

  public static final int no_contact_information = 2131886371;

  public static final int no_data_string = 2131886372;

  public static final int no_error_found = 2131886373;

  public static final int no_keystore_cert_selected = 2131886374;

  public static final int no_orbotfound = 2131886375;

  public static final int no_problem_description = 2131886376;

  public static final int no_server = 2131886377;

  public static final int node_list = 2131886378;

  public static final int not_show_more = 2131886380;

  public static final int notifcation_title = 2131886381;

  public static final int notifcation_title_notconnect = 2131886382;

  public static final int notification_text = 2131886383;

  public static final int official_build = 2131886386;

  public static final int open_id = 2131886394;

  public static final int open_text = 2131886395;

  public static final int opentun_no_ipaddr = 2131886396;

  public static final int openurl_requested = 2131886397;

  public static final int openvpn3_nostatickeys = 2131886398;

  public static final int openvpn3_pkcs12 = 2131886399;

  public static final int openvpn3_socksproxy = 2131886400;

  public static final int optimal_line = 2131886401;

  public static final int p_native_id = 2131886402;

  public static final int particular = 2131886403;

  public static final int password = 2131886404;

  public static final int pauseVPN = 2131886411;

  public static final int permission_revoked = 2131886412;

  public static final int pkcs12_file_encryption_key = 2131886413;

  public static final int play_store_pkg = 2131886414;

  public static final int please_wait = 2131886415;

  public static final int privacy_info = 2131886418;

  public static final int privacy_policy = 2131886419;

  public static final int privacy_title = 2131886420;

  public static final int private_key_password = 2131886421;

  public static final int problem_description = 2131886422;

  public static final int project_id = 2131886423;

  public static final int proxy_info = 2131886424;

  public static final int remote_no_server_selected = 2131886426;

  public static final int remove_vpn_query = 2131886427;

  public static final int request_failed = 2131886428;

  public static final int request_failed_event = 2131886429;

  public static final int reread_log = 2131886430;

  public static final int restricted_user = 2131886432;

  public static final int resumevpn = 2131886433;

  public static final int route_not_cidr = 2131886434;

  public static final int route_not_netip = 2131886435;

  public static final int route_rejected = 2131886436;

  public static final int routes_debug = 2131886437;

  public static final int routes_info_excl = 2131886438;

  public static final int routes_info_incl = 2131886439;

  public static final int save_password = 2131886447;

  public static final int screen_event = 2131886448;

  public static final int screen_nopersistenttun = 2131886449;

  public static final int screenoff_pause = 2131886450;

  public static final int select_least_one = 2131886452;

  public static final int select_proxy_app = 2131886454;

  public static final int server_con_cancel = 2131886456;

  public static final int server_con_failed = 2131886457;

  public static final int server_con_suc = 2131886458;

  public static final int server_dis = 2131886459;

  public static final int server_pings = 2131886460;

  public static final int server_text = 2131886461;

  public static final int server_url = 2131886462;

  public static final int service_restarted = 2131886463;

  public static final int session_ipv4string = 2131886464;

  public static final int session_ipv6string = 2131886465;

  public static final int setting = 2131886466;

  public static final int show_failed_event = 2131886467;

  public static final int show_success_event = 2131886468;

  public static final int so_we_can_notify_you_of_result_faster = 2131886469;

  /**
   * Fields here are named after their resources exactly as written. Renaming a field without
   * renaming the resource breaks the link between them.
   */
  public static final int start_tetx = 2131886470;

  /**
   * The state_* strings are separate IDs sorted by name. Their order says nothing about the order
   * of connection states.
   */
  public static final int state_add_routes = 2131886471;

  public static final int state_assign_ip = 2131886472;

  public static final int state_auth = 2131886473;

  public static final int state_auth_failed = 2131886474;

  public static final int state_auth_pending = 2131886475;

  public static final int state_connected = 2131886476;

  public static final int state_connecting = 2131886477;

  public static final int state_disconnected = 2131886478;

  public static final int state_exiting = 2131886479;

  public static final int state_get_config = 2131886480;

  public static final int state_nonetwork = 2131886481;

  public static final int state_noprocess = 2131886482;

  public static final int state_reconnecting = 2131886483;

  public static final int state_resolve = 2131886484;

  public static final int state_screenoff = 2131886485;

  public static final int state_tcp_connect = 2131886486;

  public static final int state_userpause = 2131886487;

  public static final int state_wait = 2131886488;

  public static final int state_waitconnectretry = 2131886489;

  public static final int state_waitorbot = 2131886490;

  public static final int statusline_bytecount = 2131886492;

  public static final int submit = 2131886493;

  /**
   * tag_01 to tag_09 are consecutive (2131886497 to 2131886505) only because of how their names
   * sort. Each one has to be referenced by name.
   */
  public static final int tag_01 = 2131886497;

  public static final int tag_02 = 2131886498;

  public static final int tag_03 = 2131886499;

  public static final int tag_04 = 2131886500;

  public static final int tag_05 = 2131886501;

  public static final int tag_06 = 2131886502;

  public static final int tag_07 = 2131886503;

  public static final int tag_08 = 2131886504;

  public static final int tag_09 = 2131886505;

  public static final int tcp_text = 2131886506;

  public static final int to_connect_please_try_to_following = 2131886507;

  public static final int tun_open_error = 2131886508;

  public static final int udp_text = 2131886509;

  public static final int unhandled_exception = 2131886510;

  public static final int unhandled_exception_context = 2131886511;

  public static final int unknown_state = 2131886512;

  public static final int update_description = 2131886513;

  public static final int user_term = 2131886515;

  public static final int using_proxy = 2131886517;

  public static final int volume_byte = 2131886521;

  public static final int volume_gbyte = 2131886522;

  public static final int volume_kbyte = 2131886523;

  public static final int volume_mbyte = 2131886524;

  public static final int vpn_off = 2131886525;

  public static final int vpn_on = 2131886526;

  public static final int warn_no_dns = 2131886527;

  public static final int web_market_uri = 2131886529;

  public static final int yes = 2131886530;

  private R$string() {}
}
