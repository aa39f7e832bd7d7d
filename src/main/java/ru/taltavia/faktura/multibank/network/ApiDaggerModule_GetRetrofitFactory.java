/*
 * getRetrofit needs only the module, and it throws through checkNotNullFromProvides if the
 * module's getRetrofit returns null.
 */
package ru.taltavia.faktura.multibank.network;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** Dagger's factory of ApiDaggerModule.getRetrofit (written by hand: no annotation processor runs). */
public final class ApiDaggerModule_GetRetrofitFactory {
  private ApiDaggerModule_GetRetrofitFactory() {
  }

  public static Retrofit getRetrofit(ApiDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRetrofit());
  }
}
