package app.alerts;

public class RootComponent {
}
