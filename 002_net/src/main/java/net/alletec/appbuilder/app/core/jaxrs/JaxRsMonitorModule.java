package net.alletec.appbuilder.app.core.jaxrs;

import javax.ws.rs.core.Configurable;

/**
 * Monitoring endpoints registered on a JAX-RS configurable.
 */
public abstract class JaxRsMonitorModule {

    public abstract Configurable<?> getConfigurable();

    public static class Builder extends JaxRsMonitorModule_Builder {}
}
