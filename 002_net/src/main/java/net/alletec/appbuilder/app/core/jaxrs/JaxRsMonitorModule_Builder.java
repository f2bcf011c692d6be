package net.alletec.appbuilder.app.core.jaxrs;

import java.util.EnumSet;
import java.util.Objects;
import java.util.function.UnaryOperator;

import javax.ws.rs.core.Configurable;

import net.alletec.shaded.com.google.common.annotations.VisibleForTesting;
import net.alletec.shaded.com.google.common.base.Preconditions;

/**
 * Constructs an instance of {@link JaxRsMonitorModule}.
 */
@SuppressWarnings("all")
abstract class JaxRsMonitorModule_Builder {
  /**
   * Returns a new {@code Builder} with all the values from the given template prefilled.
   *
   * @param template the value to prefill
   * @return a new {@code Builder} with all the values from the given template prefilled.
   */
  public static JaxRsMonitorModule.Builder from(JaxRsMonitorModule template) {
    return new JaxRsMonitorModule.Builder().mergeFrom(template);
  }

  private enum Property {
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

  private Configurable<?> configurable;

  /**
   * Starts with configurable missing. setConfigurable removes it, clear() restores it, and build()
   * demands the set be empty.
   */
  private final EnumSet<Property> _unsetProperties = EnumSet.allOf(Property.class);

  /**
   * Sets the value to be used for {@link JaxRsMonitorModule#getConfigurable()}.
   */
  public JaxRsMonitorModule.Builder setConfigurable(Configurable<?> configurable) {
    // Null is rejected before the property is marked set, so a failed call leaves the builder
    // unchanged.
    this.configurable = Preconditions.checkNotNull(configurable);
    _unsetProperties.remove(Property.CONFIGURABLE);
    return (JaxRsMonitorModule.Builder) this;
  }

  /**
   * Sets the value to be used for {@link JaxRsMonitorModule#getConfigurable()} to the result of
   * the given mapping function.
   */
  public JaxRsMonitorModule.Builder mapConfigurable(UnaryOperator<Configurable<?>> mapper) {
    Preconditions.checkNotNull(mapper);
    // Throws IllegalStateException through getConfigurable while configurable is unset.
    return setConfigurable(mapper.apply(getConfigurable()));
  }

  /**
   * Returns the value that will be returned by {@link JaxRsMonitorModule#getConfigurable()}.
   *
   * <p>It is considered an error to get a property that has not yet been set.
   */
  public Configurable<?> getConfigurable() {
    Preconditions.checkState(!_unsetProperties.contains(Property.CONFIGURABLE), "configurable not set");
    return configurable;
  }

  /**
   * Initializes this {@code Builder} with the contents of the given {@link JaxRsMonitorModule}. Modifications to this
   * {@code Builder} will not affect the passed instance.
   */
  public JaxRsMonitorModule.Builder mergeFrom(JaxRsMonitorModule value) {
    // A fresh builder is the baseline for "default". Since configurable starts unset there, the
    // value's configurable is copied whenever that holds.
    JaxRsMonitorModule_Builder _defaults = new JaxRsMonitorModule.Builder();
    // Scalar properties are set if not set or have different value than defaults
    if (_defaults._unsetProperties.contains(Property.CONFIGURABLE)
        || !Objects.equals(value.getConfigurable(), _defaults.getConfigurable())) {
      setConfigurable(value.getConfigurable());
    }

    return (JaxRsMonitorModule.Builder) this;
  }

  /**
   * Initializes this {@code Builder} with the contents of the given {@link JaxRsMonitorModule} as present in the
   * given {@code Builder}. Modifications to this {@code Builder} will not affect the passed
   * {@code Builder} or any instances created from it via {@link #build}; however, modifications to {@code
   * this} {@code Builder}, including those performed by methods with "map" in their names, may affect the
   * passed {@code Builder}.
   */
  public JaxRsMonitorModule.Builder mergeFrom(JaxRsMonitorModule.Builder template) {
    // Viewing the template through the base type gives access to its private unset set. An unset
    // configurable in the template is skipped and does not override this builder.
    JaxRsMonitorModule_Builder template_ = template;
    JaxRsMonitorModule_Builder _defaults = new JaxRsMonitorModule.Builder();

    // “template” overrides "this" if the property is explicitly set in "template"
    if (!template_._unsetProperties.contains(Property.CONFIGURABLE)) {
      // Scalar properties are set if not set or have different value than defaults
      if (_defaults._unsetProperties.contains(Property.CONFIGURABLE)
          || !Objects.equals(template.getConfigurable(), _defaults.getConfigurable())) {
        setConfigurable(template.getConfigurable());
      }
    }

    return (JaxRsMonitorModule.Builder) this;
  }

  /**
   * Resets this {@code Builder} to its initial state to enable reuse.
   */
  public JaxRsMonitorModule.Builder clear() {
    JaxRsMonitorModule_Builder _defaults = new JaxRsMonitorModule.Builder();
    configurable = _defaults.configurable;
    _unsetProperties.clear();
    _unsetProperties.addAll(_defaults._unsetProperties);
    return (JaxRsMonitorModule.Builder) this;
  }

  /**
   * Returns a newly-created {@code JaxRsMonitorModule} based on the contents of the {@code Builder}.
   *
   * <p>This method is State-Checking, causing {@link IllegalStateException} to be thrown if any required
   * property has not been set.
   */
  public JaxRsMonitorModule build() {
    // Lists what is missing, e.g. "Not set: [configurable]".
    Preconditions.checkState(
        _unsetProperties.isEmpty(), "Not set: %s", _unsetProperties);
    return new Value(this);
  }

  /**
   * Returns a newly-created partial {@code JaxRsMonitorModule} for use in unit tests.
   */
  @VisibleForTesting
  public JaxRsMonitorModule buildPartial() {
    return new Partial(this);
  }

  private static final class Value extends JaxRsMonitorModule {
    private final Configurable<?> configurable;

    private Value(JaxRsMonitorModule_Builder builder) {
      this.configurable = builder.configurable;
    }

    @Override
    public Configurable<?> getConfigurable() {
      return configurable;
    }

    @Override
    public boolean equals(Object obj) {
      if (!(obj instanceof Value)) {
        return false;
      }
      Value other = (Value) obj;
      return Objects.equals(configurable, other.configurable);
    }

    @Override
    public int hashCode() {
      return Objects.hash(configurable);
    }

    @Override
    public String toString() {
      return "JaxRsMonitorModule{"
          + "configurable="
          + configurable
          + "}";
    }
  }

  private static final class Partial extends JaxRsMonitorModule {
    private final Configurable<?> configurable;
    private final EnumSet<Property> _unsetProperties;

    Partial(JaxRsMonitorModule_Builder builder) {
      this.configurable = builder.configurable;
      // The copy keeps later builder changes from altering what this partial reports as unset.
      this._unsetProperties = builder._unsetProperties.clone();
    }

    @Override
    public Configurable<?> getConfigurable() {
      if (_unsetProperties.contains(Property.CONFIGURABLE)) {
        throw new UnsupportedOperationException("configurable not set");
      }
      return configurable;
    }

    @Override
    public boolean equals(Object obj) {
      // A Partial never equals a Value, even with the same configurable.
      if (!(obj instanceof Partial)) {
        return false;
      }
      Partial other = (Partial) obj;
      return Objects.equals(configurable, other.configurable)
          && Objects.equals(_unsetProperties, other._unsetProperties);
    }

    @Override
    public int hashCode() {
      return Objects.hash(configurable, _unsetProperties);
    }

    @Override
    public String toString() {
      return "partial JaxRsMonitorModule{"
          + (!_unsetProperties.contains(Property.CONFIGURABLE) ? "configurable=" + configurable : "")
          + "}";
    }
  }

}
