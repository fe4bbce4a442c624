package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Pictures for upload: the evidence watermark (case number and time taken), saving and
 * recompressing.
 */
public class BitmapUtils {

    /**
     * Watermarked copies (in TEMP, same names) of the pictures among paths, stamped in the lower
     * left with the case number and the time the picture was taken; other files pass unchanged.
     */
    public static ArrayList<String> addWaterMark(Context context, ArrayList<String> paths, String ah) {
        ArrayList<String> result = new ArrayList<>();
        if (paths == null) {
            return result;
        }
        for (String path : paths) {
            String marked = FTPUtils.isPicture(path) && !path.contains("thumbnail_") ? mark(path, ah) : null;
            result.add(marked == null ? path : marked);
        }
        return result;
    }

    private static String mark(String path, String ah) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        paint.setTextSize(Math.max(16, bitmap.getWidth() / 30f));
        float line = paint.getTextSize() * 1.3f;
        float y = bitmap.getHeight() - line;
        canvas.drawText(LawUtils.getFileCreatTime(path), line / 2, y, paint);
        if (!TextUtils.isEmpty(ah) && !"null".equals(ah)) {
            canvas.drawText(ah, line / 2, y - line, paint);
        }
        new File(PathHolder.TEMP).mkdirs();
        File target = new File(PathHolder.TEMP, new File(path).getName());
        if (target.getAbsolutePath().equals(new File(path).getAbsolutePath())) {
            target = new File(PathHolder.TEMP, "mark_" + target.getName());
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves the picture as a JPEG in TEMP and returns its path (null if that fails). */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        new File(PathHolder.TEMP).mkdirs();
        File target = new File(PathHolder.TEMP, "bitmap_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the picture at source again as a JPEG of the given quality to target. */
    public static boolean compressImage(String source, String target, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
