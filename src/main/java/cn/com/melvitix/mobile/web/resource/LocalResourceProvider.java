/*
 * Resource source for local mode, which handleBack can ask to reload.
 */
package cn.com.melvitix.mobile.web.resource;

public interface LocalResourceProvider extends ResourceProvider{
    void reload();
}
