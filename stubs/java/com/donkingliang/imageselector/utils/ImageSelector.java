/* Stand-in for the donkingliang image-selector library's ImageSelector (not served by any registry): start()
   opens the stand-in picker screen (ImageSelectorActivity, over the system's image picker) for a result. The
   answer is read back as the library gives it: the extra SELECT_RESULT, an ArrayList<String> of file paths.
   The system picker has no camera, crop or preview, so those settings change nothing here. */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private int maxSelectCount = Integer.MAX_VALUE;

        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setCrop(boolean crop) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setViewImage(boolean viewImage) {
            return this;
        }

        public Builder setMaxSelectCount(int count) {
            maxSelectCount = count;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.MAX_SELECT_COUNT, single ? 1 : maxSelectCount), requestCode);
        }
    }
}
