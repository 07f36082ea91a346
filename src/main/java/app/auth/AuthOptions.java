package app.auth;

import com.google.android.gms.common.api.Api;

/**
 * Carries no fields or methods; it exists only as an Api.ApiOptions.Optional type.
 */
public final class AuthOptions implements Api.ApiOptions.Optional {
}
