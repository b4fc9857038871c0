/*
 * Downloads the update APK on a worker thread for an ApkUpdater. The file goes under the app's
 * external files directory when external storage is mounted, or under the package data directory
 * otherwise. The URL, fallback size and file name come from host.params under "url", "appsize" and
 * "appname". Progress is written to host.progress and signalled to host.handler with message 1,
 * and end of stream with message 2; ProgressHandler turns these into a progress-bar update and a
 * call to installApk. The loop checks host.cancelled after each written chunk.
 */
package cn.com.braretro.update;

import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadThread extends Thread {
    ApkDownloadThread(ApkUpdater host) {
        super();
        this.host = host;
    }

    final ApkUpdater host;

    @Override
    public void run() {
        // Looper.prepare attaches a message queue to this worker thread, so code reached from it
        // that requires a Looper, such as constructing a Handler, does not throw.
        Looper.prepare();
        try {
            // sdcard存在
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                // savePath is stored on host rather than in a local, so other ApkUpdater code can
                // reach the same directory after this thread ends.
                String sdcard = host.context.getExternalFilesDir(null) + "/";
                host.savePath = sdcard + "download";// 文件储存路径
                URL url = new URL((String) host.params.get("url"));
                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // getContentLength returns -1 when the server sends no length. The size then falls
                // back to host.params "appsize", which has to hold a decimal integer string for
                // Integer.parseInt.
                if (length == -1) {
                    length = Integer.parseInt((String) host.params
                            .get("appsize"));
                }
                // 创建输入流
                is = conn.getInputStream();

                File file = new File(host.savePath);
                // 判断文件目录是否存在
                if (!file.exists()) {
                    // mkdir creates only this one directory level, and its result is not checked,
                    // so a failure shows up when the FileOutputStream is opened.
                    file.mkdir();
                }
                File apkFile = new File(host.savePath, (String) host.params
                        .get("appname") + ".apk");
                fos = new FileOutputStream(apkFile);
                // count is the running total of bytes read, and progress is count/length*100
                // truncated to an int. For example, 512000 of 2048000 bytes gives 25.
                int count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                do {
                    int numread = is.read(buf);
                    count += numread;
                    // 计算进度条位置
                    host.progress = (int) (((float) count / length) * 100);
                    // 更新进度
                    host.handler.sendEmptyMessage(1);
                    // A read that returns -1 marks end of stream. Message 2 is sent after that
                    // read's progress message, and the loop exits without writing anything more.
                    if (numread <= 0) {
                        // 下载完成
                        host.handler.sendEmptyMessage(2);
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);
                } while (!host.cancelled);// 点击取消就停止下载.

                } finally {
                    // Closing in finally releases the file, the stream and the connection whether
                    // the loop finished, was cancelled or threw.
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                    conn.disconnect();
                }
            } else {
                // 如果没有SD卡,下载在(data)目录
                String datadir = "/data/data/" + host.context.getPackageName();
                // With no mounted external storage, the target is the app's own data directory,
                // built from the package name.
                host.savePath = datadir;
                // URL这个是下载的路径
                URL url = new URL((String) host.params.get("url"));
                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                if (length == -1) {
                    length = Integer.parseInt((String) host.params
                            .get("appsize"));
                }

                // 创建输入流
                is = conn.getInputStream();
                File file = new File(host.savePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                File ApkFile = new File(host.savePath, (String) host.params
                        .get("appname") + ".apk");
                fos = new FileOutputStream(ApkFile);
                int count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                do {

                    int numread = is.read(buf);
                    count += numread;
                    // 计算进度条位置
                    host.progress = (int) (((float) count / length) * 100);
                    // 更新进度
                    host.handler.sendEmptyMessage(1);
                    // Logs the size of each chunk read, including the final non-positive read.
                    Log.v("TAG", "大小：＝＝＝＝" + numread);
                    if (numread <= 0) {
                        // 下载完成
                        host.handler.sendEmptyMessage(2);
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);
                } while (!host.cancelled);// 点击取消就停止下载.

                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                    conn.disconnect();
                }
            }
        } catch (MalformedURLException e) {
            // Both a malformed URL string and any I/O failure during connect, read or write end in
            // host.showDownloadError.
            host.showDownloadError();
            e.printStackTrace();
        } catch (IOException e) {
            host.showDownloadError();
            e.printStackTrace();
        }

    }
}
