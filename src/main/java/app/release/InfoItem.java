/*
 * Three info entries, each mapped by getIcon to a drawable resource; the default branch returns a
 * generic icon for any constant without a case of its own.
 */
package app.release;

import hu.mentok.eletmento.R;

public enum InfoItem {
    TOUR(1),
    IMPORTANT_INFO(2),
    SHARE_APP(3);

    private final int number;

    InfoItem(int order) {
        number = order;
    }

    public Integer getIcon() {
        switch (this) {
            case SHARE_APP:
                return R.drawable.info_shareapp;
            case TOUR:
                return R.drawable.info_tour;
            case IMPORTANT_INFO:
                return R.drawable.info_importantinfo;
            default:
                return R.drawable.info_webpage;
        }
    }
}
