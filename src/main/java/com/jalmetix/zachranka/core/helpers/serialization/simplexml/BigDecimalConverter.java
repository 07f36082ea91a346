/*
 * Simple XML converter that stores BigDecimal values as element text.
 */
package com.jalmetix.zachranka.core.helpers.serialization.simplexml;

import java.math.BigDecimal;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class BigDecimalConverter implements Converter<BigDecimal> {
   @Override
   public BigDecimal read(InputNode node) throws Exception {
      String value = node.getValue();
      // Non-numeric text throws, for example NumberFormatException for "abc".
      return new BigDecimal(value);
   }

   @Override
   public void write(OutputNode node, BigDecimal value) {
      // toPlainString avoids exponent notation, so 1E+3 is written as 1000.
      node.setValue(value.toPlainString());
   }
}
