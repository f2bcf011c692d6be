/*
 * Exercises the builders of the app and module value types. It checks that built values return
 * exactly what was set and equal copies made by mergeFrom or from, that build names every missing
 * required property in an IllegalStateException, that buildPartial refuses to read unset
 * properties, and that clear empties a builder. GenericWorkerApp requires only its injector; its
 * other properties may stay null.
 */
package net.alletec.appbuilder.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import java.util.function.BiFunction;

import javax.servlet.Filter;
import javax.servlet.FilterRegistration;

import net.alletec.appbuilder.app.core.generic.GenericWorkerApp;
import net.alletec.appbuilder.app.core.jaxrs.JaxRsDocModule;
import net.alletec.appbuilder.app.core.jaxrs.JaxRsMonitorModule;
import net.alletec.appbuilder.app.core.jaxrs.JaxRsWebApp;
import net.alletec.appbuilder.app.core.jaxrs.JaxRsWebServerModule;
import net.alletec.appbuilder.config.service.ServiceScan;
import net.alletec.appbuilder.graph.model.ServiceGraph;
import net.alletec.shaded.org.slf4j.Logger;
import net.alletec.shaded.org.slf4j.LoggerFactory;

import org.glassfish.jersey.server.ResourceConfig;
import org.junit.Test;

public class AppBuildersTest {

    private final Logger logger = LoggerFactory.getLogger(AppBuildersTest.class);
    private final Config config = ConfigFactory.parseString("service.name = worker");
    private final Injector injector = Guice.createInjector();
    private final ResourceConfig configurable = new ResourceConfig();
    /**
     * Never called; the tests only compare this instance by identity.
     */
    private final BiFunction<String, Filter, FilterRegistration.Dynamic> filterRegistration = (name, filter) -> null;

    @Test
    public void builtValuesHoldWhatWasSet() {
        JaxRsWebApp webApp = new JaxRsWebApp.Builder().setLogger(logger).setName("web")
                .setServiceConfig(config).setServiceInjector(injector)
                .setConfigurable(configurable).setFilterRegistration(filterRegistration).build();
        // assertSame: the value keeps the very objects given, not copies.
        assertSame(logger, webApp.getLogger());
        assertEquals("web", webApp.getName());
        assertSame(config, webApp.getServiceConfig());
        assertSame(injector, webApp.getServiceInjector());
        assertSame(configurable, webApp.getConfigurable());
        assertSame(filterRegistration, webApp.getFilterRegistration());
        // A value merged into a fresh builder builds an equal value.
        assertEquals(webApp, new JaxRsWebApp.Builder().mergeFrom(webApp).build());

        GenericWorkerApp worker = new GenericWorkerApp.Builder().setLogger(logger).setName("worker")
                .setServiceConfig(config).setServiceInjector(injector).build();
        assertEquals("worker", worker.getName());
        assertSame(injector, worker.getServiceInjector());

        JaxRsDocModule doc = new JaxRsDocModule.Builder().setWebServerAutoBindingEnabled(true)
                .setApplicationName("web").setConfigurable(configurable)
                .setServiceScan(new ServiceScan.Builder().build()).build();
        assertTrue(doc.isWebServerAutoBindingEnabled());
        assertEquals("web", doc.getApplicationName());
        assertSame(configurable, doc.getConfigurable());
        // Builder.from copies a value into a new builder; the result must equal the original.
        assertEquals(doc, JaxRsDocModule.Builder.from(doc).build());

        // Configurable is the monitor module's only property and is required.
        assertSame(configurable, new JaxRsMonitorModule.Builder().setConfigurable(configurable).build().getConfigurable());

        ServiceGraph graph = new ServiceGraph();
        // The auto-binding flag is left unset to check its default.
        JaxRsWebServerModule server = new JaxRsWebServerModule.Builder().setConfigurable(configurable)
                .setServiceGraph(graph).build();
        // Never set, the auto-binding flag reads false.
        assertFalse(server.isWebServerAutoBindingEnabled());
        assertSame(graph, server.getServiceGraph());
    }

    @Test
    public void missingRequiredPropertiesAreNamed() {
        // Logger, config, configurable and filter registration are set, so only name and
        // serviceInjector are reported, in declaration order.
        assertNotBuilt("Not set: [name, serviceInjector]", () -> new JaxRsWebApp.Builder().setLogger(logger)
                .setServiceConfig(config).setConfigurable(configurable)
                .setFilterRegistration(filterRegistration).build());
        // Only applicationName is reported, so the flag and the service scan are not required
        // here.
        assertNotBuilt("Not set: [applicationName]", () -> new JaxRsDocModule.Builder()
                .setConfigurable(configurable).build());
        assertNotBuilt("Not set: [configurable]", () -> new JaxRsMonitorModule.Builder().build());
        assertNotBuilt("Not set: [serviceGraph]", () -> new JaxRsWebServerModule.Builder()
                .setConfigurable(configurable).build());
        // Name is set, yet the injector is still missing; logger and config are optional.
        assertNotBuilt("Not set: [serviceInjector]", () -> new GenericWorkerApp.Builder().setName("worker").build());
        // A partial value answers what was set and refuses what was not.
        JaxRsWebApp partial = new JaxRsWebApp.Builder().setName("web").buildPartial();
        assertEquals("web", partial.getName());
        try {
            // Reading an unset property of a partial value throws UnsupportedOperationException
            // naming that property.
            partial.getLogger();
            fail("an unset property was read");
        } catch (UnsupportedOperationException expected) {
            assertEquals("logger not set", expected.getMessage());
        }
    }

    @Test
    public void genericWorkerAppNeedsOnlyTheInjector() {
        GenericWorkerApp worker = new GenericWorkerApp.Builder().setServiceInjector(injector).build();
        assertSame(injector, worker.getServiceInjector());
        // Optional properties left unset read as null rather than throwing.
        assertNull(worker.getName());
        assertNull(worker.getLogger());
        assertEquals(worker, new GenericWorkerApp.Builder().mergeFrom(worker).build());
        // mergeFrom also accepts a builder, copying only what it had set.
        assertEquals(worker, new GenericWorkerApp.Builder().mergeFrom(new GenericWorkerApp.Builder()
                .setServiceInjector(injector)).build());
    }

    @Test
    public void clearedBuildersStartOver() {
        // A fully set builder, so the failure below comes from clear alone.
        JaxRsWebApp.Builder webApp = new JaxRsWebApp.Builder().setLogger(logger).setName("web")
                .setServiceConfig(config).setServiceInjector(injector)
                .setConfigurable(configurable).setFilterRegistration(filterRegistration);
        // clear drops every property, so all six required ones are listed again, in declaration
        // order.
        webApp.clear();
        assertNotBuilt("Not set: [logger, name, serviceConfig, serviceInjector, configurable, filterRegistration]",
                webApp::build);
        GenericWorkerApp.Builder worker = new GenericWorkerApp.Builder().setName("worker").setServiceInjector(injector);
        worker.clear();
        // Builders expose their current properties; after clear the name is null again.
        assertNull(worker.getName());
        assertNotBuilt("Not set: [serviceInjector]", worker::build);
    }

    /**
     * Passes only if build throws IllegalStateException with exactly this message; fail raises an
     * AssertionError, which the catch does not take, so a successful build fails the test.
     */
    private static void assertNotBuilt(String message, Runnable build) {
        try {
            build.run();
            fail("built without: " + message);
        } catch (IllegalStateException expected) {
            assertEquals(message, expected.getMessage());
        }
    }
}
