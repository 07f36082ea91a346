// Stand-in for the maps renderer's fragment (it cannot run here): its view is the stand-in map, handed to the ready callbacks once the fragment has resumed.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        return map.getView();
    }

    @Override
    public void onResume() {
        super.onResume();
        handOver();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callbacks.add(callback);
        if (isResumed()) {
            handOver();
        }
    }

    private void handOver() {
        for (OnMapReadyCallback callback : callbacks) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
        callbacks.clear();
    }
}
