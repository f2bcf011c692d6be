package io.dropwizard.server;

import io.dropwizard.jackson.Discoverable;
import io.dropwizard.setup.Environment;

import net.alletec.shaded.com.fasterxml.jackson.annotation.JsonTypeInfo;

import org.eclipse.jetty.server.Server;

/**
 * A service provider interface for creating an application's {@link Server}.
 *
 * @see DefaultServerFactory
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
              property = "type",
              defaultImpl = DefaultServerFactory.class)
public interface ServerFactory extends Discoverable {

    /**
     * Build the server for the given environment.
     *
     * @param environment the environment in which to build the server
     * @return a configured {@link Server}
     */
    Server build(Environment environment);

    /**
     * Configure the server for the given environment.
     *
     * @param environment the environment to configure
     */
    void configure(Environment environment);
}
