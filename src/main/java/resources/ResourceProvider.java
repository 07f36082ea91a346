package resources;

public class ResourceProvider {
}
