package preferences;

public class AppPreferences {
}
