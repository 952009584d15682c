/*
 * Changes the user's avatar by uploading the image at the given local path under the uploadFile
 * key of the base file parameters. The reply data is typed Void.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

//修改用户头像
public class UpdateAvatarReq extends BaseReq<Void> {

    private String avatarPath;//头像的路径

    public UpdateAvatarReq(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, File> getFileParams() {
        final TmdMap<String, File> files = super.getFileParams();
        // The File is created when the file parameters are requested, and new File does not check
        // that the path exists, so a bad path shows up only at upload time.
        files.put("uploadFile", new File(avatarPath));
        return files;
    }

    @Override
    public String getPath() {
        return "/mytio/user/updateAvatar.tio_x";
    }
}
