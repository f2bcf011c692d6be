/*
 * Builds a JaxRsWebServerModule from one boolean flag and two required properties: a JAX-RS
 * configurable and a service graph. The two object properties are tracked in an unset set as
 * setters are called, and build() refuses to run until both are present. The flag has no entry in
 * that set, so it is never reported missing and its getter never throws. The mergeFrom methods
 * compare incoming values against a freshly constructed builder, so they copy only values that
 * differ from those defaults, plus required properties the defaults leave unset.
 */
package net.alletec.appbuilder.app.core.jaxrs;

import java.util.EnumSet;
import java.util.Objects;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ws.rs.core.Configurable;

import net.alletec.appbuilder.graph.model.ServiceGraph;
import net.alletec.shaded.com.google.common.annotations.VisibleForTesting;
import net.alletec.shaded.com.google.common.base.Joiner;
import net.alletec.shaded.com.google.common.base.Preconditions;

abstract class JaxRsWebServerModule_Builder
{
    /**
     * Seeds a new builder with the module's values via mergeFrom, so the copy then follows the
     * default-comparison rules of that method.
     */
    public static JaxRsWebServerModule.Builder from(final JaxRsWebServerModule value) {
        return new JaxRsWebServerModule.Builder().mergeFrom(value);
    }

    private static final Joiner COMMA_JOINER = Joiner.on(", ").skipNulls();

    /**
     * Lists only the two required properties. Its toString names them in build()'s "Not set: %s"
     * message, for example "[serviceGraph]".
     */
    private enum Property {
        CONFIGURABLE("configurable"),
        SERVICE_GRAPH("serviceGraph"),
        ;

        private final String name;

        private Property(final String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final EnumSet<JaxRsWebServerModule_Builder.Property> _unsetProperties;

    /**
     * Has no Property constant, so nothing records whether it was set. The field's Java default is
     * false.
     */
    private boolean webServerAutoBindingEnabled;

    private Configurable<?> configurable;

    private ServiceGraph serviceGraph;

    JaxRsWebServerModule_Builder() {
        _unsetProperties = EnumSet.allOf(JaxRsWebServerModule_Builder.Property.class);
    }

    /**
     * No null check or unset bookkeeping is needed, because a primitive boolean always holds a
     * value.
     */
    public JaxRsWebServerModule.Builder setWebServerAutoBindingEnabled(final boolean webServerAutoBindingEnabled) {
        this.webServerAutoBindingEnabled = webServerAutoBindingEnabled;
        return (JaxRsWebServerModule.Builder) this;
    }

    /**
     * The current flag is boxed for the mapper. A null mapper fails with NullPointerException at
     * the apply call, and a mapper returning null fails when the Boolean is unboxed for the
     * setter.
     */
    public JaxRsWebServerModule.Builder mapWebServerAutoBindingEnabled(final UnaryOperator<Boolean> mapper) {
        return setWebServerAutoBindingEnabled(mapper.apply(isWebServerAutoBindingEnabled()));
    }

    public boolean isWebServerAutoBindingEnabled() {
        return webServerAutoBindingEnabled;
    }

    /**
     * @param configurable The Configurable which configures the JAX-RS web-server
     * @return An instance of the Builder to allow for chained method calls.
     */
    public JaxRsWebServerModule.Builder setConfigurable(final Configurable<?> configurable) {
        this.configurable = Preconditions.checkNotNull(configurable);
        _unsetProperties.remove(JaxRsWebServerModule_Builder.Property.CONFIGURABLE);
        return (JaxRsWebServerModule.Builder) this;
    }

    /**
     * Reads through getConfigurable, so this needs the configurable to be set already, and a null
     * result from the mapper is rejected by setConfigurable.
     */
    public JaxRsWebServerModule.Builder mapConfigurable(final UnaryOperator<Configurable<?>> mapper) {
        Preconditions.checkNotNull(mapper);
        return setConfigurable(mapper.apply(getConfigurable()));
    }

    public Configurable<?> getConfigurable() {
        Preconditions.checkState(!_unsetProperties.contains(JaxRsWebServerModule_Builder.Property.CONFIGURABLE), "configurable not set");
        return configurable;
    }

    /**
     * @param serviceGraph The service graph
     * @return An instance of the Builder to allow for chained method calls.
     */
    public JaxRsWebServerModule.Builder setServiceGraph(final ServiceGraph serviceGraph) {
        this.serviceGraph = Preconditions.checkNotNull(serviceGraph);
        _unsetProperties.remove(JaxRsWebServerModule_Builder.Property.SERVICE_GRAPH);
        return (JaxRsWebServerModule.Builder) this;
    }

    public JaxRsWebServerModule.Builder mapServiceGraph(final UnaryOperator<ServiceGraph> mapper) {
        Preconditions.checkNotNull(mapper);
        return setServiceGraph(mapper.apply(getServiceGraph()));
    }

    public ServiceGraph getServiceGraph() {
        Preconditions.checkState(!_unsetProperties.contains(JaxRsWebServerModule_Builder.Property.SERVICE_GRAPH), "serviceGraph not set");
        return serviceGraph;
    }

    /**
     * Copies the flag only when it differs from a fresh builder's flag. For example, if this
     * builder holds true, the default is false and the value holds false, nothing is copied and
     * this builder stays true.
     */
    public JaxRsWebServerModule.Builder mergeFrom(final JaxRsWebServerModule value) {
        final JaxRsWebServerModule_Builder _defaults = new JaxRsWebServerModule.Builder();
        if (!Objects.equals(value.isWebServerAutoBindingEnabled(), _defaults.isWebServerAutoBindingEnabled())) {
            setWebServerAutoBindingEnabled(value.isWebServerAutoBindingEnabled());
        }
        // A fresh builder has configurable unset, so the left test is true and short-circuits.
        // That keeps _defaults.getConfigurable() from being called and throwing
        // IllegalStateException. value.getConfigurable() on a Partial without it throws
        // UnsupportedOperationException.
        if (_defaults._unsetProperties.contains(JaxRsWebServerModule_Builder.Property.CONFIGURABLE)
                || !Objects.equals(value.getConfigurable(), _defaults.getConfigurable())) {
            setConfigurable(value.getConfigurable());
        }
        if (_defaults._unsetProperties.contains(JaxRsWebServerModule_Builder.Property.SERVICE_GRAPH)
                || !Objects.equals(value.getServiceGraph(), _defaults.getServiceGraph())) {
            setServiceGraph(value.getServiceGraph());
        }
        return (JaxRsWebServerModule.Builder) this;
    }

    /**
     * Applies the same default comparison as the value overload, and also skips properties the
     * template has not set.
     */
    public JaxRsWebServerModule.Builder mergeFrom(final JaxRsWebServerModule.Builder template) {
        final JaxRsWebServerModule_Builder _defaults = new JaxRsWebServerModule.Builder();
        // Private state of the template is only reachable through the base type
        final JaxRsWebServerModule_Builder base = template;
        if (!Objects.equals(template.isWebServerAutoBindingEnabled(), _defaults.isWebServerAutoBindingEnabled())) {
            setWebServerAutoBindingEnabled(template.isWebServerAutoBindingEnabled());
        }
        // The && evaluates the template's unset set first, so template.getConfigurable() runs only
        // when the template holds a configurable, and the defaults' getter runs only when the
        // defaults hold one.
        if (!base._unsetProperties.contains(JaxRsWebServerModule_Builder.Property.CONFIGURABLE)
                && (_defaults._unsetProperties.contains(JaxRsWebServerModule_Builder.Property.CONFIGURABLE)
                || !Objects.equals(template.getConfigurable(), _defaults.getConfigurable()))) {
            setConfigurable(template.getConfigurable());
        }
        if (!base._unsetProperties.contains(JaxRsWebServerModule_Builder.Property.SERVICE_GRAPH)
                && (_defaults._unsetProperties.contains(JaxRsWebServerModule_Builder.Property.SERVICE_GRAPH)
                || !Objects.equals(template.getServiceGraph(), _defaults.getServiceGraph()))) {
            setServiceGraph(template.getServiceGraph());
        }
        return (JaxRsWebServerModule.Builder) this;
    }

    /**
     * Resets to the state of a new JaxRsWebServerModule.Builder, including the flag, and refills
     * the final unset set in place.
     */
    public JaxRsWebServerModule.Builder clear() {
        final JaxRsWebServerModule_Builder _defaults = new JaxRsWebServerModule.Builder();
        webServerAutoBindingEnabled = _defaults.webServerAutoBindingEnabled;
        configurable = _defaults.configurable;
        serviceGraph = _defaults.serviceGraph;
        _unsetProperties.clear();
        _unsetProperties.addAll(_defaults._unsetProperties);
        return (JaxRsWebServerModule.Builder) this;
    }

    /**
     * Only configurable and serviceGraph can block this; the flag is accepted at whatever value it
     * holds.
     */
    public JaxRsWebServerModule build() {
        Preconditions.checkState(_unsetProperties.isEmpty(), "Not set: %s", _unsetProperties);
        return new JaxRsWebServerModule_Builder.Value(this);
    }

    @VisibleForTesting
    public JaxRsWebServerModule buildPartial() {
        return new JaxRsWebServerModule_Builder.Partial(this);
    }

    /**
     * The result of build(); both object fields are non-null, because the setters reject null and
     * build() required both.
     */
    private final static class Value extends JaxRsWebServerModule
    {

        private final boolean webServerAutoBindingEnabled;

        private final Configurable<?> configurable;

        private final ServiceGraph serviceGraph;

        private Value(final JaxRsWebServerModule_Builder builder) {
            this.webServerAutoBindingEnabled = builder.webServerAutoBindingEnabled;
            this.configurable = builder.configurable;
            this.serviceGraph = builder.serviceGraph;
        }

        @Override
        public boolean isWebServerAutoBindingEnabled() {
            return webServerAutoBindingEnabled;
        }

        @Override
        public Configurable<?> getConfigurable() {
            return configurable;
        }

        @Override
        public ServiceGraph getServiceGraph() {
            return serviceGraph;
        }

        /**
         * @param obj The object to test self for equality with.
         * @return True if self is equal to parameter object, false otherwise.
         */
        public boolean equals(final Object obj) {
            // Uses instanceof Value, so a Value never equals a Partial. The boolean is boxed for
            // Objects.equals, which compares it by value.
            if (!(obj instanceof Value)) {
                return false;
            } else {
                final Value other = (Value) obj;

                return !Objects.equals(webServerAutoBindingEnabled, other.webServerAutoBindingEnabled) ? false
                        : !Objects.equals(configurable, other.configurable) ? false
                        : !Objects.equals(serviceGraph, other.serviceGraph) ? false
                        : true;
            }
        }

        public int hashCode() {
            return Objects.hash(
                    webServerAutoBindingEnabled,
                    configurable,
                    serviceGraph
            );
        }

        public String toString() {
            return "JaxRsWebServerModule{"
                    + "webServerAutoBindingEnabled=" + webServerAutoBindingEnabled
                    + ", configurable=" + configurable
                    + ", serviceGraph=" + serviceGraph
                    + "}";
        }
    }

    /**
     * The result of buildPartial(). The cloned unset set decides which object getters may be read,
     * and it is detached from later changes to the builder.
     */
    private final static class Partial extends JaxRsWebServerModule
    {

        private final boolean webServerAutoBindingEnabled;

        private final Configurable<?> configurable;

        private final ServiceGraph serviceGraph;

        private final EnumSet<Property> _unsetProperties;

        Partial(final JaxRsWebServerModule_Builder builder) {
            this.webServerAutoBindingEnabled = builder.webServerAutoBindingEnabled;
            this.configurable = builder.configurable;
            this.serviceGraph = builder.serviceGraph;
            this._unsetProperties = builder._unsetProperties.clone();
        }

        @Override
        public boolean isWebServerAutoBindingEnabled() {
            return webServerAutoBindingEnabled;
        }

        @Override
        public Configurable<?> getConfigurable() {
            if (_unsetProperties.contains(JaxRsWebServerModule_Builder.Property.CONFIGURABLE)) {
                throw new UnsupportedOperationException("configurable not set");
            }
            return configurable;
        }

        @Override
        public ServiceGraph getServiceGraph() {
            if (_unsetProperties.contains(JaxRsWebServerModule_Builder.Property.SERVICE_GRAPH)) {
                throw new UnsupportedOperationException("serviceGraph not set");
            }
            return serviceGraph;
        }

        /**
         * Includes the unset set in the comparison, so partials with the same fields but different
         * set properties are not equal.
         */
        public boolean equals(final Object obj) {
            if (!(obj instanceof Partial)) {
                return false;
            } else {
                final Partial other = (Partial) obj;

                return !Objects.equals(webServerAutoBindingEnabled, other.webServerAutoBindingEnabled) ? false
                        : !Objects.equals(configurable, other.configurable) ? false
                        : !Objects.equals(serviceGraph, other.serviceGraph) ? false
                        : !Objects.equals(_unsetProperties, other._unsetProperties) ? false
                        : true;
            }
        }

        public int hashCode() {
            return Objects.hash(
                    webServerAutoBindingEnabled,
                    configurable,
                    serviceGraph,
                    _unsetProperties
            );
        }

        /**
         * The flag is always listed, while unset properties become null and are filtered out. With
         * the flag false and nothing else set, the result is "partial
         * JaxRsWebServerModule{webServerAutoBindingEnabled=false}".
         */
        public String toString() {
            return "partial JaxRsWebServerModule{"
                    + COMMA_JOINER.join(
                    Stream.of(
                            "webServerAutoBindingEnabled=" + webServerAutoBindingEnabled,
                            !_unsetProperties.contains(JaxRsWebServerModule_Builder.Property.CONFIGURABLE)
                                    ? "configurable=" + configurable
                                    : null,
                            !_unsetProperties.contains(JaxRsWebServerModule_Builder.Property.SERVICE_GRAPH)
                                    ? "serviceGraph=" + serviceGraph
                                    : null
                    )
                            .filter(value -> value != null)
                            .collect(Collectors.toList())
            )
                    + "}";
        }
    }
}
