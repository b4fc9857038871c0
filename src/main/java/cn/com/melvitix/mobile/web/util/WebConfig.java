/*
 * Process-wide settings shared by the view, page client and proxy code. They are the static host,
 * port and mode fields, a lazily created singleton holding the running flag, a MIME lookup by file
 * extension and the platform SDK level.
 */
package cn.com.melvitix.mobile.web.util;

import android.os.Build;

/**
 * @classname WebConfig.java
 * <p>
 *	Web内核配置信息
 * </p>
 */
public class WebConfig {
	public static WebConfig instance = null;
	public static String host = "127.0.0.1";
	/**
	 * Starting port; ProxyServerManager raises it by one after each failed start.
	 */
	public static int port = 29560;
	/**
	 * 0 uses the generic ResourceProvider and 1 the LocalResourceProvider; set by CIWebView and
	 * read when handling back and intercepting requests.
	 */
	public static int mode = 0;
	
	/**
	 * Read by CIWebViewClient to decide whether to intercept; written by ProxyServerManager.
	 */
	private boolean running = false;
	/**
	 * 获取单例
	 * 
	 * @return 实例
	 */
	public static WebConfig getInstance() {
		if (instance == null) {
			instance = new WebConfig();
		}
		return instance;
	}
	
	public String getMimeType(String fileType){
    	// Matches are exact and case-sensitive and include the leading dot, so ".PNG" or "" falls
    	// through to text/html.
    	if (fileType.equals(".html")){
    		return "text/html";
    	} else if (fileType.equals(".js")){
    		return "application/x-javascript";
    	} else if (fileType.equals(".css")){
    		return "text/css";
    	} else if (fileType.equals(".ttf")){
    		return "application/octet-stream";
    	} else if (fileType.equals(".json")){
    		return "text/json";
    	} else if (fileType.equals(".zip")){
    		return "application/zip";
    	} else if (fileType.equals(".jar")){
    		return "application/java-archive";
    	} else if (fileType.equals(".exe")){
    		return "application/octet-stream";
    	} else if (fileType.equals(".ico")){
    		return "application/octet-stream";
    	} else if (fileType.equals(".xml")){
    		return "text/xml";
    	} else if (fileType.equals(".png")){
    		return "image/png";
    	} else if (fileType.equals(".jpg")){
    		return "image/jpg";
    	} else if (fileType.equals(".jif")){
    		return "image/jpeg";
    	} else if (fileType.equals(".pdf")){
    		return "application/pdf";
    	} else if (fileType.equals(".jpeg")){
    		return "image/jpeg";
    	} else if (fileType.equals(".mp3")){
    		return "audio/mpeg";
    	} else if (fileType.equals(".wav")){
    		return "audio/x-wav";
    	} else if (fileType.equals(".rpm")){
    		return "audio/x-pn-realaudio-plugin";
    	} else if (fileType.equals(".ram")){
    		return "audio/x-pn-realaudio";
    	} else if (fileType.equals(".avi")){
    		return "video/x-msvideo";
    	} else if (fileType.equals(".mov")){
    		return "video/quicktime";
    	} else if (fileType.equals(".asf")){
    		return "video/x-ms-asf";
    	} else if (fileType.equals(".movie")){
    		return "video/x-sgi-movie";
    	} else if (fileType.equals(".mpg")){
    		return "video/mpeg";
    	} else if (fileType.equals(".mpeg")){
    		return "video/mpeg";
    	} else if (fileType.equals(".mp4")){
    		return "video/mp4";
    	} else {
    		return "text/html";
    	}
	}
	
	public void setRunning(boolean running){
		this.running = running;
	}
	
	public boolean isRunning(){
		return running;
	}
	
	public int getSdkVersion(){
		int version = 0;
		try {
			// Parses the string form of the SDK level; if that fails, 0 is returned, which callers
			// treat as below 11, so they take the proxy path.
			version = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e){
			e.printStackTrace();
		}
		
		return version;
	}
}
