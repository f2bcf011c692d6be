package net.alletec.appbuilder.app.core.generic;

import com.google.inject.Injector;
import com.typesafe.config.Config;

import java.util.EnumSet;
import java.util.Objects;
import java.util.function.UnaryOperator;

import net.alletec.shaded.com.google.common.annotations.VisibleForTesting;
import net.alletec.shaded.com.google.common.base.Joiner;
import net.alletec.shaded.com.google.common.base.Preconditions;
import net.alletec.shaded.org.slf4j.Logger;

/**
 * A simple builder for GenericWorkerApp objects.
 */
abstract class GenericWorkerApp_Builder {

    /**
     * Null entries are dropped, which lets Partial.toString leave out an unset serviceInjector.
     */
    private static final Joiner COMMA_JOINER = Joiner.on(", ").skipNulls();

    /**
     * Only serviceInjector is tracked as required; logger, name and serviceConfig are never
     * checked by build().
     */
    private enum Property {
        SERVICE_INJECTOR("serviceInjector");

        private final String name;

        Property(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // The lower-case name shows in error messages, e.g. "Not set: [serviceInjector]".
            return this.name;
        }
    }

    private Logger logger;
    private String name;
    private Config serviceConfig;
    private Injector serviceInjector;

    /**
     * Starts full; each required property is removed once its setter succeeds.
     */
    private final EnumSet<Property> _unsetProperties = EnumSet.allOf(Property.class);

    /**
     * Sets the required value for the logger property.
     */
    public GenericWorkerApp.Builder setLogger(Logger logger) {
        // Null is rejected with NullPointerException, so once set the field is never null.
        this.logger = Preconditions.checkNotNull(logger);
        // The cast holds only because every instance is a GenericWorkerApp.Builder.
        return (GenericWorkerApp.Builder) this;
    }

    /**
     * Replaces the logger with the result of applying the given mapping function
     * to its current value.
     */
    public GenericWorkerApp.Builder mapLogger(UnaryOperator<Logger> mapper) {
        // If logger was never set, the mapper receives null.
        return setLogger(mapper.apply(getLogger()));
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Sets the required value for the name property.
     */
    public GenericWorkerApp.Builder setName(String name) {
        this.name = Preconditions.checkNotNull(name);
        return (GenericWorkerApp.Builder) this;
    }

    /**
     * Replaces the name with the result of applying the given mapping function
     * to its current value.
     */
    public GenericWorkerApp.Builder mapName(UnaryOperator<String> mapper) {
        return setName(mapper.apply(getName()));
    }

    public String getName() {
        return name;
    }

    /**
     * Sets the required value for the serviceConfig property.
     */
    public GenericWorkerApp.Builder setServiceConfig(Config serviceConfig) {
        this.serviceConfig = Preconditions.checkNotNull(serviceConfig);
        return (GenericWorkerApp.Builder) this;
    }

    /**
     * Replaces the serviceConfig with the result of applying the given mapping function
     * to its current value.
     */
    public GenericWorkerApp.Builder mapServiceConfig(UnaryOperator<Config> mapper) {
        return setServiceConfig(mapper.apply(getServiceConfig()));
    }

    public Config getServiceConfig() {
        return serviceConfig;
    }

    /**
     * Sets the required value for the serviceInjector property.
     */
    public GenericWorkerApp.Builder setServiceInjector(Injector serviceInjector) {
        this.serviceInjector = Preconditions.checkNotNull(serviceInjector);
        // Removing the flag is what lets getServiceInjector and build() succeed.
        this._unsetProperties.remove(Property.SERVICE_INJECTOR);
        return (GenericWorkerApp.Builder) this;
    }

    /**
     * Replaces the serviceInjector with the result of applying the given mapping function
     * to its current value.
     *
     * @throws NullPointerException if the mapping function returns {@code null}
     * @throws IllegalStateException if serviceInjector has not been set
     */
    public GenericWorkerApp.Builder mapServiceInjector(UnaryOperator<Injector> mapper) {
        Preconditions.checkNotNull(mapper);
        // getServiceInjector runs first, so an unset serviceInjector fails with
        // IllegalStateException before the mapper is called.
        return setServiceInjector(mapper.apply(getServiceInjector()));
    }

    public Injector getServiceInjector() {
        // Unlike the other getters, this one throws IllegalStateException instead of returning
        // null when unset.
        Preconditions.checkState(
                !this._unsetProperties.contains(Property.SERVICE_INJECTOR), "serviceInjector not set");
        return this.serviceInjector;
    }

    /**
     * Sets the property values that the given GenericWorkerApp holds, using it as a template.
     */
    public GenericWorkerApp.Builder mergeFrom(GenericWorkerApp value) {
        // logger, name and serviceConfig are null when never set; those are skipped, because the
        // setters reject null.
        if (value.getLogger() != null) {
            setLogger(value.getLogger());
        }
        if (value.getName() != null) {
            setName(value.getName());
        }
        if (value.getServiceConfig() != null) {
            setServiceConfig(value.getServiceConfig());
        }
        // If value is a Partial without serviceInjector, its getter throws
        // UnsupportedOperationException here.
        setServiceInjector(value.getServiceInjector());
        return (GenericWorkerApp.Builder) this;
    }

    /**
     * Copies values from the given builder into this builder.
     */
    public GenericWorkerApp.Builder mergeFrom(GenericWorkerApp.Builder template) {
        // Upcast to access private fields; otherwise, oddly, we get an access violation.
        GenericWorkerApp_Builder base = template;
        // logger, name and serviceConfig are copied only when the template set them (non-null).
        if (template.getLogger() != null) {
            setLogger(template.getLogger());
        }
        if (template.getName() != null) {
            setName(template.getName());
        }
        if (template.getServiceConfig() != null) {
            setServiceConfig(template.getServiceConfig());
        }
        // serviceInjector is copied only when the template set it; calling its getter otherwise
        // would throw IllegalStateException.
        if (!base._unsetProperties.contains(Property.SERVICE_INJECTOR)) {
            setServiceInjector(template.getServiceInjector());
        }
        return (GenericWorkerApp.Builder) this;
    }

    /**
     * Resets this builder to the state of a new one.
     */
    public GenericWorkerApp.Builder clear() {
        GenericWorkerApp_Builder _defaults = new GenericWorkerApp.Builder();
        logger = _defaults.logger;
        name = _defaults.name;
        serviceConfig = _defaults.serviceConfig;
        serviceInjector = _defaults.serviceInjector;
        _unsetProperties.clear();
        _unsetProperties.addAll(_defaults._unsetProperties);
        return (GenericWorkerApp.Builder) this;
    }

    /**
     * Performs validation on the data set in this builder, and returns a constructed
     * {@link GenericWorkerApp}.
     *
     * @throws IllegalStateException if any required fields are missing.
     */
    public GenericWorkerApp build() {
        // Only serviceInjector can be reported here, because it is the only tracked property.
        Preconditions.checkState(
                this._unsetProperties.isEmpty(), "Not set: %s", this._unsetProperties);
        return new Value(this);
    }

    @VisibleForTesting
    public GenericWorkerApp buildPartial() {
        // Builds without checking required properties; the result throws on reads of unset
        // required values.
        return new Partial(this);
    }

    /**
     * Every Value has serviceInjector set, so it keeps no unset-property record.
     */
    private static final class Value extends GenericWorkerApp {
        private final Logger logger;
        private final String name;
        private final Config serviceConfig;
        private final Injector serviceInjector;

        private Value(GenericWorkerApp_Builder builder) {
            this.logger = builder.logger;
            this.name = builder.name;
            this.serviceConfig = builder.serviceConfig;
            this.serviceInjector = builder.serviceInjector;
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
        public boolean equals(Object obj) {
            // A Value never equals a Partial, even when all fields match.
            if (!(obj instanceof Value)) {
                return false;
            }
            Value other = (Value) obj;
            return
                    Objects.equals(this.logger, other.logger) &&
                            Objects.equals(this.name, other.name) &&
                            Objects.equals(this.serviceConfig, other.serviceConfig) &&
                            Objects.equals(this.serviceInjector, other.serviceInjector);
        }

        @Override
        public int hashCode() {
            return Objects.hash(
                    this.logger,
                    this.name,
                    this.serviceConfig,
                    this.serviceInjector);
        }

        @Override
        public String toString() {
            return "GenericWorkerApp{"
                    + "logger=" + this.logger + ", "
                    + "name=" + this.name + ", "
                    + "serviceConfig=" + this.serviceConfig + ", "
                    + "serviceInjector=" + this.serviceInjector
                    + "}";
        }
    }

    private static final class Partial extends GenericWorkerApp {
        private final Logger logger;
        private final String name;
        private final Config serviceConfig;
        private final Injector serviceInjector;
        private final EnumSet<Property> _unsetProperties;

        Partial(GenericWorkerApp_Builder builder) {
            this.logger = builder.logger;
            this.name = builder.name;
            this.serviceConfig = builder.serviceConfig;
            this.serviceInjector = builder.serviceInjector;
            // Cloned so that later setter calls on the builder do not alter this snapshot.
            this._unsetProperties = builder._unsetProperties.clone();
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
            if (this._unsetProperties.contains(Property.SERVICE_INJECTOR)) {
                // Reading an unset required property fails here rather than returning null.
                throw new UnsupportedOperationException("serviceInjector not set");
            }
            return serviceInjector;
        }

        @Override
        public boolean equals(Object obj) {
            // A Partial only equals another Partial; the unset-property sets must match too.
            if (!(obj instanceof Partial)) {
                return false;
            }
            Partial other = (Partial) obj;
            return
                    Objects.equals(this.logger, other.logger) &&
                            Objects.equals(this.name, other.name) &&
                            Objects.equals(this.serviceConfig, other.serviceConfig) &&
                            Objects.equals(this.serviceInjector, other.serviceInjector) &&
                            Objects.equals(this._unsetProperties, other._unsetProperties);
        }

        @Override
        public int hashCode() {
            return Objects.hash(
                    this.logger,
                    this.name,
                    this.serviceConfig,
                    this.serviceInjector,
                    this._unsetProperties);
        }

        @Override
        public String toString() {
            // e.g. with serviceInjector unset: "partial GenericWorkerApp{logger=..., name=...,
            // serviceConfig=...}".
            return "partial GenericWorkerApp{"
                    + COMMA_JOINER.join(
                    "logger=" + this.logger,
                    "name=" + this.name,
                    "serviceConfig=" + this.serviceConfig,
                    this._unsetProperties.contains(Property.SERVICE_INJECTOR)
                        ? null
                        : "serviceInjector=" + this.serviceInjector)
                    + "}";
        }
    }
}
