/*
 * Whether a file is held LOCAL or REMOTE, with a predicate for each.
 */
package net.alletec.appbuilder.filestore.core.model;

public enum FileStoreLocation {

    LOCAL,

    REMOTE;

    public boolean isLocal() {
        return this == LOCAL;
    }

    public boolean isRemote() {
        return this == REMOTE;
    }
}
