package app.format;

import java.text.Normalizer;

public class TextFormatter {
    /**
     * Kürzt einen Text auf eine bestimmte Zeichenanzahl.
     *
     * @param text Text zum kürzen
     * @param maxChars Maximale gewünschte Zeichenanzahl des resultierenden Textes
     * @param singleWordOnly true wenn nur "verschönerte" Ergebnisse, die auf Wortgrenze enden, geliefert werden sollen.
     * @return Der gekürzte Text.
     */
    public String ellipsize(String text, int maxChars, boolean singleWordOnly) {
        // A null text, or one within the limit, is returned unchanged.
        if (text != null && text.length() > maxChars) {
            if (singleWordOnly) {
                StringBuilder sb = new StringBuilder();
                // Leading whitespace produces an empty first word, and each word is preceded by a
                // space, so the result starts with " ".
                String[] words = text.split("\\s+");

                for (String word : words) {
                    // The length check leaves out the separating space, so the result can run one
                    // character over maxChars, plus the ellipsis. If the first word alone is too
                    // long, only "…" is returned.
                    if (sb.toString().concat(word).length() > maxChars) {
                        break;
                    }

                    sb.append(" ");
                    sb.append(word);
                }

                sb.append("…");
                return sb.toString();
            } else {
                // The hard cut can split a word. The output length is maxChars plus one.
                return text.substring(0, maxChars) + "…";
            }
        } else {
            return text;
        }
    }

    /**
     * Zerlegt einen String nach der Normalisierungsform 'D' und entfernt dann die Zeichen, die der
     * Kategorie "Diakritika" angehören.
     *
     * @param originalString Der Text aus dem Diakritika entfernt werden sollen.
     * @return Text ohne Diakritika ('Sonderzeichen')
     */
    public String stripAccents(String originalString) {
        // NFD splits letters such as "é" into "e" plus a combining mark, and the regex then
        // removes the mark.
        return Normalizer.normalize(originalString, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
