/*
 * An empty final class in the analytics package, with no members.
 */
package com.jalmetix.zachranka.core.helpers.analytics;

public final class AnalyticsModule
{


}
