package app;

public abstract class AppComponentHolder extends android.app.Application {
}
