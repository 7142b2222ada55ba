package app.net;

import com.alibaba.fastjson.TypeReference;
import com.branevo.extrefastvpn.model.HttpResult;

/**
 * The subclass keeps HttpResult<String> available at runtime despite erasure.
 */
public final class HttpResultStringType extends TypeReference<HttpResult<String>> {
    // It's used for Fastjson parsing with generic type information
}
