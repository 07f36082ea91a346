/*
 * Static setters that fill the context and record builder fields of TimeoutRegistrationTask; its
 * factory calls them right after construction.
 */
package app.registration;

import android.content.Context;

import app.report.CompactRecordBuilder;

import dagger.MembersInjector;

public final class TimeoutRegistrationTaskMembersInjector {

    public static void injectContext(TimeoutRegistrationTask instance, Context context) {
        instance.context = context;
    }

    public static void injectRepository(TimeoutRegistrationTask instance, CompactRecordBuilder compactRecordBuilder) {
        instance.repository = compactRecordBuilder;
    }
}
