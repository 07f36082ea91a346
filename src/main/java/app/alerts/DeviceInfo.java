package app.alerts;

public class DeviceInfo {
}
