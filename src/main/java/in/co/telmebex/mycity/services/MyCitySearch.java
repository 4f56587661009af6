package in.co.telmebex.mycity.services;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client. The service's address is the system property mycity.api.url
 * (the live service when unset); the client is built again only if that setting changes.
 * Callbacks run on the main looper.
 */
public class MyCitySearch {
    private static final String BASE_URL_PROPERTY = "mycity.api.url";
    private static final String DEFAULT_BASE_URL = "http://portal.example/mycity/";

    private static MyCitySearch apiClient;

    private final String baseUrl;
    private final ApiInterface restInterface;

    private MyCitySearch(String baseUrl) {
        this.baseUrl = baseUrl;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        restInterface = retrofit.create(ApiInterface.class);
    }

    public static synchronized MyCitySearch getApiClient() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (apiClient == null || !apiClient.baseUrl.equals(url)) {
            apiClient = new MyCitySearch(url);
        }
        return apiClient;
    }

    public ApiInterface getRestInterface() {
        return restInterface;
    }
}
