package net.alletec.appbuilder.app.core.generic;

import com.google.inject.Injector;
import com.typesafe.config.Config;

import net.alletec.shaded.org.slf4j.Logger;

/**
 * An application without a web server: its services come from the injector.
 */
public abstract class GenericWorkerApp {

    public abstract Logger getLogger();

    public abstract String getName();

    public abstract Config getServiceConfig();

    public abstract Injector getServiceInjector();

    public static class Builder extends GenericWorkerApp_Builder {}
}
