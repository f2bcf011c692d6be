/*
 * Mutable builder behind FileMetadata.Builder that gathers a security level, URI and store
 * location and turns them into immutable FileMetadata snapshots. Each setter rejects null and
 * removes its property from _unsetProperties, which starts holding all three. Getters and build
 * consult that set and throw IllegalStateException while a needed property is missing. build
 * snapshots the fields into Value once every property is set, while buildPartial snapshots
 * whatever is set into Partial. mergeFrom copies from an existing value or another builder, and
 * clear returns to the fresh state.
 */
package net.alletec.appbuilder.filestore.core.model;

import java.net.URI;
import java.util.EnumSet;
import java.util.Objects;
import java.util.function.UnaryOperator;

import net.alletec.shaded.com.google.common.annotations.VisibleForTesting;
import net.alletec.shaded.com.google.common.base.Joiner;
import net.alletec.shaded.com.google.common.base.Preconditions;

abstract class FileMetadata_Builder {
    /**
     * Starts a builder preloaded with all three properties of value; a Partial value missing any
     * of them makes this throw UnsupportedOperationException.
     */
    public static FileMetadata.Builder from(FileMetadata value) {
        return new FileMetadata.Builder().mergeFrom(value);
    }

    /**
     * Skipping nulls lets Partial.toString leave out unset properties instead of printing them as
     * null.
     */
    private static final Joiner COMMA_JOINER = Joiner.on(", ").skipNulls();
    /**
     * Keys tracked in _unsetProperties; toString gives the names used in error messages, in
     * declaration order, so a builder with only URI set fails build with "Not set: [securityLevel,
     * storeLocation]".
     */
    private enum Property {
        SECURITY_LEVEL("securityLevel"),
        URI("URI"),
        STORE_LOCATION("storeLocation");

        private final String name;

        private Property(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private FileSecurityLevel securityLevel;
    private URI URI;
    private FileStoreLocation storeLocation;
    /**
     * Fields stay null until set, so this set, not a null check, decides whether a property has a
     * value; setters shrink it and clear refills it in place.
     */
    private final EnumSet<Property> _unsetProperties = EnumSet.allOf(Property.class);

    /**
     * The null check runs before assignment, so a rejected null leaves both the field and its
     * unset flag unchanged; the cast returns the concrete Builder for chaining.
     */
    public FileMetadata.Builder setSecurityLevel(FileSecurityLevel securityLevel) {
        this.securityLevel = Preconditions.checkNotNull(securityLevel);
        _unsetProperties.remove(Property.SECURITY_LEVEL);
        return (FileMetadata.Builder) this;
    }

    /**
     * Reads the current value first, so mapping an unset security level throws
     * IllegalStateException, and a mapper returning null ends in NullPointerException from the
     * setter.
     */
    public FileMetadata.Builder mapSecurityLevel(UnaryOperator<FileSecurityLevel> mapper) {
        Preconditions.checkNotNull(mapper);
        return setSecurityLevel(mapper.apply(getSecurityLevel()));
    }

    public FileSecurityLevel getSecurityLevel() {
        Preconditions.checkState(!_unsetProperties.contains(Property.SECURITY_LEVEL), "securityLevel not set");
        return securityLevel;
    }

    /**
     * Same rules as the security level: null rejected before the flag is cleared.
     */
    public FileMetadata.Builder setURI(URI URI) {
        this.URI = Preconditions.checkNotNull(URI);
        _unsetProperties.remove(Property.URI);
        return (FileMetadata.Builder) this;
    }

    /**
     * Mapping an unset URI throws IllegalStateException from getURI before the mapper runs.
     */
    public FileMetadata.Builder mapURI(UnaryOperator<URI> mapper) {
        Preconditions.checkNotNull(mapper);
        return setURI(mapper.apply(getURI()));
    }

    public URI getURI() {
        Preconditions.checkState(!_unsetProperties.contains(Property.URI), "URI not set");
        return URI;
    }

    public FileMetadata.Builder setStoreLocation(FileStoreLocation storeLocation) {
        this.storeLocation = Preconditions.checkNotNull(storeLocation);
        _unsetProperties.remove(Property.STORE_LOCATION);
        return (FileMetadata.Builder) this;
    }

    public FileMetadata.Builder mapStoreLocation(UnaryOperator<FileStoreLocation> mapper) {
        Preconditions.checkNotNull(mapper);
        return setStoreLocation(mapper.apply(getStoreLocation()));
    }

    public FileStoreLocation getStoreLocation() {
        Preconditions.checkState(!_unsetProperties.contains(Property.STORE_LOCATION), "storeLocation not set");
        return storeLocation;
    }

    /**
     * A fresh builder has every property unset, so each first condition is true and all three
     * properties are overwritten from value; the equality test against defaults is never reached.
     * For a Partial missing, say, the URI, the security level is copied and then
     * UnsupportedOperationException stops the merge.
     */
    public FileMetadata.Builder mergeFrom(FileMetadata value) {
        FileMetadata_Builder _defaults = new FileMetadata.Builder();
        if (_defaults._unsetProperties.contains(Property.SECURITY_LEVEL)
                || !Objects.equals(value.getSecurityLevel(), _defaults.getSecurityLevel())) {
            setSecurityLevel(value.getSecurityLevel());
        }
        if (_defaults._unsetProperties.contains(Property.URI)
                || !Objects.equals(value.getURI(), _defaults.getURI())) {
            setURI(value.getURI());
        }
        if (_defaults._unsetProperties.contains(Property.STORE_LOCATION)
                || !Objects.equals(value.getStoreLocation(), _defaults.getStoreLocation())) {
            setStoreLocation(value.getStoreLocation());
        }
        return (FileMetadata.Builder) this;
    }

    /**
     * Copies only the properties set on template and leaves the rest of this builder as it is; as
     * in the other overload, the fresh defaults make the equality test moot. Example: a template
     * with only URI set replaces this builder's URI and keeps its security level and location.
     */
    public FileMetadata.Builder mergeFrom(FileMetadata.Builder template) {
        // Upcast to access unset properties.
        FileMetadata_Builder base = template;
        FileMetadata_Builder _defaults = new FileMetadata.Builder();
        if (!base._unsetProperties.contains(Property.SECURITY_LEVEL)
                && (_defaults._unsetProperties.contains(Property.SECURITY_LEVEL)
                    || !Objects.equals(template.getSecurityLevel(), _defaults.getSecurityLevel()))) {
            setSecurityLevel(template.getSecurityLevel());
        }
        if (!base._unsetProperties.contains(Property.URI)
                && (_defaults._unsetProperties.contains(Property.URI)
                    || !Objects.equals(template.getURI(), _defaults.getURI()))) {
            setURI(template.getURI());
        }
        if (!base._unsetProperties.contains(Property.STORE_LOCATION)
                && (_defaults._unsetProperties.contains(Property.STORE_LOCATION)
                    || !Objects.equals(template.getStoreLocation(), _defaults.getStoreLocation()))) {
            setStoreLocation(template.getStoreLocation());
        }
        return (FileMetadata.Builder) this;
    }

    /**
     * Takes the null fields of a fresh builder and refills _unsetProperties with all three, so
     * build fails again until every setter has been called.
     */
    public FileMetadata.Builder clear() {
        FileMetadata_Builder _defaults = new FileMetadata.Builder();
        securityLevel = _defaults.securityLevel;
        URI = _defaults.URI;
        storeLocation = _defaults.storeLocation;
        _unsetProperties.clear();
        _unsetProperties.addAll(_defaults._unsetProperties);
        return (FileMetadata.Builder) this;
    }

    /**
     * Throws IllegalStateException naming the missing properties; otherwise copies the current
     * fields into a Value, so later setter calls on this builder do not change it.
     */
    public FileMetadata build() {
        Preconditions.checkState(_unsetProperties.isEmpty(), "Not set: %s", _unsetProperties);
        return new Value(this);
    }

    /**
     * Skips the completeness check; the Partial clones the unset set, so later builder changes do
     * not alter its record of what was missing.
     */
    @VisibleForTesting
    public FileMetadata buildPartial() {
        return new Partial(this);
    }

    /**
     * Complete snapshot; equality and hash cover all three fields, and it never equals a Partial
     * with the same fields because equals requires another Value.
     */
    private static final class Value implements FileMetadata {
        private final FileSecurityLevel securityLevel;
        private final URI URI;
        private final FileStoreLocation storeLocation;

        private Value(FileMetadata_Builder builder) {
            this.securityLevel = builder.securityLevel;
            this.URI = builder.URI;
            this.storeLocation = builder.storeLocation;
        }

        @Override
        public FileSecurityLevel getSecurityLevel() {
            return securityLevel;
        }

        @Override
        public URI getURI() {
            return URI;
        }

        @Override
        public FileStoreLocation getStoreLocation() {
            return storeLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Value)) {
                return false;
            }
            Value other = (Value) obj;
            return Objects.equals(securityLevel, other.securityLevel)
                && Objects.equals(URI, other.URI)
                && Objects.equals(storeLocation, other.storeLocation);
        }

        @Override
        public int hashCode() {
            return Objects.hash(securityLevel, URI, storeLocation);
        }

        @Override
        public String toString() {
            return "FileMetadata{"
                    + "securityLevel=" + securityLevel
                    + ", URI=" + URI
                    + ", storeLocation=" + storeLocation
                    + "}";
        }
    }

    /**
     * Snapshot of a possibly incomplete builder; equals and hashCode include the cloned unset set
     * alongside the fields.
     */
    private static final class Partial implements FileMetadata {
        private final FileSecurityLevel securityLevel;
        private final URI URI;
        private final FileStoreLocation storeLocation;
        private final EnumSet<Property> _unsetProperties;

        Partial(FileMetadata_Builder builder) {
            this.securityLevel = builder.securityLevel;
            this.URI = builder.URI;
            this.storeLocation = builder.storeLocation;
            this._unsetProperties = builder._unsetProperties.clone();
        }

        /**
         * Throws UnsupportedOperationException, not the builder's IllegalStateException, for a
         * property that was missing when the snapshot was taken.
         */
        @Override
        public FileSecurityLevel getSecurityLevel() {
            if (_unsetProperties.contains(Property.SECURITY_LEVEL)) {
                throw new UnsupportedOperationException("securityLevel not set");
            }
            return securityLevel;
        }

        @Override
        public URI getURI() {
            if (_unsetProperties.contains(Property.URI)) {
                throw new UnsupportedOperationException("URI not set");
            }
            return URI;
        }

        @Override
        public FileStoreLocation getStoreLocation() {
            if (_unsetProperties.contains(Property.STORE_LOCATION)) {
                throw new UnsupportedOperationException("storeLocation not set");
            }
            return storeLocation;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Partial)) {
                return false;
            }
            Partial other = (Partial) obj;
            return Objects.equals(securityLevel, other.securityLevel)
                && Objects.equals(URI, other.URI)
                && Objects.equals(storeLocation, other.storeLocation)
                && Objects.equals(_unsetProperties, other._unsetProperties);
        }

        @Override
        public int hashCode() {
            return Objects.hash(securityLevel, URI, storeLocation, _unsetProperties);
        }

        /**
         * Only set properties are joined, e.g. only URI set gives "partial FileMetadata{URI=...}".
         */
        @Override
        public String toString() {
            return "partial FileMetadata{"
                    + COMMA_JOINER.join(
                            !_unsetProperties.contains(Property.SECURITY_LEVEL) ? "securityLevel=" + securityLevel : null,
                            !_unsetProperties.contains(Property.URI) ? "URI=" + URI : null,
                            !_unsetProperties.contains(Property.STORE_LOCATION) ? "storeLocation=" + storeLocation : null)
                    + "}";
        }
    }
}
