/*
 * Builds the app's country lists from a flat server list. sortServers groups servers by location
 * into CountryModel entries. It fills optimizedCountries, with preferred locations first, when
 * preferences are given, and fills countries, sorted by name, otherwise. filterByAgreementType
 * narrows a grouped list to one protocol type. sendParamRequest and sendMissingParams post
 * encrypted params to the file URL for params that have no stored pref.
 */
package app.net;

import com.android.volley.RequestQueue;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.model.BillingModel;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.model.CountryModel;
import com.branevo.extrefastvpn.model.PackageModel;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import app.ads.ServerAdManager;
import app.callbacks.SortComparator;
import app.ui.AdLoadedCallback;
import app.prefs.PrefsHelper;
import app.request.ParamRequest;

public final class ServerListManager {
    public ServerAdManager adManager;
    public HashMap<Integer, BillingModel> billingMap = new HashMap();
    public volatile HashSet<CountryDataModel> fastestServers;
    public volatile ArrayList<CountryModel> countries;
    public volatile ArrayList<CountryModel> optimizedCountries;
    public ArrayList<PackageModel> packages = new ArrayList();
    public volatile Boolean hasPreferred;
    public long retryInterval;
    public long requestTimeout;
    public int retryCount;
    public int retryAttempt;
    public static volatile ServerListManager instance;

    public ServerListManager() {
        this.retryCount = 3;
        // sortServers clears and refills these list objects in place rather than replacing them.
        this.countries = new ArrayList();
        this.optimizedCountries = new ArrayList();
        this.fastestServers = new HashSet();
        this.hasPreferred = false;
        this.retryInterval = 3000L;
        this.requestTimeout = 15000L;
        this.retryAttempt = 10;
    }

    /**
     * Synchronized so that two calls of this method cannot interleave their clear-and-fill of the
     * shared lists. An empty input returns before clearing, so the previous lists survive. Any
     * exception is only printed, and can leave the lists partly filled because they were already
     * cleared.
     */
    public final synchronized void sortServers(ArrayList<CountryDataModel> serversList, ArrayList<String> preferredLocations) {

        try {
            if (serversList.isEmpty()) {
                return;
            }
            
            // 清空现有数据
            this.countries.clear();
            this.optimizedCountries.clear();
            
            // A null or empty preferred list takes the else branch.
            if (preferredLocations != null && preferredLocations.size() > 0) {
                this.hasPreferred = true;
                
                // 分离首选服务器和普通服务器
                HashSet<String> otherLocations = new HashSet();
                // Preferred locations keep the order in which they first appear in serversList,
                // not their order in preferredLocations, and a preferred location with no server
                // is dropped. Servers at JP, US, DE, US with preferred [FR, US] give preferred
                // [US] and others {JP, DE}.
                ArrayList<String> preferredLocationsList = new ArrayList();
                
                for (CountryDataModel server : serversList) {
                    if (preferredLocations.contains(server.getServerLocation())) {
                        if (!preferredLocationsList.contains(server.getServerLocation())) {
                            preferredLocationsList.add(server.getServerLocation());
                        }
                    } else {
                        otherLocations.add(server.getServerLocation());
                    }
                }
                
                // 处理首选服务器
                ArrayList<CountryModel> preferredCountries = new ArrayList();
                if (preferredLocationsList.size() > 0) {
                    for (String location : preferredLocationsList) {
                        CountryModel country = new CountryModel();
                        country.setLocationName(location);
                        ArrayList<CountryDataModel> serversForLocation = new ArrayList();
                        
                        for (CountryDataModel server : serversList) {
                            // 设置默认速度
                            server.setSpeed(9999);
                            if (server.getServerLocation().equals(location)) {
                                // fastestServers receives every server at a preferred location.
                                // This method never clears it, so entries from earlier calls
                                // remain.
                                this.fastestServers.add(server);
                                serversForLocation.add(server);
                            }
                        }
                        country.setCountryDataList(serversForLocation);
                        preferredCountries.add(country);
                    }
                }
                
                // 处理其他服务器
                ArrayList<CountryModel> otherCountries = new ArrayList();
                if (otherLocations.size() > 0) {
                    for (String location : otherLocations) {
                        CountryModel country = new CountryModel();
                        country.setLocationName(location);
                        ArrayList<CountryDataModel> serversForLocation = new ArrayList();
                        
                        for (CountryDataModel server : serversList) {
                            // 设置默认速度
                            server.setSpeed(9999);
                            if (server.getServerLocation().equals(location)) {
                                serversForLocation.add(server);
                            }
                        }
                        country.setCountryDataList(serversForLocation);
                        otherCountries.add(country);
                    }
                }

                
                // 排序其他国家列表
                Collections.sort(otherCountries, new SortComparator(1));
                
                // 合并列表，首选服务器在前
                this.optimizedCountries.addAll(preferredCountries);
                this.optimizedCountries.addAll(otherCountries);
            } else {
                // 没有首选服务器的情况
                this.hasPreferred = false;
                // Without preferences only countries is filled, one entry per distinct location,
                // and it is sorted case-sensitively by name; optimizedCountries stays empty.
                HashSet<String> allLocations = new HashSet();
                
                for (CountryDataModel server : serversList) {
                    allLocations.add(server.getServerLocation());
                }
                
                for (String location : allLocations) {
                    CountryModel country = new CountryModel();
                    country.setLocationName(location);
                    ArrayList<CountryDataModel> serversForLocation = new ArrayList();
                    
                    for (CountryDataModel server : serversList) {
                        server.setSpeed(9999);
                        if (server.getServerLocation().equals(location)) {
                            serversForLocation.add(server);
                        }
                    }
                    country.setCountryDataList(serversForLocation);
                    this.countries.add(country);
                }
                

                // 按名称排序国家列表
                Collections.sort(this.countries, new CountryNameComparator());
            }
            

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据协议类型筛选服务器列表
     * @param type 协议类型 (0=全部)
     * @param serversList 原始服务器列表
     * @return 筛选后的服务器列表
     */
    public static ArrayList<CountryModel> filterByAgreementType(int type, ArrayList<CountryModel> serversList) {
        // Null or empty input, and type 0, return the very same list object, not a copy.
        if (serversList != null && serversList.size() != 0) {
            if (type == 0) {
                return serversList;
            } else {
                // For any other type, servers are regrouped under new CountryModel objects by
                // matching each server's location to the country names. The input order is kept,
                // and countries with no server of the type are dropped: [US{1,2}, DE{2}] with type
                // 1 gives [US{1}]. A name listed twice produces two entries, each holding all
                // matching servers.
                ArrayList<String> locations = new ArrayList();
                ArrayList<CountryDataModel> filteredServers = new ArrayList();
                
                // 收集指定协议类型的服务器
                for (CountryModel country : serversList) {
                    locations.add(country.getLocationName());
                    
                    for (CountryDataModel server : country.getCountryDataList()) {
                        if (server.getAgreementType() == type) {
                            filteredServers.add(server);
                        }
                    }
                }
                
                // 按位置分组服务器
                ArrayList<CountryModel> result = new ArrayList();
                
                for (String location : locations) {
                    CountryModel country = new CountryModel();
                    country.setLocationName(location);
                    ArrayList<CountryDataModel> serversForLocation = new ArrayList();
                    
                    for (CountryDataModel server : filteredServers) {
                        if (server.getServerLocation().equals(location)) {
                            serversForLocation.add(server);
                        }
                    }
                    
                    // 只添加有服务器的国家
                    if (serversForLocation.size() > 0) {
                        country.setCountryDataList(serversForLocation);
                        result.add(country);
                    }
                }
                
                return result;
            }
        } else {
            return serversList;
        }
    }

    // 发送参数请求
    public static void sendParamRequest(String param) {
        // A null param throws NullPointerException here, before the try; an empty param sends
        // nothing.
        String log = param;
        if (log.length() == 0) {
            return;
        }

        try {
            // 创建参数请求
            ParamRequest request = new ParamRequest(
                App.instance.getString(R.string.file_url),
                log.equals("") ? null : ParamEncryptUtil.encode(ParamEncryptUtil.getEncryptString(log)),
                new AdLoadedCallback(log),  // 成功回调
                null  // 错误回调
            );
            request.setTag("file");
            
            // Every call goes through the app's one param queue (ParamSyncManager's), whose cache
            // is emptied before adding the request.
            RequestQueue requestQueue = App.vpnController.requestQueue;
            requestQueue.getCache().clear();
            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送缺失的参数
     * @param missingParams 缺失参数集合
     */
    public static void sendMissingParams(HashSet<String> missingParams) {
        // The try wraps the whole loop, so an exception from one param, for example from
        // PrefsHelper, stops the rest from being sent.
        try {
            if (missingParams == null || missingParams.isEmpty()) {
                return;
            }
            
            // 遍历所有缺失参数并发送
            for (String param : missingParams) {
                if (param != null && param.length() != 0) {
                    // A param is sent only while no pref is stored under its own name; null or
                    // empty entries are skipped.
                    if (PrefsHelper.getString(param) == null) {
                        sendParamRequest(param);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
