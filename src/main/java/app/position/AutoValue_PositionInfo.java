/*
 * Keeps one non-null title, compares it with any PositionInfo by title alone, and serializes it
 * through the nested adapter as a one-key JSON object. The adapter fetches Gson's String adapter
 * on first use and caches it in a volatile field; two threads may both look it up, and whichever
 * stores last wins. Reading rejects a missing or null title through the constructor's check.
 */
package app.position;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value class of PositionInfo with its Gson adapter (key "title").
 */
final class AutoValue_PositionInfo extends PositionInfo {
    private final String title;

    AutoValue_PositionInfo(String title) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PositionInfo) {
            return title.equals(((PositionInfo) o).getTitle());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For the title a, String.hashCode gives 97, and 1000003 ^ 97 is 999970.
        return 1000003 ^ title.hashCode();
    }

    @Override
    public String toString() {
        return "PositionInfo{title=" + title + "}";
    }

    static final class GsonTypeAdapter extends TypeAdapter<PositionInfo> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PositionInfo object) throws IOException {
            // A null PositionInfo is written as JSON null, matching read, which returns null for a
            // null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            // This class never holds a null title, but another PositionInfo subclass might; that
            // case writes a null title, which read then turns into a NullPointerException.
            if (object.getTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getTitle());
            }
            jsonWriter.endObject();
        }

        @Override
        public PositionInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String title = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A key with a null value is skipped, so a null title leaves the local title
                // unset.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                if ("title".equals(name)) {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                    }
                    title = stringAdapter.read(jsonReader);
                } else {
                    // Unknown keys are skipped, so extra fields in the JSON do not fail the read.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_PositionInfo(title);
        }
    }
}
