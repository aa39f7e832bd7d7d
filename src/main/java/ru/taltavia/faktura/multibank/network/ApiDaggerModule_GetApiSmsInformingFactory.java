/*
 * getApiSmsInforming delegates to the module with the given Retrofit; checkNotNullFromProvides
 * throws on a null result, so an ApiSmsInforming returned here is never null.
 */
package ru.taltavia.faktura.multibank.network;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** Dagger's factory of ApiDaggerModule.getApiSmsInforming (written by hand: no annotation processor runs). */
public final class ApiDaggerModule_GetApiSmsInformingFactory {
  private ApiDaggerModule_GetApiSmsInformingFactory() {
  }

  public static ApiSmsInforming getApiSmsInforming(ApiDaggerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getApiSmsInforming(retrofit));
  }
}
