/*
 * Mutable builder for FileStoreKey holding a required partition and id plus an ordered list of
 * sub-partitions. Partition and id use null-checked setters that clear a flag in _unsetProperties,
 * and their getters and build throw IllegalStateException while a flag remains. The sub-partition
 * list is copy-on-write: it starts as the shared empty ImmutableList and is swapped for an
 * ArrayList the first time it must change or be exposed. build and buildPartial copy the list into
 * an ImmutableList, so keys do not change when the builder does.
 */
package net.alletec.appbuilder.filestore.core.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;
import java.util.stream.BaseStream;

import net.alletec.shaded.com.google.common.annotations.VisibleForTesting;
import net.alletec.shaded.com.google.common.base.Joiner;
import net.alletec.shaded.com.google.common.base.Preconditions;
import net.alletec.shaded.com.google.common.collect.ImmutableList;

abstract class FileStoreKey_Builder {
    /**
     * Starts a builder holding the partition, id and sub-partitions of value; a partial key
     * missing partition or id makes this throw UnsupportedOperationException.
     */
    public static FileStoreKey.Builder from(FileStoreKey value) {
        return new FileStoreKey.Builder().mergeFrom(value);
    }

    private static final Joiner COMMA_JOINER = Joiner.on(", ").skipNulls();
    private enum Property {
        PARTITION("partition"),
        ID("id");

        private final String name;

        private Property(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private String partition;
    private String id;
    /**
     * Holds the shared empty immutable list until the first change; mergeFrom checks for this
     * exact instance to spot a list that was never touched.
     */
    private List<String> subPartitions = ImmutableList.of();
    /**
     * Tracks only partition and id; sub-partitions are never required, so a key with an empty list
     * builds.
     */
    private final EnumSet<Property> _unsetProperties = EnumSet.allOf(Property.class);

    public FileStoreKey.Builder setPartition(String partition) {
        this.partition = Preconditions.checkNotNull(partition);
        _unsetProperties.remove(Property.PARTITION);
        return (FileStoreKey.Builder) this;
    }

    /**
     * Reads the current value first, so mapping an unset partition throws IllegalStateException,
     * and a null result is rejected by setPartition.
     */
    public FileStoreKey.Builder mapPartition(UnaryOperator<String> mapper) {
        Preconditions.checkNotNull(mapper);
        return setPartition(mapper.apply(getPartition()));
    }

    public String getPartition() {
        Preconditions.checkState(!_unsetProperties.contains(Property.PARTITION), "partition not set");
        return partition;
    }

    public FileStoreKey.Builder setId(String id) {
        this.id = Preconditions.checkNotNull(id);
        _unsetProperties.remove(Property.ID);
        return (FileStoreKey.Builder) this;
    }

    /**
     * Mapping an unset id throws IllegalStateException before the mapper runs.
     */
    public FileStoreKey.Builder mapId(UnaryOperator<String> mapper) {
        Preconditions.checkNotNull(mapper);
        return setId(mapper.apply(getId()));
    }

    public String getId() {
        Preconditions.checkState(!_unsetProperties.contains(Property.ID), "id not set");
        return id;
    }

    /**
     * Replaces an immutable list with a private ArrayList before adding; each element is
     * null-checked and appended, so order follows call order.
     */
    public FileStoreKey.Builder addSubPartitions(String element) {
        if (subPartitions instanceof ImmutableList) {
            subPartitions = new ArrayList<>(subPartitions);
        }
        subPartitions.add(Preconditions.checkNotNull(element));
        return (FileStoreKey.Builder) this;
    }

    /**
     * Goes through a list view of the array, so every element gets the same null check and
     * pre-sizing.
     */
    public FileStoreKey.Builder addSubPartitions(String... elements) {
        return addAllSubPartitions(Arrays.asList(elements));
    }

    /**
     * When the spliterator reports an exact size between 1 and Integer.MAX_VALUE, the list is
     * converted and grown once, e.g. 3 existing plus a sized source of 5 reserves 8. Empty,
     * unsized or oversized sources skip this and convert lazily in addSubPartitions. Elements are
     * then added one at a time, so a null element throws partway and the earlier ones stay added.
     */
    public FileStoreKey.Builder addAllSubPartitions(Spliterator<? extends String> elements) {
        if ((elements.characteristics() & Spliterator.SIZED) != 0) {
            long elementsSize = elements.estimateSize();
            if (elementsSize > 0L && elementsSize <= Integer.MAX_VALUE) {
                if (subPartitions instanceof ImmutableList) {
                    subPartitions = new ArrayList<>(subPartitions);
                }
                ((ArrayList<String>) subPartitions).ensureCapacity(subPartitions.size() + (int) elementsSize);
            }
        }
        elements.forEachRemaining(this::addSubPartitions);
        return (FileStoreKey.Builder) this;
    }

    /**
     * Takes the stream's spliterator, a terminal operation, so the stream cannot be reused
     * afterwards.
     */
    public FileStoreKey.Builder addAllSubPartitions(BaseStream<? extends String, ?> elements) {
        return addAllSubPartitions(elements.spliterator());
    }

    public FileStoreKey.Builder addAllSubPartitions(Iterable<? extends String> elements) {
        return addAllSubPartitions(elements.spliterator());
    }

    /**
     * Hands the mutator the builder's own ArrayList, so its edits become the builder's state
     * directly without passing through addSubPartitions.
     */
    public FileStoreKey.Builder mutateSubPartitions(Consumer<? super List<String>> mutator) {
        if (subPartitions instanceof ImmutableList) {
            subPartitions = new ArrayList<>(subPartitions);
        }
        mutator.accept(subPartitions);
        return (FileStoreKey.Builder) this;
    }

    /**
     * An immutable list is replaced by the shared empty one, which restores the instance mergeFrom
     * checks for; an ArrayList is cleared in place, so a view from getSubPartitions shows it
     * empty.
     */
    public FileStoreKey.Builder clearSubPartitions() {
        if (subPartitions instanceof ImmutableList) {
            subPartitions = ImmutableList.of();
        } else {
            subPartitions.clear();
        }
        return (FileStoreKey.Builder) this;
    }

    /**
     * Converts even without a change so the unmodifiable view wraps the list the builder keeps
     * using, and later adds through this builder show up in it.
     */
    public List<String> getSubPartitions() {
        if (subPartitions instanceof ImmutableList) {
            subPartitions = new ArrayList<>(subPartitions);
        }
        return Collections.unmodifiableList(subPartitions);
    }

    /**
     * Partition and id are always overwritten, because a fresh builder has both unset.
     * Sub-partitions from value are appended, e.g. a builder holding [a] merging a key with [b, c]
     * ends with [a, b, c].
     */
    public FileStoreKey.Builder mergeFrom(FileStoreKey value) {
        FileStoreKey_Builder _defaults = new FileStoreKey.Builder();
        if (_defaults._unsetProperties.contains(Property.PARTITION)
                || !Objects.equals(value.getPartition(), _defaults.getPartition())) {
            setPartition(value.getPartition());
        }
        if (_defaults._unsetProperties.contains(Property.ID)
                || !Objects.equals(value.getId(), _defaults.getId())) {
            setId(value.getId());
        }
        // An untouched builder merging a built Value adopts an ImmutableList copy and stays
        // copy-on-write; an empty ArrayList fails this instance check and takes the append path.
        if (value instanceof FileStoreKey_Builder.Value && subPartitions == ImmutableList.<String>of()) {
            subPartitions = ImmutableList.copyOf(value.getSubPartitions());
        } else {
            addAllSubPartitions(value.getSubPartitions());
        }
        return (FileStoreKey.Builder) this;
    }

    /**
     * Copies partition and id only when set on template and appends all of its sub-partitions.
     * Reading template's field directly leaves its list as it is, whereas getSubPartitions would
     * convert it.
     */
    public FileStoreKey.Builder mergeFrom(FileStoreKey.Builder template) {
        // Upcast to access unset properties.
        FileStoreKey_Builder base = template;
        FileStoreKey_Builder _defaults = new FileStoreKey.Builder();
        if (!base._unsetProperties.contains(Property.PARTITION)
                && (_defaults._unsetProperties.contains(Property.PARTITION)
                    || !Objects.equals(template.getPartition(), _defaults.getPartition()))) {
            setPartition(template.getPartition());
        }
        if (!base._unsetProperties.contains(Property.ID)
                && (_defaults._unsetProperties.contains(Property.ID)
                    || !Objects.equals(template.getId(), _defaults.getId()))) {
            setId(template.getId());
        }
        addAllSubPartitions(base.subPartitions);
        return (FileStoreKey.Builder) this;
    }

    /**
     * Resets partition and id to null and unset; a converted list is emptied in place by
     * clearSubPartitions rather than replaced.
     */
    public FileStoreKey.Builder clear() {
        FileStoreKey_Builder _defaults = new FileStoreKey.Builder();
        partition = _defaults.partition;
        id = _defaults.id;
        clearSubPartitions();
        _unsetProperties.clear();
        _unsetProperties.addAll(_defaults._unsetProperties);
        return (FileStoreKey.Builder) this;
    }

    /**
     * Checks only partition and id, e.g. a builder with just a partition fails with "Not set:
     * [id]"; the list is copied so later builder changes do not reach the key.
     */
    public FileStoreKey build() {
        Preconditions.checkState(_unsetProperties.isEmpty(), "Not set: %s", _unsetProperties);
        return new Value(this);
    }

    @VisibleForTesting
    public FileStoreKey buildPartial() {
        return new Partial(this);
    }

    /**
     * Complete key whose list is an immutable copy returned as is; equality covers all three
     * fields and never matches a Partial.
     */
    private static final class Value implements FileStoreKey {
        private final String partition;
        private final String id;
        private final List<String> subPartitions;

        private Value(FileStoreKey_Builder builder) {
            this.partition = builder.partition;
            this.id = builder.id;
            this.subPartitions = ImmutableList.copyOf(builder.subPartitions);
        }

        @Override
        public String getPartition() {
            return partition;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public List<String> getSubPartitions() {
            return subPartitions;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Value)) {
                return false;
            }
            Value other = (Value) obj;
            return Objects.equals(partition, other.partition)
                && Objects.equals(id, other.id)
                && Objects.equals(subPartitions, other.subPartitions);
        }

        @Override
        public int hashCode() {
            return Objects.hash(partition, id, subPartitions);
        }

        @Override
        public String toString() {
            return "FileStoreKey{"
                    + "partition=" + partition
                    + ", id=" + id
                    + ", subPartitions=" + subPartitions
                    + "}";
        }
    }

    /**
     * Possibly incomplete key; partition and id throw UnsupportedOperationException when they were
     * unset, while sub-partitions are always available.
     */
    private static final class Partial implements FileStoreKey {
        private final String partition;
        private final String id;
        private final List<String> subPartitions;
        private final EnumSet<Property> _unsetProperties;

        Partial(FileStoreKey_Builder builder) {
            this.partition = builder.partition;
            this.id = builder.id;
            this.subPartitions = ImmutableList.copyOf(builder.subPartitions);
            this._unsetProperties = builder._unsetProperties.clone();
        }

        @Override
        public String getPartition() {
            if (_unsetProperties.contains(Property.PARTITION)) {
                throw new UnsupportedOperationException("partition not set");
            }
            return partition;
        }

        @Override
        public String getId() {
            if (_unsetProperties.contains(Property.ID)) {
                throw new UnsupportedOperationException("id not set");
            }
            return id;
        }

        @Override
        public List<String> getSubPartitions() {
            return subPartitions;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Partial)) {
                return false;
            }
            Partial other = (Partial) obj;
            return Objects.equals(partition, other.partition)
                && Objects.equals(id, other.id)
                && Objects.equals(subPartitions, other.subPartitions)
                && Objects.equals(_unsetProperties, other._unsetProperties);
        }

        @Override
        public int hashCode() {
            return Objects.hash(partition, id, subPartitions, _unsetProperties);
        }

        @Override
        public String toString() {
            // The sub-partitions entry is never null, so it always appears, e.g. only partition p
            // set gives "partial FileStoreKey{partition=p, subPartitions=[]}".
            return "partial FileStoreKey{"
                    + COMMA_JOINER.join(
                            !_unsetProperties.contains(Property.PARTITION) ? "partition=" + partition : null,
                            !_unsetProperties.contains(Property.ID) ? "id=" + id : null,
                            "subPartitions=" + subPartitions)
                    + "}";
        }
    }
}
