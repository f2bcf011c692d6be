package net.alletec.appbuilder.app.core.jaxrs;

import com.google.inject.Injector;
import com.typesafe.config.Config;

import java.util.function.BiFunction;

import javax.servlet.Filter;
import javax.servlet.FilterRegistration;
import javax.ws.rs.core.Configurable;

import net.alletec.shaded.org.slf4j.Logger;

/**
 * An application served over JAX-RS: its resources are registered on the configurable and its
 * servlet filters through the filter registration.
 */
public abstract class JaxRsWebApp {

    public abstract Logger getLogger();

    public abstract String getName();

    public abstract Config getServiceConfig();

    public abstract Injector getServiceInjector();

    public abstract Configurable<?> getConfigurable();

    public abstract BiFunction<String, Filter, FilterRegistration.Dynamic> getFilterRegistration();

    public static class Builder extends JaxRsWebApp_Builder {}
}
