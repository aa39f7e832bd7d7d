/*
 * getApiPaymentsWithTemplates passes the Retrofit to the module's provider method and returns its
 * result only when it is non-null; a null from the module throws through checkNotNullFromProvides.
 */
package ru.taltavia.faktura.multibank.network;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** Dagger's factory of ApiDaggerModule.getApiPaymentsWithTemplates (written by hand: no annotation processor runs). */
public final class ApiDaggerModule_GetApiPaymentsWithTemplatesFactory {
  private ApiDaggerModule_GetApiPaymentsWithTemplatesFactory() {
  }

  public static ApiPaymentsWithTemplates getApiPaymentsWithTemplates(ApiDaggerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getApiPaymentsWithTemplates(retrofit));
  }
}
