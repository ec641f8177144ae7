// Stand-in for the InMobi SDK's config: plain defaults, nothing fetched, everything off.
package app.ads;

public final class Config {
    private static final Config instance = new Config();
    public final Network network = new Network();
    public final Sampling sampling = new Sampling();
    public final Gdpr gdpr = new Gdpr();

    public static Config get() {
        return instance;
    }

    public static Config getInstance() {
        return instance;
    }

    public static final class Network {
        public String endpoint;
    }

    public static final class Sampling {
        public boolean enabled;
        public int intervalSeconds;
    }

    public static final class Gdpr {
        public boolean enabled;
    }
}
