// Stand-in for the InMobi SDK's StorageConfig: holds nothing.
package app.ads;

public final class StorageConfig {
}
