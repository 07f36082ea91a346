/*
 * Gson TypeAdapterFactory that wraps whichever adapter would otherwise handle a type. Any
 * deserialized object implementing PostProcessable gets postProcess called once reading is done,
 * and writing passes through unchanged.
 */
package com.jalmetix.zachranka.core.helpers.serialization.gson;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class PostProcessingEnabler implements TypeAdapterFactory {
   @Override
   public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {

      // getDelegateAdapter skips this factory, so the delegate is the next matching adapter rather
      // than this wrapper again.
      final TypeAdapter<T> delegate = gson.getDelegateAdapter(PostProcessingEnabler.this, type);

      return new TypeAdapter<T>() {
         @Override
         public T read(JsonReader in) throws IOException {
            T obj = delegate.read(in);
            // The hook runs after the delegate has filled the whole object; a null result fails
            // instanceof and is returned as is.
            if (obj instanceof PostProcessable) {
               ((PostProcessable) obj).postProcess();
            }
            return obj;
         }

         @Override
         public void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
         }
      };
   }

   public interface PostProcessable {
      void postProcess();
   }
}
