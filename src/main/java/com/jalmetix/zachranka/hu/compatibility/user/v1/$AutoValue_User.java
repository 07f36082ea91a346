/*
 * Converts User values to and from JSON objects with fifteen fields: the flags isRegistered and
 * isEmailPublic, contact and identity strings, birthYear, preferredLanguage, fcmToken, a set of
 * notification area numbers, a list of ContactPerson, and the nested TemporaryInfo, OAuthResponse
 * and MedicalInfo objects. The abstract class only forwards the fifteen values to its parent's
 * constructor. The nested GsonTypeAdapter writes every key in a fixed order, and reads keys in any
 * order into locals before building one AutoValue_User. Each per-type adapter is fetched from the
 * supplied Gson on first use and cached in a volatile field, so nested values are encoded by
 * whatever that Gson provides for their types.
 */
package com.jalmetix.zachranka.hu.compatibility.user.v1;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.jalmetix.zachranka.hu.compatibility.data.model.enums.v1.Language;

/**
 * Adds the Gson type adapter on top of the value class; the constructor forwards to the parent.
 */
abstract class $AutoValue_User extends $$AutoValue_User {

  $AutoValue_User(
      Boolean isRegistered,
      String name,
      String phone,
      String email,
      Integer birthYear,
      String identificationNumber,
      String permanentResidence,
      Language preferredLanguage,
      Boolean isEmailPublic,
      String fcmToken,
      Set<Integer> notificationAreas,
      List<ContactPerson> contacts,
      TemporaryInfo temporaryInfo,
      OAuthResponse intraOAuth,
      MedicalInfo medicalInfo) {
    // Arguments are positional and several share a type, such as the six Strings, so a swap would
    // still compile; the order must match the parent constructor's parameters.
    super(isRegistered, name, phone, email, birthYear, identificationNumber, permanentResidence, preferredLanguage, isEmailPublic, fcmToken, notificationAreas, contacts, temporaryInfo, intraOAuth, medicalInfo);
  }

  static final class GsonTypeAdapter extends TypeAdapter<User> {
    private final Gson gson;
    /**
     * There are nine adapter caches, one per distinct field type: the six String fields share
     * stringAdapter and the two Boolean fields share booleanAdapter. Each stays null until first
     * needed, and a race between threads only means getAdapter is called more than once.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Language> languageAdapter;
    private volatile TypeAdapter<Set<Integer>> setIntegerAdapter;
    private volatile TypeAdapter<List<ContactPerson>> listContactPersonAdapter;
    private volatile TypeAdapter<TemporaryInfo> temporaryInfoAdapter;
    private volatile TypeAdapter<OAuthResponse> oAuthResponseAdapter;
    private volatile TypeAdapter<MedicalInfo> medicalInfoAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(JsonWriter jsonWriter, User object) throws IOException {
      // A null User is written as a bare JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("isRegistered");
      // Each of the fifteen keys is written even when its value is null, as the name followed by
      // null. Whether those pairs reach the output depends on the JsonWriter's serializeNulls
      // setting.
      if (object.isRegistered() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the field to a local means the null check and the write use one adapter
        // reference, even if another thread fills the field meanwhile.
        TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
        if (_booleanAdapter == null) {
          this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
        }
        _booleanAdapter.write(jsonWriter, object.isRegistered());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
        }
        _stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("phone");
      if (object.phone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
        }
        _stringAdapter.write(jsonWriter, object.phone());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
        }
        _stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.name("birthYear");
      if (object.birthYear() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> _integerAdapter = this.integerAdapter;
        if (_integerAdapter == null) {
          this.integerAdapter = _integerAdapter = gson.getAdapter(Integer.class);
        }
        _integerAdapter.write(jsonWriter, object.birthYear());
      }
      jsonWriter.name("identificationNumber");
      if (object.identificationNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
        }
        _stringAdapter.write(jsonWriter, object.identificationNumber());
      }
      jsonWriter.name("permanentResidence");
      if (object.permanentResidence() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
        }
        _stringAdapter.write(jsonWriter, object.permanentResidence());
      }
      jsonWriter.name("preferredLanguage");
      if (object.preferredLanguage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Language> _languageAdapter = this.languageAdapter;
        if (_languageAdapter == null) {
          // preferredLanguage is written by whatever adapter the Gson holds for Language, so its
          // JSON form is decided there, not here.
          this.languageAdapter = _languageAdapter = gson.getAdapter(Language.class);
        }
        _languageAdapter.write(jsonWriter, object.preferredLanguage());
      }
      jsonWriter.name("isEmailPublic");
      if (object.isEmailPublic() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
        if (_booleanAdapter == null) {
          this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
        }
        _booleanAdapter.write(jsonWriter, object.isEmailPublic());
      }
      jsonWriter.name("fcmToken");
      if (object.fcmToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
        }
        _stringAdapter.write(jsonWriter, object.fcmToken());
      }
      jsonWriter.name("notificationAreas");
      if (object.notificationAreas() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Set<Integer>> _setIntegerAdapter = this.setIntegerAdapter;
        if (_setIntegerAdapter == null) {
          // TypeToken.getParameterized builds the Set<Integer> type at runtime, and getAdapter
          // returns a wildcard-typed adapter for it; that is why the cast is unchecked and the
          // method carries SuppressWarnings. Passing the bare Set.class instead would leave the
          // elements untyped.
          this.setIntegerAdapter = _setIntegerAdapter = (TypeAdapter<Set<Integer>>) gson.getAdapter(TypeToken.getParameterized(Set.class, Integer.class));
        }
        _setIntegerAdapter.write(jsonWriter, object.notificationAreas());
      }
      jsonWriter.name("contacts");
      if (object.contacts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ContactPerson>> _listContactPersonAdapter = this.listContactPersonAdapter;
        if (_listContactPersonAdapter == null) {
          // The ContactPerson list type is built the same way, and each element is encoded by the
          // adapter the Gson has for ContactPerson.
          this.listContactPersonAdapter = _listContactPersonAdapter = (TypeAdapter<List<ContactPerson>>) gson.getAdapter(TypeToken.getParameterized(List.class, ContactPerson.class));
        }
        _listContactPersonAdapter.write(jsonWriter, object.contacts());
      }
      jsonWriter.name("temporaryInfo");
      if (object.temporaryInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TemporaryInfo> _temporaryInfoAdapter = this.temporaryInfoAdapter;
        if (_temporaryInfoAdapter == null) {
          // The nested object goes through the Gson's adapter for TemporaryInfo, so its keys come
          // from that adapter, for example $AutoValue_TemporaryInfo's GsonTypeAdapter if the Gson
          // is set up to use it.
          this.temporaryInfoAdapter = _temporaryInfoAdapter = gson.getAdapter(TemporaryInfo.class);
        }
        _temporaryInfoAdapter.write(jsonWriter, object.temporaryInfo());
      }
      jsonWriter.name("intraOAuth");
      if (object.intraOAuth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OAuthResponse> _oAuthResponseAdapter = this.oAuthResponseAdapter;
        if (_oAuthResponseAdapter == null) {
          this.oAuthResponseAdapter = _oAuthResponseAdapter = gson.getAdapter(OAuthResponse.class);
        }
        _oAuthResponseAdapter.write(jsonWriter, object.intraOAuth());
      }
      jsonWriter.name("medicalInfo");
      if (object.medicalInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MedicalInfo> _medicalInfoAdapter = this.medicalInfoAdapter;
        if (_medicalInfoAdapter == null) {
          this.medicalInfoAdapter = _medicalInfoAdapter = gson.getAdapter(MedicalInfo.class);
        }
        _medicalInfoAdapter.write(jsonWriter, object.medicalInfo());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public User read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null User; any other non-object token makes beginObject
      // throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All fifteen locals start null, so a key missing from the input leaves its field null in
      // the built User.
      Boolean isRegistered = null;
      String name = null;
      String phone = null;
      String email = null;
      Integer birthYear = null;
      String identificationNumber = null;
      String permanentResidence = null;
      Language preferredLanguage = null;
      Boolean isEmailPublic = null;
      String fcmToken = null;
      Set<Integer> notificationAreas = null;
      List<ContactPerson> contacts = null;
      TemporaryInfo temporaryInfo = null;
      OAuthResponse intraOAuth = null;
      MedicalInfo medicalInfo = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed before the switch, so no adapter sees it and the field keeps
        // its null default, the same result as leaving the key out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched by exact, case-sensitive name in any order, and a repeated key
        // overwrites the earlier value. Example:
        // {"name":"A","birthYear":1980,"Name":"B","name":"C"} gives name "C" and birthYear 1980,
        // while "Name" does not match and is skipped.
        switch (_name) {
          case "isRegistered": {
            TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
            if (_booleanAdapter == null) {
              this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isRegistered = _booleanAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
            }
            name = _stringAdapter.read(jsonReader);
            break;
          }
          case "phone": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
            }
            phone = _stringAdapter.read(jsonReader);
            break;
          }
          case "email": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
            }
            email = _stringAdapter.read(jsonReader);
            break;
          }
          case "birthYear": {
            TypeAdapter<Integer> _integerAdapter = this.integerAdapter;
            if (_integerAdapter == null) {
              // Gson's Integer adapter reads the value with JsonReader.nextInt. That throws for a
              // value such as 1980.5, which is not an exact int, and the whole User read is
              // aborted.
              this.integerAdapter = _integerAdapter = gson.getAdapter(Integer.class);
            }
            birthYear = _integerAdapter.read(jsonReader);
            break;
          }
          case "identificationNumber": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
            }
            identificationNumber = _stringAdapter.read(jsonReader);
            break;
          }
          case "permanentResidence": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
            }
            permanentResidence = _stringAdapter.read(jsonReader);
            break;
          }
          case "preferredLanguage": {
            TypeAdapter<Language> _languageAdapter = this.languageAdapter;
            if (_languageAdapter == null) {
              this.languageAdapter = _languageAdapter = gson.getAdapter(Language.class);
            }
            preferredLanguage = _languageAdapter.read(jsonReader);
            break;
          }
          case "isEmailPublic": {
            TypeAdapter<Boolean> _booleanAdapter = this.booleanAdapter;
            if (_booleanAdapter == null) {
              this.booleanAdapter = _booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isEmailPublic = _booleanAdapter.read(jsonReader);
            break;
          }
          case "fcmToken": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              this.stringAdapter = _stringAdapter = gson.getAdapter(String.class);
            }
            fcmToken = _stringAdapter.read(jsonReader);
            break;
          }
          case "notificationAreas": {
            TypeAdapter<Set<Integer>> _setIntegerAdapter = this.setIntegerAdapter;
            if (_setIntegerAdapter == null) {
              // Elements are collected into a Set, so a JSON array such as [3, 3, 5] yields the
              // two areas 3 and 5.
              this.setIntegerAdapter = _setIntegerAdapter = (TypeAdapter<Set<Integer>>) gson.getAdapter(TypeToken.getParameterized(Set.class, Integer.class));
            }
            notificationAreas = _setIntegerAdapter.read(jsonReader);
            break;
          }
          case "contacts": {
            TypeAdapter<List<ContactPerson>> _listContactPersonAdapter = this.listContactPersonAdapter;
            if (_listContactPersonAdapter == null) {
              // The list keeps array order and duplicates, so an array with the same contact twice
              // gives two ContactPerson entries.
              this.listContactPersonAdapter = _listContactPersonAdapter = (TypeAdapter<List<ContactPerson>>) gson.getAdapter(TypeToken.getParameterized(List.class, ContactPerson.class));
            }
            contacts = _listContactPersonAdapter.read(jsonReader);
            break;
          }
          case "temporaryInfo": {
            TypeAdapter<TemporaryInfo> _temporaryInfoAdapter = this.temporaryInfoAdapter;
            if (_temporaryInfoAdapter == null) {
              // The nested TemporaryInfo, OAuthResponse and MedicalInfo values are each read by
              // their own adapter from the same Gson. A nested JSON null never reaches those
              // adapters because of the null check above.
              this.temporaryInfoAdapter = _temporaryInfoAdapter = gson.getAdapter(TemporaryInfo.class);
            }
            temporaryInfo = _temporaryInfoAdapter.read(jsonReader);
            break;
          }
          case "intraOAuth": {
            TypeAdapter<OAuthResponse> _oAuthResponseAdapter = this.oAuthResponseAdapter;
            if (_oAuthResponseAdapter == null) {
              this.oAuthResponseAdapter = _oAuthResponseAdapter = gson.getAdapter(OAuthResponse.class);
            }
            intraOAuth = _oAuthResponseAdapter.read(jsonReader);
            break;
          }
          case "medicalInfo": {
            TypeAdapter<MedicalInfo> _medicalInfoAdapter = this.medicalInfoAdapter;
            if (_medicalInfoAdapter == null) {
              this.medicalInfoAdapter = _medicalInfoAdapter = gson.getAdapter(MedicalInfo.class);
            }
            medicalInfo = _medicalInfoAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key, such as a misspelled one, is skipped along with its whole value, so
            // reading does not fail on extra fields.
            jsonReader.skipValue();
          }
        }
      }
      // endObject needs every member to have been consumed, and the loop ensures that by reading
      // or skipping each value.
      jsonReader.endObject();
      // The values reach AutoValue_User's constructor in the same order as $AutoValue_User's
      // parameters, nulls included.
      return new AutoValue_User(
          isRegistered,
          name,
          phone,
          email,
          birthYear,
          identificationNumber,
          permanentResidence,
          preferredLanguage,
          isEmailPublic,
          fcmToken,
          notificationAreas,
          contacts,
          temporaryInfo,
          intraOAuth,
          medicalInfo);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "User" + ")";
    }
  }
}
