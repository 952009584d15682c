/*
 * Loads an image from a server path into the view. The placeholder shows first, then the path is
 * resolved to a URL, and the decoded bitmap replaces the placeholder when it arrives. load is
 * another name for loadImage.
 */
package com.oblaria.androidutils.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;

import core.net.data.UrlHelper;

import jwuu.fqchqm.weak.R;

/**
 * Shows the image at a server path or URL, with a placeholder until it comes or when it fails.
 */
public class TmdImageView extends ImageView {

    public TmdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String path) {
        h.q.a.a.cancelTag(this);
        // The placeholder is set before resolving, so a path that resolves to null leaves it
        // showing.
        setImageResource(R.drawable.tmd_image_placeholder);
        String url = UrlHelper.resolve(path);
        if (url == null) {
            return;
        }
        h.q.a.a.<Bitmap>b(url).u(this).e(new h.q.a.d.a<Bitmap>() {
            @Override
            public Bitmap convert(HttpURLConnection connection, h.q.a.k.c.d_2<Bitmap> request) throws Exception {
                // The stream is closed after decoding. BitmapFactory.decodeStream gives null for
                // data it cannot decode.
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }

            @Override
            public void c(h.q.a.j.d_2<Bitmap> response) {
                // A null result keeps the placeholder.
                if (response.a() != null) setImageBitmap(response.a());
            }
        });
    }

    public void load(String path) {
        loadImage(path);
    }
}
