/*
 * Holds the full generic type HttpResult<CountryParent> so fastjson can parse server-list replies
 * into it.
 */
package com.branevo.extrefastvpn.activities;

import com.alibaba.fastjson.TypeReference;
import com.branevo.extrefastvpn.model.CountryParent;
import com.branevo.extrefastvpn.model.HttpResult;

public final class ServerListTypeRef extends TypeReference<HttpResult<CountryParent>> {
}
