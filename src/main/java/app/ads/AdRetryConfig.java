/*
 * Mutable holder of retry, batching, polling and timeout settings, each with a default value.
 */
package app.ads;

public final class AdRetryConfig
{
    public int batchSize = 10;
    public int delayMillis = 1000;
    public int maxAttempts = 3;
    public int pollCount = 10;
    public int timeoutSeconds = 120;
}
