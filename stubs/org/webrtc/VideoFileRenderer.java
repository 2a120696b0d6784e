// Stand-in for org.webrtc.VideoFileRenderer (WebRTC is not served by any registry): writes the
// frames it is given to a .y4m file; d is the file-thread body that writes one frame.
package org.webrtc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class VideoFileRenderer {
    private final FileOutputStream videoOutFile;
    private final int outputFileWidth;
    private final int outputFileHeight;
    int frameCount;

    public VideoFileRenderer(String outputFile, int outputFileWidth, int outputFileHeight) throws IOException {
        this.videoOutFile = new FileOutputStream(outputFile);
        this.outputFileWidth = outputFileWidth;
        this.outputFileHeight = outputFileHeight;
        String header = "YUV4MPEG2 C420 W" + outputFileWidth + " H" + outputFileHeight + " Ip F30:1 A1:1\n";
        videoOutFile.write(header.getBytes(StandardCharsets.US_ASCII));
    }

    /** Writes one I420 frame, then releases its buffer. */
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        try {
            renderer.videoOutFile.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
            int w = renderer.outputFileWidth;
            int h = renderer.outputFileHeight;
            writePlane(renderer.videoOutFile, buffer.getDataY(), buffer.getStrideY(), w, h);
            writePlane(renderer.videoOutFile, buffer.getDataU(), buffer.getStrideU(), (w + 1) / 2, (h + 1) / 2);
            writePlane(renderer.videoOutFile, buffer.getDataV(), buffer.getStrideV(), (w + 1) / 2, (h + 1) / 2);
            renderer.frameCount++;
        } catch (IOException e) {
            throw new RuntimeException("Error writing video to disk", e);
        } finally {
            buffer.release();
        }
    }

    private static void writePlane(FileOutputStream out, ByteBuffer plane, int stride, int width, int height)
            throws IOException {
        byte[] row = new byte[width];
        ByteBuffer data = plane.duplicate();
        for (int y = 0; y < height; y++) {
            data.position(Math.min(y * stride, data.limit()));
            int n = Math.min(width, data.remaining());
            data.get(row, 0, n);
            out.write(row, 0, n);
        }
    }

    public void release() {
        try {
            videoOutFile.close();
        } catch (IOException e) {
            throw new RuntimeException("Error closing output file", e);
        }
    }
}
