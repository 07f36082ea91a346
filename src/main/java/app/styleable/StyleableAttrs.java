package app.styleable;

import hu.mentok.eletmento.R;

/**
 * The attribute sets of the app's custom views, for obtainStyledAttributes. The views read the
 * values by index, which follows the order of the attributes in R.styleable (res/values/corea.xml).
 */
public final class StyleableAttrs {

    /**
     * Never instantiated. The index lists below must follow R.styleable: if the attributes of a
     * declare-styleable change, views reading by index get other values until the lists and the
     * readers are updated. textFontAttrs and buttonFontAttrs are the same CustomFontText array, so
     * both read customFont at index 0.
     */
    private StyleableAttrs() {
    }

    /** 0 customFont */
    public static final int[] textFontAttrs = R.styleable.CustomFontText;

    /** 0 customFont */
    public static final int[] buttonFontAttrs = R.styleable.CustomFontText;

    /** 0 editInputType, 1 clearButtonMode, 2 labelText, 3 startIconRes */
    public static final int[] editTextLayoutAttrs = R.styleable.EditTextLayout;

    /** 0 tintColor, 1 visuallyDisabled */
    public static final int[] AutoImageView = R.styleable.AutoImageView;

    /** 0 backgroundRes, 1 tintColor, 2 visuallyDisabled */
    public static final int[] AutoBackgroundButton = R.styleable.AutoBackgroundButton;

    /**
     * 0 tileIcon, 1 tileIconWeight, 2 tileMaxTextSize, 3 tileMinTextSize, 4 tileForceSquare,
     * 5 tileTitleColor, 6 tileTextSize, 7 tileTitle, 8 tileFont
     */
    public static final int[] gridTileLayoutAttrs = R.styleable.GridTileLayout;

    /** 0 badgeTitleSize, 1 badgeTitle, 2 badgeTitleFont */
    public static final int[] BadgeView = R.styleable.BadgeView;

    /** 0 unselectedBackground, 1 option */
    public static final int[] optionControlAttrs = R.styleable.OptionControlLayout;

    /** 0 layoutTitle */
    public static final int[] CheckboxLayout = R.styleable.CheckboxLayout;

    /** 0 layoutTitle */
    public static final int[] radioButtonAttrs = R.styleable.RadioButtonLayout;

    /**
     * 0 checkboxAnimationDuration, 1 checkboxFillColor, 2 checkboxStrokeColor, 3 checkboxPadding,
     * 4 checkboxCheckColor, 5 checkboxStrokeWidth
     */
    public static final int[] AnimatedCheckbox = R.styleable.AnimatedCheckbox;

    /** 0 ringColor */
    public static final int[] alarmActivationControlView = R.styleable.AlarmActivationControlView;

    /** 0 dotColor, 1 showsDots */
    public static final int[] alarmControlView = R.styleable.AlarmControlView;
}
