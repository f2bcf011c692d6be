package net.alletec.appbuilder.app.core.jaxrs;

import java.util.EnumSet;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import javax.ws.rs.core.Configurable;

import net.alletec.appbuilder.config.service.ServiceScan;
import net.alletec.shaded.com.google.common.annotations.VisibleForTesting;
import net.alletec.shaded.com.google.common.base.Joiner;
import net.alletec.shaded.com.google.common.base.Preconditions;

/**
 * Constructs an instance of {@link JaxRsDocModule}.
 */
@SuppressWarnings("all")
abstract class JaxRsDocModule_Builder {
  /**
   * skipNulls lets Partial.toString pass null for unset properties so they drop out, e.g. "partial
   * JaxRsDocModule{webServerAutoBindingEnabled=false, serviceScan=...}".
   */
  private static final Joiner COMMA_JOINER = Joiner.on(", ").skipNulls();

  /**
   * Returns a new {@code Builder} with all the values from the given template prefilled.
   *
   * @param template the value to prefill
   * @return a new {@code Builder} with all the values from the given template prefilled.
   */
  public static JaxRsDocModule.Builder from(JaxRsDocModule template) {
    return new JaxRsDocModule.Builder().mergeFrom(template);
  }

  private enum Property {
    APPLICATION_NAME("applicationName"),

    CONFIGURABLE("configurable");

    private final String name;

    private Property(final String name) {
      this.name = name;
    }

    @Override
    public String toString() {
      return name;
    }
  }

  private boolean webServerAutoBindingEnabled;
  private String applicationName;
  private Configurable<?> configurable;
  private final ServiceScan.Builder serviceScan = new ServiceScan.Builder();

  /**
   * Holds the required properties still missing. Setters remove entries, clear() restores them,
   * and build() demands the set be empty. The flag and the service scan are never tracked here, so
   * they are optional and keep whatever a fresh builder holds.
   */
  private final EnumSet<Property> _unsetProperties = EnumSet.allOf(Property.class);

  /**
   * Sets the value to be used for {@link JaxRsDocModule#isWebServerAutoBindingEnabled()}.
   */
  public JaxRsDocModule.Builder setWebServerAutoBindingEnabled(boolean webServerAutoBindingEnabled) {
    this.webServerAutoBindingEnabled = webServerAutoBindingEnabled;
    return (JaxRsDocModule.Builder) this;
  }

  /**
   * Sets the value to be used for {@link JaxRsDocModule#isWebServerAutoBindingEnabled()} to the result of
   * the given mapping function.
   */
  public JaxRsDocModule.Builder mapWebServerAutoBindingEnabled(UnaryOperator<Boolean> mapper) {
    // The mapper receives a boxed Boolean. Returning null fails with NullPointerException when it
    // is unboxed for the setter.
    return setWebServerAutoBindingEnabled(mapper.apply(isWebServerAutoBindingEnabled()));
  }

  /**
   * Returns the value that will be returned by {@link JaxRsDocModule#isWebServerAutoBindingEnabled()}.
   */
  public boolean isWebServerAutoBindingEnabled() {
    return webServerAutoBindingEnabled;
  }

  /**
   * Sets the value to be used for {@link JaxRsDocModule#getApplicationName()}.
   */
  public JaxRsDocModule.Builder setApplicationName(String applicationName) {
    // A null argument is rejected before the property is marked set, so a failed call leaves the
    // builder unchanged.
    this.applicationName = Preconditions.checkNotNull(applicationName);
    _unsetProperties.remove(Property.APPLICATION_NAME);
    return (JaxRsDocModule.Builder) this;
  }

  /**
   * Sets the value to be used for {@link JaxRsDocModule#getApplicationName()} to the result of
   * the given mapping function.
   */
  public JaxRsDocModule.Builder mapApplicationName(UnaryOperator<String> mapper) {
    Preconditions.checkNotNull(mapper);
    // Mapping needs a value to start from, so this throws IllegalStateException while
    // applicationName is unset.
    return setApplicationName(mapper.apply(getApplicationName()));
  }

  /**
   * Returns the value that will be returned by {@link JaxRsDocModule#getApplicationName()}.
   *
   * <p>It is considered an error to get a property that has not yet been set.
   */
  public String getApplicationName() {
    Preconditions.checkState(!_unsetProperties.contains(Property.APPLICATION_NAME), "applicationName not set");
    return applicationName;
  }

  /**
   * Sets the value to be used for {@link JaxRsDocModule#getConfigurable()}.
   */
  public JaxRsDocModule.Builder setConfigurable(Configurable<?> configurable) {
    this.configurable = Preconditions.checkNotNull(configurable);
    _unsetProperties.remove(Property.CONFIGURABLE);
    return (JaxRsDocModule.Builder) this;
  }

  /**
   * Sets the value to be used for {@link JaxRsDocModule#getConfigurable()} to the result of
   * the given mapping function.
   */
  public JaxRsDocModule.Builder mapConfigurable(UnaryOperator<Configurable<?>> mapper) {
    Preconditions.checkNotNull(mapper);
    return setConfigurable(mapper.apply(getConfigurable()));
  }

  /**
   * Returns the value that will be returned by {@link JaxRsDocModule#getConfigurable()}.
   *
   * <p>It is considered an error to get a property that has not yet been set.
   */
  public Configurable<?> getConfigurable() {
    Preconditions.checkState(!_unsetProperties.contains(Property.CONFIGURABLE), "configurable not set");
    return configurable;
  }

  /**
   * Resets the value to be used for {@link JaxRsDocModule#getServiceScan()} and sets its value.
   */
  public JaxRsDocModule.Builder setServiceScan(ServiceScan serviceScan) {
    // Clearing first makes this a replacement. Without it the given scan would be merged into
    // whatever this builder already held.
    this.serviceScan.clear();
    this.serviceScan.mergeFrom(Preconditions.checkNotNull(serviceScan));
    return (JaxRsDocModule.Builder) this;
  }

  /**
   * Sets the value to be used for {@link JaxRsDocModule#getServiceScan()}.
   * Note that the given builder is assumed to be complete and so calling this method is
   * semantically equivalent to calling {@code setServiceScan(serviceScan.build())}.
   */
  public JaxRsDocModule.Builder setServiceScan(ServiceScan.Builder serviceScan) {
    return setServiceScan(serviceScan.build());
  }

  /**
   * Runs the given function to calculate the value to be used for {@link JaxRsDocModule#getServiceScan()}.
   */
  public JaxRsDocModule.Builder mutateServiceScan(Consumer<ServiceScan.Builder> mutator) {
    // The mutator works on the held builder directly. A null mutator fails with
    // NullPointerException at this call.
    mutator.accept(serviceScan);
    return (JaxRsDocModule.Builder) this;
  }

  /**
   * Returns a {@code Builder} for {@link net.alletec.appbuilder.config.service.ServiceScan getServiceScan} that may be
   * used to populate that value.
   */
  public ServiceScan.Builder getServiceScanBuilder() {
    // Returns the live nested builder. Changes made through it show up in every later build() of
    // this builder.
    return this.serviceScan;
  }

  /**
   * Initializes this {@code Builder} with the contents of the given {@link JaxRsDocModule}. Modifications to this
   * {@code Builder} will not affect the passed instance.
   */
  public JaxRsDocModule.Builder mergeFrom(JaxRsDocModule value) {
    // A fresh builder is the baseline for "default". Each scalar is copied only when it is still
    // unset there or differs from it.
    JaxRsDocModule_Builder _defaults = new JaxRsDocModule.Builder();
    // Scalar properties are set if they differ from the defaults
    if (!Objects.equals(value.isWebServerAutoBindingEnabled(), _defaults.isWebServerAutoBindingEnabled())) {
      setWebServerAutoBindingEnabled(value.isWebServerAutoBindingEnabled());
    }
    // Scalar properties are set if not set or have different value than defaults
    if (_defaults._unsetProperties.contains(Property.APPLICATION_NAME)
        || !Objects.equals(value.getApplicationName(), _defaults.getApplicationName())) {
      setApplicationName(value.getApplicationName());
    }
    // Scalar properties are set if not set or have different value than defaults
    if (_defaults._unsetProperties.contains(Property.CONFIGURABLE)
        || !Objects.equals(value.getConfigurable(), _defaults.getConfigurable())) {
      setConfigurable(value.getConfigurable());
    }

    // Nested property is merged into the existing builder
    serviceScan.mergeFrom(value.getServiceScan());

    return (JaxRsDocModule.Builder) this;
  }

  /**
   * Initializes this {@code Builder} with the contents of the given {@link JaxRsDocModule} as present in the
   * given {@code Builder}. Modifications to this {@code Builder} will not affect the passed
   * {@code Builder} or any instances created from it via {@link #build}; however, modifications to {@code
   * this} {@code Builder}, including those performed by methods with "map" in their names, may affect the
   * passed {@code Builder}.
   */
  public JaxRsDocModule.Builder mergeFrom(JaxRsDocModule.Builder template) {
    // Viewing the template through the base type gives access to its private unset set. Properties
    // unset in the template are skipped, so they never override this builder and their getters are
    // never called.
    JaxRsDocModule_Builder _defaults = new JaxRsDocModule.Builder();

    JaxRsDocModule_Builder template_ = template;

    // Scalar properties are set if they differ from the defaults
    if (!Objects.equals(template.isWebServerAutoBindingEnabled(), _defaults.isWebServerAutoBindingEnabled())) {
      setWebServerAutoBindingEnabled(template.isWebServerAutoBindingEnabled());
    }
    // “template” overrides "this" if the property is explicitly set in "template"
    if (!template_._unsetProperties.contains(Property.APPLICATION_NAME)) {
      // Scalar properties are set if not set or have different value than defaults
      if (_defaults._unsetProperties.contains(Property.APPLICATION_NAME)
          || !Objects.equals(template.getApplicationName(), _defaults.getApplicationName())) {
        setApplicationName(template.getApplicationName());
      }
    }
    // “template” overrides "this" if the property is explicitly set in "template"
    if (!template_._unsetProperties.contains(Property.CONFIGURABLE)) {
      // Scalar properties are set if not set or have different value than defaults
      if (_defaults._unsetProperties.contains(Property.CONFIGURABLE)
          || !Objects.equals(template.getConfigurable(), _defaults.getConfigurable())) {
        setConfigurable(template.getConfigurable());
      }
    }

    // Nested property is merged into the existing builder
    serviceScan.mergeFrom(template.getServiceScanBuilder());

    return (JaxRsDocModule.Builder) this;
  }

  /**
   * Resets this {@code Builder} to its initial state to enable reuse.
   */
  public JaxRsDocModule.Builder clear() {
    JaxRsDocModule_Builder _defaults = new JaxRsDocModule.Builder();
    webServerAutoBindingEnabled = _defaults.webServerAutoBindingEnabled;
    applicationName = _defaults.applicationName;
    configurable = _defaults.configurable;
    serviceScan.clear();
    // The set is final, so it is emptied and refilled from a fresh builder's set rather than
    // reassigned.
    _unsetProperties.clear();
    _unsetProperties.addAll(_defaults._unsetProperties);
    return (JaxRsDocModule.Builder) this;
  }

  /**
   * Returns a newly-created {@code JaxRsDocModule} based on the contents of the {@code Builder}.
   *
   * <p>This method is State-Checking, causing {@link IllegalStateException} to be thrown if any required
   * property has not been set.
   */
  public JaxRsDocModule build() {
    // The message lists the missing names via Property.toString, e.g. "Not set: [applicationName,
    // configurable]".
    Preconditions.checkState(
        _unsetProperties.isEmpty(), "Not set: %s", _unsetProperties);
    return new Value(this);
  }

  /**
   * Returns a newly-created partial {@code JaxRsDocModule} for use in unit tests.
   */
  @VisibleForTesting
  public JaxRsDocModule buildPartial() {
    // No required-property check here. Unset getters on the result throw instead of this call
    // failing.
    return new Partial(this);
  }

  private static final class Value extends JaxRsDocModule {
    private final boolean webServerAutoBindingEnabled;
    private final String applicationName;
    private final Configurable<?> configurable;
    private final ServiceScan serviceScan;

    private Value(JaxRsDocModule_Builder builder) {
      this.webServerAutoBindingEnabled = builder.webServerAutoBindingEnabled;
      this.applicationName = builder.applicationName;
      this.configurable = builder.configurable;
      // The nested scan is built here, so the value holds a ServiceScan and not this builder's
      // live nested builder.
      this.serviceScan = builder.serviceScan.build();
    }

    @Override
    public boolean isWebServerAutoBindingEnabled() {
      return webServerAutoBindingEnabled;
    }

    @Override
    public String getApplicationName() {
      return applicationName;
    }

    @Override
    public Configurable<?> getConfigurable() {
      return configurable;
    }

    @Override
    public ServiceScan getServiceScan() {
      return serviceScan;
    }

    @Override
    public boolean equals(Object obj) {
      // A Value never equals a Partial, even when every field matches.
      if (!(obj instanceof Value)) {
        return false;
      }
      Value other = (Value) obj;
      return Objects.equals(webServerAutoBindingEnabled, other.webServerAutoBindingEnabled)
          && Objects.equals(applicationName, other.applicationName)
          && Objects.equals(configurable, other.configurable)
          && Objects.equals(serviceScan, other.serviceScan);
    }

    @Override
    public int hashCode() {
      return Objects.hash(webServerAutoBindingEnabled, applicationName, configurable, serviceScan);
    }

    @Override
    public String toString() {
      return "JaxRsDocModule{"
          + "webServerAutoBindingEnabled="
          + webServerAutoBindingEnabled
          + ", applicationName=" + applicationName
          + ", configurable=" + configurable
          + ", serviceScan=" + serviceScan
          + "}";
    }
  }

  private static final class Partial extends JaxRsDocModule {
    private final boolean webServerAutoBindingEnabled;
    private final String applicationName;
    private final Configurable<?> configurable;
    private final ServiceScan serviceScan;
    private final EnumSet<Property> _unsetProperties;

    Partial(JaxRsDocModule_Builder builder) {
      this.webServerAutoBindingEnabled = builder.webServerAutoBindingEnabled;
      this.applicationName = builder.applicationName;
      this.configurable = builder.configurable;
      this.serviceScan = builder.serviceScan.buildPartial();
      // The copy keeps later changes to the builder's unset set from changing what this partial
      // reports.
      this._unsetProperties = builder._unsetProperties.clone();
    }

    @Override
    public boolean isWebServerAutoBindingEnabled() {
      return webServerAutoBindingEnabled;
    }

    @Override
    public String getApplicationName() {
      if (_unsetProperties.contains(Property.APPLICATION_NAME)) {
        throw new UnsupportedOperationException("applicationName not set");
      }
      return applicationName;
    }

    @Override
    public Configurable<?> getConfigurable() {
      if (_unsetProperties.contains(Property.CONFIGURABLE)) {
        throw new UnsupportedOperationException("configurable not set");
      }
      return configurable;
    }

    @Override
    public ServiceScan getServiceScan() {
      return serviceScan;
    }

    @Override
    public boolean equals(Object obj) {
      if (!(obj instanceof Partial)) {
        return false;
      }
      Partial other = (Partial) obj;
      return Objects.equals(webServerAutoBindingEnabled, other.webServerAutoBindingEnabled)
          && Objects.equals(applicationName, other.applicationName)
          && Objects.equals(configurable, other.configurable)
          && Objects.equals(serviceScan, other.serviceScan)
          && Objects.equals(_unsetProperties, other._unsetProperties);
    }

    @Override
    public int hashCode() {
      return Objects.hash(webServerAutoBindingEnabled, applicationName, configurable, serviceScan, _unsetProperties);
    }

    @Override
    public String toString() {
      return "partial JaxRsDocModule{"
          + COMMA_JOINER.join(
            "webServerAutoBindingEnabled=" + webServerAutoBindingEnabled,
            !_unsetProperties.contains(Property.APPLICATION_NAME) ? "applicationName=" + applicationName : null,
            !_unsetProperties.contains(Property.CONFIGURABLE) ? "configurable=" + configurable : null,
            "serviceScan=" + serviceScan)
          + "}";
    }
  }

}
