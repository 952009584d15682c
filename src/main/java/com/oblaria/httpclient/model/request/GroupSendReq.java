/*
 * Posts a batch message to group members, optionally with a file upload. The constructor records
 * the text fields and an optional local file path. getParams sends all seven text fields on top of
 * the base class's map, and getFileParams attaches the file under "uploadFile" only when a path
 * was given. The reply is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

public class GroupSendReq extends BaseReq<String> {

    //chatlinkid	String	群聊标识id
   // uids	String	群成员uid,多个uid用逗号分隔
    //contenttype	String	消息内容格式[1:文本, 3:文件, 4:语音, 5:视频, 6:图片, 15:表情]
    //content	String	消息内容
    //type	String	类型
    //groupids	String	定向发送，多个群id用逗号分隔
    //gifid	String	表情id

    private final String chatlinkid;
    private final String uids;
    private final String contenttype;
    private String content;
    private String type;
    private String groupids;
    private String gifid;
    private String filePath;

    /**
     * Argument order differs from the field order: content comes before filePath, and type,
     * groupids and gifid follow. Passing null for filePath means no upload.
     */
    public GroupSendReq(String chatlinkid, String uids, String contenttype, String content, String filePath, String type, String groupids, String gifid) {
        this.chatlinkid = chatlinkid;
        this.uids = uids;
        this.contenttype = contenttype;
        this.filePath = filePath;
        this.content = content;
        this.type = type;
        this.groupids = groupids;
        this.gifid = gifid;
    }
    /**
     * Codes for the contenttype field, matching the numbers listed in the field comments. For
     * instance, an image message sends CONTENT_TYPE_IMG, which is "6".
     */
    public static String CONTENT_TYPE_FILE = "3";
    public static String CONTENT_TYPE_TEXT = "1";
    public static String CONTENT_TYPE_IMG = "6";
    public static String CONTENT_TYPE_AUDIO = "4";
    public static String CONTENT_TYPE_VIDEO = "5";
    public static String CONTENT_TYPE_GIF = "15";

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, File> getFileParams() {
        // A null path returns the base map untouched. Otherwise a File is built from the path,
        // without checking that it exists, and added to the base map.
        if (filePath == null) {
            return super.getFileParams();
        } else {
            TmdMap<String, File> paramFiles = super.getFileParams();
            paramFiles.add("uploadFile",new File(filePath));
            return paramFiles;
        }
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("chatlinkid", chatlinkid);
        params.add("uids", uids);
        params.add("contenttype", contenttype);
        params.add("content", content);
        params.add("gifid", gifid);
        params.add("type", type);
        params.add("groupids", groupids);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/batchSend/add.tio_x";
    }
}
