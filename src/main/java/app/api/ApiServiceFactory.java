/*
 * Builds Retrofit service proxies for three back ends: an XML emergency endpoint, an intra JSON
 * API sent with an OAuth bearer token, and an NgSos JSON API whose base URL comes from a system
 * property. Each create method derives a client from the injected OkHttpClient via newBuilder, so
 * all derived clients share its connection pool and dispatcher while setting their own timeouts
 * and one header-adding interceptor. For the emergency service, the failure and force flags pick
 * both the base URL and the token header. GallaLio TLS settings are installed for the chosen host
 * unless the route is forced while active.
 */
package app.api;

import com.jalmetix.zachranka.core.data.api.EmergencyService;
import com.jalmetix.zachranka.core.data.api.IntraOAuthService;
import com.jalmetix.zachranka.core.data.api.NgSosService;
import com.jalmetix.zachranka.core.data.model.user.OAuthResponse;

import app.config.Configurative;
import app.config.ConfigurativeRules;
import app.flags.FeatureFlags;

import d2.GallaLio;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class ApiServiceFactory {
    /**
     * Set by ApiServiceFactory_MembersInjector; every create method calls newBuilder on it, so it
     * must be injected before any of them runs.
     */
    OkHttpClient client;
    Gson gson;

    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash, hence the appended one;
     * HttpUrl.get throws IllegalArgumentException if the configured value is not a valid http or
     * https URL.
     */
    private HttpUrl defaultUrl(Configurative appRegion) {
        return HttpUrl.get(appRegion.network().getEmergencyNumber() + "/");
    }

    /**
     * The flags are captured when the service is built, so changing them needs a new service.
     */
    private Interceptor tokenInterceptor(Configurative appRegion, boolean hasSMS, boolean failure) {
        return chain -> addTokenHeader(failure, appRegion, hasSMS, chain);
    }

    /**
     * With prefix P, lower code r and notes n the base URL is P/r/n/; the prefix always comes from
     * the unrestricted configuration, the rest from appRegion.
     */
    private HttpUrl intraUrl(Configurative appRegion) {
        return HttpUrl.get(ConfigurativeRules.unrestrictedConfiguration.network().getCountryName() +
                "/" +
                appRegion.appRegion().getLowerCode() +
                "/" +
                appRegion.network().getNotes() +
                "/");
    }

    /**
     * The token is captured at build time, so a refreshed OAuthResponse needs a new service.
     */
    private Interceptor oauthInterceptor(OAuthResponse oAuthResponse) {
        return chain -> addOAuthHeader(oAuthResponse, chain);
    }

    private Interceptor intraInterceptor() {
        return chain -> addJsonHeader(chain);
    }

    /**
     * failure wins and sends getPhone; otherwise hasSMS with an active network sends getCity;
     * every other case sends getHelpNumber, e.g. failure=false, hasSMS=true, isActive=false.
     * addHeader appends, so a Content-Type already on the request is kept beside this one.
     */
    private static Response addTokenHeader(boolean failure, Configurative appRegion, boolean hasSMS, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder b = request.newBuilder()
                .addHeader("Content-Type", "text/xml; charset=utf-8");
        if (failure) {
            b.addHeader("zachrankaapp-token", appRegion.network().getPhone());
        } else if (hasSMS && appRegion.network().isActive()) {
            b.addHeader("zachrankaapp-token", appRegion.network().getCity());
        } else {
            b.addHeader("zachrankaapp-token", appRegion.network().getHelpNumber());
        }
        request = b.build();
        return chain.proceed(request);
    }

    private static Response addOAuthHeader(OAuthResponse oAuthResponse, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder b = request.newBuilder()
                .addHeader("Content-Type", "application/json; charset=utf-8");
        // Without an access token the request still proceeds, just without an Authorization
        // header.
        if (oAuthResponse != null && oAuthResponse.accessToken != null) {
            b.addHeader("Authorization", "Bearer " + oAuthResponse.accessToken);
        }
        request = b.build();
        return chain.proceed(request);
    }

    private static Response addNgSosHeader(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder b = request.newBuilder()
                .addHeader("Content-Type", "application/json; charset=utf-8");
        request = b.build();
        return chain.proceed(request);
    }

    /**
     * Same effect as addNgSosHeader; used for the OAuth token service.
     */
    private static Response addJsonHeader(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request r = request.newBuilder()
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .build();
        return chain.proceed(r);
    }

    /**
     * hasSMS only selects the timeout source, applied in seconds to connect, read and write alike;
     * tokenInterceptor receives force as its second argument, so addTokenHeader's getCity case
     * needs force and an active network.
     */
    public EmergencyService createEmergencyService(Configurative appRegion, boolean hasSMS, boolean force, boolean failure) {
        OkHttpClient.Builder builder = this.client.newBuilder()
                .connectTimeout((hasSMS ? appRegion.network().getNationalNumberLength() : appRegion.network().getShortNumberLength()), TimeUnit.SECONDS)
                .readTimeout((hasSMS ? appRegion.network().getNationalNumberLength() : appRegion.network().getShortNumberLength()), TimeUnit.SECONDS)
                .writeTimeout((hasSMS ? appRegion.network().getNationalNumberLength() : appRegion.network().getShortNumberLength()), TimeUnit.SECONDS)
                .addInterceptor(this.tokenInterceptor(appRegion, force, failure));
        HttpUrl url;
        // failure is tested before force, so failure=true with force=true still targets
        // primaryUrl; EmergencyMessagePresenter.sendEmergencyMessage builds its ruleId in the same
        // order.
        if (failure) {
            url = this.primaryUrl(appRegion);
        } else if (force) {
            url = this.backupUrl(appRegion);
        } else {
            url = this.defaultUrl(appRegion);
        }
        // Certificate pinning for the target host, left out on an active backup route
        if (!force || !appRegion.network().isActive()) {
            // Skipped only when force is true and the network is active, e.g. force=true with
            // isActive=false still installs it; the socket factory and trust manager are looked up
            // by the chosen URL's host, so the URL must be picked first.
            builder.sslSocketFactory(GallaLio.getInstance().getSSLSocketFactory(url.host()), GallaLio.getInstance().getTrustManager(url.host()));
        }
        // createNonStrict lets responses carry elements the model classes do not declare, and the
        // Format prolog is written before each serialized body; with the eager flag on, Retrofit
        // checks every EmergencyService method at create time.
        Retrofit.Builder b = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy(), new Format("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"))))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .validateEagerly(FeatureFlags.isEagerValidation())
                .baseUrl(url);
        Retrofit retrofit = b.build();
        return retrofit.create(EmergencyService.class);
    }

    /**
     * sendEmergencyMessage reads getWebsite directly for its ruleId instead of calling this
     * method.
     */
    public HttpUrl primaryUrl(Configurative appRegion) {
        return HttpUrl.get(appRegion.network().getWebsite() + "/");
    }

    public HttpUrl backupUrl(Configurative appRegion) {
        return HttpUrl.get(appRegion.network().getAddress() + "/");
    }

    /**
     * Timeouts and base URL come only from the unrestricted configuration, and requests carry the
     * JSON content type with no Authorization header.
     */
    public IntraOAuthService createOAuthService() {
        OkHttpClient okHttp = this.client.newBuilder()
                .connectTimeout(ConfigurativeRules.unrestrictedConfiguration.network().getPriorityLevel(), TimeUnit.SECONDS)
                .readTimeout(ConfigurativeRules.unrestrictedConfiguration.network().getPriorityLevel(), TimeUnit.SECONDS)
                .writeTimeout(ConfigurativeRules.unrestrictedConfiguration.network().getPriorityLevel(), TimeUnit.SECONDS)
                .addInterceptor(this.intraInterceptor())
                .build();
        Retrofit.Builder b = new Retrofit.Builder()
                .client(okHttp)
                .addConverterFactory(GsonConverterFactory.create(this.gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(this.intraUrl(ConfigurativeRules.unrestrictedConfiguration))
                .validateEagerly(FeatureFlags.isEagerValidation());
        Retrofit retrofit = b.build();
        return retrofit.create(IntraOAuthService.class);
    }

    /**
     * Timeouts come from the unrestricted configuration while the URL path follows appRegion; each
     * call builds a new client and Retrofit instance.
     */
    public IntraApi createIntraService(Configurative appRegion, OAuthResponse oAuthResponse) {
        OkHttpClient okHttp = this.client.newBuilder()
                .connectTimeout(ConfigurativeRules.unrestrictedConfiguration.network().getPriorityLevel(), TimeUnit.SECONDS)
                .readTimeout(ConfigurativeRules.unrestrictedConfiguration.network().getPriorityLevel(), TimeUnit.SECONDS)
                .writeTimeout(ConfigurativeRules.unrestrictedConfiguration.network().getPriorityLevel(), TimeUnit.SECONDS)
                .addInterceptor(this.oauthInterceptor(oAuthResponse))
                .build();
        Retrofit.Builder b = new Retrofit.Builder()
                .client(okHttp)
                .addConverterFactory(GsonConverterFactory.create(this.gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(this.intraUrl(appRegion))
                .validateEagerly(FeatureFlags.isEagerValidation());
        Retrofit retrofit = b.build();
        return retrofit.create(IntraApi.class);
    }

    private Interceptor ngSosInterceptor() {
        return chain -> addNgSosHeader(chain);
    }

    /**
     * An invalid ngsos.baseUrl value makes HttpUrl.get throw IllegalArgumentException; the
     * property is read again on every createNgSosService call.
     */
    private HttpUrl ngSosUrl(Configurative appRegion) {
        return HttpUrl.get(System.getProperty("ngsos.baseUrl", "https://api.emergency-platform.example/mobile-app/v1/"));
    }

    /**
     * Uses the same unrestricted timeouts as the intra services and sends no Authorization header.
     */
    public NgSosService createNgSosService(Configurative appRegion) {
        OkHttpClient okHttp = this.client.newBuilder()
                .connectTimeout(ConfigurativeRules.unrestrictedConfiguration.network().getPriorityLevel(), TimeUnit.SECONDS)
                .readTimeout(ConfigurativeRules.unrestrictedConfiguration.network().getPriorityLevel(), TimeUnit.SECONDS)
                .writeTimeout(ConfigurativeRules.unrestrictedConfiguration.network().getPriorityLevel(), TimeUnit.SECONDS)
                .addInterceptor(this.ngSosInterceptor())
                .build();
        Retrofit.Builder b = new Retrofit.Builder()
                .client(okHttp)
                .addConverterFactory(GsonConverterFactory.create(this.gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(this.ngSosUrl(appRegion))
                .validateEagerly(FeatureFlags.isEagerValidation());
        Retrofit retrofit = b.build();
        return retrofit.create(NgSosService.class);
    }
}
