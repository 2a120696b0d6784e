// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit's vision code needs native code
// and ML Kit's set-up here): an image for a detector, from a camera frame or a bitmap, whose
// luminance the barcode stand-in reads.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {
    public static final int IMAGE_FORMAT_BITMAP = -1;
    public static final int IMAGE_FORMAT_YUV_420_888 = ImageFormat.YUV_420_888;

    private final Image mediaImage;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, Bitmap bitmap, int width, int height, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    private static void checkRotation(int rotationDegrees) {
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180 && rotationDegrees != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image == null) {
            throw new NullPointerException("Please provide a valid image");
        }
        checkRotation(rotationDegrees);
        // ML Kit's fromMediaImage also accepts JPEG media images, but this stub rejects every
        // format except YUV_420_888.
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only YUV_420_888 is supported by this stand-in");
        }
        return new InputImage(image, null, image.getWidth(), image.getHeight(), rotationDegrees);
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (bitmap == null) {
            throw new NullPointerException("Please provide a valid image");
        }
        checkRotation(rotationDegrees);
        return new InputImage(null, bitmap, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getFormat() {
        return mediaImage != null ? mediaImage.getFormat() : IMAGE_FORMAT_BITMAP;
    }

    /** The luminance, width * height bytes row by row, unrotated. */
    public byte[] getLuminance() {
        byte[] out = new byte[width * height];
        if (mediaImage != null) {
            Image.Plane y = mediaImage.getPlanes()[0];
            ByteBuffer buffer = y.getBuffer().duplicate();
            int rowStride = y.getRowStride();
            int pixelStride = y.getPixelStride();
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    out[row * width + col] = buffer.get(row * rowStride + col * pixelStride);
                }
            }
        } else {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                // ML Kit's InputImage has no such luminance method. Here each bitmap pixel becomes
                // luma with the BT.601 weights, using integer division. For example, pure red
                // 0xFFFF0000 gives 299 * 255 / 1000 = 76.
                out[i] = (byte) ((299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000);
            }
        }
        return out;
    }
}
