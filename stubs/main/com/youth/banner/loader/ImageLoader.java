// Stand-in for com.youth.banner (not served by any registry): how the banner puts a slide's picture into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Extended by the app to load slide pictures with its image library. The banner calls
 * displayImage once for each slide page it builds, with the slide's picture URL as path.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
