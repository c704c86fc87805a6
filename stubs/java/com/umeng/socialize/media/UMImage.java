/* Stand-in for the umeng social SDK's UMImage (not served by any registry): an image to share, by URL. No client
   app is installed here, so nothing is shared and nothing is kept. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
