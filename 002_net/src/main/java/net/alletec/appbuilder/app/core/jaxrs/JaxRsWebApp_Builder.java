/*
 * Collects six required properties for a JaxRsWebApp (logger, name, service config, injector,
 * JAX-RS configurable and a filter-registration function) and turns them into snapshot objects.
 * Each setter rejects null, stores the value and removes its constant from a set of unset
 * properties, and each builder getter throws IllegalStateException while its constant is still in
 * that set. build() requires the set to be empty and copies the fields into a Value, while
 * buildPartial() copies whatever is present, plus a clone of the set, into a Partial whose getters
 * throw for missing properties. The map and merge methods all go through the setters, so they keep
 * the same null checks and bookkeeping.
 */
package net.alletec.appbuilder.app.core.jaxrs;

import com.google.inject.Injector;
import com.typesafe.config.Config;

import java.util.EnumSet;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.servlet.Filter;
import javax.servlet.FilterRegistration;
import javax.ws.rs.core.Configurable;

import net.alletec.shaded.com.google.common.annotations.VisibleForTesting;
import net.alletec.shaded.com.google.common.base.Joiner;
import net.alletec.shaded.com.google.common.base.Preconditions;
import net.alletec.shaded.org.slf4j.Logger;

abstract class JaxRsWebApp_Builder
{
    /**
     * Partial.toString joins its "key=value" entries with this, giving output such as "logger=...,
     * name=app".
     */
    private static final Joiner COMMA_JOINER = Joiner.on(", ").skipNulls();

    /**
     * Holds one constant per required property. toString returns the lower-camel property name, so
     * the "Not set: %s" message in build() prints the EnumSet as, for example, "[name,
     * configurable]".
     */
    private enum Property {
        LOGGER("logger"),
        NAME("name"),
        SERVICE_CONFIG("serviceConfig"),
        SERVICE_INJECTOR("serviceInjector"),
        CONFIGURABLE("configurable"),
        FILTER_REGISTRATION("filterRegistration"),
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

    /**
     * Starts with every Property and loses a constant when its setter succeeds; only clear() adds
     * constants back. The fields themselves start null, so this set, not a null check, is what
     * records whether a property has been set.
     */
    private final EnumSet<JaxRsWebApp_Builder.Property> _unsetProperties;

    private Logger logger;

    private String name;

    private Config serviceConfig;

    private Injector serviceInjector;

    private Configurable<?> configurable;

    private BiFunction<String, Filter, FilterRegistration.Dynamic> filterRegistration;

    /**
     * A new builder starts with all six properties unset, so build() fails until every setter has
     * been called once.
     */
    JaxRsWebApp_Builder() {
        _unsetProperties = EnumSet.allOf(JaxRsWebApp_Builder.Property.class);
    }

    /**
     * checkNotNull throws NullPointerException before the field or the unset set changes, so a
     * rejected null leaves the builder exactly as it was. The cast of this to JaxRsWebApp.Builder
     * is how every setter returns the concrete builder type for chaining.
     */
    public JaxRsWebApp.Builder setLogger(final Logger logger) {
        this.logger = Preconditions.checkNotNull(logger);
        _unsetProperties.remove(JaxRsWebApp_Builder.Property.LOGGER);
        return (JaxRsWebApp.Builder) this;
    }

    /**
     * The current value is read through getLogger, so this throws IllegalStateException if no
     * logger was set yet. The mapper's result goes back through setLogger, so a mapper returning
     * null raises NullPointerException and leaves the old logger in place.
     */
    public JaxRsWebApp.Builder mapLogger(final UnaryOperator<Logger> mapper) {
        Preconditions.checkNotNull(mapper);
        return setLogger(mapper.apply(getLogger()));
    }

    /**
     * Guards on the unset set rather than on the field, so it fails with "logger not set" even
     * though the field would simply read null.
     */
    public Logger getLogger() {
        Preconditions.checkState(!_unsetProperties.contains(JaxRsWebApp_Builder.Property.LOGGER), "logger not set");
        return logger;
    }

    public JaxRsWebApp.Builder setName(final String name) {
        this.name = Preconditions.checkNotNull(name);
        _unsetProperties.remove(JaxRsWebApp_Builder.Property.NAME);
        return (JaxRsWebApp.Builder) this;
    }

    /**
     * Like mapLogger, this needs the name to be set already, and it rejects a null result from the
     * mapper.
     */
    public JaxRsWebApp.Builder mapName(final UnaryOperator<String> mapper) {
        Preconditions.checkNotNull(mapper);
        return setName(mapper.apply(getName()));
    }

    public String getName() {
        Preconditions.checkState(!_unsetProperties.contains(JaxRsWebApp_Builder.Property.NAME), "name not set");
        return name;
    }

    public JaxRsWebApp.Builder setServiceConfig(final Config serviceConfig) {
        this.serviceConfig = Preconditions.checkNotNull(serviceConfig);
        _unsetProperties.remove(JaxRsWebApp_Builder.Property.SERVICE_CONFIG);
        return (JaxRsWebApp.Builder) this;
    }

    public JaxRsWebApp.Builder mapServiceConfig(final UnaryOperator<Config> mapper) {
        Preconditions.checkNotNull(mapper);
        return setServiceConfig(mapper.apply(getServiceConfig()));
    }

    public Config getServiceConfig() {
        Preconditions.checkState(!_unsetProperties.contains(JaxRsWebApp_Builder.Property.SERVICE_CONFIG), "serviceConfig not set");
        return serviceConfig;
    }

    public JaxRsWebApp.Builder setServiceInjector(final Injector serviceInjector) {
        this.serviceInjector = Preconditions.checkNotNull(serviceInjector);
        _unsetProperties.remove(JaxRsWebApp_Builder.Property.SERVICE_INJECTOR);
        return (JaxRsWebApp.Builder) this;
    }

    public JaxRsWebApp.Builder mapServiceInjector(final UnaryOperator<Injector> mapper) {
        Preconditions.checkNotNull(mapper);
        return setServiceInjector(mapper.apply(getServiceInjector()));
    }

    public Injector getServiceInjector() {
        Preconditions.checkState(!_unsetProperties.contains(JaxRsWebApp_Builder.Property.SERVICE_INJECTOR), "serviceInjector not set");
        return serviceInjector;
    }

    public JaxRsWebApp.Builder setConfigurable(final Configurable<?> configurable) {
        this.configurable = Preconditions.checkNotNull(configurable);
        _unsetProperties.remove(JaxRsWebApp_Builder.Property.CONFIGURABLE);
        return (JaxRsWebApp.Builder) this;
    }

    public JaxRsWebApp.Builder mapConfigurable(final UnaryOperator<Configurable<?>> mapper) {
        Preconditions.checkNotNull(mapper);
        return setConfigurable(mapper.apply(getConfigurable()));
    }

    public Configurable<?> getConfigurable() {
        Preconditions.checkState(!_unsetProperties.contains(JaxRsWebApp_Builder.Property.CONFIGURABLE), "configurable not set");
        return configurable;
    }

    /**
     * The stored function has the shape of ServletContext.addFilter(String, Filter): it takes a
     * filter name and a Filter and returns the dynamic registration.
     */
    public JaxRsWebApp.Builder setFilterRegistration(final BiFunction<String, Filter, FilterRegistration.Dynamic> filterRegistration) {
        this.filterRegistration = Preconditions.checkNotNull(filterRegistration);
        _unsetProperties.remove(JaxRsWebApp_Builder.Property.FILTER_REGISTRATION);
        return (JaxRsWebApp.Builder) this;
    }

    public JaxRsWebApp.Builder mapFilterRegistration(final UnaryOperator<BiFunction<String, Filter, FilterRegistration.Dynamic>> mapper) {
        Preconditions.checkNotNull(mapper);
        return setFilterRegistration(mapper.apply(getFilterRegistration()));
    }

    public BiFunction<String, Filter, FilterRegistration.Dynamic> getFilterRegistration() {
        Preconditions.checkState(!_unsetProperties.contains(JaxRsWebApp_Builder.Property.FILTER_REGISTRATION), "filterRegistration not set");
        return filterRegistration;
    }

    /**
     * Copies all six properties unconditionally, in declaration order, through the setters. If a
     * getter on the source throws (for example, on a Partial that is missing a property), the
     * merge stops partway and the properties before it have already been overwritten.
     */
    public JaxRsWebApp.Builder mergeFrom(final JaxRsWebApp value) {
        setLogger(value.getLogger());
        setName(value.getName());
        setServiceConfig(value.getServiceConfig());
        setServiceInjector(value.getServiceInjector());
        setConfigurable(value.getConfigurable());
        setFilterRegistration(value.getFilterRegistration());
        return (JaxRsWebApp.Builder) this;
    }

    /**
     * Copies only the properties the template has set and leaves every other property of this
     * builder untouched. For example, a template with only name set to "api" changes only the name
     * here.
     */
    public JaxRsWebApp.Builder mergeFrom(final JaxRsWebApp.Builder template) {
        // Private state of the template is only reachable through the base type
        final JaxRsWebApp_Builder base = template;
        // Checking the template's unset set first keeps its getters from throwing
        // IllegalStateException for properties it never received.
        if (!base._unsetProperties.contains(JaxRsWebApp_Builder.Property.LOGGER)) {
            setLogger(template.getLogger());
        }
        if (!base._unsetProperties.contains(JaxRsWebApp_Builder.Property.NAME)) {
            setName(template.getName());
        }
        if (!base._unsetProperties.contains(JaxRsWebApp_Builder.Property.SERVICE_CONFIG)) {
            setServiceConfig(template.getServiceConfig());
        }
        if (!base._unsetProperties.contains(JaxRsWebApp_Builder.Property.SERVICE_INJECTOR)) {
            setServiceInjector(template.getServiceInjector());
        }
        if (!base._unsetProperties.contains(JaxRsWebApp_Builder.Property.CONFIGURABLE)) {
            setConfigurable(template.getConfigurable());
        }
        if (!base._unsetProperties.contains(JaxRsWebApp_Builder.Property.FILTER_REGISTRATION)) {
            setFilterRegistration(template.getFilterRegistration());
        }
        return (JaxRsWebApp.Builder) this;
    }

    /**
     * A freshly constructed JaxRsWebApp.Builder supplies the reset values, so this builder returns
     * to whatever state a new builder starts in.
     */
    public JaxRsWebApp.Builder clear() {
        final JaxRsWebApp_Builder _defaults = new JaxRsWebApp.Builder();
        logger = _defaults.logger;
        name = _defaults.name;
        serviceConfig = _defaults.serviceConfig;
        serviceInjector = _defaults.serviceInjector;
        configurable = _defaults.configurable;
        filterRegistration = _defaults.filterRegistration;
        // The set field is final, so it is emptied and refilled rather than replaced. A Partial
        // built earlier holds its own clone and is unaffected.
        _unsetProperties.clear();
        _unsetProperties.addAll(_defaults._unsetProperties);
        return (JaxRsWebApp.Builder) this;
    }

    /**
     * With name and configurable still missing, this throws IllegalStateException with "Not set:
     * [name, configurable]". The Value copies the field references, so later setter calls on this
     * builder do not change a Value already built, although the referenced objects themselves are
     * shared.
     */
    public JaxRsWebApp build() {
        Preconditions.checkState(_unsetProperties.isEmpty(), "Not set: %s", _unsetProperties);
        return new JaxRsWebApp_Builder.Value(this);
    }

    /**
     * Skips the completeness check. Any property still unset here makes the matching getter on the
     * result throw UnsupportedOperationException.
     */
    @VisibleForTesting
    public JaxRsWebApp buildPartial() {
        return new JaxRsWebApp_Builder.Partial(this);
    }

    /**
     * The result of build(). It is created only there, after every setter has rejected null and
     * every property is confirmed set, so all six fields are non-null.
     */
    private final static class Value extends JaxRsWebApp
    {
        private final Logger logger;

        private final String name;

        private final Config serviceConfig;

        private final Injector serviceInjector;

        private final Configurable<?> configurable;

        private final BiFunction<String, Filter, FilterRegistration.Dynamic> filterRegistration;

        private Value(final JaxRsWebApp_Builder builder) {
            this.logger = builder.logger;
            this.name = builder.name;
            this.serviceConfig = builder.serviceConfig;
            this.serviceInjector = builder.serviceInjector;
            this.configurable = builder.configurable;
            this.filterRegistration = builder.filterRegistration;
        }

        @Override
        public Logger getLogger() {
            return logger;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Config getServiceConfig() {
            return serviceConfig;
        }

        @Override
        public Injector getServiceInjector() {
            return serviceInjector;
        }

        @Override
        public Configurable<?> getConfigurable() {
            return configurable;
        }

        @Override
        public BiFunction<String, Filter, FilterRegistration.Dynamic> getFilterRegistration() {
            return filterRegistration;
        }

        /**
         * @param obj The object to test self for equality with.
         * @return True if self is equal to parameter object, false otherwise.
         */
        public boolean equals(final Object obj) {
            // Uses instanceof Value, so a Value never equals a Partial even when they hold
            // identical properties. The chained conditional compares the fields in order and
            // returns false at the first mismatch.
            if (!(obj instanceof Value)) {
                return false;
            } else {
                final Value other = (Value) obj;

                return !Objects.equals(logger, other.logger) ? false
                        : !Objects.equals(name, other.name) ? false
                        : !Objects.equals(serviceConfig, other.serviceConfig) ? false
                        : !Objects.equals(serviceInjector, other.serviceInjector) ? false
                        : !Objects.equals(configurable, other.configurable) ? false
                        : !Objects.equals(filterRegistration, other.filterRegistration) ? false
                        : true;
            }
        }

        /**
         * Hashes the same six fields that equals compares, which keeps equal values' hash codes
         * equal.
         */
        public int hashCode() {
            return Objects.hash(
                logger,
                name,
                serviceConfig,
                serviceInjector,
                configurable,
                filterRegistration
            );
        }

        public String toString() {
            return "JaxRsWebApp{"
                + "logger=" + logger
                + ", name=" + name
                + ", serviceConfig=" + serviceConfig
                + ", serviceInjector=" + serviceInjector
                + ", configurable=" + configurable
                + ", filterRegistration=" + filterRegistration
                + "}";
        }
    }

    /**
     * The result of buildPartial(). Fields for unset properties keep whatever the builder held,
     * and the cloned set records which ones may be read.
     */
    private final static class Partial extends JaxRsWebApp
    {

        private final Logger logger;

        private final String name;

        private final Config serviceConfig;

        private final Injector serviceInjector;

        private final Configurable<?> configurable;

        private final BiFunction<String, Filter, FilterRegistration.Dynamic> filterRegistration;

        private final EnumSet<Property> _unsetProperties;

        Partial(final JaxRsWebApp_Builder builder) {
            this.logger = builder.logger;
            this.name = builder.name;
            this.serviceConfig = builder.serviceConfig;
            this.serviceInjector = builder.serviceInjector;
            this.configurable = builder.configurable;
            this.filterRegistration = builder.filterRegistration;
            // Cloning the set detaches this snapshot from later setter or clear() calls on the
            // builder.
            this._unsetProperties = builder._unsetProperties.clone();
        }

        @Override
        public Logger getLogger() {
            // Missing properties fail with UnsupportedOperationException here, whereas the
            // builder's own getters fail with IllegalStateException.
            if (_unsetProperties.contains(JaxRsWebApp_Builder.Property.LOGGER)) {
                throw new UnsupportedOperationException("logger not set");
            }
            return logger;
        }

        @Override
        public String getName() {
            if (_unsetProperties.contains(JaxRsWebApp_Builder.Property.NAME)) {
                throw new UnsupportedOperationException("name not set");
            }
            return name;
        }

        @Override
        public Config getServiceConfig() {
            if (_unsetProperties.contains(JaxRsWebApp_Builder.Property.SERVICE_CONFIG)) {
                throw new UnsupportedOperationException("serviceConfig not set");
            }
            return serviceConfig;
        }

        @Override
        public Injector getServiceInjector() {
            if (_unsetProperties.contains(JaxRsWebApp_Builder.Property.SERVICE_INJECTOR)) {
                throw new UnsupportedOperationException("serviceInjector not set");
            }
            return serviceInjector;
        }

        @Override
        public Configurable<?> getConfigurable() {
            if (_unsetProperties.contains(JaxRsWebApp_Builder.Property.CONFIGURABLE)) {
                throw new UnsupportedOperationException("configurable not set");
            }
            return configurable;
        }

        @Override
        public BiFunction<String, Filter, FilterRegistration.Dynamic> getFilterRegistration() {
            if (_unsetProperties.contains(JaxRsWebApp_Builder.Property.FILTER_REGISTRATION)) {
                throw new UnsupportedOperationException("filterRegistration not set");
            }
            return filterRegistration;
        }

        /**
         * Also compares the unset sets, so two partials with the same field values still differ if
         * they disagree about which properties were set.
         */
        public boolean equals(final Object obj) {
            if (!(obj instanceof Partial)) {
                return false;
            } else {
                final Partial other = (Partial) obj;

                return !Objects.equals(logger, other.logger) ? false
                        : !Objects.equals(name, other.name) ? false
                        : !Objects.equals(serviceConfig, other.serviceConfig) ? false
                        : !Objects.equals(serviceInjector, other.serviceInjector) ? false
                        : !Objects.equals(configurable, other.configurable) ? false
                        : !Objects.equals(filterRegistration, other.filterRegistration) ? false
                        : !Objects.equals(_unsetProperties, other._unsetProperties) ? false
                        : true;
            }
        }

        public int hashCode() {
            return Objects.hash(
                logger,
                name,
                serviceConfig,
                serviceInjector,
                configurable,
                filterRegistration,
                _unsetProperties
            );
        }

        /**
         * Each set property becomes "key=value" and each unset one becomes null and is dropped.
         * For example, with only name set to "app", the result is "partial JaxRsWebApp{name=app}".
         */
        public String toString() {
            return "partial JaxRsWebApp{"
                + COMMA_JOINER.join(
                    Stream.of(
                        !_unsetProperties.contains(JaxRsWebApp_Builder.Property.LOGGER)
                            ? "logger=" + logger
                            : null,
                        !_unsetProperties.contains(JaxRsWebApp_Builder.Property.NAME)
                            ? "name=" + name
                            : null,
                        !_unsetProperties.contains(JaxRsWebApp_Builder.Property.SERVICE_CONFIG)
                            ? "serviceConfig=" + serviceConfig
                            : null,
                        !_unsetProperties.contains(JaxRsWebApp_Builder.Property.SERVICE_INJECTOR)
                            ? "serviceInjector=" + serviceInjector
                            : null,
                        !_unsetProperties.contains(JaxRsWebApp_Builder.Property.CONFIGURABLE)
                            ? "configurable=" + configurable
                            : null,
                        !_unsetProperties.contains(JaxRsWebApp_Builder.Property.FILTER_REGISTRATION)
                            ? "filterRegistration=" + filterRegistration
                            : null
                    )
                    .filter(value -> value != null)
                    .collect(Collectors.toList())
                )
                + "}";
        }
    }
}
