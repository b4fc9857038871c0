/*
 * Serves one connection of the local proxy. It reads the request line and skips the headers, then
 * rebuilds a full URL from the server's host and port plus the request path, and asks the server's
 * provider for a stream. A request line without a path gets 400 and a null stream gets 404.
 * Otherwise it sends 200 with a MIME type taken from the path's extension, then copies the stream
 * to the socket. The socket is closed whichever way run ends.
 */
package cn.com.melvitix.mobile.web.service;

import cn.com.melvitix.mobile.web.util.WebConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 处理一个HTTP请求：以 http://host:port/路径 向ResourceProvider取资源，找不到时返回404
 */
class ProxyRequestTask implements Runnable
{
    final ProxyServer server;
    final Socket socket;

    ProxyRequestTask(ProxyServer server, Socket socket)
    {
        this.server = server;
        this.socket = socket;
    }

    @Override
    public void run()
    {
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            // 跳过请求头
            String line;
            // The loop body stays empty: it reads up to the first blank line or end of stream only
            // to consume the headers, none of which are used.
            while ((line = reader.readLine()) != null && line.length() > 0)
            {
            }
            OutputStream out = socket.getOutputStream();
            // A null request line, when the client closes without sending anything, becomes an
            // empty array and so falls into the 400 branch.
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2)
            {
                writeHead(out, "400 Bad Request", "text/plain");
                return;
            }
            String path = parts[1];
            String url = "http://" + server.host + ":" + server.port + path;
            InputStream is = server.provider.openStream(url);
            if (is == null)
            {
                writeHead(out, "404 Not Found", "text/plain");
                return;
            }
            // Example: "/page/index.html?v=2" is cut to "/page/index.html", and ".html" (dot
            // included) goes to the MIME lookup; a path with no dot passes "".
            int queryIdx = path.indexOf('?');
            String file = queryIdx != -1 ? path.substring(0, queryIdx) : path;
            int typeIdx = file.lastIndexOf(".");
            String fileType = typeIdx != -1 ? file.substring(typeIdx) : "";
            try
            {
                writeHead(out, "200 OK", WebConfig.getInstance().getMimeType(fileType));
                byte[] buffer = new byte[8192];
                int n;
                while ((n = is.read(buffer)) != -1)
                {
                    out.write(buffer, 0, n);
                }
                out.flush();
            }
            finally
            {
                is.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                socket.close();
            }
            catch (IOException e)
            {
                // ignore
            }
        }
    }

    private void writeHead(OutputStream out, String status, String mimeType) throws IOException
    {
        // The header uses HTTP/1.0 with Connection: close and no Content-Length, so the client
        // reads the body until the socket closes.
        out.write(("HTTP/1.0 " + status + "\r\nContent-Type: " + mimeType
                + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
        out.flush();
    }
}
