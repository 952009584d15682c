/*
 * Uploads an error log file. The path given at construction becomes a File under the uploadFile
 * key in the base file parameters, and the server replies with a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

//错误日志上传接口请求类,用于网络请求
public class SysErrlogReq extends BaseReq<String> {

    private String filePath;

    public SysErrlogReq(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, File> getFileParams() {
        final TmdMap<String, File> files = super.getFileParams();
        // The File is created here, not in the constructor, and new File does not check that the
        // path exists, so a missing file is not caught when the request is built.
        files.put("uploadFile", new File(filePath));
        return files;
    }

    @Override
    public String getPath() {
        return "/mytio/sys/errlog.tio_x";
    }
}
