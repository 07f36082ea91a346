// Stand-in for Realm (see Realm.java): decides whether a file is compacted when opened.
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
