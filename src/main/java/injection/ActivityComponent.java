package injection;

public interface ActivityComponent<T> {
}
