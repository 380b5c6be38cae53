/*
 * Stand-in for the printer maker's SDK (not served): the SPL variant of a job: colour profile
 * path, version, compression and platform names.
 */
package com.sec.print.mobileprint.printoptionattribute;

public class SPLTypeInfo {
    public final String profilePath;
    public final int version;
    public final String compression;
    public final String platform;

    public SPLTypeInfo(String profilePath, int version, String compression, String platform) {
        this.profilePath = profilePath;
        this.version = version;
        this.compression = compression;
        this.platform = platform;
    }
}
