/*
 * Describes one request: its relative URL, a single parameter named pageNumber taken from the
 * field, and the Gson type that parses the reply as BaseResp wrapping WxMyFriendsResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxMyFriendsResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Deprecated
public class WxMyFriendsReq extends BaseReq<WxMyFriendsResp> {
	private String pageNumber;

	@Override
	public Type getResponseType() {
		// The anonymous TypeToken subclass keeps the full generic type at runtime, not a raw
		// BaseResp.
		return new TypeToken<BaseResp<WxMyFriendsResp>>(){}.getType();
	}

	@Override
	public TmdMap<String, String> getParams() {
		TmdMap<String, String> params = TmdMap.create();
		params.append("pageNumber", pageNumber);
		return params;
	}

	@Override
	public String getPath() {
		return "/mytio/friend/myFriends.tio_x";
	}
}
