/*
 * Gives the Joda datatype module one Jackson Version under the same group id, told apart from the
 * Guava module only by its artifact id.
 */
package net.alletec.shaded.com.fasterxml.jackson.datatype.joda;

import net.alletec.shaded.com.fasterxml.jackson.core.Version;
import net.alletec.shaded.com.fasterxml.jackson.core.Versioned;
import net.alletec.shaded.com.fasterxml.jackson.core.util.VersionUtil;

public final class PackageVersion implements Versioned {
    /**
     * Built once at class load and shared by every caller of version().
     */
    public final static Version VERSION = VersionUtil.parseVersion(
        "2.8.7", "net.alletec.shaded.com.fasterxml.jackson.datatype", "jackson-datatype-joda");

    @Override
    public Version version() {
        return VERSION;
    }
}
