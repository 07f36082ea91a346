/*
 * Holds an immutable OAuth token response and converts it to and from a JSON object with the keys
 * access_token, expires_in, refresh_token, refresh_token_expires_at and token_type. When reading,
 * the nested adapter accepts the fields in any order, collects them into locals and builds one new
 * instance after the object closes. When writing, it emits all five keys in a fixed order.
 * Adapters for String, Long and LocalDateTime are taken from the supplied Gson on first use and
 * cached in fields that read and write share. The accepted text format for the refresh expiry is
 * therefore whatever that Gson instance supplies for LocalDateTime.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalDateTime;

final class AutoValue_OAuthResponse extends $AutoValue_OAuthResponse {
  AutoValue_OAuthResponse(
      final String accessToken,
      final Long expiresIn,
      final String refreshToken,
      final LocalDateTime refreshTokenExpiration,
      final String tokenType
  ) {
    super(accessToken, expiresIn, refreshToken, refreshTokenExpiration, tokenType);
  }

  /**
   * Holds one Gson plus lazily resolved delegate adapters and no per-document state, so one
   * instance can serve any number of read and write calls.
   */
  static final class GsonTypeAdapter extends TypeAdapter<OAuthResponse> {

    private final Gson gson;
    /**
     * Volatile, so an adapter cached by one thread is visible to others. Each use copies the field
     * into a local, tests that copy for null and stores a newly fetched adapter back, so two
     * racing threads at worst both fetch and store it.
     */
    private volatile TypeAdapter<LocalDateTime> localDateTime_adapter;
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "OAuthResponse" + ")";
    }

    @Override
    public OAuthResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null response, not an instance whose
      // five fields are all null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String accessToken = null;
      Long expiresIn = null;
      String refreshToken = null;
      LocalDateTime refreshTokenExpiration = null;
      String tokenType = null;
      // Missing keys leave their local at null, and a repeated key overwrites the earlier value:
      // for {"expires_in":10,"expires_in":20}, expiresIn ends as 20.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and skipped, so the field stays null without any
        // delegate adapter being called.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "access_token": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            accessToken = string_adapter.read(jsonReader);
            break;
          }
          case "expires_in": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              this.long__adapter = long__adapter = this.gson.getAdapter(Long.class);
            }
            expiresIn = long__adapter.read(jsonReader);
            break;
          }
          case "refresh_token": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            refreshToken = string_adapter.read(jsonReader);
            break;
          }
          case "refresh_token_expires_at": {
            TypeAdapter<LocalDateTime> localDateTime_adapter = this.localDateTime_adapter;
            if (localDateTime_adapter == null) {
              this.localDateTime_adapter = localDateTime_adapter = this.gson.getAdapter(LocalDateTime.class);
            }
            refreshTokenExpiration = localDateTime_adapter.read(jsonReader);
            break;
          }
          case "token_type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            tokenType = string_adapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects and arrays
          // included, which leaves the reader positioned at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so the caller's reader is left just past this object before
      // the instance is built.
      jsonReader.endObject();
      return new AutoValue_OAuthResponse(
          accessToken,
          expiresIn,
          refreshToken,
          refreshTokenExpiration,
          tokenType);
    }

    @Override
    public void write(JsonWriter jsonWriter, OAuthResponse object) throws IOException {
      // A null response is written as JSON null, mirroring the null case in read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written even when its value is absent, using nullValue; whether a name paired
      // with null reaches the output depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("access_token");
      if (object.accessToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.accessToken());
      }
      jsonWriter.name("expires_in");
      if (object.expiresIn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long__adapter = this.long__adapter;
        if (long__adapter == null) {
          this.long__adapter = long__adapter = this.gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.expiresIn());
      }
      jsonWriter.name("refresh_token");
      if (object.refreshToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.refreshToken());
      }
      jsonWriter.name("refresh_token_expires_at");
      if (object.refreshTokenExpiration() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LocalDateTime> localDateTime_adapter = this.localDateTime_adapter;
        if (localDateTime_adapter == null) {
          this.localDateTime_adapter = localDateTime_adapter = this.gson.getAdapter(LocalDateTime.class);
        }
        localDateTime_adapter.write(jsonWriter, object.refreshTokenExpiration());
      }
      jsonWriter.name("token_type");
      if (object.tokenType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.tokenType());
      }
      jsonWriter.endObject();
    }
  }
}
