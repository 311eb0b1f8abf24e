package com.aldarix.sdk.models.consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call to the API: its path, method, body and params. Params fill the path's {key}
 * placeholders; the rest go into the query string in the order they were added.
 */
public class ApiRequest {
    private String path;
    private String method = "GET";
    private Object data;
    private final Map<String, String> params = new LinkedHashMap<>();

    public void setPath(String path) {
        this.path = path;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void addParams(String key, String value) {
        params.put(key, value);
    }

    public String buildRequestUrl() throws UnsupportedEncodingException {
        String url = path;
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            String value = URLEncoder.encode(param.getValue(), "UTF-8").replace("+", "%20");
            String placeholder = "{" + param.getKey() + "}";
            if (url.contains(placeholder)) {
                url = url.replace(placeholder, value);
            } else {
                query.append(query.length() == 0 ? "?" : "&").append(param.getKey()).append("=").append(value);
            }
        }
        return url + query;
    }
}
