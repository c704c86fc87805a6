/*
 * Helpers for screens: login state, image loading, resources, app info and time strings.
 */
package com.dradera.picturebook.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dradera.picturebook.ReaderApplication;
import com.dradera.picturebook.executor.downHttp.HttpInterceptor;
import com.dradera.picturebook.storage.impl.TokenCache;
import com.dradera.picturebook.storage.impl.UseridTokenCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

public class UIUtils {

    /**
     * Logged in = a token was saved at login and the user id/token pair is cached.
     */
    public static boolean isLogin(Context context) {
        // Both parts are required: a saved token with no cached user id/token pair, or the
        // reverse, counts as logged out.
        return !TextUtils.isEmpty(TokenCache.getLoginCache(context).getToken())
                && UseridTokenCache.getUseridTokenCache(context).getDataBean() != null;
    }

    /** 保存登录 token */
    public static void saveToken(String token) {
        TokenCache cache = TokenCache.getLoginCache(ReaderApplication.getContext());
        // The token is set first and save() follows, so what is written includes the new token.
        cache.setToken(token);
        cache.save();
    }

    /**
     * The password as it is sent to the server: SHA-1 of its UTF-8 bytes, 40 lowercase hex digits.
     */
    public static String shaEncrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff lifts the signed byte to 0..255 and %02x pads it, so byte -1 becomes
                // "ff" and byte 10 becomes "0a"; the 20 digest bytes give 40 digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to happen; it is
            // rethrown unchecked so that callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    /** 渠道号 (UMENG_CHANNEL) */
    public static String getFromidInfo(Context context) {
        return ChannelUtil.getAppMetaData(context, "UMENG_CHANNEL");
    }

    /** @return the app's version name, or "" */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be unset in the manifest; a missing name and a missing package both
            // give "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 是否安装了某个应用 */
    public static boolean hasApp(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters; it throws when no such package is
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Resources getResource() {
        return ReaderApplication.getContext().getResources();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(ReaderApplication.getContext(), colorRes);
    }

    public static int getScreenHeights(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * @return true when the text is a JSON object or array
     */
    public static boolean getJSONType(String text) {
        try {
            // nextValue reads only the first value: "123" gives false, "{} trailing" still gives
            // true, and empty or malformed text throws and gives false.
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * "mm:ss" (or "HH:mm:ss", or plain seconds) to whole seconds.
     */
    public static int durationToSecond(String duration) {
        // The cast truncates: "1:15.9" is 75900 ms and gives 75 seconds.
        return (int) (durationToMS(duration) / 1000);
    }

    /**
     * "mm:ss" (or "HH:mm:ss", or plain seconds; seconds may have decimals) to milliseconds.
     */
    public static long durationToMS(String duration) {
        double seconds = 0;
        // Each part shifts the total one unit up: "01:15" gives 1, then 1*60+15 = 75; "1:02:03"
        // gives 1, then 62, then 3723 seconds.
        for (String part : duration.trim().split(":")) {
            // A non-numeric or empty part, including an empty duration, throws
            // NumberFormatException.
            seconds = seconds * 60 + Double.parseDouble(part.trim());
        }
        return Math.round(seconds * 1000);
    }

    /** 加载网络图片 */
    public static void DisplayImage(String url, ImageView imageView) {
        // Glide ties the request to the view's lifecycle and loads it off the main thread; the URL
        // passes through HttpInterceptor.redirect first.
        Glide.with(imageView).load(HttpInterceptor.redirect(url)).into(imageView);
    }

    /**
     * Loads the picture with corners rounded by radius px; a band of margin px along each edge is
     * left transparent.
     */
    public static void RoundedImage(String url, int radius, int margin, ImageView imageView) {
        Glide.with(imageView).load(HttpInterceptor.redirect(url))
                .apply(RequestOptions.bitmapTransform(new RoundedTransformation(radius, margin)))
                .into(imageView);
    }

    /**
     * Like RoundedImage, but the picture is first cropped to fill the view.
     */
    public static void RoundedImageCross(String url, int radius, int margin, ImageView imageView) {
        // MultiTransformation runs in order: CenterCrop scales and crops to the target size, then
        // the rounding is drawn on the cropped bitmap.
        Glide.with(imageView).load(HttpInterceptor.redirect(url))
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedTransformation(radius, margin))))
                .into(imageView);
    }

    /**
     * Draws the source through a bitmap shader into a rounded rectangle inset by margin on every
     * side.
     */
    private static class RoundedTransformation extends BitmapTransformation {
        private final int radius;
        private final int margin;

        RoundedTransformation(int radius, int margin) {
            this.radius = radius;
            this.margin = margin;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // The output keeps the source's size, not outWidth/outHeight; a bitmap from the pool's
            // get starts fully transparent, so everything outside the rectangle stays clear.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setHasAlpha(true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // With CLAMP and no shader matrix, each source pixel is painted at its own position,
            // so the margin crops the picture's edges rather than shrinking it.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Example: a 200x100 source with margin 10 is drawn in the rectangle from 10,10 to
            // 190,90, with corners of radius px.
            new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin),
                    radius, radius, paint);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Equal radius and margin mean an equal transformation, so Glide can reuse cached
            // results; hashCode hashes the same two values to stay consistent with this.
            return o instanceof RoundedTransformation && ((RoundedTransformation) o).radius == radius
                    && ((RoundedTransformation) o).margin == margin;
        }

        @Override
        public int hashCode() {
            return ("RoundedTransformation" + radius + "," + margin).hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key holds both numbers, so a picture rounded with radius 8 is not
            // served for a request with radius 12.
            messageDigest.update(("RoundedTransformation" + radius + "," + margin).getBytes(StandardCharsets.UTF_8));
        }
    }
}
