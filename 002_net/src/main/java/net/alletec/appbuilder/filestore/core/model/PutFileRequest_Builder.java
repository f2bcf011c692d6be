package net.alletec.appbuilder.filestore.core.model;

import java.io.InputStream;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Optional;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.alletec.shaded.com.google.common.annotations.VisibleForTesting;
import net.alletec.shaded.com.google.common.base.Joiner;
import net.alletec.shaded.com.google.common.base.Preconditions;

/**
 * This is the base of PutFileRequest.Builder. Every setter casts this to that type, so it must be
 * the only subclass.
 */
abstract class PutFileRequest_Builder  {
  
  public static PutFileRequest.Builder from(PutFileRequest value) {
    return new PutFileRequest.Builder().mergeFrom(value);
  }
  
  /**
   * skipNulls lets toString drop absent properties by passing null for them.
   */
  private static final Joiner COMMA_JOINER = Joiner.on(", ").skipNulls();
  
  /**
   * Names used in "not set" messages and as keys in the unset set.
   */
  private enum Property {
    FILE_STREAM("fileStream"),
    FILE_SECURITY_LEVEL("fileSecurityLevel");
    
    private final String name;
    
    private Property(String name) {
      this.name = name;
    }
    
    @Override public String toString() {
      return name;
    }
  }
  
  private InputStream fileStream;
  private FileSecurityLevel fileSecurityLevel;
  private Long contentLength = null;
  private String contentType = null;
  
  /**
   * Each required property starts here and leaves when its setter runs. build() needs the set to
   * be empty. The optional properties are not tracked and use null to mean absent.
   */
  private final EnumSet<Property> _unsetProperties =
      EnumSet.allOf(Property.class);
  
  /**
   * The file to write.
   */
  public PutFileRequest.Builder setFileStream(InputStream fileStream) {
    this.fileStream = Preconditions.checkNotNull(fileStream);
    _unsetProperties.remove(Property.FILE_STREAM);
    return (PutFileRequest.Builder) this;
  }
  
  /**
   * Sets the value to the given operator applied to the current value.
   *
   * @throws NullPointerException if the mapper or the result value is null
   * @throws IllegalStateException if the current value is not set
   */
  public PutFileRequest.Builder mapFileStream(UnaryOperator<InputStream> mapper) {
    Preconditions.checkNotNull(mapper);
    // getFileStream throws IllegalStateException before the mapper runs if no stream has been set.
    return setFileStream(mapper.apply(getFileStream()));
  }
  
  /**
   * The file to write.
   * @throws IllegalStateException if the field has not been set
   */
  public InputStream getFileStream() {
    Preconditions.checkState(!_unsetProperties.contains(Property.FILE_STREAM), "fileStream not set");
    return fileStream;
  }
  
  /**
   * The file security level options.
   */
  public PutFileRequest.Builder setFileSecurityLevel(FileSecurityLevel fileSecurityLevel) {
    this.fileSecurityLevel = Preconditions.checkNotNull(fileSecurityLevel);
    _unsetProperties.remove(Property.FILE_SECURITY_LEVEL);
    return (PutFileRequest.Builder) this;
  }
  
  /**
   * Sets the value to the given operator applied to the current value.
   *
   * @throws NullPointerException if the mapper or the result value is null
   * @throws IllegalStateException if the current value is not set
   */
  public PutFileRequest.Builder mapFileSecurityLevel(UnaryOperator<FileSecurityLevel> mapper) {
    Preconditions.checkNotNull(mapper);
    // Fails with IllegalStateException before the mapper runs if no level has been set.
    return setFileSecurityLevel(mapper.apply(getFileSecurityLevel()));
  }
  
  /**
   * The file security level options.
   * @throws IllegalStateException if the field has not been set
   */
  public FileSecurityLevel getFileSecurityLevel() {
    Preconditions.checkState(!_unsetProperties.contains(Property.FILE_SECURITY_LEVEL), "fileSecurityLevel not set");
    return fileSecurityLevel;
  }
  
  /**
   * Sets the optional value of {@link PutFileRequest#getContentLength()} to contentLength.
   */
  public PutFileRequest.Builder setContentLength(long contentLength) {
    // The value is stored as given, with no range check.
    this.contentLength = contentLength;
    return (PutFileRequest.Builder) this;
  }
  
  /**
   * Sets or clears the value of {@link PutFileRequest#getContentLength()} to contentLength, depending on whether contentLength is present.
   */
  public PutFileRequest.Builder setContentLength(Optional<? extends Long> contentLength) {
    if (contentLength.isPresent()) {
      return setContentLength(contentLength.get());
    } else {
      return clearContentLength();
    }
  }
  
  /**
   * Sets or clears the value of {@link PutFileRequest#getContentLength()} to contentLength, coercing {@code null} to an empty optional.
   */
  public PutFileRequest.Builder setNullableContentLength(@Nullable Long contentLength) {
    if (contentLength != null) {
      return setContentLength(contentLength);
    } else {
      return clearContentLength();
    }
  }
  
  /**
   * Sets the value to the given operator applied to the current value.
   *
   * @throws NullPointerException if the mapper is null
   */
  public PutFileRequest.Builder mapContentLength(UnaryOperator<Long> mapper) {
    // Optional.map skips the mapper when the value is absent. If the mapper returns null, the
    // result is empty and the value is cleared.
    return setContentLength(getContentLength().map(mapper));
  }
  
  /**
   * Clears the optional value labeled {@code contentLength}.
   *
   * @see #getContentLength
   */
  public PutFileRequest.Builder clearContentLength() {
    contentLength = null;
    return (PutFileRequest.Builder) this;
  }
  
  /**
   * Returns an {@code Optional} containing the optional value labeled {@code contentLength}, if present.
   *
   * @see #setContentLength
   * @see #clearContentLength
   * @see #setNullableContentLength
   */
  public Optional<Long> getContentLength() {
    return Optional.ofNullable(contentLength);
  }
  
  /**
   * Sets the optional value of {@link PutFileRequest#getContentType()} to contentType.
   */
  public PutFileRequest.Builder setContentType(String contentType) {
    // Null is rejected here. To clear the value from a null, use setNullableContentType.
    this.contentType = Preconditions.checkNotNull(contentType);
    return (PutFileRequest.Builder) this;
  }
  
  /**
   * Sets or clears the value of {@link PutFileRequest#getContentType()} to contentType, depending on whether contentType is present.
   */
  public PutFileRequest.Builder setContentType(Optional<? extends String> contentType) {
    if (contentType.isPresent()) {
      return setContentType(contentType.get());
    } else {
      return clearContentType();
    }
  }
  
  /**
   * Sets or clears the value of {@link PutFileRequest#getContentType()} to contentType, coercing {@code null} to an empty optional.
   */
  public PutFileRequest.Builder setNullableContentType(@Nullable String contentType) {
    if (contentType != null) {
      return setContentType(contentType);
    } else {
      return clearContentType();
    }
  }
  
  /**
   * Sets the value to the given operator applied to the current value.
   *
   * @throws NullPointerException if the mapper is null
   */
  public PutFileRequest.Builder mapContentType(UnaryOperator<String> mapper) {
    // The mapper is not called when the value is absent. A null result clears the value instead of
    // failing.
    return setContentType(getContentType().map(mapper));
  }
  
  /**
   * Clears the optional value labeled {@code contentType}.
   *
   * @see #getContentType
   */
  public PutFileRequest.Builder clearContentType() {
    contentType = null;
    return (PutFileRequest.Builder) this;
  }
  
  /**
   * Returns an {@code Optional} containing the optional value labeled {@code contentType}, if present.
   *
   * @see #setContentType
   * @see #clearContentType
   * @see #setNullableContentType
   */
  public Optional<String> getContentType() {
    return Optional.ofNullable(contentType);
  }
  
  /**
   * Copies values from the given value into this builder.
   * For each singular (non-repeated) property, if the value contains a non-default value
   * (as defined by {@link #clear}),
   * it <i>replaces</i> the current value in this builder.
   *
   * @return this builder
   */
  public PutFileRequest.Builder mergeFrom(PutFileRequest value) {
    PutFileRequest_Builder _defaults = new PutFileRequest.Builder();
    // The left check short-circuits, so the defaults' getter, which throws while a property is
    // unset, runs only once that property is set on the defaults. The property is copied unless it
    // equals the default.
    if (_defaults._unsetProperties.contains(Property.FILE_STREAM) || !Objects.equals(value.getFileStream(), _defaults.getFileStream())) {
      setFileStream(value.getFileStream());
    }
    if (_defaults._unsetProperties.contains(Property.FILE_SECURITY_LEVEL) || !Objects.equals(value.getFileSecurityLevel(), _defaults.getFileSecurityLevel())) {
      setFileSecurityLevel(value.getFileSecurityLevel());
    }
    // Optional properties are copied only when present. An absent value in the source never clears
    // a value already held here.
    value.getContentLength().ifPresent(this::setContentLength);
    value.getContentType().ifPresent(this::setContentType);
    return (PutFileRequest.Builder) this;
  }
  
  /**
   * Copies values from the given builder into this builder.
   * For each singular (non-repeated) property that is set in the builder, if it contains a
   * non-default value (as defined by {@link #clear}),
   * it <i>replaces</i> the current value in this builder.
   *
   * @return this builder
   */
  public PutFileRequest.Builder mergeFrom(PutFileRequest.Builder template) {
    // Upcast to access the private _unsetProperties
    PutFileRequest_Builder base = template;
    PutFileRequest_Builder _defaults = new PutFileRequest.Builder();
    // Properties still unset on the template are skipped, so its throwing getter is never reached.
    // Unset template fields leave this builder's values unchanged.
    if (!base._unsetProperties.contains(Property.FILE_STREAM)
        && (_defaults._unsetProperties.contains(Property.FILE_STREAM) || !Objects.equals(template.getFileStream(), _defaults.getFileStream()))) {
      setFileStream(template.getFileStream());
    }
    if (!base._unsetProperties.contains(Property.FILE_SECURITY_LEVEL)
        && (_defaults._unsetProperties.contains(Property.FILE_SECURITY_LEVEL) || !Objects.equals(template.getFileSecurityLevel(), _defaults.getFileSecurityLevel()))) {
      setFileSecurityLevel(template.getFileSecurityLevel());
    }
    // As with a value, absent optionals in the template leave this builder's values unchanged.
    template.getContentLength().ifPresent(this::setContentLength);
    template.getContentType().ifPresent(this::setContentType);
    return (PutFileRequest.Builder) this;
  }
  
  /**
   * Resets state for this builder to the default values of each property in this message.
   *
   * <p>Scalar fields are reset to their default values.
   */
  public PutFileRequest.Builder clear() {
    PutFileRequest_Builder _defaults = new PutFileRequest.Builder();
    this.fileStream = _defaults.fileStream;
    this.fileSecurityLevel = _defaults.fileSecurityLevel;
    this.contentLength = _defaults.contentLength;
    this.contentType = _defaults.contentType;
    // The set is refilled from a fresh builder, so every required property counts as unset again
    // until it is set.
    _unsetProperties.clear();
    _unsetProperties.addAll(_defaults._unsetProperties);
    return (PutFileRequest.Builder) this;
  }
  
  /**
   * Returns a newly-created {@link PutFileRequest} based on the contents of the {@code Builder}.
   *
   * @throws IllegalStateException if any field has not been set
   */
  public PutFileRequest build() {
    // The message names the missing properties through Property.toString, for example "Not set:
    // [fileStream]".
    Preconditions.checkState(_unsetProperties.isEmpty(), "Not set: %s", _unsetProperties);
    // The Value takes the field references at this moment, so later builder changes do not affect
    // it. The stream object itself is shared.
    return new Value(this);
  }
  
  /**
   * Returns a newly-created partial {@code PutFileRequest}
   * for use in unit tests. State checking will not be performed.
   * Unset properties will throw an {@link UnsupportedOperationException}
   * when accessed via the partial object.
   */
  @VisibleForTesting
  public PutFileRequest buildPartial() {
    return new Partial(this);
  }
  
  private static final class Value implements PutFileRequest {
    private final InputStream fileStream;
    private final FileSecurityLevel fileSecurityLevel;
    private final Long contentLength;
    private final String contentType;
    
    private Value(PutFileRequest_Builder builder) {
      this.fileStream = builder.fileStream;
      this.fileSecurityLevel = builder.fileSecurityLevel;
      this.contentLength = builder.contentLength;
      this.contentType = builder.contentType;
    }
    
    @Override
    public InputStream getFileStream() {
      return fileStream;
    }
    
    @Override
    public FileSecurityLevel getFileSecurityLevel() {
      return fileSecurityLevel;
    }
    
    @Override
    public Optional<Long> getContentLength() {
      return Optional.ofNullable(contentLength);
    }
    
    @Override
    public Optional<String> getContentType() {
      return Optional.ofNullable(contentType);
    }
    
    @Override
    public boolean equals(Object obj) {
      // A Value never equals a Partial, even with identical fields. The stream is compared with
      // its own equals, so two requests match only when that method says the streams match.
      if (!(obj instanceof Value)) {
        return false;
      }
      Value other = (Value) obj;
      return Objects.equals(this.fileStream, other.fileStream)
          && Objects.equals(this.fileSecurityLevel, other.fileSecurityLevel)
          && Objects.equals(this.contentLength, other.contentLength)
          && Objects.equals(this.contentType, other.contentType);
    }
    
    @Override
    public int hashCode() {
      return Objects.hash(fileStream, fileSecurityLevel, contentLength, contentType);
    }
    
    @Override
    public String toString() {
      // Required properties are always printed. Optional ones appear only when present.
      return "PutFileRequest{"
          + COMMA_JOINER.join(
              "fileStream=" + fileStream,
              "fileSecurityLevel=" + fileSecurityLevel,
              contentLength != null ? "contentLength=" + contentLength : null,
              contentType != null ? "contentType=" + contentType : null)
          + "}";
    }
  }
  
  private static final class Partial implements PutFileRequest {
    private final InputStream fileStream;
    private final FileSecurityLevel fileSecurityLevel;
    private final Long contentLength;
    private final String contentType;
    private final EnumSet<Property> _unsetProperties;
    
    /**
     * No state check is made, so any mix of set and unset properties is accepted.
     */
    Partial(PutFileRequest_Builder builder) {
      this.fileStream = builder.fileStream;
      this.fileSecurityLevel = builder.fileSecurityLevel;
      this.contentLength = builder.contentLength;
      this.contentType = builder.contentType;
      // The set is cloned so that later changes to the builder cannot change which properties this
      // partial reports as unset.
      this._unsetProperties = builder._unsetProperties.clone();
    }
    
    @Override
    public InputStream getFileStream() {
      // An unset required property fails with UnsupportedOperationException here, not the
      // IllegalStateException the builder uses.
      if (_unsetProperties.contains(Property.FILE_STREAM)) {
        throw new UnsupportedOperationException("fileStream not set");
      }
      return fileStream;
    }
    
    @Override
    public FileSecurityLevel getFileSecurityLevel() {
      if (_unsetProperties.contains(Property.FILE_SECURITY_LEVEL)) {
        throw new UnsupportedOperationException("fileSecurityLevel not set");
      }
      return fileSecurityLevel;
    }
    
    @Override
    public Optional<Long> getContentLength() {
      return Optional.ofNullable(contentLength);
    }
    
    @Override
    public Optional<String> getContentType() {
      return Optional.ofNullable(contentType);
    }
    
    @Override
    public boolean equals(Object obj) {
      if (!(obj instanceof Partial)) {
        return false;
      }
      Partial other = (Partial) obj;
      return Objects.equals(this.fileStream, other.fileStream)
          && Objects.equals(this.fileSecurityLevel, other.fileSecurityLevel)
          && Objects.equals(this.contentLength, other.contentLength)
          && Objects.equals(this.contentType, other.contentType)
          && Objects.equals(this._unsetProperties, other._unsetProperties);
    }
    
    @Override
    public int hashCode() {
      return Objects.hash(fileStream, fileSecurityLevel, contentLength, contentType, _unsetProperties);
    }
    
    @Override
    public String toString() {
      return "partial PutFileRequest{"
          + COMMA_JOINER.join(
              !_unsetProperties.contains(Property.FILE_STREAM) ? "fileStream=" + fileStream : null,
              !_unsetProperties.contains(Property.FILE_SECURITY_LEVEL) ? "fileSecurityLevel=" + fileSecurityLevel : null,
              contentLength != null ? "contentLength=" + contentLength : null,
              contentType != null ? "contentType=" + contentType : null)
          + "}";
    }
  }
}
