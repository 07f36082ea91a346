/*
 * Shows a weekly opening-hours table in a row of the POI detail view, with a value view and a
 * headline view for each weekday. bind first resets all seven values to the closed string and
 * every value and headline to black. It then writes each day's hours where the item gives
 * non-empty text. Finally it recolors today's value and headline with what
 * ThemeAttributes.resolveThemeAttribute returns for R.attr.colorPrimary. The reset comes first so
 * a reused row keeps no text or highlight from its previous item.
 * PoiDetailOpeningHoursItemViewHolderBinder_ViewBinding fills the views before bind.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.theme.ThemeAttributes;

import hu.mentok.eletmento.R;

import java.util.Calendar;
import java.util.TimeZone;

import app.poidetail.OpeningHoursItem;
import app.poidetail.PoiDetailBinder;
import app.poidetail.PoiDetailViewHolder;

public class PoiDetailOpeningHoursItemViewHolderBinder implements PoiDetailBinder<OpeningHoursItem> {

    @BindView(R.id.textview_itempoidetailopeninghours_title)
    TextView titleTextView;

    /**
     * Value views, Monday through Sunday; each is paired with a headline view of the same day,
     * declared below.
     */
    @BindView(R.id.textview_itempoidetailopeninghours_openingmo)
    TextView openingMoTextView;

    @BindView(R.id.textview_itempoidetailopeninghours_openingtu)
    TextView openingTuTextView;

    @BindView(R.id.textview_itempoidetailopeninghours_openingwe)
    TextView openingWeTextView;

    @BindView(R.id.textview_itempoidetailopeninghours_openingth)
    TextView openingThTextView;

    @BindView(R.id.textview_itempoidetailopeninghours_openingfr)
    TextView openingFrTextView;

    @BindView(R.id.textview_itempoidetailopeninghours_openingsa)
    TextView openingSaTextView;

    @BindView(R.id.textview_itempoidetailopeninghours_openingsu)
    TextView openingSuTextView;

    //HEADLINE

    @BindView(R.id.textview_itempoidetailopeninghours_openingmoheadline)
    TextView openingMoTextViewHeadline;

    /**
     * Headline views are recolored together with their value views, so today's headline and hours
     * share the highlight.
     */
    @BindView(R.id.textview_itempoidetailopeninghours_openingtuheadline)
    TextView openingTuTextViewHeadline;

    @BindView(R.id.textview_itempoidetailopeninghours_openingweheadline)
    TextView openingWeTextViewHeadline;

    @BindView(R.id.textview_itempoidetailopeninghours_openingthheadline)
    TextView openingThTextViewHeadline;

    @BindView(R.id.textview_itempoidetailopeninghours_openingfrheadline)
    TextView openingFrTextViewHeadline;

    @BindView(R.id.textview_itempoidetailopeninghours_openingsaheadline)
    TextView openingSaTextViewHeadline;

    @BindView(R.id.textview_itempoidetailopeninghours_openingsuheadline)
    TextView openingSuTextViewHeadline;

    @BindView(R.id.view_itempoidetailopeninghours_separator)
    View separatorView;

    @Override
    public void bind(PoiDetailViewHolder<OpeningHoursItem> viewHolder, OpeningHoursItem data, boolean hasNext) {
        // The title has no fallback, unlike the day values below.
        titleTextView.setText(data.getName());

        // Defaulting to the closed string means any day the item leaves null or empty reads as
        // closed. For example, a null Sunday value keeps this text after the checks below.
        openingMoTextView.setText(R.string.poidetail_openinghoursclosed);
        openingTuTextView.setText(R.string.poidetail_openinghoursclosed);
        openingWeTextView.setText(R.string.poidetail_openinghoursclosed);
        openingThTextView.setText(R.string.poidetail_openinghoursclosed);
        openingFrTextView.setText(R.string.poidetail_openinghoursclosed);
        openingSaTextView.setText(R.string.poidetail_openinghoursclosed);
        openingSuTextView.setText(R.string.poidetail_openinghoursclosed);

        // The color is whatever viewHolder.viewHelper returns for android.R.color.black. Setting
        // it on all fourteen views clears a highlight left by an earlier bind, which matters
        // because only one day is recolored later.
        openingMoTextView.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingTuTextView.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingWeTextView.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingThTextView.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingFrTextView.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingSaTextView.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingSuTextView.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));

        openingMoTextViewHeadline.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingTuTextViewHeadline.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingWeTextViewHeadline.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingThTextViewHeadline.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingFrTextViewHeadline.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingSaTextViewHeadline.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));
        openingSuTextViewHeadline.setTextColor(viewHolder.viewHelper.getColor(android.R.color.black));

        // Each day is checked for both null and empty, so an empty string falls back to the closed
        // text instead of blanking the view.
        if (data.getOpeningMonday() != null && !data.getOpeningMonday().isEmpty()) {
            openingMoTextView.setText(data.getOpeningMonday());
        }

        if (data.getOpeningTuesday() != null && !data.getOpeningTuesday().isEmpty()) {
            openingTuTextView.setText(data.getOpeningTuesday());
        }

        if (data.getOpeningWednesday() != null && !data.getOpeningWednesday().isEmpty()) {
            openingWeTextView.setText(data.getOpeningWednesday());
        }

        if (data.getOpeningThursday() != null && !data.getOpeningThursday().isEmpty()) {
            openingThTextView.setText(data.getOpeningThursday());
        }

        if (data.getOpeningFriday() != null && !data.getOpeningFriday().isEmpty()) {
            openingFrTextView.setText(data.getOpeningFriday());
        }

        if (data.getOpeningSaturday() != null && !data.getOpeningSaturday().isEmpty()) {
            openingSaTextView.setText(data.getOpeningSaturday());
        }

        if (data.getOpeningSunday() != null && !data.getOpeningSunday().isEmpty()) {
            openingSuTextView.setText(data.getOpeningSunday());
        }

        // Today is read from the current time in the device's default time zone, so near midnight
        // the highlighted day follows the device's local date.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int dayFlag = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7), and each of the
        // seven values has a case, so exactly one value and headline pair is recolored on every
        // bind. For example, on a Wednesday dayFlag is 4 and only the Wednesday views get the
        // primary color.
        switch (dayFlag) {
            case Calendar.MONDAY:
                // The highlight is resolved against viewHolder.context, so it follows the theme
                // that context carries.
                openingMoTextView.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                openingMoTextViewHeadline.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                break;
            case Calendar.TUESDAY:
                openingTuTextView.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                openingTuTextViewHeadline.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                break;
            case Calendar.WEDNESDAY:
                openingWeTextView.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                openingWeTextViewHeadline.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                break;
            case Calendar.THURSDAY:
                openingThTextView.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                openingThTextViewHeadline.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                break;
            case Calendar.FRIDAY:
                openingFrTextView.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                openingFrTextViewHeadline.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                break;
            case Calendar.SATURDAY:
                openingSaTextView.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                openingSaTextViewHeadline.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                break;
            case Calendar.SUNDAY:
                openingSuTextView.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                openingSuTextViewHeadline.setTextColor(ThemeAttributes.resolveThemeAttribute(viewHolder.context, R.attr.colorPrimary));
                break;
        }

        // Shown only when hasNext is true; INVISIBLE still keeps the separator's space on the last
        // row.
        separatorView.setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
    }

}
