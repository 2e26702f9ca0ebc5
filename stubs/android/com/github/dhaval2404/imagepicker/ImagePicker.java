// Stand-in for the ImagePicker library (com.github.dhaval2404), which no registry serves.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the ImagePicker library, which no registry serves. start() asks the system's image
 * picker for one image as an activity result; getFile and getFilePath copy the picked image into
 * the app's cache, scaled down and saved again as JPEG where it passes maxResultSize or compress.
 * There is no crop screen: crop() changes nothing.
 */
public class ImagePicker {

    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_FILE_PATH = "extra.file_path";
    static final String EXTRA_ERROR = "extra.error";

    public static final Companion Companion = new Companion();

    /**
     * Unlike the library, where each builder carries its own settings, compress and maxResultSize
     * are kept in static fields here, so they carry over to later pickers that do not set them.
     */
    private static Context appContext;
    private static int maxKb;
    private static int maxWidth;
    private static int maxHeight;

    public static final class Companion {

        public Builder with(Activity activity) {
            return new Builder(activity);
        }

        public File getFile(Intent data) {
            String path = getFilePath(data);
            return path == null ? null : new File(path);
        }

        /**
         * The path of the picked image's copy, made on the first call for this result.
         */
        public String getFilePath(Intent data) {
            if (data == null || data.getData() == null) {
                return null;
            }
            // The library's picker screen writes the file path before returning; here the copy is
            // made on first read and remembered in the result intent.
            if (!data.hasExtra(EXTRA_FILE_PATH)) {
                try {
                    data.putExtra(EXTRA_FILE_PATH, copy(data.getData()).getAbsolutePath());
                } catch (IOException e) {
                    data.putExtra(EXTRA_ERROR, e.getMessage());
                    return null;
                }
            }
            return data.getStringExtra(EXTRA_FILE_PATH);
        }

        public String getError(Intent data) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            return error != null ? error : "Unknown Error!";
        }
    }

    public static final class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            return this;
        }

        public Builder compress(int kb) {
            maxKb = kb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /**
         * Only the system's content picker is asked; the library's own picker screen, with its
         * choice of camera, is never shown.
         */
        public void start() {
            appContext = activity.getApplicationContext();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private static File copy(Uri uri) throws IOException {
        File file = new File(appContext.getCacheDir(), "image_picker_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        boolean tooLarge = (maxWidth > 0 && bounds.outWidth > maxWidth) || (maxHeight > 0 && bounds.outHeight > maxHeight);
        boolean tooHeavy = maxKb > 0 && file.length() > maxKb * 1024L;
        Bitmap bitmap = tooLarge || tooHeavy ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (bitmap == null) {
            return file;
        }
        if (tooLarge) {
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        for (int quality = 90; ; quality -= 10) {
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (maxKb <= 0 || file.length() <= maxKb * 1024L || quality <= 10) {
                return file;
            }
        }
    }
}
