/*
 * Declares an abstract User base whose constructor forwards all eighteen user properties to its
 * superclass, plus a nested Gson TypeAdapter that turns a User into one flat JSON object and back.
 * Writing walks the properties in a fixed order and emits a key for each, with JSON null for
 * absent values; the JsonWriter drops such a key along with its null when its serializeNulls
 * setting is off. Reading gathers values by key into locals and builds one AutoValue_User after
 * the object closes. Both directions share per-type delegate adapters that are looked up once from
 * the Gson instance given to the constructor and then reused.
 */
package com.jalmetix.zachranka.core.compatibility.user.v7;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import app.model3.Language2;

/**
 * Holds no state of its own and adds only the nested adapter on top of its superclass.
 */
abstract class $AutoValue_User extends $$AutoValue_User {

  /**
   * Passes every argument through unchanged and in the same order. Neighbouring parameters share
   * types (name, phone and email are all String), so a swapped order would still compile but would
   * store values under the wrong property.
   */
  $AutoValue_User(
      Boolean isRegistered,
      String name,
      String phone,
      String email,
      Integer birthYear,
      String identificationNumber,
      String permanentResidence,
      Language2 preferredLanguage,
      Boolean isEmailPublic,
      String fcmToken,
      Set<Integer> notificationAreas,
      List<ContactPerson> contacts,
      TemporaryInfo temporaryInfo,
      OAuthResponse intraOAuth,
      MedicalInfo medicalInfo,
      OAuthResponse zdravelOAuth,
      String educationPhone,
      String educationActivationCode) {
    super(isRegistered, name, phone, email, birthYear, identificationNumber, permanentResidence,
        preferredLanguage, isEmailPublic, fcmToken, notificationAreas, contacts, temporaryInfo,
        intraOAuth, medicalInfo, zdravelOAuth, educationPhone, educationActivationCode);
  }

  /**
   * Maps each property name by hand rather than by reflection. Renaming or adding a property
   * therefore needs matching changes in write, in read's switch and locals, and in the constructor
   * call at the end of read.
   */
  static final class GsonTypeAdapter extends TypeAdapter<User> {
    /**
     * Source of every delegate adapter. Nested types such as ContactPerson, MedicalInfo and
     * OAuthResponse are handled by whatever this Gson instance resolves for them.
     */
    private final Gson gson;
    /**
     * Each delegate is fetched on first use and cached in one of these fields. volatile makes a
     * stored adapter visible to other threads. If two threads race on first use, each may fetch an
     * adapter and the last store wins, which only repeats a lookup.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Shared by all eight String properties, so one lookup serves name, phone, email and the rest.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Language2> languageAdapter;
    private volatile TypeAdapter<Set<Integer>> setIntegerAdapter;
    private volatile TypeAdapter<List<ContactPerson>> listContactPersonAdapter;
    private volatile TypeAdapter<TemporaryInfo> temporaryInfoAdapter;
    /**
     * Shared by intraOAuth and zdravelOAuth, which have the same type.
     */
    private volatile TypeAdapter<OAuthResponse> oAuthResponseAdapter;
    private volatile TypeAdapter<MedicalInfo> medicalInfoAdapter;

    /**
     * Only stores the Gson instance, so constructing the adapter performs no lookups; each
     * delegate is resolved when write or read first needs it.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Emits the keys in constructor order. For a User with only name set to "Ann", the output
     * holds "Ann" under name and null under the other 17 keys, unless the writer drops nulls.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, User object) throws IOException {
      // A null User becomes a bare JSON null rather than an empty object, and read turns that back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each property writes its name and then exactly one value, either null or the delegate's
      // output. A name with no value after it would leave the writer unable to continue the
      // object.
      jsonWriter.name("isRegistered");
      // The null check sits here rather than in the delegate, so a null property never triggers an
      // adapter lookup.
      if (object.isRegistered() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the volatile field into a local so the null check and the use see the same
        // reference. The same read, check and store steps repeat for every property below.
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.isRegistered());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("phone");
      if (object.phone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.phone());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.name("birthYear");
      if (object.birthYear() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.birthYear());
      }
      jsonWriter.name("identificationNumber");
      if (object.identificationNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.identificationNumber());
      }
      jsonWriter.name("permanentResidence");
      if (object.permanentResidence() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.permanentResidence());
      }
      jsonWriter.name("preferredLanguage");
      if (object.preferredLanguage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Language2> languageAdapter = this.languageAdapter;
        if (languageAdapter == null) {
          languageAdapter = gson.getAdapter(Language2.class);
          this.languageAdapter = languageAdapter;
        }
        languageAdapter.write(jsonWriter, object.preferredLanguage());
      }
      jsonWriter.name("isEmailPublic");
      if (object.isEmailPublic() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.isEmailPublic());
      }
      jsonWriter.name("fcmToken");
      if (object.fcmToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.fcmToken());
      }
      jsonWriter.name("notificationAreas");
      if (object.notificationAreas() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Set<Integer>> setIntegerAdapter = this.setIntegerAdapter;
        if (setIntegerAdapter == null) {
          // TypeToken.getParameterized returns a wildcard-typed token, which is why the unchecked
          // cast is suppressed on the method. The element type Integer is fixed here and must
          // change together with the property's type.
          setIntegerAdapter = (TypeAdapter<Set<Integer>>) gson.getAdapter(TypeToken.getParameterized(Set.class, Integer.class));
          this.setIntegerAdapter = setIntegerAdapter;
        }
        setIntegerAdapter.write(jsonWriter, object.notificationAreas());
      }
      jsonWriter.name("contacts");
      if (object.contacts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ContactPerson>> listContactPersonAdapter = this.listContactPersonAdapter;
        if (listContactPersonAdapter == null) {
          // Same cast for the list. Each ContactPerson element is written by the adapter Gson
          // resolves for ContactPerson.
          listContactPersonAdapter = (TypeAdapter<List<ContactPerson>>) gson.getAdapter(TypeToken.getParameterized(List.class, ContactPerson.class));
          this.listContactPersonAdapter = listContactPersonAdapter;
        }
        listContactPersonAdapter.write(jsonWriter, object.contacts());
      }
      jsonWriter.name("temporaryInfo");
      if (object.temporaryInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TemporaryInfo> temporaryInfoAdapter = this.temporaryInfoAdapter;
        if (temporaryInfoAdapter == null) {
          temporaryInfoAdapter = gson.getAdapter(TemporaryInfo.class);
          this.temporaryInfoAdapter = temporaryInfoAdapter;
        }
        temporaryInfoAdapter.write(jsonWriter, object.temporaryInfo());
      }
      jsonWriter.name("intraOAuth");
      if (object.intraOAuth() == null) {
        jsonWriter.nullValue();
      } else {
        // intraOAuth and zdravelOAuth go through the same cached adapter, so whichever of them is
        // non-null first fills the cache for both.
        TypeAdapter<OAuthResponse> oAuthResponseAdapter = this.oAuthResponseAdapter;
        if (oAuthResponseAdapter == null) {
          oAuthResponseAdapter = gson.getAdapter(OAuthResponse.class);
          this.oAuthResponseAdapter = oAuthResponseAdapter;
        }
        oAuthResponseAdapter.write(jsonWriter, object.intraOAuth());
      }
      jsonWriter.name("medicalInfo");
      if (object.medicalInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MedicalInfo> medicalInfoAdapter = this.medicalInfoAdapter;
        if (medicalInfoAdapter == null) {
          medicalInfoAdapter = gson.getAdapter(MedicalInfo.class);
          this.medicalInfoAdapter = medicalInfoAdapter;
        }
        medicalInfoAdapter.write(jsonWriter, object.medicalInfo());
      }
      jsonWriter.name("zdravelOAuth");
      if (object.zdravelOAuth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OAuthResponse> oAuthResponseAdapter = this.oAuthResponseAdapter;
        if (oAuthResponseAdapter == null) {
          oAuthResponseAdapter = gson.getAdapter(OAuthResponse.class);
          this.oAuthResponseAdapter = oAuthResponseAdapter;
        }
        oAuthResponseAdapter.write(jsonWriter, object.zdravelOAuth());
      }
      jsonWriter.name("educationPhone");
      if (object.educationPhone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.educationPhone());
      }
      jsonWriter.name("educationActivationCode");
      if (object.educationActivationCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.educationActivationCode());
      }
      // Closes the object opened above. If a delegate throws, the exception leaves the writer
      // partway through the object, and nothing here closes it.
      jsonWriter.endObject();
    }

    /**
     * Accepts keys in any order and tolerates missing ones. Every local starts as null, so a key
     * that is absent, or present with a JSON null, yields null. Example: {"phone":"123","extra":5}
     * gives phone "123", skips extra, and leaves the other 17 properties null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public User read(JsonReader jsonReader) throws IOException {
      // Consumes a top-level JSON null before returning so the reader moves past it, matching what
      // write emits for a null User.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean isRegistered = null;
      String name = null;
      String phone = null;
      String email = null;
      Integer birthYear = null;
      String identificationNumber = null;
      String permanentResidence = null;
      Language2 preferredLanguage = null;
      Boolean isEmailPublic = null;
      String fcmToken = null;
      Set<Integer> notificationAreas = null;
      List<ContactPerson> contacts = null;
      TemporaryInfo temporaryInfo = null;
      OAuthResponse intraOAuth = null;
      MedicalInfo medicalInfo = null;
      OAuthResponse zdravelOAuth = null;
      String educationPhone = null;
      String educationActivationCode = null;
      // Visits the object's members one at a time. A key that appears twice is read twice, and the
      // later value replaces the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed and skipped before the switch, so no delegate is ever asked to
        // read a null. This also covers unknown keys whose value is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive against the same names write emits, so output from
        // write reads back into the same property slots.
        switch (_name) {
          case "isRegistered": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            isRegistered = booleanAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "phone": {
            // The numbered locals differ only in name; all of them read and fill the single shared
            // stringAdapter field.
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            phone = stringAdapter1.read(jsonReader);
            break;
          }
          case "email": {
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              stringAdapter2 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter2;
            }
            email = stringAdapter2.read(jsonReader);
            break;
          }
          case "birthYear": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            birthYear = integerAdapter.read(jsonReader);
            break;
          }
          case "identificationNumber": {
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              stringAdapter3 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter3;
            }
            identificationNumber = stringAdapter3.read(jsonReader);
            break;
          }
          case "permanentResidence": {
            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
            if (stringAdapter4 == null) {
              stringAdapter4 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter4;
            }
            permanentResidence = stringAdapter4.read(jsonReader);
            break;
          }
          case "preferredLanguage": {
            TypeAdapter<Language2> languageAdapter = this.languageAdapter;
            if (languageAdapter == null) {
              languageAdapter = gson.getAdapter(Language2.class);
              this.languageAdapter = languageAdapter;
            }
            preferredLanguage = languageAdapter.read(jsonReader);
            break;
          }
          case "isEmailPublic": {
            TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
              booleanAdapter1 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter1;
            }
            isEmailPublic = booleanAdapter1.read(jsonReader);
            break;
          }
          case "fcmToken": {
            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
            if (stringAdapter5 == null) {
              stringAdapter5 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter5;
            }
            fcmToken = stringAdapter5.read(jsonReader);
            break;
          }
          case "notificationAreas": {
            TypeAdapter<Set<Integer>> setIntegerAdapter = this.setIntegerAdapter;
            if (setIntegerAdapter == null) {
              // The returned set is whatever collection Gson builds for Set<Integer>, not
              // necessarily the implementation held by the User that was written.
              setIntegerAdapter = (TypeAdapter<Set<Integer>>) gson.getAdapter(TypeToken.getParameterized(Set.class, Integer.class));
              this.setIntegerAdapter = setIntegerAdapter;
            }
            notificationAreas = setIntegerAdapter.read(jsonReader);
            break;
          }
          case "contacts": {
            TypeAdapter<List<ContactPerson>> listContactPersonAdapter = this.listContactPersonAdapter;
            if (listContactPersonAdapter == null) {
              listContactPersonAdapter = (TypeAdapter<List<ContactPerson>>) gson.getAdapter(TypeToken.getParameterized(List.class, ContactPerson.class));
              this.listContactPersonAdapter = listContactPersonAdapter;
            }
            contacts = listContactPersonAdapter.read(jsonReader);
            break;
          }
          case "temporaryInfo": {
            TypeAdapter<TemporaryInfo> temporaryInfoAdapter = this.temporaryInfoAdapter;
            if (temporaryInfoAdapter == null) {
              temporaryInfoAdapter = gson.getAdapter(TemporaryInfo.class);
              this.temporaryInfoAdapter = temporaryInfoAdapter;
            }
            temporaryInfo = temporaryInfoAdapter.read(jsonReader);
            break;
          }
          case "intraOAuth": {
            TypeAdapter<OAuthResponse> oAuthResponseAdapter = this.oAuthResponseAdapter;
            if (oAuthResponseAdapter == null) {
              oAuthResponseAdapter = gson.getAdapter(OAuthResponse.class);
              this.oAuthResponseAdapter = oAuthResponseAdapter;
            }
            intraOAuth = oAuthResponseAdapter.read(jsonReader);
            break;
          }
          case "medicalInfo": {
            TypeAdapter<MedicalInfo> medicalInfoAdapter = this.medicalInfoAdapter;
            if (medicalInfoAdapter == null) {
              medicalInfoAdapter = gson.getAdapter(MedicalInfo.class);
              this.medicalInfoAdapter = medicalInfoAdapter;
            }
            medicalInfo = medicalInfoAdapter.read(jsonReader);
            break;
          }
          case "zdravelOAuth": {
            TypeAdapter<OAuthResponse> oAuthResponseAdapter = this.oAuthResponseAdapter;
            if (oAuthResponseAdapter == null) {
              oAuthResponseAdapter = gson.getAdapter(OAuthResponse.class);
              this.oAuthResponseAdapter = oAuthResponseAdapter;
            }
            zdravelOAuth = oAuthResponseAdapter.read(jsonReader);
            break;
          }
          case "educationPhone": {
            TypeAdapter<String> stringAdapter6 = this.stringAdapter;
            if (stringAdapter6 == null) {
              stringAdapter6 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter6;
            }
            educationPhone = stringAdapter6.read(jsonReader);
            break;
          }
          case "educationActivationCode": {
            TypeAdapter<String> stringAdapter7 = this.stringAdapter;
            if (stringAdapter7 == null) {
              stringAdapter7 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter7;
            }
            educationActivationCode = stringAdapter7.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects and arrays, so extra members
          // do not stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject fails unless the loop consumed every member, which is why each branch above must
      // read exactly one value.
      jsonReader.endObject();
      // Called only after the whole object has been read. This method does not check for required
      // properties and passes any combination of nulls to the constructor.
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
          medicalInfo,
          zdravelOAuth,
          educationPhone,
          educationActivationCode);
    }

    /**
     * Identifies the adapter in logs and debugger output as TypeAdapter(User), without including
     * any user data.
     */
    @Override
    public String toString() {
      return new StringBuilder("TypeAdapter(").append("User").append(")").toString();
    }
  }
}
