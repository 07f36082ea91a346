package app.alerts;

public class NotificationRepository {
}
