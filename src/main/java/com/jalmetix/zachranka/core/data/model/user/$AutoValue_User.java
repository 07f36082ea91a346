/*
 * Converts User values to and from JSON objects with Gson. The abstract class only forwards its
 * seventeen constructor arguments to its superclass, and the nested adapter does the work. read
 * walks the keys of one JSON object, fills one local per known key and builds an AutoValue_User
 * from all of them. write emits every property under a fixed key, in constructor order. Both
 * directions share one set of delegate adapters that are fetched from Gson on first use and reused
 * after that.
 */
package com.jalmetix.zachranka.core.data.model.user;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import app.model3.Language2;

/**
 * Sits between the superclass and AutoValue_User and adds the Gson adapter; it declares no fields
 * of its own.
 */
abstract class $AutoValue_User extends $$AutoValue_User {
  $AutoValue_User(
      Boolean isRegistered,
      String name,
      String phone,
      String email,
      Integer birthYear,
      Integer weight,
      Integer height,
      String identificationNumber,
      String permanentResidence,
      Language2 preferredLanguage,
      Boolean isEmailPublic,
      String fcmToken,
      Set<Integer> notificationAreas,
      List<ContactPerson> contacts,
      MedicalInfo medicalInfo,
      TemporaryInfo temporaryInfo,
      OAuthResponse intraOAuth) {
    // Arguments pass through in the order they arrive. Swapping two of the same type, such as name
    // and phone, would still compile but would silently mix up the properties.
    super(isRegistered, name, phone, email, birthYear, weight, height, identificationNumber,
        permanentResidence, preferredLanguage, isEmailPublic, fcmToken, notificationAreas, contacts,
        medicalInfo, temporaryInfo, intraOAuth);
  }

  /**
   * Holds the Gson it was built with and caches one delegate adapter per property type. The six
   * String properties share stringAdapter, the three Integer ones share integerAdapter and the two
   * Boolean ones share booleanAdapter.
   */
  static final class GsonTypeAdapter extends TypeAdapter<User> {
    private final Gson gson;
    /**
     * Each cache field is volatile and starts null. Every use reads it once into a local, fills it
     * on first need and writes it back. Two threads racing on first use may each fetch an adapter
     * from gson, and the last write stays.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Language2> languageAdapter;
    private volatile TypeAdapter<Set<Integer>> setIntegerAdapter;
    private volatile TypeAdapter<List<ContactPerson>> listContactPersonAdapter;
    private volatile TypeAdapter<MedicalInfo> medicalInfoAdapter;
    private volatile TypeAdapter<TemporaryInfo> temporaryInfoAdapter;
    private volatile TypeAdapter<OAuthResponse> oAuthResponseAdapter;

    /**
     * Only the gson instance is stored; no delegate adapter is fetched until read or write first
     * needs one.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      // Returns the fixed text TypeAdapter(User); no adapter state is included.
      return new StringBuilder().append("TypeAdapter(").append("User").append(")").toString();
    }

    /**
     * Consumes exactly one JSON value from the reader, either a null or a whole object up to and
     * including its closing brace.
     */
    @Override
    @SuppressWarnings("unchecked")
    public User read(JsonReader _in) throws IOException {
      // A bare JSON null for the whole user yields null rather than a User. The null token is
      // consumed so the reader moves past it.
      if (_in.peek() == JsonToken.NULL) {
        _in.nextNull();
        return null;
      }
      _in.beginObject();
      // Every property starts null, so a key missing from the JSON leaves its property null.
      Boolean isRegistered = null;
      String name = null;
      String phone = null;
      String email = null;
      Integer birthYear = null;
      Integer weight = null;
      Integer height = null;
      String identificationNumber = null;
      String permanentResidence = null;
      Language2 preferredLanguage = null;
      Boolean isEmailPublic = null;
      String fcmToken = null;
      Set<Integer> notificationAreas = null;
      List<ContactPerson> contacts = null;
      MedicalInfo medicalInfo = null;
      TemporaryInfo temporaryInfo = null;
      OAuthResponse intraOAuth = null;
      // Keys are handled in whatever order the JSON gives them, and a repeated key overwrites the
      // earlier value. For example, {"name":"A","weight":null,"extra":5,"name":"B"} ends with name
      // B, weight null, extra skipped and every other property null.
      while (_in.hasNext()) {
        String _name = _in.nextName();
        // An explicit null is consumed before the switch, so delegate adapters never see a null
        // token and the property keeps its null default. This happens for unknown keys too.
        if (_in.peek() == JsonToken.NULL) {
          _in.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive, so keys such as Name or is_registered fall to the
        // default branch and are skipped.
        switch (_name) {
          case "isRegistered": {
            // The volatile field is copied into a local once, so the null check and the read use
            // the same adapter even if another thread fills the field in between.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            isRegistered = booleanAdapter.read(_in);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(_in);
            break;
          }
          case "phone": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            phone = stringAdapter.read(_in);
            break;
          }
          case "email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            email = stringAdapter.read(_in);
            break;
          }
          case "birthYear": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            // Gson's Integer adapter throws on a number with a fraction or outside int range,
            // which aborts the whole read rather than leaving birthYear null.
            birthYear = integerAdapter.read(_in);
            break;
          }
          case "weight": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            weight = integerAdapter.read(_in);
            break;
          }
          case "height": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            height = integerAdapter.read(_in);
            break;
          }
          case "identificationNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            identificationNumber = stringAdapter.read(_in);
            break;
          }
          case "permanentResidence": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            permanentResidence = stringAdapter.read(_in);
            break;
          }
          case "preferredLanguage": {
            TypeAdapter<Language2> languageAdapter = this.languageAdapter;
            if (languageAdapter == null) {
              languageAdapter = gson.getAdapter(Language2.class);
              this.languageAdapter = languageAdapter;
            }
            preferredLanguage = languageAdapter.read(_in);
            break;
          }
          case "isEmailPublic": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            isEmailPublic = booleanAdapter.read(_in);
            break;
          }
          case "fcmToken": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            fcmToken = stringAdapter.read(_in);
            break;
          }
          case "notificationAreas": {
            TypeAdapter<Set<Integer>> setIntegerAdapter = this.setIntegerAdapter;
            if (setIntegerAdapter == null) {
              // Set.class alone would lose the Integer element type, so a parameterized token is
              // built. getParameterized returns a wildcard token, which is why the cast is
              // unchecked and the method carries the suppression annotation.
              setIntegerAdapter = (TypeAdapter<Set<Integer>>) gson.getAdapter(TypeToken.getParameterized(Set.class, Integer.class));
              this.setIntegerAdapter = setIntegerAdapter;
            }
            notificationAreas = setIntegerAdapter.read(_in);
            break;
          }
          case "contacts": {
            TypeAdapter<List<ContactPerson>> listContactPersonAdapter = this.listContactPersonAdapter;
            if (listContactPersonAdapter == null) {
              // Uses the same parameterized lookup as the set, so each list element is decoded by
              // the adapter gson returns for ContactPerson.
              listContactPersonAdapter = (TypeAdapter<List<ContactPerson>>) gson.getAdapter(TypeToken.getParameterized(List.class, ContactPerson.class));
              this.listContactPersonAdapter = listContactPersonAdapter;
            }
            contacts = listContactPersonAdapter.read(_in);
            break;
          }
          case "medicalInfo": {
            TypeAdapter<MedicalInfo> medicalInfoAdapter = this.medicalInfoAdapter;
            if (medicalInfoAdapter == null) {
              medicalInfoAdapter = gson.getAdapter(MedicalInfo.class);
              this.medicalInfoAdapter = medicalInfoAdapter;
            }
            medicalInfo = medicalInfoAdapter.read(_in);
            break;
          }
          case "temporaryInfo": {
            TypeAdapter<TemporaryInfo> temporaryInfoAdapter = this.temporaryInfoAdapter;
            if (temporaryInfoAdapter == null) {
              temporaryInfoAdapter = gson.getAdapter(TemporaryInfo.class);
              this.temporaryInfoAdapter = temporaryInfoAdapter;
            }
            temporaryInfo = temporaryInfoAdapter.read(_in);
            break;
          }
          case "intraOAuth": {
            TypeAdapter<OAuthResponse> oAuthResponseAdapter = this.oAuthResponseAdapter;
            if (oAuthResponseAdapter == null) {
              oAuthResponseAdapter = gson.getAdapter(OAuthResponse.class);
              this.oAuthResponseAdapter = oAuthResponseAdapter;
            }
            intraOAuth = oAuthResponseAdapter.read(_in);
            break;
          }
          default: {
            // An unknown key's value is skipped whole, including any nested objects or arrays, so
            // extra fields do not break parsing.
            _in.skipValue();
            break;
          }
        }
      }
      // endObject throws if the next token is not the closing brace, so it must come after the
      // loop has consumed every member.
      _in.endObject();
      // Values are passed in the constructor's order. This method adds no checks of its own, so an
      // empty object {} hands seventeen nulls to the constructor.
      return new AutoValue_User(
          isRegistered,
          name,
          phone,
          email,
          birthYear,
          weight,
          height,
          identificationNumber,
          permanentResidence,
          preferredLanguage,
          isEmailPublic,
          fcmToken,
          notificationAreas,
          contacts,
          medicalInfo,
          temporaryInfo,
          intraOAuth);
    }

    /**
     * Writes exactly one JSON value for the given User, mirroring what read accepts.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter _out, User _value) throws IOException {
      // A null User becomes a JSON null, matching how read turns a JSON null back into null.
      if (_value == null) {
        _out.nullValue();
        return;
      }
      // Keys are written in a fixed order that matches the constructor. A null property still gets
      // its name written, followed by nullValue. The JsonWriter then drops both unless the writer
      // has serializeNulls enabled.
      _out.beginObject();
      _out.name("isRegistered");
      // The null check comes before the adapter lookup, so no delegate is fetched for a property
      // that is null.
      if (_value.isRegistered() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(_out, _value.isRegistered());
      }
      _out.name("name");
      if (_value.name() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        // This is the same cached stringAdapter that read uses, so whichever method runs first
        // fills it for both.
        stringAdapter.write(_out, _value.name());
      }
      _out.name("phone");
      if (_value.phone() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(_out, _value.phone());
      }
      _out.name("email");
      if (_value.email() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(_out, _value.email());
      }
      _out.name("birthYear");
      if (_value.birthYear() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(_out, _value.birthYear());
      }
      _out.name("weight");
      if (_value.weight() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(_out, _value.weight());
      }
      _out.name("height");
      if (_value.height() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(_out, _value.height());
      }
      _out.name("identificationNumber");
      if (_value.identificationNumber() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(_out, _value.identificationNumber());
      }
      _out.name("permanentResidence");
      if (_value.permanentResidence() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(_out, _value.permanentResidence());
      }
      _out.name("preferredLanguage");
      if (_value.preferredLanguage() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<Language2> languageAdapter = this.languageAdapter;
        if (languageAdapter == null) {
          languageAdapter = gson.getAdapter(Language2.class);
          this.languageAdapter = languageAdapter;
        }
        languageAdapter.write(_out, _value.preferredLanguage());
      }
      _out.name("isEmailPublic");
      if (_value.isEmailPublic() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(_out, _value.isEmailPublic());
      }
      _out.name("fcmToken");
      if (_value.fcmToken() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(_out, _value.fcmToken());
      }
      _out.name("notificationAreas");
      if (_value.notificationAreas() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<Set<Integer>> setIntegerAdapter = this.setIntegerAdapter;
        if (setIntegerAdapter == null) {
          // Builds the same token as in read, so both directions share one cached set adapter.
          setIntegerAdapter = (TypeAdapter<Set<Integer>>) gson.getAdapter(TypeToken.getParameterized(Set.class, Integer.class));
          this.setIntegerAdapter = setIntegerAdapter;
        }
        // Gson writes the set as a JSON array in the set's iteration order.
        setIntegerAdapter.write(_out, _value.notificationAreas());
      }
      _out.name("contacts");
      if (_value.contacts() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<List<ContactPerson>> listContactPersonAdapter = this.listContactPersonAdapter;
        if (listContactPersonAdapter == null) {
          listContactPersonAdapter = (TypeAdapter<List<ContactPerson>>) gson.getAdapter(TypeToken.getParameterized(List.class, ContactPerson.class));
          this.listContactPersonAdapter = listContactPersonAdapter;
        }
        listContactPersonAdapter.write(_out, _value.contacts());
      }
      _out.name("medicalInfo");
      if (_value.medicalInfo() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<MedicalInfo> medicalInfoAdapter = this.medicalInfoAdapter;
        if (medicalInfoAdapter == null) {
          medicalInfoAdapter = gson.getAdapter(MedicalInfo.class);
          this.medicalInfoAdapter = medicalInfoAdapter;
        }
        medicalInfoAdapter.write(_out, _value.medicalInfo());
      }
      _out.name("temporaryInfo");
      if (_value.temporaryInfo() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<TemporaryInfo> temporaryInfoAdapter = this.temporaryInfoAdapter;
        if (temporaryInfoAdapter == null) {
          temporaryInfoAdapter = gson.getAdapter(TemporaryInfo.class);
          this.temporaryInfoAdapter = temporaryInfoAdapter;
        }
        temporaryInfoAdapter.write(_out, _value.temporaryInfo());
      }
      _out.name("intraOAuth");
      if (_value.intraOAuth() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<OAuthResponse> oAuthResponseAdapter = this.oAuthResponseAdapter;
        if (oAuthResponseAdapter == null) {
          oAuthResponseAdapter = gson.getAdapter(OAuthResponse.class);
          this.oAuthResponseAdapter = oAuthResponseAdapter;
        }
        oAuthResponseAdapter.write(_out, _value.intraOAuth());
      }
      // Closes the object opened above and leaves the writer ready for whatever the caller writes
      // next.
      _out.endObject();
    }
  }
}
