// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), written from the app's calls.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The version request: address, method and parameters.
 */
public class RequestVersionBuilder {

    private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    private HttpParams requestParams = new HttpParams();
    private String requestUrl;
    RequestVersionListener requestVersionListener;

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener requestVersionListener) {
        this.requestVersionListener = requestVersionListener;
        return new DownloadBuilder(this);
    }

    Request buildRequest() {
        if (requestMethod == HttpRequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : requestParams.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            return new Request.Builder().url(requestUrl).post(form.build()).build();
        }
        // Every method but POST ends up here as a GET with its parameters in the query, POSTJSON
        // included; AllenVersionChecker itself sends POSTJSON parameters as a JSON request body.
        HttpUrl.Builder url = HttpUrl.get(requestUrl).newBuilder();
        for (Map.Entry<String, Object> param : requestParams.entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Request.Builder().url(url.build()).build();
    }
}
