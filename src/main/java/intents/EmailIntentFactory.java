package intents;

import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;

/**
 * Builds the implicit intents the app hands to other apps: phone, SMS, e-mail, browser, maps and
 * sharing. Callers start them and handle ActivityNotFoundException themselves.
 */
public class EmailIntentFactory {

    @Inject
    public EmailIntentFactory() {
    }

    /**
     * Calls the number directly; needs the CALL_PHONE permission.
     */
    public Intent createCallIntent(String phoneNumber) {
        // Without the CALL_PHONE permission, starting this intent throws SecurityException.
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
    }

    /**
     * Opens the dialer with the number filled in, without calling.
     */
    public Intent createDialIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    }

    /**
     * Opens the SMS app with the recipients (separated by ';') and the text filled in. With
     * exitOnSent the SMS app returns to the caller once the message is sent.
     */
    public Intent createIntent(String recipients, String body, boolean exitOnSent) {
        // Several recipients share one smsto: URI, e.g. smsto:111;222.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + recipients));
        intent.putExtra("sms_body", body);
        intent.putExtra("exit_on_sent", exitOnSent);
        return intent;
    }

    /**
     * Opens an e-mail app; text and subject may be null.
     */
    public Intent createEmailIntent(String text, String subject, String[] recipients) {
        // SENDTO with a bare mailto: limits the choice to e-mail apps; the recipients go in
        // EXTRA_EMAIL, not in the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent;
    }

    /**
     * Opens the url in a browser.
     */
    public Intent createUrlIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Opens a maps app at the position, labelled with the address.
     */
    public Intent createMapIntent(double latitude, double longitude, String address) {
        // A null address gives an empty label, e.g. geo:1.5,2.5?q=1.5,2.5().
        String label = address != null ? address : "";
        // The label is encoded so that commas or parentheses in the address cannot break the
        // query.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
                + "?q=" + latitude + "," + longitude + "(" + Uri.encode(label) + ")"));
    }

    public Intent createShareIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The text/plain type lets any app that accepts text receive it.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
