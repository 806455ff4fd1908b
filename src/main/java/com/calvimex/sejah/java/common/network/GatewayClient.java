/*
 * Supplies server endpoints and a Retrofit GatewayService that talks to them. The endpoint lists
 * (gateway, rest, repay, privacy, admin, harvester) come from a GatewayResponse that
 * cacheGatewayResponse stores in the cache. loadGatewayResponse reads that response on every call
 * and fills any missing or empty list with built-in defaults, so callers always see at least one
 * entry per list. getService builds one service per base URL, taken from the current rest entry,
 * and every service shares one OkHttpClient. All state is static and shared across the app.
 */
package com.calvimex.sejah.java.common.network;

import com.moneymoonline.BuildConfig;
import com.calvimex.sejah.java.app.App;
import com.calvimex.sejah.java.cache.CacheHelper;
import com.calvimex.sejah.java.common.gateway.GatewayResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GatewayClient {

    /**
     * Keyed by base URL. Because the old entry is removed when the URL changes, it holds at most
     * the service for the current baseUrl.
     */
    private static HashMap<String, GatewayService> services = new HashMap<>();
    /**
     * Null until getService first runs, and set from the rest list after that.
     */
    private static String baseUrl;
    private static OkHttpClient httpClient;

    static {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        // One client serves every service, and all three timeouts are three minutes.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new ResponseInterceptor())
                .addInterceptor(interceptor)
                .build();

    }

    /**
     * 获取网关列表
     *
     * @return 返回网关列表
     */
    public static List<String> getGateways() {
        // Each getter reloads from the cache; nothing is kept between calls.
        return loadGatewayResponse().gateway;
    }

    public static void cacheGatewayResponse(GatewayResponse response) {
        // A null response is ignored, so the previously cached value, or the defaults, stays in
        // effect.
        if (response != null) {
            CacheHelper.getInstance(App.context).put("acache_gateway_response_product_1", response);
        }
    }

    private static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getPrivacyUrl() {
        // Only the first entry of each list is used; later entries are not read here.
        return loadGatewayResponse().privacy.get(0);
    }

    public static String getHarvesterUrl() {
        return loadGatewayResponse().harvester.get(0);
    }

    public static String getAdminUrl() {
        return loadGatewayResponse().admin.get(0);
    }

    public static String getRestUrl() {
        return loadGatewayResponse().rest.get(0);
    }

    public static String getRepayUrl() {
        return loadGatewayResponse().repay.get(0);
    }

    /**
     * 获取api接口service
     * rest地址变化时会重新配置baseUrl
     *
     * @return GatewayService实例
     */
    public static GatewayService getService() {
        // loadGatewayResponse never returns an empty rest list, so baseUrl always comes from its
        // first entry.
        if (!loadGatewayResponse().rest.isEmpty()) {
            String url = getRestUrl();
            // When the rest URL changes from A to B, the service for A is dropped and baseUrl
            // becomes B. The check below then builds a new service for B.
            if (!url.equals(baseUrl)) {
                services.remove(baseUrl);
                setBaseUrl(url);
            }
        }

        if (!services.containsKey(baseUrl)) {
            // Retrofit tries converter factories in the order they are added:
            // ResponseConverterFactory is asked first, and Gson handles only the types it
            // declines.
            services.put(baseUrl, new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(new ResponseConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build().create(GatewayService.class));
        }

        return services.get(baseUrl);
    }

    /**
     * 读取缓存的网关配置，缺失的项使用默认地址
     */
    private static GatewayResponse loadGatewayResponse() {
        GatewayResponse response;
        Object obj = CacheHelper.getInstance(App.context).get("acache_gateway_response_product_1");
        // Anything other than a GatewayResponse, including an empty cache, takes the default
        // branch below.
        if (obj != null && obj instanceof GatewayResponse) {
            response = (GatewayResponse) obj;
            // Each list is checked on its own. A cached response with only rest set keeps that
            // rest and gets defaults for the other five lists. This code does not call put to
            // store the filled-in defaults.
            if (response.gateway == null || response.gateway.isEmpty()) {
                List<String> gateways = new ArrayList<>();
                gateways.add("https://gw.lender.example/r/lender");
                gateways.add("http://203.0.113.10:9944/r/lender");
                response.gateway = gateways;
            }
            if (response.rest == null || response.rest.isEmpty()) {
                List<String> gateways = new ArrayList<>();
                gateways.add("https://api.lender.example");
                response.rest = gateways;
            }
            if (response.repay == null || response.repay.isEmpty()) {
                List<String> gateways = new ArrayList<>();
                gateways.add("https://h5.lender.example/index.html#/repayment?");
                response.repay = gateways;
            }
            if (response.privacy == null || response.privacy.isEmpty()) {
                List<String> gateways = new ArrayList<>();
                gateways.add("https://h5.lender.example/privacy.html");
                response.privacy = gateways;
            }
            if (response.admin == null || response.admin.isEmpty()) {
                List<String> gateways = new ArrayList<>();
                gateways.add("https://admin.lender.example");
                response.admin = gateways;
            }
            if (response.harvester == null || response.harvester.isEmpty()) {
                List<String> gateways = new ArrayList<>();
                gateways.add("h5.lender.example:9943");
                response.harvester = gateways;
            }
        } else {
            // With nothing usable cached, every list gets its default: two entries for gateway and
            // one for each of the others.
            response = new GatewayResponse();
            List<String> gateways = new ArrayList<>();
            gateways.add("https://gw.lender.example/r/lender");
            gateways.add("http://203.0.113.10:9944/r/lender");
            response.gateway = gateways;

            gateways = new ArrayList<>();
            gateways.add("https://api.lender.example");
            response.rest = gateways;

            gateways = new ArrayList<>();
            gateways.add("https://h5.lender.example/index.html#/repayment?");
            response.repay = gateways;

            gateways = new ArrayList<>();
            gateways.add("https://h5.lender.example/privacy.html");
            response.privacy = gateways;

            gateways = new ArrayList<>();
            gateways.add("https://admin.lender.example");
            response.admin = gateways;

            gateways = new ArrayList<>();
            gateways.add("h5.lender.example:9943");
            response.harvester = gateways;
        }

        return response;
    }

}
