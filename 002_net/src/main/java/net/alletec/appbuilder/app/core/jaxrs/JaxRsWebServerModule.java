package net.alletec.appbuilder.app.core.jaxrs;

import javax.ws.rs.core.Configurable;

import net.alletec.appbuilder.graph.model.ServiceGraph;

/**
 * The JAX-RS web server of an application and the service graph it serves.
 */
public abstract class JaxRsWebServerModule {

    public abstract boolean isWebServerAutoBindingEnabled();

    public abstract Configurable<?> getConfigurable();

    public abstract ServiceGraph getServiceGraph();

    public static class Builder extends JaxRsWebServerModule_Builder {}
}
