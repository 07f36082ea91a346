/*
 * Gson serializer and deserializer for ThreeTen LocalDateTime. They hand the string straight to
 * DateParser and back, with no DateUtils conversion, unlike the Date converter in this package.
 */
package com.jalmetix.zachranka.core.helpers.serialization.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.timeutil.DateParser;

import java.lang.reflect.Type;

import org.threeten.bp.LocalDateTime;

public class LocalDateTimeConverter implements JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
   @Override
   public LocalDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
      // An element that is not a JSON primitive makes getAsString throw before DateParser sees it.
      return DateParser.parse(json.getAsString());
   }

   @Override
   public JsonElement serialize(LocalDateTime src, Type typeOfSrc, JsonSerializationContext context) {
      return new JsonPrimitive(DateParser.format(src));
   }
}
