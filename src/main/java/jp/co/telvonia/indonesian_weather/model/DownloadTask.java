package jp.co.telvonia.indonesian_weather.model;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one feed over HTTP off the main thread, then hands the whole body to the callback on the
 * main thread, or reports an error when there is no address, the connection fails or the server
 * answers with an error status.
 */
public class DownloadTask {

    /**
     * When set, e.g. "http://127.0.0.1:8765", its scheme, host and port replace every feed
     * address's own; path and query are kept.
     */
    public static final String FEED_SERVER_PROPERTY = "feed.server";

    public interface Callback {
        void onLoad(String result);
        void onError();
    }

    private final Callback mCallback;

    public DownloadTask(Callback callback) {
        mCallback = callback;
    }

    public void startDownload(DataSourceUrl source) {
        final URL url = redirect(source.getUrl());
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String body = url == null ? null : fetch(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (body == null) {
                            mCallback.onError();
                        } else {
                            mCallback.onLoad(body);
                        }
                    }
                });
            }
        }).start();
    }

    private static URL redirect(URL url) {
        String server = System.getProperty(FEED_SERVER_PROPERTY);
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        try {
            return new URL(new URL(server), url.getFile());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null on a failed connection or an error status.
     */
    private static String fetch(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
