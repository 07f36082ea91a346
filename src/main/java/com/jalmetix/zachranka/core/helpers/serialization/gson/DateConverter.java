/*
 * Lets Gson read and write java.util.Date as a string in the format DateParser handles, converting
 * through LocalDateTime with DateUtils in both directions.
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
import app.timeutil.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

public class DateConverter implements JsonSerializer<Date>, JsonDeserializer<Date> {
   @Override
   public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
      // getAsString needs a primitive element, so an object or array throws; DateParser decides
      // which strings parse.
      return DateUtils.toDate(DateParser.parse(json.getAsString()));
   }

   @Override
   public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
      return new JsonPrimitive(DateParser.format(DateUtils.fromDate(src)));
   }
}
