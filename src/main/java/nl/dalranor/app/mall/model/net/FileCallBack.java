/*
 * Saves a Retrofit download body to a file on a worker thread and reports back through a
 * main-looper Handler. onResponse rejects failed replies, then starts a thread that runs save.
 * save creates the folder, copies the body in 8 KB chunks and posts onProgress whenever the whole
 * percent changes. When save returns, onSuccess gets a FINISH Progress; any IOException goes to
 * onFailure with the original Call.
 */
package nl.dalranor.app.mall.model.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a downloaded body as destFileDir/destFileName. The body is written on a thread of its
 * own; onProgress (each whole percent), onSuccess and onFailure are called on the main thread.
 */
public abstract class FileCallBack implements Callback<ResponseBody> {

    private final String destFileDir;
    private final String destFileName;
    /**
     * Tied to the main looper, so every runnable posted below runs on the UI thread whichever
     * thread built this callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(File file, Progress progress);

    public abstract void onProgress(Progress progress);

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        final ResponseBody body = response.body();
        // A non-2xx status or a missing body fails at once, on the thread that delivered
        // onResponse, with a message such as "HTTP 404"; nothing is written.
        if (!response.isSuccessful() || body == null) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = save(body);
                    // Both sizes come from the finished file, so the final Progress shows
                    // downloaded equal to total even when the server sent no length.
                    final Progress done = new Progress(Progress.FINISH, file.length(), file.length());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(file, done);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailure(call, e);
                        }
                    });
                }
            }
        }).start();
    }

    private File save(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        long total = body.contentLength();
        long downloaded = 0;
        long lastPercent = -1;
        byte[] buf = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                downloaded += len;
                // Integer division gives whole percents: with total 200000, the first 8192-byte
                // chunk gives 819200 / 200000 = 4. With no length, total is -1 and percent stays
                // -1, which equals the starting lastPercent, so onProgress is never posted.
                long percent = total > 0 ? downloaded * 100 / total : -1;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    // A new Progress is made for each post, because the runnable runs later on the
                    // main thread while this loop keeps counting.
                    final Progress progress = new Progress(Progress.LOADING, downloaded, total);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onProgress(progress);
                        }
                    });
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    /**
     * State of a download; totalSize is -1 when the server sends no length.
     */
    public static class Progress {
        public static final int LOADING = 2;
        public static final int FINISH = 5;

        public int status;
        public long downloadedSize;
        public long totalSize;

        Progress(int status, long downloadedSize, long totalSize) {
            this.status = status;
            this.downloadedSize = downloadedSize;
            this.totalSize = totalSize;
        }
    }
}
