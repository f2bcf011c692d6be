package net.alletec.appbuilder.graph.model;

/**
 * The graph of an application's services, as handed to JaxRsWebServerModule.
 */
public class ServiceGraph {
}
