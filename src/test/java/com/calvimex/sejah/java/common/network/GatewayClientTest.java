/*
 * Tests how GatewayClient looks up addresses. It uses the built-in addresses when nothing is
 * cached and lets cached lists take over field by field. It keeps one service object until the
 * REST address changes. GatewayResponse values are built from JSON with Gson and handed to
 * cacheGatewayResponse.
 */
package com.calvimex.sejah.java.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.calvimex.sejah.java.app.App;
import com.calvimex.sejah.java.common.gateway.GatewayResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GatewayClientTest {

    private static void cache(String json) {
        GatewayClient.cacheGatewayResponse(new Gson().fromJson(json, GatewayResponse.class));
    }

    @Test
    public void appStartsAndSetsContext() {
        // Robolectric instantiates the app's own Application class, so App.onCreate has already
        // set the static context.
        assertSame(RuntimeEnvironment.getApplication(), App.context);
        assertEquals(App.class, App.context.getClass());
    }

    @Test
    public void builtInAddressesWhenNothingIsCached() {
        // Relies on nothing having been cached earlier in the same run.
        assertEquals(Arrays.asList("https://gw.lender.example/r/lender", "http://203.0.113.10:9944/r/lender"),
                GatewayClient.getGateways());
        assertEquals("https://api.lender.example", GatewayClient.getRestUrl());
        assertEquals("https://h5.lender.example/index.html#/repayment?", GatewayClient.getRepayUrl());
        assertEquals("https://h5.lender.example/privacy.html", GatewayClient.getPrivacyUrl());
        assertEquals("https://admin.lender.example", GatewayClient.getAdminUrl());
        assertEquals("h5.lender.example:9943", GatewayClient.getHarvesterUrl());
    }

    @Test
    public void cachedListsWinAndMissingOnesFallBack() {
        cache("{\"gateway\":[\"https://gw2.example/g\"],\"rest\":[],\"privacy\":[\"https://p.example/\"],"
                + "\"harvester\":[\"h.example:1\"]}");
        // The cached gateway list replaces the built-in list as a whole.
        assertEquals(Arrays.asList("https://gw2.example/g"), GatewayClient.getGateways());
        // An empty rest list falls back to the built-in address, just as the missing repay and
        // admin lists do.
        assertEquals("https://api.lender.example", GatewayClient.getRestUrl());
        assertEquals("https://h5.lender.example/index.html#/repayment?", GatewayClient.getRepayUrl());
        assertEquals("https://p.example/", GatewayClient.getPrivacyUrl());
        assertEquals("https://admin.lender.example", GatewayClient.getAdminUrl());
        // A single-entry list gives its only entry as the address.
        assertEquals("h.example:1", GatewayClient.getHarvesterUrl());
    }

    @Test
    public void serviceIsKeptWhileRestAddressHoldsAndRenewedWhenItChanges() {
        GatewayService first = GatewayClient.getService();
        // Repeated calls return the same instance while the REST address is unchanged.
        assertSame(first, GatewayClient.getService());
        cache("{\"rest\":[\"https://api2.lender.example/v1/\"]}");
        GatewayService second = GatewayClient.getService();
        // Caching a new REST address makes the next getService build a new instance.
        assertNotSame(first, second);
        assertSame(second, GatewayClient.getService());
    }
}
