/*
 * Converts a caller record to and from a JSON object through Gson. The nested adapter's read walks
 * the object's members in any order and routes each value by key to an adapter for that member's
 * type. It then builds an AutoValue_NgSosIncidentCaller from the collected values. Its write emits
 * the same eleven keys in a fixed order. Both methods share the Gson instance and a set of lazily
 * filled adapter fields. Four JSON keys differ from the accessor names, so any key change must be
 * made in read and write together to keep output readable by read.
 */
package com.jalmetix.zachranka.core.data.model.request.ngsos;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Abstract layer whose constructor only forwards the eleven caller values; the JSON mapping lives
 * in the nested adapter.
 */
abstract class $AutoValue_NgSosIncidentCaller extends $$AutoValue_NgSosIncidentCaller {
  $AutoValue_NgSosIncidentCaller(
      List<String> phoneNumbers,
      String fullName,
      String gender,
      String email,
      String identificationNumber,
      List<String> languages,
      Integer age,
      NgSosIncidentCallerPermanentResidence permanentResidence,
      List<NgSosIncidentCallerContact> contacts,
      NgSosIncidentCallerMedicalInfo medicalInfo,
      NgSosIncidentCallerTemporaryInfo temporaryInfo) {
    // The arguments must stay in the superclass's parameter order, because several are Strings and
    // a swap would still compile while storing values in the wrong fields.
    super(
        phoneNumbers,
        fullName,
        gender,
        email,
        identificationNumber,
        languages,
        age,
        permanentResidence,
        contacts,
        medicalInfo,
        temporaryInfo);
  }

  /**
   * One instance can serve many read and write calls; its seven adapter fields start null and are
   * each filled on first need, so a type the data never contains is never looked up in Gson.
   */
  static final class GsonTypeAdapter extends TypeAdapter<NgSosIncidentCaller> {
    private final Gson gson;
    /**
     * Fields are volatile so an adapter stored by one thread is seen fully by another; the same
     * list adapter serves both phoneNumbers and languages.
     */
    private volatile TypeAdapter<List<String>> list__string_adapter;
    /**
     * Shared by the four plain string members, keyed fullname, gender, email and insuranceNumber.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<NgSosIncidentCallerPermanentResidence> ngSosIncidentCallerPermanentResidence_adapter;
    private volatile TypeAdapter<List<NgSosIncidentCallerContact>> list__ngSosIncidentCallerContact_adapter;
    private volatile TypeAdapter<NgSosIncidentCallerMedicalInfo> ngSosIncidentCallerMedicalInfo_adapter;
    private volatile TypeAdapter<NgSosIncidentCallerTemporaryInfo> ngSosIncidentCallerTemporaryInfo_adapter;

    /**
     * The Gson instance is only stored here and first used when a member of some type is met, so a
     * null argument fails only at that point.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "NgSosIncidentCaller" + ")";
    }

    @Override
    public NgSosIncidentCaller read(JsonReader in) throws IOException {
      // A top-level JSON null yields a null caller instead of an object, mirroring write, which
      // emits null for a null caller.
      JsonToken token = in.peek();
      if (token == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      // Throws if the next token is not the start of an object, for example when the input is an
      // array.
      in.beginObject();
      // Each local starts null, so a key absent from the JSON reaches the constructor as null.
      List<String> phoneNumbers = null;
      String fullName = null;
      String gender = null;
      String email = null;
      String identificationNumber = null;
      List<String> languages = null;
      Integer age = null;
      NgSosIncidentCallerPermanentResidence permanentResidence = null;
      List<NgSosIncidentCallerContact> contacts = null;
      NgSosIncidentCallerMedicalInfo medicalInfo = null;
      NgSosIncidentCallerTemporaryInfo temporaryInfo = null;
      // Members are handled as they arrive; if a key appears twice, the later value overwrites the
      // earlier one.
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit null value is consumed and skipped, leaving the local null without calling
        // the member adapter.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "phoneNumbers": {
            // The volatile field is read once into a local, so the null check and the use see the
            // same value. If two threads race here, both fetch an adapter for the same type from
            // Gson, and the later store simply wins.
            TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
            if (list__string_adapter == null) {
              // The cast is unchecked because getParameterized returns a wildcard token; the token
              // is built for List of String, so the cast matches.
              this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken
                  .getParameterized(List.class, String.class));
            }
            phoneNumbers = list__string_adapter.read(in);
            break;
          }
          // The key is spelled fullname with a lowercase n, unlike the accessor, and write uses
          // the same spelling.
          case "fullname": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            fullName = string_adapter.read(in);
            break;
          }
          case "gender": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            gender = string_adapter.read(in);
            break;
          }
          case "email": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            email = string_adapter.read(in);
            break;
          }
          // The JSON key insuranceNumber fills identificationNumber; renaming either side alone
          // would break the round trip.
          case "insuranceNumber": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
            }
            identificationNumber = string_adapter.read(in);
            break;
          }
          case "languages": {
            TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
            if (list__string_adapter == null) {
              this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken
                  .getParameterized(List.class, String.class));
            }
            languages = list__string_adapter.read(in);
            break;
          }
          // The Integer adapter throws on a value that is not a whole number fitting an int, for
          // example 42.5, rather than truncating it.
          case "age": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              this.integer_adapter = integer_adapter = this.gson.getAdapter(Integer.class);
            }
            age = integer_adapter.read(in);
            break;
          }
          case "permanentResidence": {
            TypeAdapter<NgSosIncidentCallerPermanentResidence> ngSosIncidentCallerPermanentResidence_adapter = this.ngSosIncidentCallerPermanentResidence_adapter;
            if (ngSosIncidentCallerPermanentResidence_adapter == null) {
              this.ngSosIncidentCallerPermanentResidence_adapter = ngSosIncidentCallerPermanentResidence_adapter = this.gson.getAdapter(NgSosIncidentCallerPermanentResidence.class);
            }
            permanentResidence = ngSosIncidentCallerPermanentResidence_adapter.read(in);
            break;
          }
          // Each element of the contacts array is read by the contact adapter Gson supplies for
          // NgSosIncidentCallerContact.
          case "contacts": {
            TypeAdapter<List<NgSosIncidentCallerContact>> list__ngSosIncidentCallerContact_adapter = this.list__ngSosIncidentCallerContact_adapter;
            if (list__ngSosIncidentCallerContact_adapter == null) {
              this.list__ngSosIncidentCallerContact_adapter = list__ngSosIncidentCallerContact_adapter = (TypeAdapter<List<NgSosIncidentCallerContact>>) this.gson.getAdapter(TypeToken
                  .getParameterized(List.class, NgSosIncidentCallerContact.class));
            }
            contacts = list__ngSosIncidentCallerContact_adapter.read(in);
            break;
          }
          // The JSON key medicData fills medicalInfo.
          case "medicData": {
            TypeAdapter<NgSosIncidentCallerMedicalInfo> ngSosIncidentCallerMedicalInfo_adapter = this.ngSosIncidentCallerMedicalInfo_adapter;
            if (ngSosIncidentCallerMedicalInfo_adapter == null) {
              this.ngSosIncidentCallerMedicalInfo_adapter = ngSosIncidentCallerMedicalInfo_adapter = this.gson.getAdapter(NgSosIncidentCallerMedicalInfo.class);
            }
            medicalInfo = ngSosIncidentCallerMedicalInfo_adapter.read(in);
            break;
          }
          // The JSON key temporaryInformation fills temporaryInfo.
          case "temporaryInformation": {
            TypeAdapter<NgSosIncidentCallerTemporaryInfo> ngSosIncidentCallerTemporaryInfo_adapter = this.ngSosIncidentCallerTemporaryInfo_adapter;
            if (ngSosIncidentCallerTemporaryInfo_adapter == null) {
              this.ngSosIncidentCallerTemporaryInfo_adapter = ngSosIncidentCallerTemporaryInfo_adapter = this.gson.getAdapter(NgSosIncidentCallerTemporaryInfo.class);
            }
            temporaryInfo = ngSosIncidentCallerTemporaryInfo_adapter.read(in);
            break;
          }
          // An unrecognised key has its whole value skipped, including nested objects or arrays,
          // so the reader stays aligned on the next member.
          default: {
            in.skipValue();
          }
        }
      }
      // Consumes the closing brace, so a caller reading an enclosing structure continues at the
      // right token.
      in.endObject();
      return new AutoValue_NgSosIncidentCaller(
          phoneNumbers,
          fullName,
          gender,
          email,
          identificationNumber,
          languages,
          age,
          permanentResidence,
          contacts,
          medicalInfo,
          temporaryInfo);
    }

    /**
     * Writes every key even when its value is null; whether a null member actually appears in the
     * output depends on the writer's null-serialization setting.
     */
    @Override
    public void write(JsonWriter out, NgSosIncidentCaller object) throws IOException {
      // A null caller becomes a JSON null, which read turns back into null.
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Keys always go out in this fixed order, whatever order the input had when it was read.
      out.name("phoneNumbers");
      if (object.phoneNumbers() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
        if (list__string_adapter == null) {
          this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken
              .getParameterized(List.class, String.class));
        }
        list__string_adapter.write(out, object.phoneNumbers());
      }
      out.name("fullname");
      if (object.fullName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.fullName());
      }
      out.name("gender");
      if (object.gender() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.gender());
      }
      out.name("email");
      if (object.email() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.email());
      }
      // Must stay insuranceNumber to match read; the value comes from identificationNumber.
      out.name("insuranceNumber");
      if (object.identificationNumber() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.identificationNumber());
      }
      out.name("languages");
      if (object.languages() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
        if (list__string_adapter == null) {
          this.list__string_adapter = list__string_adapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken
              .getParameterized(List.class, String.class));
        }
        list__string_adapter.write(out, object.languages());
      }
      out.name("age");
      if (object.age() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          this.integer_adapter = integer_adapter = this.gson.getAdapter(Integer.class);
        }
        integer_adapter.write(out, object.age());
      }
      out.name("permanentResidence");
      if (object.permanentResidence() == null) {
        out.nullValue();
      } else {
        TypeAdapter<NgSosIncidentCallerPermanentResidence> ngSosIncidentCallerPermanentResidence_adapter = this.ngSosIncidentCallerPermanentResidence_adapter;
        if (ngSosIncidentCallerPermanentResidence_adapter == null) {
          this.ngSosIncidentCallerPermanentResidence_adapter = ngSosIncidentCallerPermanentResidence_adapter = this.gson.getAdapter(NgSosIncidentCallerPermanentResidence.class);
        }
        ngSosIncidentCallerPermanentResidence_adapter.write(out, object.permanentResidence());
      }
      out.name("contacts");
      if (object.contacts() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<NgSosIncidentCallerContact>> list__ngSosIncidentCallerContact_adapter = this.list__ngSosIncidentCallerContact_adapter;
        if (list__ngSosIncidentCallerContact_adapter == null) {
          this.list__ngSosIncidentCallerContact_adapter = list__ngSosIncidentCallerContact_adapter = (TypeAdapter<List<NgSosIncidentCallerContact>>) this.gson.getAdapter(TypeToken
              .getParameterized(List.class, NgSosIncidentCallerContact.class));
        }
        list__ngSosIncidentCallerContact_adapter.write(out, object.contacts());
      }
      // Must stay medicData to match the key read expects.
      out.name("medicData");
      if (object.medicalInfo() == null) {
        out.nullValue();
      } else {
        TypeAdapter<NgSosIncidentCallerMedicalInfo> ngSosIncidentCallerMedicalInfo_adapter = this.ngSosIncidentCallerMedicalInfo_adapter;
        if (ngSosIncidentCallerMedicalInfo_adapter == null) {
          this.ngSosIncidentCallerMedicalInfo_adapter = ngSosIncidentCallerMedicalInfo_adapter = this.gson.getAdapter(NgSosIncidentCallerMedicalInfo.class);
        }
        ngSosIncidentCallerMedicalInfo_adapter.write(out, object.medicalInfo());
      }
      out.name("temporaryInformation");
      if (object.temporaryInfo() == null) {
        out.nullValue();
      } else {
        TypeAdapter<NgSosIncidentCallerTemporaryInfo> ngSosIncidentCallerTemporaryInfo_adapter = this.ngSosIncidentCallerTemporaryInfo_adapter;
        if (ngSosIncidentCallerTemporaryInfo_adapter == null) {
          this.ngSosIncidentCallerTemporaryInfo_adapter = ngSosIncidentCallerTemporaryInfo_adapter = this.gson.getAdapter(NgSosIncidentCallerTemporaryInfo.class);
        }
        ngSosIncidentCallerTemporaryInfo_adapter.write(out, object.temporaryInfo());
      }
      // Closes the object only after all eleven keys are written, so output always has the full
      // key set.
      out.endObject();
    }
  }
}
