/*
 * Identifies the incident being reported by pairing the settings' tracking id with its start time,
 * written as id and then startTime. init reads both values from the same settings object.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import com.jalmetix.zachranka.core.helpers.serialization.simplexml.LocalDateTimeConverter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import app.dataset.UserConfig;

import org.threeten.bp.LocalDateTime;

@Root
@Order(elements = {"id", "startTime"})
public class MessageBodyContentIncident
{
    // Stored as identifier but serialized under the element name id, which is the name @Order
    // uses.
    @Element(name = "id")
    private String identifier;

    // Both elements are required, so the tracking id and start time must be non-null for
    // serialization to succeed.
    @Element
    @Convert(LocalDateTimeConverter.class)
    private LocalDateTime startTime;

    public MessageBodyContentIncident()
    {
    }

    public static MessageBodyContentIncident init(final UserConfig config)
    {
        return new MessageBodyContentIncident()
                .withIdentifier(config.settings().getTrackingId())
                .withStartTime(config.settings().getStartTime());
    }

    public MessageBodyContentIncident withIdentifier(final String identifier)
    {
        this.identifier = identifier;
        return this;
    }

    public MessageBodyContentIncident withStartTime(final LocalDateTime startTime)
    {
        this.startTime = startTime;
        return this;
    }
}
