/*
 * Runs a local HTTP server bound to the loopback address on the given port. start opens the socket
 * and launches a daemon thread running ProxyAcceptTask, which takes connections through accept().
 * ProxyRequestTask reads host, port and provider from this object's fields to rebuild request
 * URLs. stop clears running and closes the socket.
 */
package cn.com.melvitix.mobile.web.service;

import cn.com.melvitix.mobile.web.resource.ResourceProvider;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 *
 * @classname ProxyServer.java
 * <p>
 *  本地代理服务器：只监听本机回环地址，按请求路径从ResourceProvider读取页面资源返回
 * </p>
 */
public class ProxyServer
{
    final String host;
    final int port;
    final ResourceProvider provider;
    private ServerSocket serverSocket;
    private volatile boolean running = false;

    public ProxyServer(String host, int port, ResourceProvider provider)
    {
        this.host = host;
        this.port = port;
        this.provider = provider;
    }

    /**
     * 端口被占用时抛出IOException
     */
    public void start() throws IOException
    {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        running = true;
        Thread thread = new Thread(new ProxyAcceptTask(this), "ProxyServer-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    public boolean isRunning()
    {
        return running;
    }

    public void stop()
    {
        // Call stop only after start, because serverSocket is assigned in start.
        running = false;
        try
        {
            serverSocket.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    Socket accept() throws IOException
    {
        return serverSocket.accept();
    }
}
