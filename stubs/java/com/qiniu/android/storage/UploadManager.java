// Stand-in for the Qiniu SDK's UploadManager: the Qiniu cloud service can't be had here, so put() sends the file as a
// multipart POST to <qxjzfp.server>/FileManager/upload (fields token, key when given, part file) on the back-end
// stand-in. The handlers are called on the main thread; without qxjzfp.server the upload fails.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadManager {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The Qiniu SDK checks its arguments before it sends anything, and answers through the
     * completion handler with an error ResponseInfo when the token is null or empty or the file is
     * empty; this put makes no such check and posts whatever it is given.
     */
    public void put(String filePath, final String key, String token, final UpCompletionHandler completionHandler, UploadOptions options) {
        String server = System.getProperty("qxjzfp.server");
        if (server == null || server.isEmpty()) {
            complete(completionHandler, key, new ResponseInfo(-1), null);
            return;
        }
        File file = new File(filePath);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token);
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> e : options.params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        body.addFormDataPart("file", file.getName(), new FileBody(file, key, options));
        Request request = new Request.Builder().url(HttpUrl.get(server).resolve("/FileManager/upload")).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(completionHandler, key, new ResponseInfo(-1), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                JSONObject json = null;
                if (response.code() == 200) {
                    try {
                        json = new JSONObject(text);
                    } catch (JSONException ignored) {
                    }
                }
                complete(completionHandler, key, new ResponseInfo(response.code()), json);
            }
        });
    }

    private void complete(final UpCompletionHandler handler, final String key, final ResponseInfo info, final JSONObject response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }

    private class FileBody extends RequestBody {
        private final File file;
        private final String key;
        private final UploadOptions options;

        FileBody(File file, String key, UploadOptions options) {
            this.file = file;
            this.key = key;
            this.options = options;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(options != null && options.mimeType != null ? options.mimeType : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = file.length();
            long written = 0;
            int reported = -1;
            Source source = Okio.source(file);
            try {
                Buffer buffer = new Buffer();
                for (long n; (n = source.read(buffer, 8192)) != -1; ) {
                    sink.write(buffer, n);
                    written += n;
                    final double percent = total == 0 ? 1 : (double) written / total;
                    if (options != null && options.progressHandler != null && (int) (percent * 100) != reported) {
                        reported = (int) (percent * 100);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                options.progressHandler.progress(key, percent);
                            }
                        });
                    }
                }
            } finally {
                source.close();
            }
        }
    }
}
