package deaf;

import hu.mentok.eletmento.R;

/**
 * The situations a caller who cannot talk can tick on the alarm screen; the first nine are the
 * general ones, the last four the mountain rescue ones. The value is the id of the option's tile,
 * which the tile reports as its option.
 */
public enum DeafOption {
    /**
     * The declaration order sets option01 to option13 and the order EnumSet iterates in. Gson
     * stores the names, so a renamed constant drops out of stored values when they are read back,
     * because unknown names are skipped.
     */
    INJURY(R.id.layout_alarmdeaf_optioninjury,
            R.string.alarmdeaf_optioninjury, R.drawable.alarmdeaf_optioninjury),
    HEAVY_BLEEDING(R.id.layout_alarmdeaf_optionheavybleeding,
            R.string.alarmdeaf_optionheavybleeding, R.drawable.alarmdeaf_optionheavybleeding),
    STUFFINESS(R.id.layout_alarmdeaf_optionstuffiness,
            R.string.alarmdeaf_optionstuffiness, R.drawable.alarmdeaf_optionstuffiness),
    TRAFFIC_ACCIDENT(R.id.layout_alarmdeaf_optiontrafficaccident,
            R.string.alarmdeaf_optiontrafficaccident, R.drawable.alarmdeaf_optiontrafficaccident),
    HELPING_SOMEONE(R.id.layout_alarmdeaf_optionhelpingsomeone,
            R.string.alarmdeaf_optionhelpingsomeone, R.drawable.alarmdeaf_optionhelpingsomeone),
    CHEST_PAIN(R.id.layout_alarmdeaf_optionchestpain,
            R.string.alarmdeaf_optionchestpain, R.drawable.alarmdeaf_optionchestpain),
    ALLERGIC_REACTION(R.id.layout_alarmdeaf_optionallergicreaction,
            R.string.alarmdeaf_optionallergicreaction, R.drawable.alarmdeaf_optionallergicreaction),
    STOMACH_ACHE(R.id.layout_alarmdeaf_optionstomachache,
            R.string.alarmdeaf_optionstomachache, R.drawable.alarmdeaf_optionstomachache),
    UNCONSCIOUSNESS(R.id.layout_alarmdeaf_optionunconsciousness,
            R.string.alarmdeaf_optionunconsciousness, R.drawable.alarmdeaf_optionunconsciousness),
    AVALANCHE(R.id.layout_alarmdeaf_optionavalanche,
            R.string.alarmdeaf_optionavalanche, R.drawable.alarmdeaf_optionavalanche),
    LOST(R.id.layout_alarmdeaf_optionlost,
            R.string.alarmdeaf_optionlost, R.drawable.alarmdeaf_optionlost),
    DEADLOCK(R.id.layout_alarmdeaf_optiondeadlock,
            R.string.alarmdeaf_optiondeadlock, R.drawable.alarmdeaf_optiondeadlock),
    MOUNTAIN_INJURY(R.id.layout_alarmdeaf_optionmountaininjury,
            R.string.alarmdeaf_optionmountaininjury, R.drawable.alarmdeaf_optionmountaininjury);

    /**
     * The tile's view id, which fromValue matches against.
     */
    private final int value;
    /**
     * String resource of the option's label.
     */
    private final int title;
    /**
     * Drawable resource of the option's icon.
     */
    private final int icon;

    DeafOption(int value, int title, int icon) {
        this.value = value;
        this.title = title;
        this.icon = icon;
    }

    /**
     * The option of the given tile, or null for an unknown value.
     */
    public static DeafOption fromValue(int value) {
        // A linear search over the constants; if two shared an id, the first declared would win.
        for (DeafOption option : values()) {
            if (option.value == value) {
                return option;
            }
        }
        return null;
    }

    /**
     * Boxed for callers, but never null.
     */
    public Integer getTitle() {
        return title;
    }

    public Integer getIcon() {
        return icon;
    }
}
