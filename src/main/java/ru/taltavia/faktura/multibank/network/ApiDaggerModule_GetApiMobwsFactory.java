/*
 * getApiMobws asks the module for an ApiMOBWS built on the given Retrofit and rejects a null
 * result through checkNotNullFromProvides, so callers never receive null.
 */
package ru.taltavia.faktura.multibank.network;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** Dagger's factory of ApiDaggerModule.getApiMobws (written by hand: no annotation processor runs). */
public final class ApiDaggerModule_GetApiMobwsFactory {
  private ApiDaggerModule_GetApiMobwsFactory() {
  }

  public static ApiMOBWS getApiMobws(ApiDaggerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getApiMobws(retrofit));
  }
}
