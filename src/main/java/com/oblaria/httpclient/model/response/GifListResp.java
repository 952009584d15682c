package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * One page of the signed-in user's collected gifs.
 */
public class GifListResp {
    public List<GifInfo> list;

    public static class GifInfo {
        public int id;
        public String coverurl;
        /** A local drawable shown instead of a cover, for items the app adds itself. */
        public int resId;
    }
}
