package app.format;

public class UrlStripper {
    public UrlStripper() {
    }

    /**
     * Entfernt Protokollschema wie "http://" von einer URL
     * @param url URL als URI Text, die von ihrem Anfang befreit werden soll
     * @return URI Text ohne Schemaanteil
     */
    public String stripScheme(String url) {
        String[] parts = url.split("://");
        if (parts.length > 1) {
            return parts[parts.length-1];
        } else {
            return url;
        }
    }
}
