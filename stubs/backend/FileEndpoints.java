// Stand-in for the app's backend (a server that can't be had): uploads, stored files, placeholder images and gift zips.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class FileEndpoints {
    static final String FILES = "http://api.service.example/files/";
    private static final Pattern IMAGE = Pattern.compile("(?i).*(\\.(png|jpe?g|gif|webp|bmp)|/(images?|imgs?|upload\\w*|photos?)/[^/]+)$");
    private static final Pattern GIFT_ZIP = Pattern.compile("gift(\\d+)\\.zip");
    private static final Pattern EXT = Pattern.compile("\\.[A-Za-z0-9]{1,5}$");

    static void register(Map<String, Endpoint> m) {
        m.put("uploadImgs.action", FileEndpoints::store);
        m.put("uploadVideo.action", FileEndpoints::store);
        m.put("uploadVoice.action", r -> {
            List<String> urls = store(r);
            if (urls.isEmpty()) throw new Refused(400, "没有收到文件");
            return urls.get(0);
        });
    }

    /** Stores every file part, in order, and answers their URLs (none sent: an empty list). */
    static List<String> store(Req r) throws Refused {
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            Matcher ext = EXT.matcher(r.fileNames.get(f.getKey()));
            String name = "f" + r.state.nextId() + (ext.find() ? ext.group().toLowerCase() : "");
            r.state.files.put(name, f.getValue());
            urls.add(FILES + name);
        }
        return urls;
    }

    /** A gift's zip (gift<id>.zip of a gift in state) or a placeholder PNG for an image-looking path; else null. */
    static byte[] make(State s, String path, String name) throws IOException {
        Matcher g = GIFT_ZIP.matcher(name);
        if (g.matches() && s.find("gifts", "id", g.group(1)) != null) return giftZip(Integer.parseInt(g.group(1)));
        return IMAGE.matcher(path).matches() ? png(64, 64, path.hashCode()) : null;
    }

    /** Laid out as the gift folder /qqxs/gift/<id>/ is read: icon/ (GiftAdapter, GiftAnimation), bg/ and gift/ frames (Animator*). */
    static byte[] giftZip(int id) throws IOException {
        String[] names = {"icon/icon.png", "bg/bg.png", "gift/frame1.png", "gift/frame2.png", "gift/frame3.png", "gift/frame4.png"};
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            for (int i = 0; i < names.length; i++) {
                z.putNextEntry(new ZipEntry(names[i]));
                z.write(png(64, 64, id * 0x3D1F7 + i * 0x2A2A2A));
            }
        }
        return b.toByteArray();
    }

    /** A w x h PNG in one colour. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        return png(w, h, (x, y) -> rgb);
    }

    /** A w x h PNG, each pixel's colour from its x and y. */
    static byte[] png(int w, int h, IntBinaryOperator pixel) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int rgb = pixel.applyAsInt(x, y);
                raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(d, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(d, "IDAT", z.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) c.getValue());
    }
}
