/*
 * Builds one Retrofit instance from the Request base URL and protocol version, then creates every
 * API interface from it with retrofit.create. Each binding is a singleton, so within the component
 * all interfaces share that Retrofit instance and each interface is created only once.
 */
package ru.taltavia.faktura.multibank.network

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import ru.taltavia.faktura.multibank.api.datadroid.request.Request

@Module
class ApiDaggerModule {

	@Provides
	@Singleton
	fun getRetrofit(): Retrofit {
		// Every provider below takes this Retrofit as its parameter, so they all use this base URL
		// and protocol version.
		return ApiProvider.createRetrofit(Request.getBaseUrl(), Request.WS_PROTOCOL_VERSION)
	}

	@Provides
	@Singleton
	fun getApiMobws(retrofit: Retrofit): ApiMOBWS {
		return retrofit.create(ApiMOBWS::class.java)
	}

	@Provides
	@Singleton
	fun getApiConfirmGroup(retrofit: Retrofit): ApiConfirmGroup {
		return retrofit.create(ApiConfirmGroup::class.java)
	}

	@Provides
	@Singleton
	fun getApiSmsInforming(retrofit: Retrofit): ApiSmsInforming {
		return retrofit.create(ApiSmsInforming::class.java)
	}

	@Provides
	@Singleton
	fun getCreateTemplateGroup(retrofit: Retrofit): ApiTemplateGroup {
		return retrofit.create(ApiTemplateGroup::class.java)
	}

	@Provides
	@Singleton
	fun getApiPaymentsWithTemplates(retrofit: Retrofit): ApiPaymentsWithTemplates {
		return retrofit.create(ApiPaymentsWithTemplates::class.java)
	}

	@Provides
	@Singleton
	fun getChina(retrofit: Retrofit): ApiChina {
		return retrofit.create(ApiChina::class.java)
	}
}
