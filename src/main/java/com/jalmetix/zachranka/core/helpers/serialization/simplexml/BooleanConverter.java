package com.jalmetix.zachranka.core.helpers.serialization.simplexml;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Writes a flag as "1" or "0", the form the emergency message uses; null is written as "0". Reads
 * "1" and "true" as true, anything else as false.
 */
public class BooleanConverter implements Converter<Boolean> {
   @Override
   public Boolean read(InputNode node) throws Exception {
      String value = node.getValue();
      // A null node value reads as false. "1" must match exactly, while "true" matches in any
      // case.
      return "1".equals(value) || "true".equalsIgnoreCase(value);
   }

   @Override
   public void write(OutputNode node, Boolean data) throws Exception {
      // Null is written as "0", so reading it back gives false, not null.
      node.setValue(Boolean.TRUE.equals(data) ? "1" : "0");
   }
}
