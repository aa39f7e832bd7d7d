/*
 * getChina forwards the Retrofit to the module's getChina and passes its ApiChina through
 * checkNotNullFromProvides, which throws instead of returning null.
 */
package ru.taltavia.faktura.multibank.network;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** Dagger's factory of ApiDaggerModule.getChina (written by hand: no annotation processor runs). */
public final class ApiDaggerModule_GetChinaFactory {
  private ApiDaggerModule_GetChinaFactory() {
  }

  public static ApiChina getChina(ApiDaggerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getChina(retrofit));
  }
}
