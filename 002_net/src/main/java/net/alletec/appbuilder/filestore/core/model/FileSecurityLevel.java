/*
 * Two-valued visibility of a stored file, PRIVATE or PUBLIC, with an identity check for each.
 */
package net.alletec.appbuilder.filestore.core.model;

import net.alletec.shaded.com.google.common.annotations.Beta;

public enum FileSecurityLevel {

    @Beta
    PRIVATE,

    PUBLIC;

    @Beta
    public boolean isPrivate() {
        return this == PRIVATE;
    }

    public boolean isPublic() {
        return this == PUBLIC;
    }
}
