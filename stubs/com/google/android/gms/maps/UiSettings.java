// Stand-in for the maps renderer's UI settings: the stand-in map draws no toolbar or controls.
package com.google.android.gms.maps;

public final class UiSettings {
    public final void setMapToolbarEnabled(boolean enabled) {
    }
}
