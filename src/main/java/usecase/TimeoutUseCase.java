/*
 * Builds the send anew on each subscription: a receiver under an action unique to the call counts
 * sent reports for the message's parts, each part carries its own PendingIntent for that action,
 * and a timeout ends the wait.
 */
package usecase;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.rxjava3.core.Completable;

/**
 * Work that sends a text message (SMS) and completes once the phone reports it as sent. It fails
 * when sending fails or no report comes within the given time.
 */
public abstract class TimeoutUseCase extends CompletableUseCase {

    /**
     * Sends text to number (split into several parts when it is long) and completes when every
     * part was sent; fails with a TimeoutException after timeoutMillis without that report.
     */
    protected Completable createWithTimeout(Context context, String number, String text, long timeoutMillis) {
        Completable send = Completable.create(emitter -> {
            final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // A fresh action keeps reports of another send away and keeps this call's
            // PendingIntents apart from earlier ones with equal request codes.
            final String action = appContext.getPackageName() + ".SMS_SENT." + UUID.randomUUID();
            // From API 31 the system service supplies the manager; before that, or if it returns
            // null, the default one is used.
            SmsManager smsManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? appContext.getSystemService(SmsManager.class)
                    : null;
            if (smsManager == null) {
                smsManager = SmsManager.getDefault();
            }
            final ArrayList<String> parts = smsManager.divideMessage(text);
            // Reports still awaited; an array so the inner receiver can change a captured local.
            final int[] remaining = {parts.size()};

            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // One failed part fails the send; tryOnError drops the error once the stream
                    // has ended, as after the timeout.
                    if (getResultCode() != Activity.RESULT_OK) {
                        emitter.tryOnError(new IOException("Text message not sent, result " + getResultCode()));
                    } else if (--remaining[0] <= 0) {
                        emitter.onComplete();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(action);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(receiver, filter);
            }
            emitter.setCancellable(() -> appContext.unregisterReceiver(receiver));

            ArrayList<PendingIntent> sentIntents = new ArrayList<>();
            for (int i = 0; i < parts.size(); i++) {
                Intent sent = new Intent(action).setPackage(appContext.getPackageName());
                // Request code i gives each part its own PendingIntent, as the intents are
                // otherwise equal.
                sentIntents.add(PendingIntent.getBroadcast(appContext, i, sent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
            }
            if (parts.size() > 1) {
                smsManager.sendMultipartTextMessage(number, null, parts, sentIntents, null);
            } else {
                smsManager.sendTextMessage(number, null, text, sentIntents.isEmpty() ? null : sentIntents.get(0), null);
            }
        });
        // On expiry the send is disposed, which unregisters the receiver, and the TimeoutException
        // is signalled instead.
        return send.timeout(timeoutMillis, TimeUnit.MILLISECONDS, Completable.error(
                new TimeoutException("No report that the text message was sent within " + timeoutMillis + " ms")));
    }
}
