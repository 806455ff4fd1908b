/*
 * Adds setters to the protected fields of VersionInfo so update data can be built in code, as the
 * tests do with only the release notes set.
 */
package com.calvimex.sejah.java.bean;

import com.calvimex.sejah.java.common.version.VersionInfo;

import java.util.List;

public class VersionBean extends VersionInfo {

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public void setReleaseNotes(List<String> releaseNotes) {
        this.releaseNotes = releaseNotes;
    }
}
