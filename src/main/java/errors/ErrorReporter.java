package errors;

public final class ErrorReporter {
}
