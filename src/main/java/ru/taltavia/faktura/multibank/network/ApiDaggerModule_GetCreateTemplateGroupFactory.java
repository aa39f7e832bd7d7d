/*
 * getCreateTemplateGroup obtains the ApiTemplateGroup from the module's provider with the given
 * Retrofit; checkNotNullFromProvides makes a null result throw rather than reach the caller.
 */
package ru.taltavia.faktura.multibank.network;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/** Dagger's factory of ApiDaggerModule.getCreateTemplateGroup (written by hand: no annotation processor runs). */
public final class ApiDaggerModule_GetCreateTemplateGroupFactory {
  private ApiDaggerModule_GetCreateTemplateGroupFactory() {
  }

  public static ApiTemplateGroup getCreateTemplateGroup(ApiDaggerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getCreateTemplateGroup(retrofit));
  }
}
