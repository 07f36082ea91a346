package app.format;

import java.text.Normalizer;

public class SearchTextNormalizer {
    private String clipText(String string, boolean ignorePreviousWords, Integer limit) {
        String nameFragment = string;
        if (ignorePreviousWords) {
            // The split is on single spaces after trimming. With double spaces the last segment
            // can still be a real word, and a tab is not treated as a separator.
            String[] nameSegments = nameFragment.trim().split(" ");
            if (nameSegments.length > 1) {
                nameFragment = nameSegments[nameSegments.length - 1];
            }
        }

        // The cut is applied after picking the word, so the limit counts characters of the last
        // word only.
        if (limit != null && nameFragment.length() > limit) {
            nameFragment = nameFragment.substring(0, limit);
        }

        return nameFragment;
    }

    /**
     * Same as normalizeSearchTextLimited with no length limit.
     */
    public String normalizeSearchText(String string, boolean ignorePreviousWords) {
        return normalizeSearchTextLimited(string, ignorePreviousWords, null);
    }

    /**
     * Entfernt Diakritika aus einem Textstück und fasst es auf das letzte Wort und eine maximale
     * Anzahl von Zeichen zusammen
     *
     * @param string Text, der normalisiert werden soll.
     * @param ignorePreviousWords True, wenn nur das letzte Wort aus dem Eingabetext genutzt werden
     *                            soll.
     * @param limit Begrenzung für die Anzahl der Zeichen innerhalb des resultierenden Textes.
     *                 null, wenn es keine Begrenzung geben soll.
     * @return Auf den Parameter angepasster Text
     */
    public String normalizeSearchTextLimited(String string, boolean ignorePreviousWords, Integer limit) {
        // Bereinigen was nicht ins Suchfeld gehört (Leerzeichen...) und ggf. nur das letzte Wort nehmen
        String nameFragment = clipText(Normalizer.normalize(string.trim(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""), ignorePreviousWords, limit);

        // An empty result can also come from empty or blank input. In that case the fallback clips
        // the untrimmed original, which may return whitespace.
        if (nameFragment.isEmpty()) {
            // im Falle, dass der String aufärumen ihn vollständig zerstört, lieber Originalzeug benutzen
            nameFragment = clipText(string, ignorePreviousWords, limit);
        }

        return nameFragment;
    }
}
