/*
 * Gson TypeAdapter for LocalDateTime with a pattern chosen by the caller. Reading parses the
 * string with that pattern, as a date at midnight when isDateOnly is set, then shifts it with
 * DateUtils.toSystemZone. Writing formats the value with the same pattern and applies no shift.
 * JSON null maps to Java null in both directions.
 */
package com.jalmetix.zachranka.core.helpers.serialization.gson;

import java.io.IOException;

import com.google.gson.TypeAdapter;

import app.timeutil.DateParser;
import app.timeutil.DateUtils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import org.threeten.bp.format.DateTimeFormatter;

public class LocalDateTimeTypeAdapter extends TypeAdapter<LocalDateTime> {
   private final DateTimeFormatter formatter;
   private final boolean isDateOnly;

   public LocalDateTimeTypeAdapter(String format) {
      this(format, false);
   }

   public LocalDateTimeTypeAdapter(String format, boolean isDateOnly) {
      // An invalid pattern throws IllegalArgumentException here at construction instead of at
      // first use.
      this.formatter = DateTimeFormatter.ofPattern(format, DateParser.ISO_LOCALE);
      this.isDateOnly = isDateOnly;
   }

   @Override
   public LocalDateTime read(JsonReader reader) throws IOException {
      // The null token must be consumed with nextNull, or the reader would stay on it and the next
      // read would fail.
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      }

      String value = reader.nextString();

      if (isDateOnly) {
         // A date-only string is parsed as a LocalDate and set to the start of day before the
         // shift; text that does not match the pattern throws DateTimeParseException out of read.
         return DateUtils.toSystemZone(LocalDate.parse(value, formatter).atStartOfDay());
      } else {
         return DateUtils.toSystemZone(LocalDateTime.parse(value, formatter));
      }
   }

   @Override
   public void write(JsonWriter out, LocalDateTime value) throws IOException {
      if (value == null) {
         out.nullValue();
      } else {
         out.value(formatter.format(value));
      }
   }
}
