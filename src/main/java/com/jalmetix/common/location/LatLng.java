package com.jalmetix.common.location;

public class LatLng {
}
