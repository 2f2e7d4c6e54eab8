// Stand-in server helper: makes the files the server links to (noise WAV tracks, MP4 clips, firmware images, PNG pictures).
package server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    static final int SAMPLE_RATE = 8000;
    static final int SECONDS = 3;

    private Media() {
    }

    /** Three seconds of white, pink or brown noise: 8 kHz mono 16-bit PCM in a WAV file. */
    static byte[] noiseWav(String colour, long seed) {
        int samples = SAMPLE_RATE * SECONDS;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        Random random = new Random(seed);
        double brown = 0;
        double b0 = 0, b1 = 0, b2 = 0;
        for (int i = 0; i < samples; i++) {
            double white = random.nextDouble() * 2 - 1;
            double value;
            switch (colour) {
                case "brown":
                    brown = (brown + 0.02 * white) / 1.02;
                    value = brown * 3.5;
                    break;
                case "pink":
                    // Paul Kellet's economy filter
                    b0 = 0.99765 * b0 + white * 0.0990460;
                    b1 = 0.96300 * b1 + white * 0.2965164;
                    b2 = 0.57000 * b2 + white * 1.0526913;
                    value = (b0 + b1 + b2 + white * 0.1848) * 0.2;
                    break;
                default:
                    value = white * 0.5;
            }
            value = Math.max(-1, Math.min(1, value));
            wav.putShort((short) Math.round(value * 0.6 * Short.MAX_VALUE));
        }
        return wav.array();
    }

    /** A 4 KiB firmware image: a header naming the device code and version, then seeded bytes. */
    static byte[] firmware(String code, String version) {
        byte[] image = new byte[4096];
        new Random(31L * code.hashCode() + version.hashCode()).nextBytes(image);
        byte[] header = ("UFW1 code=" + code + " version=" + version + "\n").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(header, 0, image, 0, Math.min(header.length, image.length));
        return image;
    }

    /** A 96x96 PNG: a two-colour diagonal gradient picked from seed. */
    static byte[] png(int seed) {
        int size = 96;
        Random random = new Random(seed);
        int[] a = {random.nextInt(256), random.nextInt(256), random.nextInt(256)};
        int[] b = {random.nextInt(256), random.nextInt(256), random.nextInt(256)};
        byte[] raw = new byte[size * (1 + size * 3)];
        int p = 0;
        for (int y = 0; y < size; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                double t = (x + y) / (2.0 * (size - 1));
                for (int c = 0; c < 3; c++) {
                    raw[p++] = (byte) Math.round(a[c] + (b[c] - a[c]) * t);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
    // ---- video: H.264 (Baseline, every macroblock I_PCM) in an MP4 file ----

    static final int VIDEO_SIZE = 64;
    static final int VIDEO_FPS = 5;
    static final int VIDEO_FRAMES = 10;

    /** A two-second 64x64 clip, 5 frames a second, of a moving gradient whose colours come from seed. */
    static byte[] mp4(int seed) {
        byte[] sps = sps();
        byte[] pps = pps();
        List<byte[]> samples = new ArrayList<>();
        for (int i = 0; i < VIDEO_FRAMES; i++) {
            byte[] slice = idrSlice(i, seed);
            samples.add(ByteBuffer.allocate(4 + slice.length).putInt(slice.length).put(slice).array());
        }
        int timescale = 1000;
        int delta = timescale / VIDEO_FPS;
        int duration = delta * VIDEO_FRAMES;

        byte[] ftyp = box("ftyp", concat("isom".getBytes(StandardCharsets.US_ASCII), int32(512),
                "isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII)));
        // moov's size does not depend on the chunk offset's value, so build it once to measure it.
        byte[] moov = moov(sps, pps, samples, timescale, delta, duration, 0);
        int dataOffset = ftyp.length + moov.length + 8;
        moov = moov(sps, pps, samples, timescale, delta, duration, dataOffset);
        ByteArrayOutputStream mdatData = new ByteArrayOutputStream();
        for (byte[] sample : samples) {
            mdatData.writeBytes(sample);
        }
        return concat(ftyp, moov, box("mdat", mdatData.toByteArray()));
    }

    private static byte[] moov(byte[] sps, byte[] pps, List<byte[]> samples, int timescale, int delta,
                               int duration, int dataOffset) {
        byte[] matrix = concat(int32(0x00010000), int32(0), int32(0), int32(0), int32(0x00010000), int32(0),
                int32(0), int32(0), int32(0x40000000));
        byte[] mvhd = fullBox("mvhd", 0, 0, concat(int32(0), int32(0), int32(timescale), int32(duration),
                int32(0x00010000), int16(0x0100), new byte[10], matrix, new byte[24], int32(2)));
        byte[] tkhd = fullBox("tkhd", 0, 3, concat(int32(0), int32(0), int32(1), int32(0), int32(duration),
                new byte[8], int16(0), int16(0), int16(0), int16(0), matrix,
                int32(VIDEO_SIZE << 16), int32(VIDEO_SIZE << 16)));
        byte[] mdhd = fullBox("mdhd", 0, 0, concat(int32(0), int32(0), int32(timescale), int32(duration),
                int16(0x55c4), int16(0)));
        byte[] hdlr = fullBox("hdlr", 0, 0, concat(int32(0), "vide".getBytes(StandardCharsets.US_ASCII),
                new byte[12], "VideoHandler\0".getBytes(StandardCharsets.US_ASCII)));
        byte[] vmhd = fullBox("vmhd", 0, 1, new byte[8]);
        byte[] dinf = box("dinf", fullBox("dref", 0, 0, concat(int32(1), fullBox("url ", 0, 1, new byte[0]))));
        byte[] avcC = box("avcC", concat(new byte[]{1, 66, (byte) 0xc0, 30, (byte) 0xff, (byte) 0xe1},
                int16(sps.length), sps, new byte[]{1}, int16(pps.length), pps));
        byte[] avc1 = box("avc1", concat(new byte[6], int16(1), new byte[16], int16(VIDEO_SIZE), int16(VIDEO_SIZE),
                int32(0x00480000), int32(0x00480000), int32(0), int16(1), new byte[32], int16(0x18), int16(0xffff),
                avcC));
        byte[] stsd = fullBox("stsd", 0, 0, concat(int32(1), avc1));
        byte[] stts = fullBox("stts", 0, 0, concat(int32(1), int32(samples.size()), int32(delta)));
        byte[] stsc = fullBox("stsc", 0, 0, concat(int32(1), int32(1), int32(samples.size()), int32(1)));
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        for (byte[] sample : samples) {
            sizes.writeBytes(int32(sample.length));
        }
        byte[] stsz = fullBox("stsz", 0, 0, concat(int32(0), int32(samples.size()), sizes.toByteArray()));
        byte[] stco = fullBox("stco", 0, 0, concat(int32(1), int32(dataOffset)));
        byte[] stbl = box("stbl", concat(stsd, stts, stsc, stsz, stco));
        byte[] minf = box("minf", concat(vmhd, dinf, stbl));
        byte[] mdia = box("mdia", concat(mdhd, hdlr, minf));
        byte[] trak = box("trak", concat(tkhd, mdia));
        return box("moov", concat(mvhd, trak));
    }

    private static byte[] sps() {
        Bits b = new Bits();
        b.u(8, 66).u(8, 0xc0).u(8, 30);         // Baseline, constraint sets 0 and 1, level 3.0
        b.ue(0).ue(0).ue(2).ue(0).u(1, 0);      // sps id, log2_max_frame_num-4, poc type 2, no refs, no gaps
        b.ue(VIDEO_SIZE / 16 - 1).ue(VIDEO_SIZE / 16 - 1);
        b.u(1, 1).u(1, 1).u(1, 0).u(1, 0);      // frame_mbs_only, direct_8x8, no cropping, no VUI
        return nal(0x67, b.trailing());
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0).ue(0).u(1, 0).u(1, 0).ue(0);   // pps id, sps id, CAVLC, no field order, one slice group
        b.ue(0).ue(0).u(1, 0).u(2, 0);          // ref idx defaults, no weighted prediction
        b.se(0).se(0).se(0);                    // qp, qs, chroma qp offset
        b.u(1, 0).u(1, 0).u(1, 0);              // no deblocking control, no constrained intra, no redundant count
        return nal(0x68, b.trailing());
    }

    private static byte[] idrSlice(int frame, int seed) {
        Random random = new Random(seed);
        int baseU = 64 + random.nextInt(128);
        int baseV = 64 + random.nextInt(128);
        int mbs = VIDEO_SIZE / 16;
        Bits b = new Bits();
        b.ue(0).ue(7).ue(0).u(4, 0).ue(frame); // first mb, I slice, pps 0, frame_num 0, idr_pic_id
        b.u(1, 0).u(1, 0).se(0);               // dec_ref_pic_marking, slice_qp_delta
        for (int my = 0; my < mbs; my++) {
            for (int mx = 0; mx < mbs; mx++) {
                b.ue(25);                       // I_PCM
                b.align();
                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        int px = mx * 16 + x;
                        int py = my * 16 + y;
                        b.u(8, 16 + Math.floorMod(px + py + frame * 12, 220));
                    }
                }
                for (int plane = 0; plane < 2; plane++) {
                    for (int i = 0; i < 64; i++) {
                        b.u(8, (plane == 0 ? baseU : baseV) + (i % 8) * 4 - 14);
                    }
                }
            }
        }
        return nal(0x65, b.trailing());
    }

    /** A NAL unit: header byte, then the payload with emulation-prevention bytes inserted. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(rbsp.length + 16);
        out.write(header);
        int zeros = 0;
        for (byte value : rbsp) {
            int v = value & 0xff;
            if (zeros >= 2 && v <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** An MSB-first bit writer with Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int v = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(v);
            u(length - 1, 0);
            return u(length, v);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            while (count != 0) {
                u(1, 0);
            }
            return this;
        }

        byte[] trailing() {
            u(1, 1);
            align();
            return out.toByteArray();
        }
    }

    private static byte[] box(String type, byte[] payload) {
        return concat(int32(8 + payload.length), type.getBytes(StandardCharsets.US_ASCII), payload);
    }

    private static byte[] fullBox(String type, int version, int flags, byte[] payload) {
        return box(type, concat(int32((version << 24) | flags), payload));
    }

    private static byte[] int32(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] int16(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }
}
