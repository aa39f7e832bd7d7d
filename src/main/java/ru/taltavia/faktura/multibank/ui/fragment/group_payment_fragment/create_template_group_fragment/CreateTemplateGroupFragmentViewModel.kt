/*
 * Builds a new template group from a name and a list of chosen templates, sends it through
 * TemplateGroupRepository on the IO dispatcher, and reports progress and outcome as
 * CreateTemplateGroupResult values on one LiveData. Each createTemplateGroup call cancels any
 * request still running and posts Progress. The new request then usually ends with Success,
 * carrying the group the server returned, or Error, carrying a CustomRequestException. Screens
 * observe the stream via createTemplateGroupResultData. The only state shared between calls is the
 * current job and that LiveData.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.SetTemplateGroupRequestBody
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.TemplateGroupTO
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.utils.FakturaLog

class CreateTemplateGroupFragmentViewModel @Inject constructor(
    private val repository: TemplateGroupRepository
) :
    ViewModel() {
    /**
     * Holds the running request so the next call can cancel it; null until the first call.
     */
    private var createJob: Job? = null

    private val _createTemplateGroupResult = MutableLiveData<CreateTemplateGroupResult>()
    private val createTemplateGroupResult: LiveData<CreateTemplateGroupResult>
        get() = _createTemplateGroupResult

    fun createTemplateGroupResultData(): LiveData<CreateTemplateGroupResult> {
        return createTemplateGroupResult
    }

    fun createTemplateGroup(
        code: String? = null,
        groupName: String,
        selectedTemplates: List<Template>,
        context: Context,
    ) {
        // Cancelling first keeps a superseded request from reporting after a newer one has
        // started.
        createJob?.cancel()
        // Progress is posted before launching, so observers see it even if the request fails at
        // once.
        _createTemplateGroupResult.postValue(CreateTemplateGroupResult.Progress)
        createJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val info =
                    TemplateGroupTO(groupName, TemplateGroupColorMaker.getRandomColor(context), null, defaultGroupIconName)
                // Each template is sent as "<id>#<position>", positions starting at 1
                val templateGroupRequestBodyList = arrayListOf<String>()
                // For example, templates with ids 7 and 3 become "7#1" and "3#2"; an empty
                // selection sends an empty list.
                var idx = 0
                selectedTemplates.forEach {
                    templateGroupRequestBodyList.add("${it.id}#${++idx}")
                }
                val body = SetTemplateGroupRequestBody(
                    code = code,
                    `object` = SetTemplateGroupRequestBody.RequestObject(
                        info = info,
                        templateGroupRequestBodyList
                    )
                )
                val resp = repository.createTemplateGroup(body)
                // A result code of 0 is the only case treated as success.
                if (resp.resultCode == 0) {
                    // A null or differently typed object throws here and falls into the generic
                    // catch below, which reports Error with code -1.
                    val createdTemplateGroup = resp.`object` as TemplateGroupTO
                    _createTemplateGroupResult.postValue(
                        CreateTemplateGroupResult.Success(templateGroupTO = createdTemplateGroup)
                    )
                } else {
                    // Only a CustomRequestException thrown by processErrors becomes Error here.
                    // Any other exception goes to the outer catch. If processErrors returns
                    // normally, nothing is posted and observers stay on Progress.
                    try {
                        ErrorHandler.processErrors(resp.raw)
                    } catch (e: CustomRequestException) {
                        _createTemplateGroupResult.postValue(
                            CreateTemplateGroupResult.Error(
                                exception = e
                            )
                        )
                    }
                }
            } catch (e: CancellationException) {
                // A request cancelled by a newer tap is no failure: the newer one reports.
                throw e
            } catch (e: Exception) {
                // Any other failure is logged under the tag "GP" and turned into a
                // CustomRequestException with code -1.
                FakturaLog.d("GP", e.message)
                _createTemplateGroupResult.postValue(
                    CreateTemplateGroupResult.Error(
                        CustomRequestException(
                            -1
                        )
                    )
                )
            }
        }
    }

    /**
     * Progress carries no data. Success carries the created group, and Error carries the exception
     * to show.
     */
    sealed class CreateTemplateGroupResult {
        object Progress : CreateTemplateGroupResult()
        class Success(
            val templateGroupTO: TemplateGroupTO
        ) :
            CreateTemplateGroupResult()

        class Error(val exception: CustomRequestException) : CreateTemplateGroupResult()
    }

    companion object {
        /**
         * Icon name sent in the info of every group created here.
         */
        private const val defaultGroupIconName = "create"
    }
}
