/*
 * Holds the settings for documenting an application's JAX-RS resources: its name, the configurable
 * they sit on, a service scan and an auto-binding flag, made through Builder.
 */
package net.alletec.appbuilder.app.core.jaxrs;

import javax.ws.rs.core.Configurable;

import net.alletec.appbuilder.config.service.ServiceScan;

/**
 * Documentation of an application's JAX-RS resources.
 */
public abstract class JaxRsDocModule {

    public abstract boolean isWebServerAutoBindingEnabled();

    public abstract String getApplicationName();

    public abstract Configurable<?> getConfigurable();

    public abstract ServiceScan getServiceScan();

    public static class Builder extends JaxRsDocModule_Builder {}
}
