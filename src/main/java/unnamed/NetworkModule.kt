package unnamed

import com.google.gson.Gson
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.schedulers.Schedulers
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

fun gsonModule(): LazyProvider<Module> = lazyOf {
    module {
        single { Gson() }
    }
}

/**
 * Retrofit on the current environment's base URL, reading JSON with Moshi. Calls run on the io
 * scheduler, off the main thread.
 */
fun networkModule(): LazyProvider<Module> = lazyOf {
    module {
        single {
            Retrofit.Builder()
                .baseUrl(get<ConfigHelperInterface>().getBaseUrl())
                .client(OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(MoshiConverterFactory.create(get()))
                .build()
        }
        single { get<Retrofit>().create(OrderingApi::class.java) }
        single { get<Retrofit>().create(MetaService::class.java) }
        single { get<Retrofit>().create(MemberApi::class.java) }
    }
}
