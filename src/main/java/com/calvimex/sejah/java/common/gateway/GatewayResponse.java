/*
 * Gateway address lists filled by Gson; a list missing from the JSON stays null.
 */
package com.calvimex.sejah.java.common.gateway;

import java.io.Serializable;
import java.util.List;

/**
 * 网关配置，各项为地址列表
 */
public class GatewayResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<String> gateway;
    public List<String> rest;
    public List<String> repay;
    public List<String> privacy;
    public List<String> admin;
    public List<String> harvester;
}
