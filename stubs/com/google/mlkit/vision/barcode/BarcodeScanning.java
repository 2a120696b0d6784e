// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit's barcode scanner needs
// native code): scanners that decode the barcodes of an image with ZXing (served), on a
// background thread, answering through a Task as ML Kit does.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private static final Map<BarcodeFormat, Integer> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(BarcodeFormat.CODE_128, Barcode.FORMAT_CODE_128);
        FORMATS.put(BarcodeFormat.CODE_39, Barcode.FORMAT_CODE_39);
        FORMATS.put(BarcodeFormat.CODE_93, Barcode.FORMAT_CODE_93);
        FORMATS.put(BarcodeFormat.CODABAR, Barcode.FORMAT_CODABAR);
        FORMATS.put(BarcodeFormat.DATA_MATRIX, Barcode.FORMAT_DATA_MATRIX);
        FORMATS.put(BarcodeFormat.EAN_13, Barcode.FORMAT_EAN_13);
        FORMATS.put(BarcodeFormat.EAN_8, Barcode.FORMAT_EAN_8);
        FORMATS.put(BarcodeFormat.ITF, Barcode.FORMAT_ITF);
        FORMATS.put(BarcodeFormat.QR_CODE, Barcode.FORMAT_QR_CODE);
        FORMATS.put(BarcodeFormat.UPC_A, Barcode.FORMAT_UPC_A);
        FORMATS.put(BarcodeFormat.UPC_E, Barcode.FORMAT_UPC_E);
        FORMATS.put(BarcodeFormat.PDF_417, Barcode.FORMAT_PDF417);
        FORMATS.put(BarcodeFormat.AZTEC, Barcode.FORMAT_AZTEC);
    }

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().build());
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingScanner(options.getFormats());
    }

    private static final class ZxingScanner implements BarcodeScanner {
        private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "barcode-standin");
            t.setDaemon(true);
            return t;
        });
        private volatile boolean closed;

        ZxingScanner(int formats) {
            List<BarcodeFormat> wanted = new ArrayList<>();
            for (Map.Entry<BarcodeFormat, Integer> e : FORMATS.entrySet()) {
                if (formats == Barcode.FORMAT_ALL_FORMATS || (formats & e.getValue()) != 0) {
                    wanted.add(e.getKey());
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
            if (closed) {
                source.setException(new MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE));
                return source.getTask();
            }
            if (image.getWidth() < 32 || image.getHeight() < 32) {
                source.setException(new MlKitException("InputImage width and height should be at least 32!",
                        MlKitException.INVALID_ARGUMENT));
                return source.getTask();
            }
            // The pixels are read now: the caller may close the frame once the task is done.
            byte[] luma = image.getLuminance();
            int width = image.getWidth();
            int height = image.getHeight();
            executor.execute(() -> {
                try {
                    source.setResult(decode(luma, width, height));
                } catch (RuntimeException e) {
                    source.setException(new MlKitException("Failed to run barcode scanner.", MlKitException.INTERNAL, e));
                }
            });
            return source.getTask();
        }

        private List<Barcode> decode(byte[] luma, int width, int height) {
            PlanarYUVLuminanceSource luminance = new PlanarYUVLuminanceSource(luma, width, height, 0, 0, width, height, false);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminance));
            List<Barcode> found = new ArrayList<>();
            Result[] results;
            try {
                results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
            } catch (NotFoundException e) {
                return found;
            }
            for (Result result : results) {
                Integer format = FORMATS.get(result.getBarcodeFormat());
                found.add(new Barcode(format != null ? format : Barcode.FORMAT_UNKNOWN, result.getText(),
                        box(result.getResultPoints())));
            }
            return found;
        }

        private static Rect box(ResultPoint[] points) {
            if (points == null || points.length == 0) {
                return null;
            }
            // ZXing's result points are finder-pattern centres for QR codes and two points on one
            // line for 1D codes. The box can therefore be smaller than the code or zero high,
            // unlike ML Kit's box around the whole code.
            float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
            for (ResultPoint p : points) {
                if (p == null) {
                    continue;
                }
                left = Math.min(left, p.getX());
                right = Math.max(right, p.getX());
                top = Math.min(top, p.getY());
                bottom = Math.max(bottom, p.getY());
            }
            return new Rect((int) left, (int) top, (int) right, (int) bottom);
        }

        @Override
        public void close() {
            closed = true;
            executor.shutdown();
        }
    }
}
