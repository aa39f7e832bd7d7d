/*
 * getApiConfirmGroup calls the module's provider method with the given Retrofit and throws through
 * checkNotNullFromProvides if that returns null, so the result is never null.
 */
package ru.taltavia.faktura.multibank.network;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** Dagger's factory of ApiDaggerModule.getApiConfirmGroup (written by hand: no annotation processor runs). */
public final class ApiDaggerModule_GetApiConfirmGroupFactory {
  private ApiDaggerModule_GetApiConfirmGroupFactory() {
  }

  public static ApiConfirmGroup getApiConfirmGroup(ApiDaggerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getApiConfirmGroup(retrofit));
  }
}
