/*
 * Sends a chat message as a JSON body rather than string parameters: the constructor captures the
 * link, message and reply ids, merge flag, text and file list, and getBody places them in an
 * object map that JsonHelper serializes into the body string for the filemsg/send path.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.FileInfoListBean;
import com.google.gson.reflect.TypeToken;

import util.data.encode.json.JsonHelper;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class FileMsgSendReq extends BaseReq<String> implements Serializable {


    public static String CONTENT_TYPE_TEXT= "1";
    public static String CONTENT_TYPE_FILE= "3";
    public static String CONTENT_TYPE_AUDIO= "4";
    public static String CONTENT_TYPE_VIDEO= "5";
    public static String CONTENT_TYPE_IMG= "6";
    public String chatlinkid; // 聊天ID 聊天ID
    public String uuid; // 消息ID 消息Id
    public String rmid; // 回复消息
    public boolean merge; // 是否合并发送
    public String text; // 消息内容
    public List<FileInfoListBean> fileInfoList;

    /**
     * Argument order differs from field order: merge comes second and uuid fourth, so positional
     * calls must follow this signature exactly.
     */
    public FileMsgSendReq(String chatlinkid,boolean merge,  String text, String uuid, String rmid, List<FileInfoListBean> fileInfoList) {
        this.chatlinkid = chatlinkid;
        this.merge=merge;
        this.text = text;
        this.uuid = uuid;
        this.rmid = rmid;
        this.fileInfoList = fileInfoList;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public String getBody() {
        // An object map, unlike the string maps in the other requests, lets merge stay a boolean
        // and fileInfoList stay a list instead of being turned into text first.
        TmdMap<String, Object> body = TmdMap.newObjectMap();
        // Keys go in the order chatlinkid, uuid, rmid, merge, text, fileInfoList.
        body.append("chatlinkid",chatlinkid);
        body.append("uuid",uuid);
        body.append("rmid", rmid);
        body.append("merge", merge);
        body.append("text",text);
        body.append("fileInfoList",fileInfoList);
        return JsonHelper.toJson(body);
    }

    @Override
    public String getPath() {
        return "/mytio/chat/filemsg/send.tio_x";
    }
}
