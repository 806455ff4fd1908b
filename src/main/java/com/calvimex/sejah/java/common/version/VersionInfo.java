/*
 * Read-only view of update data. The fields are protected so that subclasses such as VersionBean
 * can set them, and unset fields read as null or 0.
 */
package com.calvimex.sejah.java.common.version;

import java.util.List;

public class VersionInfo {
    protected String latestVersion;
    protected int latestVersionCode;
    protected List<String> releaseNotes;

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public List<String> getReleaseNotes() {
        return releaseNotes;
    }
}
