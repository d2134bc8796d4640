// Stands in for the app's media hosts (images, video streams, subtitles): tiny files generated for any
// name under /media/ of the content server replacement (ContentServer).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * NAME.png: a 160x90 picture in a colour taken from NAME; NAME.m3u8: an HLS playlist as long as the clip
 * whose video files are NAME.* (its duration in the data file; a minute for the live streams), the segment
 * NAME.ts once a minute, each after a discontinuity tag as a repeated segment needs; NAME.ts (also the
 * progressive file) is an MPEG transport stream holding just its program tables and that long a program
 * clock; NAME.vtt: one cue.
 */
final class Media {

    private Media() {
    }

    static void send(HttpExchange exchange, String file, ContentData data) throws IOException {
        int dot = file.lastIndexOf('.');
        String name = dot < 0 ? file : file.substring(0, dot);
        long seconds = data.duration(name);
        String type;
        byte[] body;
        switch (dot < 0 ? "" : file.substring(dot + 1)) {
            case "png":
                type = "image/png";
                body = png(name);
                break;
            case "m3u8":
                type = "application/vnd.apple.mpegurl";
                StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:60\n#EXT-X-MEDIA-SEQUENCE:0\n");
                for (long start = 0; start < seconds; start += 60) {
                    playlist.append("#EXT-X-DISCONTINUITY\n#EXTINF:").append(Math.min(60, seconds - start)).append(".0,\n").append(name).append(".ts\n");
                }
                body = playlist.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
                break;
            case "ts":
                type = "video/mp2t";
                body = segment(seconds);
                break;
            case "vtt":
                type = "text/vtt";
                body = ("WEBVTT\n\n00:00:00.000 --> 00:00:02.000\n" + name + "\n").getBytes(StandardCharsets.UTF_8);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    private static byte[] png(String name) throws IOException {
        int width = 160;
        int height = 90;
        int rgb = 0x303030 | name.hashCode() & 0xbfbfbf;
        byte[] pixels = new byte[height * (1 + width * 3)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int at = y * (1 + width * 3) + 1 + x * 3;
                pixels[at] = (byte) (rgb >> 16);
                pixels[at + 1] = (byte) (rgb >> 8);
                pixels[at + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(pixels);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * Five transport packets, as many as a player looks for to recognise a progressive file: the program
     * association table, an empty program map (no streams, clock on PID 0x100) and the clock at the start, the
     * middle and the end of the given seconds.
     */
    private static byte[] segment(long seconds) {
        byte[] ts = new byte[188 * 5];
        Arrays.fill(ts, (byte) 0xff);
        packet(ts, 0, 0x0000, new int[] {0x00, 0xb0, 0x0d, 0x00, 0x01, 0xc1, 0x00, 0x00, 0x00, 0x01, 0xf0, 0x00});
        packet(ts, 188, 0x1000, new int[] {0x02, 0xb0, 0x0d, 0x00, 0x01, 0xc1, 0x00, 0x00, 0xe1, 0x00, 0xf0, 0x00});
        for (int i = 0; i < 3; i++) {
            clock(ts, 188 * (2 + i), seconds * 90000 / 2 * i);
        }
        return ts;
    }

    /** A packet of PID 0x100 holding only an adaptation field with the program clock reference (90 kHz). */
    private static void clock(byte[] ts, int at, long base) {
        ts[at] = 0x47;
        ts[at + 1] = 0x01;
        ts[at + 2] = 0x00;
        ts[at + 3] = 0x20;
        ts[at + 4] = (byte) 183;
        ts[at + 5] = 0x10;
        for (int i = 0; i < 4; i++) {
            ts[at + 6 + i] = (byte) (base >> 25 - 8 * i);
        }
        ts[at + 10] = (byte) (base << 7 | 0x7e);
        ts[at + 11] = 0;
    }

    private static void packet(byte[] ts, int at, int pid, int[] section) {
        ts[at] = 0x47;
        ts[at + 1] = (byte) (0x40 | pid >> 8);
        ts[at + 2] = (byte) pid;
        ts[at + 3] = 0x10;
        ts[at + 4] = 0;
        int crc = 0xffffffff;
        for (int i = 0; i < section.length; i++) {
            ts[at + 5 + i] = (byte) section[i];
            crc ^= section[i] << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? crc << 1 ^ 0x04c11db7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            ts[at + 5 + section.length + i] = (byte) (crc >>> 24 - 8 * i);
        }
    }
}
