// Stand-in for the app's decoder of texts that the code hides as numbers (the region's hosts,
// keys and numbers). They are not decoded here: each number reads the local setting named
// "hidden.<number>" (a system property) instead, so that a run on this machine points the app at
// the local stand-in server; a number without a setting reads as an empty text.
package strings;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long key) {
        return System.getProperty("hidden." + key, "");
    }
}
