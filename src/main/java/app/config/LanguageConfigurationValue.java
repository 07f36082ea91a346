/*
 * Gson TypeAdapter for RegionLanguages, nested in an abstract subclass of
 * LanguageConfigurationBase. write emits a JSON object with keys fallback, initial, user and app;
 * read accepts those keys in any order and builds a LanguageSettingsValue from them. Conversion of
 * single languages and of lists is delegated to adapters fetched lazily from the Gson instance
 * given to the constructor and cached in two volatile fields that write and read share.
 */
package app.config;

import app.model3.Language2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

abstract class LanguageConfigurationValue extends LanguageConfigurationBase {
    static final class LanguageConfigurationTypeAdapter extends TypeAdapter<RegionLanguages> {
        /**
         * Null until the first Language2 value is written or read; then set from gson.getAdapter
         * and reused by later calls, with volatile making the stored adapter visible to other
         * threads.
         */
        private volatile TypeAdapter<Language2> languageAdapter;
        /**
         * Same lazy pattern for List<Language2>, shared by the user and app keys in both
         * directions.
         */
        private volatile TypeAdapter<List<Language2>> languageListAdapter;
        private final Gson gson;

        LanguageConfigurationTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override // gson.TypeAdapter
        public void write(JsonWriter writer, RegionLanguages languageConfiguration) throws IOException {
            // A null configuration becomes JSON null rather than an empty object, and read turns a
            // top-level JSON null back into null.
            if (languageConfiguration == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // The key fallback holds getSecondaryLanguage and initial holds getPrimaryLanguage,
            // the constructor's second and first arguments.
            writer.name("fallback");
            // A null getter result is written as an explicit JSON null rather than omitted, so all
            // four keys appear in every written object.
            if (languageConfiguration.getSecondaryLanguage() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Language2> adapter = this.languageAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Language2.class);
                    this.languageAdapter = adapter;
                }
                adapter.write(writer, languageConfiguration.getSecondaryLanguage());
            }
            writer.name("initial");
            if (languageConfiguration.getPrimaryLanguage() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Language2> adapter = this.languageAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Language2.class);
                    this.languageAdapter = adapter;
                }
                adapter.write(writer, languageConfiguration.getPrimaryLanguage());
            }
            writer.name("user");
            if (languageConfiguration.getAvailableLanguages() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<Language2>> listAdapter = this.languageListAdapter;
                if (listAdapter == null) {
                    // The list adapter is fetched by a parameterized token so elements go through
                    // the Language2 adapter, not as raw objects.
                    listAdapter = (TypeAdapter<List<Language2>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Language2.class));
                    this.languageListAdapter = listAdapter;
                }
                listAdapter.write(writer, languageConfiguration.getAvailableLanguages());
            }
            writer.name("app");
            if (languageConfiguration.getAllLanguages() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<Language2>> listAdapter = this.languageListAdapter;
                if (listAdapter == null) {
                    listAdapter = (TypeAdapter<List<Language2>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Language2.class));
                    this.languageListAdapter = listAdapter;
                }
                listAdapter.write(writer, languageConfiguration.getAllLanguages());
            }
            writer.endObject();
        }

        @Override // gson.TypeAdapter
        public RegionLanguages read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // language collects initial, language2 collects fallback, list collects user and list2
            // collects app; a key missing from the input leaves its variable null.
            Language2 language = null;
            Language2 language2 = null;
            List<Language2> list = null;
            List<Language2> list2 = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // The null check runs before the key is matched, so a JSON null under any key,
                // known or unknown, is consumed and leaves its variable unchanged.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else if ("initial".equals(name)) {
                    TypeAdapter<Language2> adapter = this.languageAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(Language2.class);
                        this.languageAdapter = adapter;
                    }
                    language = (Language2) adapter.read(jsonReader);
                } else if ("fallback".equals(name)) {
                    TypeAdapter<Language2> adapter = this.languageAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(Language2.class);
                        this.languageAdapter = adapter;
                    }
                    language2 = (Language2) adapter.read(jsonReader);
                } else if ("user".equals(name)) {
                    TypeAdapter<List<Language2>> listAdapter = this.languageListAdapter;
                    if (listAdapter == null) {
                        listAdapter = (TypeAdapter<List<Language2>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Language2.class));
                        this.languageListAdapter = listAdapter;
                    }
                    // If a key appears twice in the object, the later value replaces the earlier
                    // one.
                    list = (List) listAdapter.read(jsonReader);
                } else if ("app".equals(name)) {
                    TypeAdapter<List<Language2>> listAdapter = this.languageListAdapter;
                    if (listAdapter == null) {
                        listAdapter = (TypeAdapter<List<Language2>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Language2.class));
                        this.languageListAdapter = listAdapter;
                    }
                    list2 = (List) listAdapter.read(jsonReader);
                } else {
                    // An unknown key is skipped together with its whole value, nested arrays and
                    // objects included, so extra fields do not stop reading.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Arguments follow the order initial, fallback, user, app; any value still null from
            // an absent or null key is passed on as null.
            return new LanguageSettingsValue(language, language2, list, list2);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "LanguageConfiguration" + ")";
        }
    }

    /**
     * Passes straight to LanguageConfigurationBase, which performs the null checks.
     */
    LanguageConfigurationValue(Language2 initial, Language2 fallback, List<Language2> user, List<Language2> app) {
        super(initial, fallback, user, app);
    }
}
