package app.alerts;

public class AppData {
}
