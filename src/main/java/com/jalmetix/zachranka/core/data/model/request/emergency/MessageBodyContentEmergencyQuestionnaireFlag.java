/*
 * One questionnaire answer. The id is written as an attribute and the boolean as the element's
 * text through BooleanConverter, for example id eq01 with its option value as the text.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import com.jalmetix.zachranka.core.helpers.serialization.simplexml.BooleanConverter;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;
import org.simpleframework.xml.convert.Convert;

@Root
public class MessageBodyContentEmergencyQuestionnaireFlag
{
    @Attribute
    private final String id;

    @Text
    @Convert(BooleanConverter.class)
    private final Boolean value;

    public MessageBodyContentEmergencyQuestionnaireFlag(final String id, final Boolean value)
    {
        this.id = id;
        this.value = value;
    }
}
