/*
 * Simple XML converter for java.util.Date that reads and writes element text through DateParser,
 * converting via LocalDateTime with DateUtils.
 */
package com.jalmetix.zachranka.core.helpers.serialization.simplexml;

import java.util.Date;

import app.timeutil.DateParser;
import app.timeutil.DateUtils;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class DateConverter implements Converter<Date> {
   @Override
   public Date read(InputNode node) throws Exception {
      // The node text must be in a form DateParser parses; parse errors propagate out of read.
      return DateUtils.toDate(DateParser.parse(node.getValue()));
   }

   @Override
   public void write(OutputNode node, Date data) throws Exception {
      node.setValue(DateParser.format(DateUtils.fromDate(data)));
   }
}
