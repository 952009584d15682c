/*
 * Defines only the relative URL and the Gson type that parses the reply as BaseResp of
 * WxRecentListResp, adding no request parameters of its own.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.WxRecentListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class WxRecentListReq extends BaseReq<WxRecentListResp> {

	@Override
	public Type getResponseType() {
		return new TypeToken<BaseResp<WxRecentListResp>>(){}.getType();
	}

	@Override
	public String getPath() {
		return "/mytio/wx/recent.tio_x";
	}
}
