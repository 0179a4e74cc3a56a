/*
 * Stand-in for the renamed Picasso that the library calls through one-letter names; every call is
 * handed on to the real com.squareup.picasso.Picasso 2.5.2.
 */
package com.squareup.picassos;

import android.widget.ImageView;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    /** The shared instance. */
    public static Picasso a() {
        return INSTANCE;
    }

    /** Starts a request for the image at this URL. */
    public Request a(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        private int width;
        private int height;
        private boolean resize;
        private boolean centerCrop;

        Request(String url) {
            this.url = url;
        }

        /** Resizes the image to these pixels. */
        public Request a(int width, int height) {
            this.width = width;
            this.height = height;
            this.resize = true;
            return this;
        }

        /** Crops the resized image to fill its bounds. */
        public Request a() {
            this.centerCrop = true;
            return this;
        }

        /** Loads the image into the view. */
        public void a(ImageView view) {
            com.squareup.picasso.RequestCreator request =
                    com.squareup.picasso.Picasso.with(view.getContext()).load(url);
            if (resize)
                request.resize(width, height);
            if (centerCrop)
                request.centerCrop();
            request.into(view);
        }
    }
}
