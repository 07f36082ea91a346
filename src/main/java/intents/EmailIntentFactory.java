package intents;

public class EmailIntentFactory {
}
