/*
 * Shows one image full screen from a url passed in the fragment's arguments and loads it with
 * Universal Image Loader into a view wrapped by PhotoViewAttacher. A progress bar is shown while
 * loading, and a toast explains a failure. The url is set by newInstance, read in onCreate and
 * rewritten in onActivityCreated before loading starts. The loaded bitmap is kept in a map under
 * that rewritten url so the long-press save action can find it. Tapping the photo clears the map
 * and finishes the host activity, and onDestroy clears the map too.
 */
package com.dradera.picturebook.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.ActionSheetDialog;
import com.dradera.picturebook.util.FileUtils;
import com.dradera.picturebook.widget.photoview.PhotoViewAttacher;

import java.util.HashMap;
import java.util.Map;

public class ImageDetailFragment extends Fragment {
    private String mImageUrl;
    private ImageView mImageView;
    private PhotoViewAttacher mAttacher;
    /**
     * Set in onAttach and used as the context for the failure toast.
     */
    private Activity mActivity;
    private ProgressBar progressBar;
    /*保存的bitmap*/
    private Map<String, Bitmap> loadedBitmaps = new HashMap<>();

    /**
     * Factory method to generate a new instance of the fragment given an image url.
     *
     * @param imageUrl The image url to load
     * @return A new instance of ImageDetailFragment with imageUrl extras
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so the url must
     * travel in the arguments bundle rather than in a constructor.
     */
    public ImageDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was made without arguments; onActivityCreated then treats it like
        // an empty url.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = v.findViewById(R.id.image);
        // The tap and long-press listeners are registered on the attacher, not directly on the
        // image view.
        mAttacher = new PhotoViewAttacher(mImageView);
        mAttacher.setOnLongClickListener(longClick);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Drops the reference to the loaded bitmap before the host activity finishes.
                if (loadedBitmaps != null) {
                    loadedBitmaps.clear();
                }
                getActivity().finish();
            }
        });

        progressBar = v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the same drawable while loading and on failure, caches in memory and on disk, and
        // decodes with 4 bytes per pixel (ARGB_8888).
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image_cross)
                .showImageOnFail(R.drawable.default_image_cross)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        // An empty or absent url is replaced with a fixed placeholder, kept as it is so that its
        // failure shows no toast; any other url that is not a web url is a local file.
        if (TextUtils.isEmpty(mImageUrl)) {
            mImageUrl = "errer";
        } else if (!mImageUrl.contains("http://") && !mImageUrl.contains("https://")) {
            mImageUrl = "file://" + mImageUrl;
        }

        ImageLoader.getInstance().displayImage(mImageUrl, mImageView, options,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        String message = null;
                        // Compares the rewritten url, so only the placeholder set above skips the
                        // toast.
                        if (!mImageUrl.equals("errer")) {
                            switch (failReason.getType()) {
                                case IO_ERROR:
                                    message = "下载错误";
                                    break;
                                case DECODING_ERROR:
                                    message = "图片无法显示";
                                    break;
                                case NETWORK_DENIED:
                                    message = "网络有问题，无法下载";
                                    break;
                                case OUT_OF_MEMORY:
                                    message = "图片太大无法显示";
                                    break;
                                case UNKNOWN:
                                    message = "未知的错误" + imageUri;
                                    break;
                            }
                            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                        }
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Stored under mImageUrl rather than the callback's imageUri, matching the
                        // key that the save action looks up.
                        loadedBitmaps.put(mImageUrl, loadedImage);
                        progressBar.setVisibility(View.GONE);
                        mAttacher.update();
                    }
                });
    }

    private View.OnLongClickListener longClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showMenuDialog();
            // Returning false reports the long press as not consumed.
            return false;
        }
    };

    /*弹框*/
    public void showMenuDialog() {
        // A cancelable sheet with a single save item. If loading has not completed, or the map was
        // cleared, the lookup returns null and that null is what is passed to saveBitmapToMedia.
        new ActionSheetDialog(getContext())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                FileUtils.saveBitmapToMedia(loadedBitmaps.get(mImageUrl));
                            }
                        })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the stored bitmap reference when the fragment is destroyed.
        if (loadedBitmaps != null) {
            loadedBitmaps.clear();
        }
    }
}
