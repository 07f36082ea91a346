/*
 * Wraps the user's permanent residence as a sanitized addressText element. MessageBodyContent
 * creates it only when that text is non-null and sanitizes to something non-empty.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import app.dataset.UserConfig;

import app.text.TextSanitizer;

@Root(strict = false)
public class MessageBodyContentExtraDataPermanentResidence
{
    @Element
    private String addressText;

    public MessageBodyContentExtraDataPermanentResidence()
    {
    }

    public static MessageBodyContentExtraDataPermanentResidence init(final UserConfig config)
    {
        return new MessageBodyContentExtraDataPermanentResidence()
                .withAddressText(config.user().permanentResidence());
    }

    /**
     * Sanitizes whatever it receives. addressText is required, so the sanitized result must be
     * non-null at serialization.
     */
    public MessageBodyContentExtraDataPermanentResidence withAddressText(final String addressText)
    {
        this.addressText = TextSanitizer.sanitize(addressText);
        return this;
    }
}
