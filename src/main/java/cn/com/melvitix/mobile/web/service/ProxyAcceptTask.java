/*
 * Runs the accept loop of the proxy server and starts a daemon thread with a ProxyRequestTask for
 * each connection.
 */
package cn.com.melvitix.mobile.web.service;

import java.io.IOException;
import java.net.Socket;

/**
 * 接收连接，每个连接交给一个ProxyRequestTask处理
 */
class ProxyAcceptTask implements Runnable
{
    final ProxyServer server;

    ProxyAcceptTask(ProxyServer server)
    {
        this.server = server;
    }

    @Override
    public void run()
    {
        // isRunning is checked again before every accept, so the loop ends on the first pass after
        // it turns false.
        while (server.isRunning())
        {
            try
            {
                Socket socket = server.accept();
                Thread thread = new Thread(new ProxyRequestTask(server, socket));
                // Daemon threads do not keep the JVM running when other threads end.
                thread.setDaemon(true);
                thread.start();
            }
            catch (IOException e)
            {
                // stop()关闭了ServerSocket
            }
        }
    }
}
