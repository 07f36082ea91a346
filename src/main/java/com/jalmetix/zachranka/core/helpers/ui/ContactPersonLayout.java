/*
 * Layout that shows a contact person's name, phone and email in inflated child views and reports
 * itself to accessibility services as a button. Views are bound when inflation finishes or on
 * attach, which also installs the accessibility delegate and fills the views; they are unbound on
 * detach. setContactPerson stores the contact and refills the views, so it needs them bound.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalmetix.zachranka.core.data.model.user.ContactPerson;

import hu.mentok.eletmento.R;

import errors.ErrorReporter;

/**
 * Layout for contact person information
 */
public class ContactPersonLayout extends LinearLayout {

    @BindView(R.id.textview_layoutcontactperson_title) AppCompatTextView titleTextView;
    @BindView(R.id.textview_layoutcontactperson_phone) AppCompatTextView phoneTextView;
    @BindView(R.id.textview_layoutcontactperson_email) AppCompatTextView emailTextView;
    @BindView(R.id.layout_layoutcontactperson_email) LinearLayout emailLayout;

    private ContactPerson contactPerson;

    private Unbinder unbinder;

    public ContactPersonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.layout_contactperson, this);
    }

    public void bind() {
        // Prevents binding twice when both onFinishInflate and onAttachedToWindow call this.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
            setupAccessibility();
            updateViews();
        }
    }

    public void setupAccessibility() {
        // Overriding the class name in both the event and the node info makes screen readers
        // announce the whole layout as a button.
        setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName(Button.class.getName());
            }
            @Override
            public void onInitializeAccessibilityNodeInfo(View host,
                                                          AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
    }

    public void updateViews() {
        // With no contact only the email row is hidden; the title and phone keep whatever text
        // they already had.
        if (contactPerson != null) {
            // set up title
            titleTextView.setText(contactPerson.name());

            // set up phone
            phoneTextView.setText(contactPerson.phone());

            // set up email
            emailTextView.setText(contactPerson.email());
            // A null or empty email hides the whole email row instead of showing a blank one.
            if (contactPerson.email() == null || contactPerson.email().isEmpty()) {
                emailLayout.setVisibility(GONE);
            } else {
                emailLayout.setVisibility(VISIBLE);
            }

        } else {
            emailLayout.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bind();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            // unbind throws if the bindings were already cleared; the error is reported instead of
            // propagating.
            try {
                unbinder.unbind();
                unbinder = null;
            } catch (Exception e) {
                ErrorReporter.report(getContext(), e);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bind();
    }


    public void setContactPerson(ContactPerson contactPerson) {
        this.contactPerson = contactPerson;
        updateViews();
    }
}
