// Helper shared by the Tencent stand-ins (IM, COS), no Tencent counterpart: the agreed backend base URL, byte transfers, main-thread posting.
package com.tencent.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Net {

    /** System property api.base.url, else the app's string resource api_base_url; ends with "/". */
    public static String base(Context ctx) {
        String url = System.getProperty("api.base.url");
        if (url == null && ctx != null) {
            url = ctx.getString(ctx.getResources().getIdentifier("api_base_url", "string", ctx.getPackageName()));
        }
        return url;
    }

    /** Sends body (null for none) and returns the answer; a status other than 2xx throws. */
    public static byte[] call(String method, String url, byte[] body) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod(method);
        con.setConnectTimeout(10000);
        con.setReadTimeout(30000);
        if (body != null) {
            con.setDoOutput(true);
            try (OutputStream out = con.getOutputStream()) {
                out.write(body);
            }
        }
        int code = con.getResponseCode();
        if (code / 100 != 2) {
            con.disconnect();
            throw new IOException("HTTP " + code + " " + url);
        }
        try (InputStream in = con.getInputStream()) {
            return read(in);
        }
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static byte[] readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        }
    }

    /** Writes what src names (an http URL or a local file) to path; returns the byte count. */
    public static long fetch(String src, String path) throws IOException {
        if (src == null) throw new IOException("no source");
        byte[] data = src.startsWith("http") ? call("GET", src, null) : readFile(src);
        try (OutputStream out = new FileOutputStream(new File(path))) {
            out.write(data);
        }
        return data.length;
    }

    public static void bg(Runnable r) {
        Thread t = new Thread(r, "tencent-standin");
        t.setDaemon(true);
        t.start();
    }

    public static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
