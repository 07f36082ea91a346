package selection;

public class SelectableItem {
    public interface DisplayItem {}
}
