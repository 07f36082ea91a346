/*
 * Builds the message header holding the phone number and send time, written as tel and then
 * sentTime. There are two entry points: one reads the user's phone and the settings end time from
 * a UserConfig, the other reads both from a UserLocationState. Both elements are required either
 * way.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import com.jalmetix.zachranka.core.helpers.serialization.simplexml.LocalDateTimeConverter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import app.dataset.UserConfig;
import app.dataset.UserLocationState;

import org.threeten.bp.LocalDateTime;

@Root
@Order(elements = {"tel", "sentTime"})
public class MessageBodyHeader
{
    @Element
    private String tel;

    @Element
    @Convert(LocalDateTimeConverter.class)
    private LocalDateTime sentTime;

    public MessageBodyHeader()
    {
    }

    // The send time comes from the settings end time, not from the clock at the moment of
    // building.
    public static MessageBodyHeader init(final UserConfig config)
    {
        return new MessageBodyHeader()
                .withTel(config.user().phone())
                .withSentTime(config.settings().getEndTime());
    }

    // Send time here is taken from the state's date rather than a settings send time.
    public static MessageBodyHeader init(final UserLocationState state)
    {
        return new MessageBodyHeader()
                .withTel(state.user().phone())
                .withSentTime(state.date());
    }

    public MessageBodyHeader withSentTime(final LocalDateTime sentTime)
    {
        this.sentTime = sentTime;
        return this;
    }

    public MessageBodyHeader withTel(final String tel)
    {
        this.tel = tel;
        return this;
    }
}
