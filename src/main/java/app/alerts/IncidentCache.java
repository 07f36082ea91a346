package app.alerts;

public class IncidentCache {
}
