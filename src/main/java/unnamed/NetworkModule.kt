/*
 * Declares the Koin modules for JSON and HTTP: a Moshi single, a Gson single, and one Retrofit
 * from which every API interface is created. The Retrofit converter resolves Moshi from Koin, so
 * moshiModule must be loaded wherever networkModule is.
 */
package unnamed

import com.google.gson.Gson
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Moshi with the Kotlin adapter, so the API models' nullability and defaults hold.
 */
fun moshiModule(): Module = module {
    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
}

fun gsonModule(): Lazy<Module> = lazyOf {
    module {
        single { Gson() }
    }
}

/**
 * Retrofit on the current environment's base URL, reading JSON with Moshi: each call goes to the
 * environment current when it is made, so a switch of environment holds for the later calls. Calls
 * run on the io scheduler, off the main thread.
 */
fun networkModule(): Lazy<Module> = lazyOf {
    module {
        single {
            // Resolved once, when the Retrofit single is first built; the interceptor keeps this
            // reference and asks it for the base URL on every request.
            val config = get<ConfigHelperInterface>()
            Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    val base = HttpUrl.get(config.getBaseUrl())
                    // Only the host and port are replaced by the current base URL's; the scheme,
                    // path and query stay as the request built them, so a request keeps its path
                    // when the base moves to another host.
                    chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder().host(base.host()).port(base.port()).build()).build())
                }.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .build()
        }
        // The three APIs share this one Retrofit, so they also share its client, interceptor,
        // scheduler and converter.
        single { get<Retrofit>().create(OrderingApi::class.java) }
        single { get<Retrofit>().create(MetaService::class.java) }
        single { get<Retrofit>().create(MemberApi::class.java) }
    }
}
