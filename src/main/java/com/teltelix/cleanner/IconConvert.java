/*
 * Renders an Android Drawable into a Bitmap and encodes that bitmap as PNG bytes. The static
 * convertIcon2Bytes on the outer class forwards to the single Companion instance. The Companion
 * chains convertIcon2Bitmap into convertBitmap2Bytes.
 */
package com.teltelix.cleanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import f.m.b.Guard;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.ByteArrayOutputStream;

public final class IconConvert {
    public static final Companion Companion = new Companion(null);

    public static byte[] convertIcon2Bytes(Drawable drawable) {
        return Companion.convertIcon2Bytes(drawable);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This public constructor ignores its marker argument, and the static Companion field is
         * built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Bitmap convertIcon2Bitmap(Drawable drawable) {
            Guard.checkParameterIsNotNull(drawable, "drawable");
            // The intrinsic size sets the bitmap size. A drawable without one reports -1, and
            // Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero or
            // less.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Opacity -1 means opaque, which needs no alpha channel.
            Bitmap createBitmap = Bitmap.createBitmap(width, height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(createBitmap);
            // Bounds must match the bitmap so the whole drawable is drawn 1:1 into it. This also
            // overwrites the drawable's own bounds.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            Guard.checkExpressionValueIsNotNull(createBitmap, "bitmap");
            return createBitmap;
        }

        public final byte[] convertBitmap2Bytes(Bitmap bitmap) {
            Guard.checkParameterIsNotNull(bitmap, "bitmap");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] toByteArray = byteArrayOutputStream.toByteArray();
            Guard.checkExpressionValueIsNotNull(toByteArray, "baos.toByteArray()");
            return toByteArray;
        }

        public final byte[] convertIcon2Bytes(Drawable drawable) {
            Guard.checkParameterIsNotNull(drawable, "drawable");
            return convertBitmap2Bytes(convertIcon2Bitmap(drawable));
        }
    }
}
