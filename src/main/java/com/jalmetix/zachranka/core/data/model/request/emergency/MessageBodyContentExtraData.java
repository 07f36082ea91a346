/*
 * Builds the optional extraData block. It carries the device's mobile services string and, for two
 * app regions only, an outOfRegion flag; @Order writes outOfRegion first.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import com.jalmetix.zachranka.core.helpers.serialization.simplexml.BooleanConverter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import app.dataset.UserConfig;

import app.model3.AppRegion;

@Root(strict = false)
@Order(elements = {"outOfRegion", "mobileServices"})
public class MessageBodyContentExtraData
{
    @Element(required = false)
    @Convert(BooleanConverter.class)
    private Boolean outOfRegion;

    @Element(required = false)
    private String mobileServices;

    public MessageBodyContentExtraData()
    {
    }

    // outOfRegion is computed only when the route's app region is LOWER_AUSTRIA or
    // SLOVAKIA_MOUNTAIN_RESCUE, using isAreaDifferentFromDefault on the settings filter. For any
    // other region it stays null and, being optional, is not written.
    public static MessageBodyContentExtraData init(final UserConfig config)
    {
        final MessageBodyContentExtraData extraData = new MessageBodyContentExtraData()
                .withMobileServices(config.device().getMobileServices());

        return config.settings().buildRoute().appRegion() == AppRegion.LOWER_AUSTRIA
                || config.settings().buildRoute().appRegion() == AppRegion.SLOVAKIA_MOUNTAIN_RESCUE
                ? extraData.withOutOfRegion(config.settings().buildRoute().isAreaDifferentFromDefault(config.settings().getFilter()))
                : extraData;

    }

    public MessageBodyContentExtraData withMobileServices(final String mobileServices)
    {
        this.mobileServices = mobileServices;
        return this;
    }

    public MessageBodyContentExtraData withOutOfRegion(final Boolean outOfRegion)
    {
        this.outOfRegion = outOfRegion;
        return this;
    }
}
