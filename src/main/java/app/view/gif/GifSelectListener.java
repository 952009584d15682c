/*
 * Receives the GifInfo entry that a GIF picker hands back.
 */
package app.view.gif;

import com.oblaria.httpclient.model.response.GifListResp;

public interface GifSelectListener {
    void onGifSelected(GifListResp.GifInfo gif);
}
