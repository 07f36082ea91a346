/*
 * Simple XML converter that passes LocalDateTime element text straight to DateParser and back,
 * with no DateUtils step.
 */
package com.jalmetix.zachranka.core.helpers.serialization.simplexml;

import app.timeutil.DateParser;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import org.threeten.bp.LocalDateTime;

public class LocalDateTimeConverter implements Converter<LocalDateTime> {
   @Override
   public LocalDateTime read(InputNode node) throws Exception {
      return DateParser.parse(node.getValue());
   }

   @Override
   public void write(OutputNode node, LocalDateTime data) throws Exception {
      node.setValue(DateParser.format(data));
   }
}
