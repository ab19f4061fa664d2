/*
 * Downloads a gift asset zip with OkHttp and unpacks it into a per-id folder. downLoad records the
 * id in an in-flight set, so repeated calls are ignored until the request finishes. The response
 * is handled on OkHttp's callback thread: unzip() extracts into a .tmp sibling, and only on
 * success is that folder renamed to its final name. Any failure deletes the partial .tmp tree, and
 * the id always leaves the in-flight set, so a later call can retry.
 */
package com.yw.zaodao.live.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载礼物素材压缩包并解压到 <外部存储>/qqxs/gift/<礼物id>/（包内为 icon/、gift/、bg/ 等目录，
 * 礼物动画从这里读帧）。先解压到 <id>.tmp，完整后再改名，所以文件夹存在即已下载完。
 */
public class DownLoadGiftZip {

    private static final String TAG = "DownLoadGiftZip";

    private static final OkHttpClient client = new OkHttpClient();

    // 正在下载的礼物 id，避免重复下载
    private static final Set<Integer> loading = Collections.synchronizedSet(new HashSet<Integer>());

    /**
     * Path is <external storage root>/qqxs/gift/<id>; a null id would produce a folder named
     * "null".
     */
    private static File getFolder(Integer id) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qqxs/gift/" + id);
    }

    /**
     * This returns true only after a rename has succeeded, because extraction writes to the
     * separate .tmp path.
     */
    public static boolean isCreateFolder(Integer id) {
        return getFolder(id).exists();
    }

    public static void downLoad(String url, final Integer id) {
        // Set.add returns false when the id is already present, which is how a second call for an
        // in-flight download is dropped.
        if (!loading.add(id)) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loading.remove(id);
                Log.d(TAG, "礼物" + id + "下载失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The working folder sits next to the final one, e.g. .../gift/7.tmp for id 7.
                File tmp = new File(getFolder(id).getPath() + ".tmp");
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    unzip(response.body().byteStream(), tmp);
                    // The rename is the last step, so a folder exists under the final name only
                    // when every entry was extracted.
                    if (!tmp.renameTo(getFolder(id))) {
                        throw new IOException("rename " + tmp);
                    }
                } catch (IOException e) {
                    // Removes whatever was partly extracted; the final folder is untouched because
                    // it was never created.
                    delete(tmp);
                    Log.d(TAG, "礼物" + id + "解压失败: " + e.getMessage());
                } finally {
                    response.close();
                    // Runs on success and on failure alike, so a failed gift can be downloaded
                    // again later.
                    loading.remove(id);
                }
            }
        });
    }

    private static void unzip(InputStream in, File dir) throws IOException {
        // Clears leftovers from an earlier failed attempt, so old and new entries don't mix.
        delete(dir);
        dir.mkdirs();
        // The trailing separator makes the prefix test exact: with base ".../7.tmp/", a path such
        // as ".../7.tmp2/x" does not match.
        String base = dir.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            File file = new File(dir, entry.getName());
            // 不允许写到礼物目录之外
            if (!file.getCanonicalPath().startsWith(base)) {
                throw new IOException("bad entry " + entry.getName());
            }
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            // Creates the parent folders first, because an archive may list a file before, or
            // without, its directory entry.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                for (int n; (n = zip.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        }
        zip.close();
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, so recursion stops there and
        // only file.delete() runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
