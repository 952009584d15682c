package com.oblaria.httpclient.model.response;

/**
 * Reply data of its request; nothing in the app reads its fields.
 */
public class ResetPwdBeforeResp {
}
