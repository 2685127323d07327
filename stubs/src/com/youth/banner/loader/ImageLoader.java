// Stand-in for Banner's ImageLoader: the library is not served for the support library on any
// registry here; only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Fills one banner page's ImageView from an image path (a URL, a resource id, ...). */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
