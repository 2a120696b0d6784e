// Stand-in for the camera device behind CameraX (a device; CameraX runs only on a device here):
// reads the image file named by the system property "camera.standin.image" (PNG or JPEG) and,
// while started, offers it as YUV_420_888 frames, five a second, to the bound use cases.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.media.Image;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Unlike a real camera, every frame comes from one still image, so all frames carry the same
 * pixels and differ only in timestamp. If the file is missing or unreadable, start() still marks
 * the camera running and tells the use cases it started, but no frame is ever offered.
 */
public final class FileCamera implements Camera {
    public static final String FRAME_FILE_PROPERTY = "camera.standin.image";
    private static final long FRAME_INTERVAL_MS = 200;

    private final CameraSelector selector;
    private final List<UseCase> useCases = new ArrayList<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera-standin");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> ticking;
    private File file;
    private int width;
    private int height;
    private byte[] luma;

    public FileCamera(CameraSelector selector, List<UseCase> useCases) {
        this.selector = selector;
        this.useCases.addAll(useCases);
    }

    @Override
    public CameraSelector getCameraSelector() {
        return selector;
    }

    public synchronized List<UseCase> getUseCases() {
        return new ArrayList<>(useCases);
    }

    public synchronized void remove(UseCase useCase) {
        if (useCases.remove(useCase)) {
            useCase.onCameraStopped();
        }
    }

    /** Opens the camera: loads the frame image and starts offering frames. */
    public synchronized void start() {
        if (ticking != null) {
            return;
        }
        load();
        for (UseCase useCase : useCases) {
            useCase.onCameraStarted(this);
        }
        ticking = clock.scheduleWithFixedDelay(this::tick, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (ticking == null) {
            return;
        }
        ticking.cancel(false);
        ticking = null;
        for (UseCase useCase : useCases) {
            useCase.onCameraStopped();
        }
    }

    public synchronized boolean isRunning() {
        return ticking != null;
    }

    private void tick() {
        List<UseCase> now;
        synchronized (this) {
            if (ticking == null || luma == null) {
                return;
            }
            now = new ArrayList<>(useCases);
        }
        for (UseCase useCase : now) {
            if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).offer(this);
            }
        }
    }

    /** Reads the image file into its luminance, as a camera's Y plane. */
    private void load() {
        file = UseCase.frameFile();
        luma = null;
        if (file == null || !file.isFile()) {
            return;
        }
        try {
            BufferedImage image = ImageIO.read(file);
            if (image == null) {
                return;
            }
            // An odd size loses its last column or row so that the half-size chroma planes divide
            // evenly: a 641x481 file reads as 640x480.
            width = image.getWidth() & ~1;
            height = image.getHeight() & ~1;
            byte[] y = new byte[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int rgb = image.getRGB(col, row);
                    int r = (rgb >> 16) & 0xff;
                    int g = (rgb >> 8) & 0xff;
                    int b = rgb & 0xff;
                    y[row * width + col] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
                }
            }
            luma = y;
        } catch (IOException e) {
            luma = null;
        }
    }

    synchronized File file() {
        return file;
    }

    synchronized int width() {
        return width;
    }

    synchronized int height() {
        return height;
    }

    /** One frame of the image; onClose runs when the analyzer closes it. */
    synchronized ImageProxy frame(Runnable onClose) {
        long timestamp = System.nanoTime();
        YuvImage image = new YuvImage(width, height, luma, timestamp);
        return new ImageProxy() {
            private boolean closed;

            @Override
            public Image getImage() {
                return image;
            }

            @Override
            public ImageInfo getImageInfo() {
                return new ImageInfo() {
                    @Override
                    public int getRotationDegrees() {
                        // Rotation here is always 0, while CameraX reports the rotation that turns
                        // the frame upright.
                        return 0;
                    }

                    @Override
                    public long getTimestamp() {
                        return timestamp;
                    }
                };
            }

            @Override
            public int getWidth() {
                return image.getWidth();
            }

            @Override
            public int getHeight() {
                return image.getHeight();
            }

            @Override
            public int getFormat() {
                return image.getFormat();
            }

            @Override
            public synchronized void close() {
                if (!closed) {
                    closed = true;
                    image.close();
                    onClose.run();
                }
            }
        };
    }

    /** A YUV_420_888 frame: the luminance plane and neutral chroma planes. */
    static final class YuvImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp;
        private final Plane[] planes;

        YuvImage(int width, int height, byte[] luma, long timestamp) {
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            byte[] chroma = new byte[(width / 2) * (height / 2)];
            // Chroma is fixed at the neutral value 128, so analyzers see a grey picture whatever
            // colours the file has.
            Arrays.fill(chroma, (byte) 128);
            this.planes = new Plane[]{
                    new YuvPlane(ByteBuffer.wrap(luma.clone()), width),
                    new YuvPlane(ByteBuffer.wrap(chroma.clone()), width / 2),
                    new YuvPlane(ByteBuffer.wrap(chroma), width / 2)};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public HardwareBuffer getHardwareBuffer() {
            return null;
        }

        @Override
        public Rect getCropRect() {
            return new Rect(0, 0, width, height);
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        /**
         * Closing frees nothing here, and the planes stay readable afterwards, unlike a platform
         * Image, which must not be used once closed.
         */
        @Override
        public void close() {
        }
    }

    static final class YuvPlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        YuvPlane(ByteBuffer buffer, int rowStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
