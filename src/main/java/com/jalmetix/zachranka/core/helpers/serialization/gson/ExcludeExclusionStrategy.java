/*
 * Makes Gson skip every field annotated with Exclude; no whole class is skipped, since
 * shouldSkipClass returns false.
 */
package com.jalmetix.zachranka.core.helpers.serialization.gson;

import annotation.Exclude;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class ExcludeExclusionStrategy implements ExclusionStrategy {
   @Override
   public boolean shouldSkipField(FieldAttributes f) {
      return (f.getAnnotation(Exclude.class) != null);
   }

   @Override
   public boolean shouldSkipClass(Class<?> clazz) {
      return false;
   }
}
