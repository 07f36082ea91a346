package app.alerts;

public class DefaultComponent {
}
