package standin;

import java.io.IOException;

/**
 * Starts the local stand-in server and points the default region's hidden host settings (read by
 * strings.StringDecoder as "hidden.<number>") at it: the emergency service's three hosts and their
 * paths, the intra API's host and version, and placeholder tokens; and the NG-SOS API's and its
 * hub's URLs (system properties "ngsos.baseUrl", "ngsos.hubUrl").
 */
public final class StandInServers {
    /**
     * These are keys read as "hidden.<key>". Only the key values matter to pointRegion, not their
     * order.
     */
    private static final long[] HOSTS = {-8612011901402053839L, -8612012519877344463L, -8612012932194204879L, -8612013164122438863L};
    private static final long[] TOKENS = {-8612012219229633743L, -8612012378143423695L, -8612012807640153295L, -8612013138352635087L};

    private StandInServers() {
    }

    /**
     * The region properties are built from this server's base URL, so the server is started before
     * they are set.
     */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer().start();
        pointRegion(server, HOSTS, TOKENS, -8612012060315843791L, -8612012661611265231L, -8612013301561392335L);
        // These are JVM-wide properties that are never cleared, so they stay set for later tests
        // in the same JVM.
        System.setProperty("ngsos.baseUrl", server.getBaseUrl() + "/mobile-app/v1/");
        System.setProperty("ngsos.hubUrl", server.getBaseUrl() + "/hub/incidents/");
        return server;
    }

    /** Points Lower Austria's hidden host settings (in the order of the default region's) at the server too. */
    public static void pointLowerAustria(StandInServer server) {
        // Each region uses its own keys, so pointing several regions at one server leaves the
        // earlier ones in place.
        pointRegion(server,
                new long[]{-8612008967939390671L, -8612009599299583183L, -8612009981551672527L, -8612010080335920335L},
                new long[]{-8612009285766970575L, -8612009444680760527L, -8612009908537228495L, -8612010054566116559L},
                -8612009126853180623L, -8612009753918405839L, -8612010247839644879L);
    }

    /** Points Czechia's hidden host settings (in the order of the default region's) at the server too. */
    public static void pointCzechia(StandInServer server) {
        pointRegion(server,
                new long[]{-8612010393868532943L, -8612010986574019791L, -8612011347351272655L, -8612011579279506639L},
                new long[]{-8612010711696112847L, -8612010870609902799L, -8612011222797221071L, -8612011553509702863L},
                -8612010552782322895L, -8612011102538136783L, -8612011708128525519L);
    }

    /** Points a region's hidden host settings (hosts, tokens, the two service paths and the version) at the server. */
    public static void pointRegion(StandInServer server, long[] hosts, long[] tokens, long path, long testPath, long version) {
        // Every host key gets the same base URL, so all hosts of the region reach this one server.
        for (long key : hosts) System.setProperty("hidden." + key, server.getBaseUrl());
        for (long key : tokens) System.setProperty("hidden." + key, "local");
        System.setProperty("hidden." + path, "emergency");
        System.setProperty("hidden." + testPath, "emergency-test");
        System.setProperty("hidden." + version, "v1");
    }
}
