package com.calvimex.sejah.java.common.network;

/**
 * api接口，由Retrofit实现
 */
public interface GatewayService {
}
