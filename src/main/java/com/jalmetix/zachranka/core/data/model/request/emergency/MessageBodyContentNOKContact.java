/*
 * Converts one ContactPerson into a contact entry with phone, name and email, in that order. The
 * phone is copied unchanged into a required element. Name and email are sanitized, and each stays
 * null, so its optional element is omitted, when it is null or sanitizes to an empty string.
 */
package com.jalmetix.zachranka.core.data.model.request.emergency;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.text.TextSanitizer;

@Root
@Order(elements = {"tel", "name", "email"})
public class MessageBodyContentNOKContact
{
    @Element
    private String tel;

    @Element(required = false)
    private String name;

    @Element(required = false)
    private String email;

    public MessageBodyContentNOKContact()
    {
    }

    public static MessageBodyContentNOKContact init(final ContactPerson contactPerson)
    {
        return new MessageBodyContentNOKContact()
                .withTel(contactPerson.phone())
                .withName(contactPerson.name())
                .withEmail(contactPerson.email());
    }

    public MessageBodyContentNOKContact withEmail(final String email)
    {
        if (email != null && !TextSanitizer.sanitize(email).isEmpty())
        {
            this.email = TextSanitizer.sanitize(email);
        }
        return this;
    }

    public MessageBodyContentNOKContact withName(final String name)
    {
        if (name != null && !TextSanitizer.sanitize(name).isEmpty())
        {
            this.name = TextSanitizer.sanitize(name);
        }
        return this;
    }

    // tel is neither sanitized nor checked. Because the element is required, the contact's phone
    // must be non-null when the message is written.
    public MessageBodyContentNOKContact withTel(final String tel)
    {
        this.tel = tel;
        return this;
    }
}
