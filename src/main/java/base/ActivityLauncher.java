package base;

public class ActivityLauncher<I, O> {
}
