package app.auth;

import app.options.ClientOptions;

/**
 * Carries no fields or methods; it exists only as a ClientOptions type.
 */
public final class AuthOptions implements ClientOptions {
}
