// Stand-in for XPopup's XPopupImageLoader (its two-method form, as the app implements it).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** The file behind uri, fetched if needed; called off the main thread. */
    File getImageFile(Context context, Object uri);
}
