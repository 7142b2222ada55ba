/*
 * Fastjson type token that keeps the full generic type HttpResult<CountryParent>, so server-list
 * JSON parses into typed models.
 */
package com.branevo.extrefastvpn.activities;

import com.alibaba.fastjson.TypeReference;
import com.branevo.extrefastvpn.model.CountryParent;
import com.branevo.extrefastvpn.model.HttpResult;

public final class CountryParentType extends TypeReference<HttpResult<CountryParent>> {
}
