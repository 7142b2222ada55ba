/*
 * Fastjson type token that keeps the full generic type HttpResult<BillingGlobalModel>, so
 * billing-config JSON parses into typed models.
 */
package com.branevo.extrefastvpn.activities;

import com.alibaba.fastjson.TypeReference;
import com.branevo.extrefastvpn.model.BillingGlobalModel;
import com.branevo.extrefastvpn.model.HttpResult;

public final class BillingGlobalType extends TypeReference<HttpResult<BillingGlobalModel>> {

}
