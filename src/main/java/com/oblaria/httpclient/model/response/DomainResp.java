package com.oblaria.httpclient.model.response;

/**
 * The gateway list's reply: the gateway to use.
 */
public class DomainResp {
    public String gateway;
}
