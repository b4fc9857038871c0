/*
 * Source of page resources; a null stream makes the request load normally.
 */
package cn.com.melvitix.mobile.web.resource;

import java.io.InputStream;

public interface ResourceProvider {
    public InputStream openStream(String url);
}
