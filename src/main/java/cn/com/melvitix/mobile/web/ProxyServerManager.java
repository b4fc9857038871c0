/*
 * Starts and stops local serving. startProxy sets WebConfig's running flag, which turns on request
 * interception, and on SDK below 11 also starts a ProxyServer on WebConfig.host and port. The
 * static running field only controls the retry loop; stopProxy resets it so that a later start
 * loops again.
 */
package cn.com.melvitix.mobile.web;

import cn.com.melvitix.mobile.web.resource.ResourceProvider;
import cn.com.melvitix.mobile.web.service.ProxyServer;
import cn.com.melvitix.mobile.web.util.WebConfig;

import java.io.IOException;

/**
 *
 * @classname ProxyServerManager.java
 * <p>
 *  代理服务器管理
 * </p>
 */
public class ProxyServerManager 
{
    private static ProxyServerManager instance = null;
    private ProxyServer server = null;
    private static boolean running = true;

    public static ProxyServerManager getInstance()
    {
        if (instance == null)
        {
            instance = new ProxyServerManager();
        }

        return instance;
    }

    public void startProxy(ResourceProvider provider)
    {
        // Set before any server starts, so interception also runs on SDK 11 and above, where no
        // server is created.
        WebConfig.getInstance().setRunning(true);
        if (WebConfig.getInstance().getSdkVersion() < 11)
        {
            // 端口被占用时换下一个端口重试
            while (running)
            {
                server = new ProxyServer(WebConfig.host, WebConfig.port, provider);
                try
                {
                    server.start();
                }
                catch (IOException e)
                {
                    // Port changes persist in WebConfig.port, so if 29560 is in use, the next
                    // attempt and loadProxiedUrl both use 29561.
                    WebConfig.port++;
                }
                if (server.isRunning())
                {
                    running = false;
                }
            }
        }
    }

    public void stopProxy()
    {
        WebConfig.getInstance().setRunning(false);
        if (WebConfig.getInstance().getSdkVersion() < 11)
        {
            if (server.isRunning())
            {
                server.stop();
                running = true;
            }
        }
    }
}
